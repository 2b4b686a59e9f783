/*
 * Builds the bug report binding. The public constructor has mapBindings fill a 23-slot array from
 * the inflated layout: slot 0 is the root LinearLayout and slots 1 to 22 are the ids in
 * sViewsWithIds. The private constructor casts each slot and hands it to ActivityReportBugBinding.
 * It then clears the root's layout tag, stores itself on the root and calls invalidateAll, so the
 * binding starts dirty until executeBindings runs. Nothing else changes state: setVariable stores
 * nothing and onFieldChange never asks for a rebind.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bramerel.gallery.photo.albums.R;

/**
 * Concrete binding of activity_report_bug: no variables and no observable fields, so executeBindings
 * only clears the dirty flag.
 */
public class ActivityReportBugBindingImpl extends ActivityReportBugBinding {
  /**
   * Slots follow the layout order, not the constructor order: animation is slot 21 but the first
   * view passed to super, and toolbar is slot 1 but the last.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.form_layout, 2);
    sViewsWithIds.put(R.id.answer1, 3);
    sViewsWithIds.put(R.id.error1, 4);
    sViewsWithIds.put(R.id.answer2, 5);
    sViewsWithIds.put(R.id.error2, 6);
    sViewsWithIds.put(R.id.answer3, 7);
    sViewsWithIds.put(R.id.error3, 8);
    sViewsWithIds.put(R.id.answer4, 9);
    sViewsWithIds.put(R.id.error4, 10);
    sViewsWithIds.put(R.id.answer5, 11);
    sViewsWithIds.put(R.id.answer5_spinner, 12);
    sViewsWithIds.put(R.id.error5, 13);
    sViewsWithIds.put(R.id.answer6, 14);
    sViewsWithIds.put(R.id.error6, 15);
    sViewsWithIds.put(R.id.attachment_view, 16);
    sViewsWithIds.put(R.id.attachment_background, 17);
    sViewsWithIds.put(R.id.attachment_list, 18);
    sViewsWithIds.put(R.id.submit_form, 19);
    sViewsWithIds.put(R.id.submit_layout, 20);
    sViewsWithIds.put(R.id.animation, 21);
    sViewsWithIds.put(R.id.answer7, 22);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityReportBugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, found by its tag "layout/activity_report_bug_0"; one slot per id after it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private ActivityReportBugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match both the layout's view type and the parameter type; a wrong cast fails
    // here with ClassCastException when the binding is built.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[21]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[9]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.Spinner) bindings[12]
        , (android.widget.EditText) bindings[14]
        , (android.widget.TextView) bindings[22]
        , (android.widget.FrameLayout) bindings[17]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.Button) bindings[19]
        , (android.widget.LinearLayout) bindings[20]
        , (androidx.appcompat.widget.Toolbar) bindings[1]);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting bit 0 marks the whole binding dirty; the lock keeps this write and the reads in
      // hasPendingBindings and executeBindings from racing.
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
    // Returning true for every variable id means no id is rejected, though nothing is stored.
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
