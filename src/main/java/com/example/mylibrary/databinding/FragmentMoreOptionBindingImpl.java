/*
 * Finds the seven views of fragment_more_option by id in one pass over the inflated tree and hands
 * them to FragmentMoreOptionBinding. mDirtyFlags is the only state. It is read and written under
 * the instance lock, raised by invalidateAll and cleared by executeBindings, which has nothing
 * else to do.
 */
package com.example.mylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.mylibrary.R;

/**
 * Concrete binding of fragment_more_option: no variables and no observable fields, so executeBindings
 * only clears the dirty flag.
 */
public class FragmentMoreOptionBindingImpl extends FragmentMoreOptionBinding {
  /**
   * Maps each view id to its slot in the bindings array; mapBindings stores the view with that id
   * at that index, so edit_contact lands in bindings[1].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.edit_contact, 1);
    sViewsWithIds.put(R.id.edit_icon, 2);
    sViewsWithIds.put(R.id.edit_text, 3);
    sViewsWithIds.put(R.id.messages, 4);
    sViewsWithIds.put(R.id.calendar, 5);
    sViewsWithIds.put(R.id.send_mail, 6);
    sViewsWithIds.put(R.id.web, 7);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to one bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMoreOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, found by its tag "layout/fragment_more_option_0"; one slot per id after it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  /**
   * bindings[5] is passed first because the slots follow sViewsWithIds, where calendar is 5, and
   * not the parameter order.
   */
  private FragmentMoreOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[7]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding as the root view's tag, so it can be found again from that view.
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, which ends in executeBindings clearing the
    // flag.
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
    // Reports every id as used and ignores the value, since the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
