/*
 * Concrete binding for activity_moment_data. It fills the parent's view fields from an id-to-slot
 * map and tracks a dirty flag that is set on invalidation and cleared when the bindings execute.
 * No variables or observable fields are bound, so executing the bindings only resets the flag.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.photo.albums.R;

public class ActivityMomentDataBindingImpl extends ActivityMomentDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array. R.id.progressbar maps to 7, so bindings[7]
        // is cast to the ProgressBar field.
        sViewsWithIds.put(R.id.moment_data_toolbar, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.menu_ad1, 3);
        sViewsWithIds.put(R.id.rl_ad, 4);
        sViewsWithIds.put(R.id.recyclerview_moment_data, 5);
        sViewsWithIds.put(R.id.txt_no_moments, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMomentDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root LinearLayout in slot 0 and the seven ids numbered 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMomentDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 local fields means no observable objects are registered, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[6]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a rebind as pending, and requestRebind then schedules
                // executeBindings.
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
        // Ignores the value and reports true whatever variableId is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flag to 0 under the lock is all the work done here, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
