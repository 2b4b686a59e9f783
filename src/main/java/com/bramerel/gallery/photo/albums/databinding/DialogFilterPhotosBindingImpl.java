/*
 * Concrete binding for dialog_filter_photos. mapBindings walks the view tree and puts each tagged
 * view into an 18-slot array. Slot 0 holds the root ScrollView, and the numbers in sViewsWithIds
 * place the other views. The constructor casts the slots and passes them to the parent's fields.
 * Because no variables or observable fields are bound, a binding pass only clears the dirty flag.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.gallery.photo.albums.R;

public class DialogFilterPhotosBindingImpl extends DialogFilterPhotosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array, from 1 to 17. Slot 0 is taken by
        // the root. Adding a view means adding an ID here and raising the array size passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionAll, 1);
        sViewsWithIds.put(R.id.actionPhoto, 2);
        sViewsWithIds.put(R.id.actionVideo, 3);
        sViewsWithIds.put(R.id.rlt_ads, 4);
        sViewsWithIds.put(R.id.fl_adplaceholder, 5);
        sViewsWithIds.put(R.id.actionSize, 6);
        sViewsWithIds.put(R.id.actionName, 7);
        sViewsWithIds.put(R.id.actionDate, 8);
        sViewsWithIds.put(R.id.actionAsc, 9);
        sViewsWithIds.put(R.id.actionDes, 10);
        sViewsWithIds.put(R.id.showLable, 11);
        sViewsWithIds.put(R.id.actionOne, 12);
        sViewsWithIds.put(R.id.actionTwo, 13);
        sViewsWithIds.put(R.id.actionThree, 14);
        sViewsWithIds.put(R.id.actionFour, 15);
        sViewsWithIds.put(R.id.actionCancel, 16);
        sViewsWithIds.put(R.id.actionApply, 17);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public DialogFilterPhotosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the 17 mapped IDs plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogFilterPhotosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not the slot order. For example,
        // actionApply sits in slot 17 but is the second view argument. A local field count of 0
        // means no observables are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root had from the layout. setRootTag then marks the root with this
        // binding, so a later bind on the same view can find it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit. Any nonzero value makes hasPendingBindings report true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered and no change can require a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view here, so a pass only resets the flags under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
