/*
 * Concrete binding for the album sort dialog. Its public constructor maps the inflated tree once
 * into a 14-slot array and passes each slot to the parent constructor as a typed view. No
 * observable fields are tracked, since the count passed up is 0, so the only state is a dirty-flag
 * word. invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.gallery.photo.albums.R;

public class DialogSortAlbumBindingImpl extends DialogSortAlbumBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array, with slot 0 kept for the root. For
        // example, actionCancel maps to 12, so bindings[12] becomes the first TextView argument
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rgType, 1);
        sViewsWithIds.put(R.id.rbName, 2);
        sViewsWithIds.put(R.id.rbSize, 3);
        sViewsWithIds.put(R.id.rbDate, 4);
        sViewsWithIds.put(R.id.rgAseDes, 5);
        sViewsWithIds.put(R.id.rbAscending, 6);
        sViewsWithIds.put(R.id.rbDescending, 7);
        sViewsWithIds.put(R.id.actionOne1, 8);
        sViewsWithIds.put(R.id.actionTwo1, 9);
        sViewsWithIds.put(R.id.actionThree1, 10);
        sViewsWithIds.put(R.id.actionFour1, 11);
        sViewsWithIds.put(R.id.actionCancel, 12);
        sViewsWithIds.put(R.id.actionOk, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSortAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the 13 mapped IDs plus the root slot. A smaller count would put the highest
        // indices read below out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogSortAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is needed only while mapping, so it is cleared here. setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks the whole layout dirty. requestRebind then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound in this layout, so executing only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
