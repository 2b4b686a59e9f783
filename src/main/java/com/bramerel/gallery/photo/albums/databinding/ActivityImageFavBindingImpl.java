/*
 * Binds activity_image_fav. A table gives the views with ids slots 2 to 11, mapBindings fills a
 * 12-element array, and the private constructor casts those slots into the parent's fields. It
 * also keeps the root LinearLayout from slot 0 and wraps slot 1 in a LayoutFavActionModeBinding
 * when that slot is present. No variables or observables exist, so rebinding only sets and clears
 * a dirty flag under this object's lock.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.gallery.photo.albums.R;

public class ActivityImageFavBindingImpl extends ActivityImageFavBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 is absent from the table because the constructor reads it
        // as the view for LayoutFavActionModeBinding, so ids start at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collage_data_toolbar, 2);
        sViewsWithIds.put(R.id.recyclerview_collage, 3);
        sViewsWithIds.put(R.id.progressbar, 4);
        sViewsWithIds.put(R.id.progressbar1, 5);
        sViewsWithIds.put(R.id.noData, 6);
        sViewsWithIds.put(R.id.noFav, 7);
        sViewsWithIds.put(R.id.txt_nodata, 8);
        sViewsWithIds.put(R.id.txt_nodata1, 9);
        sViewsWithIds.put(R.id.adLayout, 10);
        sViewsWithIds.put(R.id.rl_ad, 11);
    }
    // views
    @Nullable
    private final LayoutFavActionModeBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityImageFavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityImageFavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[8]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[9]
            );
        // If mapBindings found no view for slot 1, the field stays null, so any use of mboundView0
        // must check for null first.
        this.mboundView0 = (bindings[1] != null) ? com.bramerel.gallery.photo.albums.databinding.LayoutFavActionModeBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Leaves a pass pending so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the binding dirty until executeBindings runs.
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
        // Accepts any id and keeps nothing, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view here depends on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
