/*
 * Holds the views of the bug report form as public final fields, set once by the constructor and
 * never changed afterwards. A subclass finds the views and passes them in the fixed parameter
 * order declared here, which is alphabetical by field name. ViewDataBinding then keeps the root
 * and the binding component. The fields cover the answer inputs, six error TextViews, the
 * attachment views, the submit views, an animation and a toolbar.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Data binding of layout activity_report_bug, hand-written in the data binding compiler's shape.
 * ActivityReportBugBindingImpl finds the views; DataBindingUtil returns it for R.layout.activity_report_bug.
 */
public abstract class ActivityReportBugBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final EditText answer1;

  @NonNull
  public final EditText answer2;

  @NonNull
  public final EditText answer3;

  @NonNull
  public final EditText answer4;

  @NonNull
  public final FrameLayout answer5;

  @NonNull
  public final Spinner answer5Spinner;

  @NonNull
  public final EditText answer6;

  /**
   * answer7 is a TextView, not an EditText like answer1 to answer4 and answer6, and it has no
   * error TextView of its own.
   */
  @NonNull
  public final TextView answer7;

  @NonNull
  public final FrameLayout attachmentBackground;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final TextView error1;

  @NonNull
  public final TextView error2;

  @NonNull
  public final TextView error3;

  @NonNull
  public final TextView error4;

  @NonNull
  public final TextView error5;

  @NonNull
  public final TextView error6;

  @NonNull
  public final ScrollView formLayout;

  @NonNull
  public final Button submitForm;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive in the same order as the fields; a caller that swaps two arguments of the
   * same type, such as error1 and error2, compiles but binds the wrong views.
   */
  protected ActivityReportBugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation,
      EditText answer1,
      EditText answer2,
      EditText answer3,
      EditText answer4,
      FrameLayout answer5,
      Spinner answer5Spinner,
      EditText answer6,
      TextView answer7,
      FrameLayout attachmentBackground,
      RecyclerView attachmentList,
      LinearLayout attachmentView,
      TextView error1,
      TextView error2,
      TextView error3,
      TextView error4,
      TextView error5,
      TextView error6,
      ScrollView formLayout,
      Button submitForm,
      LinearLayout submitLayout,
      Toolbar toolbar) {
    // _localFieldCount is the number of observable fields ViewDataBinding tracks;
    // ActivityReportBugBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.answer5 = answer5;
    this.answer5Spinner = answer5Spinner;
    this.answer6 = answer6;
    this.answer7 = answer7;
    this.attachmentBackground = attachmentBackground;
    this.attachmentList = attachmentList;
    this.attachmentView = attachmentView;
    this.error1 = error1;
    this.error2 = error2;
    this.error3 = error3;
    this.error4 = error4;
    this.error5 = error5;
    this.error6 = error6;
    this.formLayout = formLayout;
    this.submitForm = submitForm;
    this.submitLayout = submitLayout;
    this.toolbar = toolbar;
  }
}
