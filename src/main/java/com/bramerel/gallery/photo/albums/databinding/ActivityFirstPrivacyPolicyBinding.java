/*
 * Binds the first-run privacy policy layout: a get-started button, a checkbox, a container layout,
 * an image slider from the autoimageslider library and a privacy policy text view. inflate builds
 * the view tree and forwards the root to bind. bind looks up the five children one by one and
 * stops at the first absent ID. Only a complete set yields an instance, and its public final
 * fields then stay fixed for its lifetime.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;
import com.smarteist.autoimageslider.SliderView;

public final class ActivityFirstPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnGetStarted;

  @NonNull
  public final LinearLayout callerOptLay;

  @NonNull
  public final AppCompatCheckBox chkByClick;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final TextView txtPrivacyPolicy;

  private ActivityFirstPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnGetStarted, @NonNull LinearLayout callerOptLay,
      @NonNull AppCompatCheckBox chkByClick, @NonNull SliderView imageSlider,
      @NonNull TextView txtPrivacyPolicy) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.callerOptLay = callerOptLay;
    this.chkByClick = chkByClick;
    this.imageSlider = imageSlider;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. Attaching is done by hand below only when requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_first_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // IDs are checked in the order the fields are declared, so a layout missing both
      // btnGetStarted and chkByClick reports btnGetStarted.
      id = R.id.btnGetStarted;
      AppCompatButton btnGetStarted = rootView.findViewById(id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.callerOptLay;
      LinearLayout callerOptLay = rootView.findViewById(id);
      if (callerOptLay == null) {
        break missingId;
      }

      id = R.id.chkByClick;
      AppCompatCheckBox chkByClick = rootView.findViewById(id);
      if (chkByClick == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      // The found view is cast to SliderView on assignment, so a view of another class under this
      // ID throws ClassCastException.
      SliderView imageSlider = rootView.findViewById(id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.txtPrivacyPolicy;
      TextView txtPrivacyPolicy = rootView.findViewById(id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      return new ActivityFirstPrivacyPolicyBinding((RelativeLayout) rootView, btnGetStarted,
          callerOptLay, chkByClick, imageSlider, txtPrivacyPolicy);
    }
    // Reached only after a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
