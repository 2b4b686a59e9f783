/*
 * Concrete binding for the home screen layout. The constructor maps the tree once into a 13-slot
 * array. It hands the slots, cast to frame layouts, image views, linear layouts and
 * CustomTextView, to the parent constructor. No observable fields are tracked, so the only state
 * is a dirty-flag word. invalidateAll sets the flag and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.gallery.photo.albums.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to a slot, with slot 0 kept for the root. For example, fragment_album
        // maps to 2, so bindings[2] is the first FrameLayout argument below, and fragment_photo at
        // slot 1 is the third.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_photo, 1);
        sViewsWithIds.put(R.id.fragment_album, 2);
        sViewsWithIds.put(R.id.fragment_more, 3);
        sViewsWithIds.put(R.id.layout_photos, 4);
        sViewsWithIds.put(R.id.img_photo, 5);
        sViewsWithIds.put(R.id.txt_photo, 6);
        sViewsWithIds.put(R.id.layout_album, 7);
        sViewsWithIds.put(R.id.img_album, 8);
        sViewsWithIds.put(R.id.txt_album, 9);
        sViewsWithIds.put(R.id.layout_more, 10);
        sViewsWithIds.put(R.id.img_more, 11);
        sViewsWithIds.put(R.id.txt_more, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the 12 mapped IDs plus the root slot. A smaller count would put the highest
        // indices read below out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[9]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[12]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[6]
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
            // Any set bit, including the initial all-ones value, counts as a pending binding.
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
        // With a local field count of 0, no field change ever triggers a rebind.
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
