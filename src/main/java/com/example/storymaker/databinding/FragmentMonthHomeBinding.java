/*
 * Binds the month home fragment layout to typed fields for a back button, a selection bar and two
 * recycler views. Callers inflate, or pass an existing root to bind, which resolves each child in
 * turn and refuses to build a partial binding. getRoot returns that root LinearLayout.
 */
package com.example.storymaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.storymaker.R;

public final class FragmentMonthHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final RecyclerView rcvMonthData;

  @NonNull
  public final RecyclerView rcvYearAgo;

  private FragmentMonthHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout layoutSelect, @NonNull RecyclerView rcvMonthData,
      @NonNull RecyclerView rcvYearAgo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.layoutSelect = layoutSelect;
    this.rcvMonthData = rcvMonthData;
    this.rcvYearAgo = rcvYearAgo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. The false flag defers
    // attaching to the explicit addView call.
    View root = inflater.inflate(R.layout.fragment_month_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view just
    // searched for, so the code after it reports exactly that view. In the order btnBack,
    // layout_select, rcvMonthData, rcvYearAgo, the first missing one wins.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = rootView.findViewById(id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.rcvMonthData;
      RecyclerView rcvMonthData = rootView.findViewById(id);
      if (rcvMonthData == null) {
        break missingId;
      }

      id = R.id.rcvYearAgo;
      RecyclerView rcvYearAgo = rootView.findViewById(id);
      if (rcvYearAgo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after every
      // child has been found.
      return new FragmentMonthHomeBinding((LinearLayout) rootView, btnBack, layoutSelect,
          rcvMonthData, rcvYearAgo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
