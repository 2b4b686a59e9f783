/*
 * Binds activity_privatevault. mapBindings walks the inflated tree and fills an 11-slot array:
 * slot 0 is the root LinearLayout and slots 1 to 10 are the views listed in sViewsWithIds. The
 * private constructor casts those slots to the view types ActivityPrivatevaultBinding expects. It
 * then clears the root's layout tag, stores itself on the root with setRootTag and calls
 * invalidateAll, which sets the dirty flag and asks for a rebind. executeBindings only resets that
 * flag, because the layout has no variables and onFieldChange reports no change.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bramerel.gallery.photo.albums.R;

/**
 * Concrete binding of activity_privatevault: no variables and no observable fields, so executeBindings
 * only clears the dirty flag.
 */
public class ActivityPrivatevaultBindingImpl extends ActivityPrivatevaultBinding {
  /**
   * Slot numbers here must match the casts in the private constructor: img_back is slot 2, so
   * bindings[2] is cast to ImageView. mapBindings is given 11 slots, the root plus these ten ids,
   * so a new id needs that count raised too.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.private_vault_toolbar, 1);
    sViewsWithIds.put(R.id.img_back, 2);
    sViewsWithIds.put(R.id.txt_title, 3);
    sViewsWithIds.put(R.id.layout_select, 4);
    sViewsWithIds.put(R.id.back_menu_select, 5);
    sViewsWithIds.put(R.id.txt_selcted_count, 6);
    sViewsWithIds.put(R.id.img_unhide, 7);
    sViewsWithIds.put(R.id.layout_select_all, 8);
    sViewsWithIds.put(R.id.img_select, 9);
    sViewsWithIds.put(R.id.container, 10);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPrivatevaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, found by its tag "layout/activity_privatevault_0"; one slot per id after it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityPrivatevaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (com.bramerel.gallery.photo.albums.customview.CustomTextView) bindings[3]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
