/*
 * Binds the forgot password layout: a submit button, question and answer text fields, a toolbar,
 * two title text views of the app's custom classes, an inner linear layout and a plain view.
 * inflate creates the tree and hands the root to bind. bind runs eight ID lookups in field order
 * and stops at the first one that returns null. Only when all eight succeed is the binding built,
 * with the root cast to RelativeLayout and kept for getRoot.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomButton;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnSubmit;

  @NonNull
  public final EditText edtAnswer;

  @NonNull
  public final EditText edtQuestion;

  /**
   * A child found by R.id.rootview, distinct from the private rootView field that holds the
   * layout's root.
   */
  @NonNull
  public final LinearLayout rootview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomTextView txtDrawerTitle;

  @NonNull
  public final CustomTextView txtSecurityTitle;

  @NonNull
  public final View view;

  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton btnSubmit, @NonNull EditText edtAnswer, @NonNull EditText edtQuestion,
      @NonNull LinearLayout rootview, @NonNull Toolbar toolbar,
      @NonNull CustomTextView txtDrawerTitle, @NonNull CustomTextView txtSecurityTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtAnswer = edtAnswer;
    this.edtQuestion = edtQuestion;
    this.rootview = rootview;
    this.toolbar = toolbar;
    this.txtDrawerTitle = txtDrawerTitle;
    this.txtSecurityTitle = txtSecurityTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added to parent below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_submit;
      CustomButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_answer;
      EditText edtAnswer = rootView.findViewById(id);
      if (edtAnswer == null) {
        break missingId;
      }

      id = R.id.edt_question;
      EditText edtQuestion = rootView.findViewById(id);
      if (edtQuestion == null) {
        break missingId;
      }

      // This lookup's result fills the rootview field; the rootView parameter stays the root being
      // searched.
      id = R.id.rootview;
      LinearLayout rootview = rootView.findViewById(id);
      if (rootview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_drawer_title;
      CustomTextView txtDrawerTitle = rootView.findViewById(id);
      if (txtDrawerTitle == null) {
        break missingId;
      }

      id = R.id.txt_security_title;
      CustomTextView txtSecurityTitle = rootView.findViewById(id);
      if (txtSecurityTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this ID satisfies the lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only with all eight children found; a root that is not a RelativeLayout still
      // throws ClassCastException at the cast.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnSubmit, edtAnswer,
          edtQuestion, rootview, toolbar, txtDrawerTitle, txtSecurityTitle, view);
    }
    // For example, a layout lacking txt_security_title passes the first six lookups and leaves the
    // block with id set to that ID. The exception message then ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
