/*
 * Binds the progress_dialog layout, a LinearLayout holding the project's rounded horizontal
 * progress bar and a text view. Both inflate overloads reach bind, which requires progress_bar_1
 * and then tvProgress, so an instance always has both fields set.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.storymaker.R;
import com.example.storymaker.roundedhorizontalprogress.RoundedHorizontalProgressBar;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name comes from the progress_bar_1 id; a layout must declare this exact bar class under
   * that id.
   */
  @NonNull
  public final RoundedHorizontalProgressBar progressBar1;

  @NonNull
  public final TextView tvProgress;

  private ProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedHorizontalProgressBar progressBar1, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the LinearLayout root is what bind receives; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If progress_bar_1 is found but tvProgress is not, id is R.id.tvProgress at the break and the
    // message names it.
    missingId: {
      id = R.id.progress_bar_1;
      RoundedHorizontalProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ProgressDialogBinding((LinearLayout) rootView, progressBar1, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
