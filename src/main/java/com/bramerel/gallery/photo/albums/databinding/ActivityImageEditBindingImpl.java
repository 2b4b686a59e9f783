/*
 * Binds the activity_image_edit layout. A static table maps ids to slots,
 * ViewDataBinding.mapBindings gathers 22 views (the root plus 21 with ids) into an array, and the
 * private constructor casts those slots into the parent's fields and keeps the root
 * RelativeLayout. There are no variables or observables, so the only state is a dirty flag guarded
 * by this object's lock: invalidateAll sets it and calls requestRebind, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.photo.albums.R;

public class ActivityImageEditBindingImpl extends ActivityImageEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 21, with slot 0 held for the root; the indices the constructor reads
        // must stay matched to this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.editImage, 4);
        sViewsWithIds.put(R.id.bottomEditLay, 5);
        sViewsWithIds.put(R.id.backEdit, 6);
        sViewsWithIds.put(R.id.editTitle, 7);
        sViewsWithIds.put(R.id.saveEdit, 8);
        sViewsWithIds.put(R.id.blurSeek, 9);
        sViewsWithIds.put(R.id.editLayMain, 10);
        sViewsWithIds.put(R.id.img_crop, 11);
        sViewsWithIds.put(R.id.rotate, 12);
        sViewsWithIds.put(R.id.imgFilter, 13);
        sViewsWithIds.put(R.id.imgBlur, 14);
        sViewsWithIds.put(R.id.layout_crop_ratio, 15);
        sViewsWithIds.put(R.id.ratio_list_group, 16);
        sViewsWithIds.put(R.id.layout_rotate, 17);
        sViewsWithIds.put(R.id.rotateAll, 18);
        sViewsWithIds.put(R.id.rotate_ver, 19);
        sViewsWithIds.put(R.id.rotate_hor, 20);
        sViewsWithIds.put(R.id.effectRecycle, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityImageEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the largest slot, 21, so every slot fits in the array that
        // mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityImageEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Slots are read in parameter order, not
        // table order: slot 2 (back) comes first and slot 1 (toolBar) last, so a change on either
        // side must be checked against the other.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.canhub.cropper.CropImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout's tag from the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it stays set until executeBindings runs.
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
        // No variables exist, so every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells ViewDataBinding that no rebind is needed, and no field is ever
        // registered to trigger one.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the complete pass, because no view property depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
