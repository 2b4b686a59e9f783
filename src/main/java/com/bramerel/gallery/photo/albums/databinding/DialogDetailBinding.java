/*
 * Binds the views of the dialog_detail layout to typed final fields, so callers can reach each one
 * without looking it up by ID. The inflate overloads build the view tree and pass its root to
 * bind. bind can also be called on a tree that already exists. bind looks up 34 required IDs in a
 * fixed order and creates the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first ID it could not find. The root view must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

/**
 * Holds references to views only. The instance keeps no other state, so two bindings made for the
 * same tree point at the same view objects.
 */
public final class DialogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llAperture;

  @NonNull
  public final LinearLayout llExposureTime;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llFocal;

  @NonNull
  public final LinearLayout llISO;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llMaker;

  @NonNull
  public final LinearLayout llMimeType;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llPath;

  @NonNull
  public final LinearLayout llResolution;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWhiteBal;

  @NonNull
  public final TextView tvBtnOK;

  @NonNull
  public final CustomTextView txtAperture;

  @NonNull
  public final CustomTextView txtExposureTime;

  @NonNull
  public final CustomTextView txtFileSize;

  @NonNull
  public final CustomTextView txtFlash;

  @NonNull
  public final CustomTextView txtFocalLength;

  @NonNull
  public final CustomTextView txtIso;

  @NonNull
  public final CustomTextView txtLatitude;

  @NonNull
  public final CustomTextView txtMaker;

  @NonNull
  public final CustomTextView txtMimeType;

  @NonNull
  public final CustomTextView txtModel;

  @NonNull
  public final CustomTextView txtPath;

  @NonNull
  public final CustomTextView txtResolution;

  @NonNull
  public final CustomTextView txtTime;

  /**
   * Looked up by R.id.txtTitle as a plain TextView. txtTitle1 below comes from a different ID,
   * R.id.txt_title, and both IDs would read as txtTitle, so check which ID a field uses before
   * editing the layout.
   */
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final CustomTextView txtTitle1;

  /**
   * Typed as a plain View, so a caller must cast it before using any TextView-specific methods.
   */
  @NonNull
  public final View txtViewData;

  @NonNull
  public final CustomTextView txtWhiteBal;

  /**
   * Private, so the only way to get an instance is through bind. That guarantees every argument
   * has already been checked against null.
   */
  private DialogDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llAperture, @NonNull LinearLayout llExposureTime,
      @NonNull LinearLayout llFlash, @NonNull LinearLayout llFocal, @NonNull LinearLayout llISO,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llMaker,
      @NonNull LinearLayout llMimeType, @NonNull LinearLayout llModel,
      @NonNull LinearLayout llPath, @NonNull LinearLayout llResolution,
      @NonNull LinearLayout llSize, @NonNull LinearLayout llTime, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llWhiteBal, @NonNull TextView tvBtnOK,
      @NonNull CustomTextView txtAperture, @NonNull CustomTextView txtExposureTime,
      @NonNull CustomTextView txtFileSize, @NonNull CustomTextView txtFlash,
      @NonNull CustomTextView txtFocalLength, @NonNull CustomTextView txtIso,
      @NonNull CustomTextView txtLatitude, @NonNull CustomTextView txtMaker,
      @NonNull CustomTextView txtMimeType, @NonNull CustomTextView txtModel,
      @NonNull CustomTextView txtPath, @NonNull CustomTextView txtResolution,
      @NonNull CustomTextView txtTime, @NonNull TextView txtTitle,
      @NonNull CustomTextView txtTitle1, @NonNull View txtViewData,
      @NonNull CustomTextView txtWhiteBal) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.llAperture = llAperture;
    this.llExposureTime = llExposureTime;
    this.llFlash = llFlash;
    this.llFocal = llFocal;
    this.llISO = llISO;
    this.llLocation = llLocation;
    this.llMaker = llMaker;
    this.llMimeType = llMimeType;
    this.llModel = llModel;
    this.llPath = llPath;
    this.llResolution = llResolution;
    this.llSize = llSize;
    this.llTime = llTime;
    this.llTitle = llTitle;
    this.llWhiteBal = llWhiteBal;
    this.tvBtnOK = tvBtnOK;
    this.txtAperture = txtAperture;
    this.txtExposureTime = txtExposureTime;
    this.txtFileSize = txtFileSize;
    this.txtFlash = txtFlash;
    this.txtFocalLength = txtFocalLength;
    this.txtIso = txtIso;
    this.txtLatitude = txtLatitude;
    this.txtMaker = txtMaker;
    this.txtMimeType = txtMimeType;
    this.txtModel = txtModel;
    this.txtPath = txtPath;
    this.txtResolution = txtResolution;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
    this.txtViewData = txtViewData;
    this.txtWhiteBal = txtWhiteBal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes have no parent to build layout params
    // for. The caller must set params if the dialog needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand. Passing the parent
    // still lets the inflater build layout params for it. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The message below is built from it.
    int id;
    // Each lookup that returns null breaks out of the block and skips the constructor. Because the
    // lookups run in this order, the error names the earliest missing view. For example, if both
    // llFlash and txt_iso are missing, the message names llFlash.
    missingId: {
      id = R.id.linearLayout;
      // Searches the descendants of rootView, so nested views are found too.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llAperture;
      LinearLayout llAperture = ViewBindings.findChildViewById(rootView, id);
      if (llAperture == null) {
        break missingId;
      }

      id = R.id.llExposureTime;
      LinearLayout llExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (llExposureTime == null) {
        break missingId;
      }

      id = R.id.llFlash;
      LinearLayout llFlash = ViewBindings.findChildViewById(rootView, id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.llFocal;
      LinearLayout llFocal = ViewBindings.findChildViewById(rootView, id);
      if (llFocal == null) {
        break missingId;
      }

      id = R.id.llISO;
      LinearLayout llISO = ViewBindings.findChildViewById(rootView, id);
      if (llISO == null) {
        break missingId;
      }

      id = R.id.llLocation;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.llMaker;
      LinearLayout llMaker = ViewBindings.findChildViewById(rootView, id);
      if (llMaker == null) {
        break missingId;
      }

      id = R.id.llMimeType;
      LinearLayout llMimeType = ViewBindings.findChildViewById(rootView, id);
      if (llMimeType == null) {
        break missingId;
      }

      id = R.id.llModel;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.llPath;
      LinearLayout llPath = ViewBindings.findChildViewById(rootView, id);
      if (llPath == null) {
        break missingId;
      }

      id = R.id.llResolution;
      LinearLayout llResolution = ViewBindings.findChildViewById(rootView, id);
      if (llResolution == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llWhiteBal;
      LinearLayout llWhiteBal = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteBal == null) {
        break missingId;
      }

      id = R.id.tvBtnOK;
      TextView tvBtnOK = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOK == null) {
        break missingId;
      }

      // IDs with underscores are assigned to camel-case fields: txt_aperture goes to txtAperture,
      // and the same pattern holds down to txt_white_bal.
      id = R.id.txt_aperture;
      CustomTextView txtAperture = ViewBindings.findChildViewById(rootView, id);
      if (txtAperture == null) {
        break missingId;
      }

      id = R.id.txt_exposure_time;
      CustomTextView txtExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (txtExposureTime == null) {
        break missingId;
      }

      id = R.id.txt_file_size;
      CustomTextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      id = R.id.txt_flash;
      CustomTextView txtFlash = ViewBindings.findChildViewById(rootView, id);
      if (txtFlash == null) {
        break missingId;
      }

      id = R.id.txt_focal_length;
      CustomTextView txtFocalLength = ViewBindings.findChildViewById(rootView, id);
      if (txtFocalLength == null) {
        break missingId;
      }

      id = R.id.txt_iso;
      CustomTextView txtIso = ViewBindings.findChildViewById(rootView, id);
      if (txtIso == null) {
        break missingId;
      }

      id = R.id.txt_latitude;
      CustomTextView txtLatitude = ViewBindings.findChildViewById(rootView, id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txt_maker;
      CustomTextView txtMaker = ViewBindings.findChildViewById(rootView, id);
      if (txtMaker == null) {
        break missingId;
      }

      id = R.id.txt_mime_type;
      CustomTextView txtMimeType = ViewBindings.findChildViewById(rootView, id);
      if (txtMimeType == null) {
        break missingId;
      }

      id = R.id.txt_model;
      CustomTextView txtModel = ViewBindings.findChildViewById(rootView, id);
      if (txtModel == null) {
        break missingId;
      }

      id = R.id.txt_path;
      CustomTextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txt_resolution;
      CustomTextView txtResolution = ViewBindings.findChildViewById(rootView, id);
      if (txtResolution == null) {
        break missingId;
      }

      id = R.id.txt_time;
      CustomTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // This is the underscore ID, held in txtTitle1, not in the txtTitle field looked up just
      // above.
      id = R.id.txt_title;
      CustomTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txtViewData;
      View txtViewData = ViewBindings.findChildViewById(rootView, id);
      if (txtViewData == null) {
        break missingId;
      }

      id = R.id.txt_white_bal;
      CustomTextView txtWhiteBal = ViewBindings.findChildViewById(rootView, id);
      if (txtWhiteBal == null) {
        break missingId;
      }

      // Reached only when all 34 views were found. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogDetailBinding((ConstraintLayout) rootView, linearLayout, llAperture,
          llExposureTime, llFlash, llFocal, llISO, llLocation, llMaker, llMimeType, llModel, llPath,
          llResolution, llSize, llTime, llTitle, llWhiteBal, tvBtnOK, txtAperture, txtExposureTime,
          txtFileSize, txtFlash, txtFocalLength, txtIso, txtLatitude, txtMaker, txtMimeType,
          txtModel, txtPath, txtResolution, txtTime, txtTitle, txtTitle1, txtViewData,
          txtWhiteBal);
    }
    // Gives the full resource name, for example "com.bramerel.gallery.photo.albums:id/llFlash", so
    // the message points at the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull promise on bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
