/*
 * Wraps the include_pinlock layout in one object with typed, final references to its views, so
 * callers read views from fields instead of repeated id lookups. Both inflate methods build the
 * view tree from the layout resource and pass its root to bind, which can also be called on a tree
 * that already exists. bind resolves every required id under that root. It either returns a
 * complete binding through the private constructor or throws, naming the first id it could not
 * find, so no partly filled instance is ever created. Besides the root it exposes eleven
 * CircleButtons, one ImageView, four plain Views and six PercentRelativeLayouts.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CircleButton;

public final class IncludePinlockBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to PercentRelativeLayout there; getRoot returns this same
   * object, so a caller adding the binding to a screen adds this rather than any child.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CircleButton btn0;

  @NonNull
  public final CircleButton btn1;

  @NonNull
  public final CircleButton btn2;

  @NonNull
  public final CircleButton btn3;

  @NonNull
  public final CircleButton btn4;

  @NonNull
  public final CircleButton btn5;

  @NonNull
  public final CircleButton btn6;

  @NonNull
  public final CircleButton btn7;

  @NonNull
  public final CircleButton btn8;

  @NonNull
  public final CircleButton btn9;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CircleButton btnDisable;

  @NonNull
  public final View dotFour;

  @NonNull
  public final View dotOne;

  @NonNull
  public final View dotThree;

  @NonNull
  public final View dotTwo;

  @NonNull
  public final PercentRelativeLayout rltPswdlength;

  @NonNull
  public final PercentRelativeLayout rltRow1;

  @NonNull
  public final PercentRelativeLayout rltRow2;

  @NonNull
  public final PercentRelativeLayout rltRow3;

  @NonNull
  public final PercentRelativeLayout rltRow4;

  @NonNull
  public final PercentRelativeLayout top;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Many parameters share a type,
   * so a swapped argument in the call at the end of bind would still compile and wire a field to
   * the wrong view; keep both lists in the same order.
   */
  private IncludePinlockBinding(@NonNull PercentRelativeLayout rootView, @NonNull CircleButton btn0,
      @NonNull CircleButton btn1, @NonNull CircleButton btn2, @NonNull CircleButton btn3,
      @NonNull CircleButton btn4, @NonNull CircleButton btn5, @NonNull CircleButton btn6,
      @NonNull CircleButton btn7, @NonNull CircleButton btn8, @NonNull CircleButton btn9,
      @NonNull ImageView btnBack, @NonNull CircleButton btnDisable, @NonNull View dotFour,
      @NonNull View dotOne, @NonNull View dotThree, @NonNull View dotTwo,
      @NonNull PercentRelativeLayout rltPswdlength, @NonNull PercentRelativeLayout rltRow1,
      @NonNull PercentRelativeLayout rltRow2, @NonNull PercentRelativeLayout rltRow3,
      @NonNull PercentRelativeLayout rltRow4, @NonNull PercentRelativeLayout top) {
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBack = btnBack;
    this.btnDisable = btnDisable;
    this.dotFour = dotFour;
    this.dotOne = dotOne;
    this.dotThree = dotThree;
    this.dotTwo = dotTwo;
    this.rltPswdlength = rltPswdlength;
    this.rltRow1 = rltRow1;
    this.rltRow2 = rltRow2;
    this.rltRow3 = rltRow3;
    this.rltRow4 = rltRow4;
    this.top = top;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePinlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with no parent the inflater builds no layout
    // parameters for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePinlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it uses parent only to build the root's layout
    // parameters. Attaching is done by hand below so that the value passed to bind is the inflated
    // root rather than the parent. If attachToParent is true, parent must not be null, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.include_pinlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePinlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labelled block, skipping the return and reaching the
    // error path below with id still holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if btn_0 through
      // btn_4 are found but btn_5 is absent, id is left as R.id.btn_5, the remaining ids are never
      // checked, and only btn_5 is reported even if others are missing too.
      id = R.id.btn_0;
      CircleButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      CircleButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      CircleButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      CircleButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn_4;
      CircleButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn_5;
      CircleButton btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn_6;
      CircleButton btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn_7;
      CircleButton btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn_8;
      CircleButton btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn_9;
      CircleButton btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_disable;
      CircleButton btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.dot_four;
      View dotFour = ViewBindings.findChildViewById(rootView, id);
      if (dotFour == null) {
        break missingId;
      }

      id = R.id.dot_one;
      View dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.dot_three;
      View dotThree = ViewBindings.findChildViewById(rootView, id);
      if (dotThree == null) {
        break missingId;
      }

      id = R.id.dot_two;
      View dotTwo = ViewBindings.findChildViewById(rootView, id);
      if (dotTwo == null) {
        break missingId;
      }

      id = R.id.rlt_pswdlength;
      PercentRelativeLayout rltPswdlength = ViewBindings.findChildViewById(rootView, id);
      if (rltPswdlength == null) {
        break missingId;
      }

      id = R.id.rlt_row1;
      PercentRelativeLayout rltRow1 = ViewBindings.findChildViewById(rootView, id);
      if (rltRow1 == null) {
        break missingId;
      }

      id = R.id.rlt_row2;
      PercentRelativeLayout rltRow2 = ViewBindings.findChildViewById(rootView, id);
      if (rltRow2 == null) {
        break missingId;
      }

      id = R.id.rlt_row3;
      PercentRelativeLayout rltRow3 = ViewBindings.findChildViewById(rootView, id);
      if (rltRow3 == null) {
        break missingId;
      }

      id = R.id.rlt_row4;
      PercentRelativeLayout rltRow4 = ViewBindings.findChildViewById(rootView, id);
      if (rltRow4 == null) {
        break missingId;
      }

      id = R.id.top;
      PercentRelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null; the cast throws
      // ClassCastException if the root passed to bind is not a PercentRelativeLayout.
      return new IncludePinlockBinding((PercentRelativeLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnBack, btnDisable, dotFour, dotOne, dotThree,
          dotTwo, rltPswdlength, rltRow1, rltRow2, rltRow3, rltRow4, top);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller of bind or inflate either gets every field set
    // or gets this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
