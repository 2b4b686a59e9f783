/*
 * Finds the views of activity_security_question1 by id and holds them in final fields, with the
 * root LinearLayout returned by getRoot. Both inflate overloads end in bind, which looks up
 * back_menu, btn_submit, edt_answer, spinner1 and toolbar1 in that order. It builds the binding
 * only when all five exist; the first missing one stops the lookup and its resource name goes into
 * a NullPointerException.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

/**
 * View binding of layout activity_security_question1, hand-written in the shape of the other
 * bindings. The screen where the vault's security question is chosen and answered.
 */
public final class ActivitySecurityQuestion1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backMenu;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Toolbar toolbar1;

  private ActivitySecurityQuestion1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView backMenu,
      @NonNull AppCompatButton btnSubmit,
      @NonNull EditText edtAnswer,
      @NonNull Spinner spinner1,
      @NonNull Toolbar toolbar1) {
    this.rootView = rootView;
    this.backMenu = backMenu;
    this.btnSubmit = btnSubmit;
    this.edtAnswer = edtAnswer;
    this.spinner1 = spinner1;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityQuestion1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityQuestion1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view; when attachToParent is true, parent must not be null, since addView is then called
    // on it.
    View root = inflater.inflate(R.layout.activity_security_question1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityQuestion1Binding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so on break id still names the missing view; for example,
    // a layout without edt_answer leaves id at R.id.edt_answer.
    missingId: {
      id = R.id.back_menu;
      ImageView backMenu = rootView.findViewById(id);
      if (backMenu == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      EditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      Toolbar toolbar1 = rootView.findViewById(id);
      if (toolbar1 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type throws ClassCastException here.
      return new ActivitySecurityQuestion1Binding((LinearLayout) rootView, backMenu, btnSubmit, edtAnswer, spinner1, toolbar1);
    }
    // getResourceName gives the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
