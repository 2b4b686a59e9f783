/*
 * Binds activity_permission by finding its root and its one view with an id, btnAllow, and passing
 * them up to ActivityPermissionBinding. The public constructor maps the views. The private one
 * casts the slots, clears the root's layout tag, registers the binding on the root and marks it
 * dirty. Until the first executeBindings runs, hasPendingBindings reports true.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bramerel.gallery.photo.albums.R;

/**
 * Concrete binding of activity_permission: no variables and no observable fields, so executeBindings
 * only clears the dirty flag.
 */
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {
  /**
   * Maps each view id to its slot in the bindings array; btnAllow takes slot 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.btnAllow, 1);
  }

  /**
   * Starts with every bit set, then invalidateAll lowers it to bit 0; zero means nothing is
   * pending.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, found by its tag "layout/activity_permission_0"; one slot per id after it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]);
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
