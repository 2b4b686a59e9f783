/*
 * Concrete binding for activity_image_location that finds its views by id and keeps a dirty flag,
 * though it has no expressions to evaluate. sViewsWithIds gives each id a slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the parent's fields.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the object's lock:
 * invalidating sets the flag and asks for a rebind, and executing the bindings only clears it.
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

public class ActivityImageLocationBindingImpl extends ActivityImageLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array. For example, R.id.rl_ad maps to 10, so
        // bindings[10] becomes the rlAd FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collage_data_toolbar, 1);
        sViewsWithIds.put(R.id.recyclerview_collage, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.progressbar1, 4);
        sViewsWithIds.put(R.id.noData, 5);
        sViewsWithIds.put(R.id.noFav, 6);
        sViewsWithIds.put(R.id.txt_nodata, 7);
        sViewsWithIds.put(R.id.txt_nodata1, 8);
        sViewsWithIds.put(R.id.adLayout, 9);
        sViewsWithIds.put(R.id.rl_ad, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityImageLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slot 0, taken by the root LinearLayout, plus the ten id slots
        // numbered 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityImageLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[7]
            , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 right after construction, so hasPendingBindings reports true until
        // executeBindings runs and resets it to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Stores nothing: the value is discarded and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
