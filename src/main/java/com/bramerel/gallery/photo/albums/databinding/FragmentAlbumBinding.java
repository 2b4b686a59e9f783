/*
 * Binds the fragment_album layout: a LinearLayout root with a RecyclerView, an adsView
 * FrameLayout, a btn_play ImageView and a ProgressBar. inflate creates the layout and defers to
 * bind. bind looks up the four children in a fixed order and constructs the binding only once all
 * of them are present. On the first miss it throws a NullPointerException carrying that view's
 * resource name, so binding stops before any field can be read.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bramerel.gallery.photo.albums.R;

public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView AllFolderRecyclerview;

  @NonNull
  public final FrameLayout adsView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView AllFolderRecyclerview, @NonNull FrameLayout adsView,
      @NonNull ImageView btnPlay, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.AllFolderRecyclerview = AllFolderRecyclerview;
    this.adsView = adsView;
    this.btnPlay = btnPlay;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; addView below attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several children are missing, this is the one reported.
      id = R.id.All_folder_recyclerview;
      RecyclerView AllFolderRecyclerview = rootView.findViewById(id);
      if (AllFolderRecyclerview == null) {
        break missingId;
      }

      id = R.id.adsView;
      FrameLayout adsView = rootView.findViewById(id);
      if (adsView == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentAlbumBinding((LinearLayout) rootView, AllFolderRecyclerview, adsView,
          btnPlay, progressbar);
    }
    // Reached only by a break. id then holds the first child not found, for example R.id.btn_play
    // when the recycler view and adsView were found but the play button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
