/*
 * Binds the forgot-password layout's views. inflate builds R.layout.activity_forgot_password_1,
 * and bind finds eight required children, among them two EditText fields, an AppCompatButton and a
 * Toolbar. It returns them with the LinearLayout root in one object whose fields are final. The
 * first missing child aborts bind with an exception naming its id, so no partly filled binding is
 * ever returned.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ActivityForgotPassword1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final EditText edtQuestion;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final Toolbar mainToolbar;

  /**
   * A child LinearLayout with id rootview. It is distinct from the rootView field that getRoot
   * returns; the two names differ only in case.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final CustomTextView txtSecurityTitle;

  @NonNull
  public final CustomTextView txtTitle;

  private ActivityForgotPassword1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText edtAnswer,
      @NonNull EditText edtQuestion, @NonNull ImageView imgBack, @NonNull Toolbar mainToolbar,
      @NonNull LinearLayout rootview, @NonNull CustomTextView txtSecurityTitle,
      @NonNull CustomTextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAnswer = edtAnswer;
    this.edtQuestion = edtQuestion;
    this.imgBack = imgBack;
    this.mainToolbar = mainToolbar;
    this.rootview = rootview;
    this.txtSecurityTitle = txtSecurityTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPassword1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPassword1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the caller's flag is applied below with addView. parent must
    // be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_forgot_password_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPassword1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the constructor call. Example: if edt_question is missing, id is
    // R.id.edt_question and the two views already found are dropped.
    missingId: {
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.edt_question;
      EditText edtQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtQuestion == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Looked up as the appcompat Toolbar, so the view with this id must be that class or a
      // subclass.
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.rootview;
      LinearLayout rootview = ViewBindings.findChildViewById(rootView, id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.txt_security_title;
      CustomTextView txtSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSecurityTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      // txtTitle must be a CustomTextView; the lookup's generic result is cast at this assignment.
      CustomTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Needs a LinearLayout root, as the cast shows; a root of any other class throws
      // ClassCastException.
      return new ActivityForgotPassword1Binding((LinearLayout) rootView, btnSubmit, edtAnswer,
          edtQuestion, imgBack, mainToolbar, rootview, txtSecurityTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
