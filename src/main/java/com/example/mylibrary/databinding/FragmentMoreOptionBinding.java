/*
 * Declares the seven views of fragment_more_option as public final fields, set once through the
 * constructor by FragmentMoreOptionBindingImpl from the views it found by id. Callers read these
 * fields directly instead of calling findViewById.
 */
package com.example.mylibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of layout fragment_more_option, hand-written in the data binding compiler's shape.
 * FragmentMoreOptionBindingImpl finds the views; DataBindingUtil returns it for R.layout.fragment_more_option.
 */
public abstract class FragmentMoreOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout calendar;

  @NonNull
  public final LinearLayout editContact;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView editText;

  @NonNull
  public final LinearLayout messages;

  @NonNull
  public final LinearLayout sendMail;

  @NonNull
  public final LinearLayout web;

  /**
   * The order of the view parameters is fixed: the subclass passes bindings[5] first as calendar,
   * so any reorder here must be matched in its super call.
   */
  protected FragmentMoreOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calendar,
      LinearLayout editContact,
      ImageView editIcon,
      TextView editText,
      LinearLayout messages,
      LinearLayout sendMail,
      LinearLayout web) {
    // _localFieldCount is the number of observed fields, which the subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendar = calendar;
    this.editContact = editContact;
    this.editIcon = editIcon;
    this.editText = editText;
    this.messages = messages;
    this.sendMail = sendMail;
    this.web = web;
  }
}
