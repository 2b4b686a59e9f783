/*
 * Wraps an inflated item_video_play layout. Its RelativeLayout root holds a VideoView, a SeekBar,
 * current and total duration texts, and image and layout views for play/pause, lock, rotate, next
 * and previous. The inflate overloads inflate the layout and hand it to bind. bind resolves all
 * twelve children by ID in a fixed order and builds the holder only when every one is found. Apart
 * from these references and the root, the holder keeps no state.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;

public final class ItemVideoPlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * btnPlayPause is typed as a LinearLayout, so only View and LinearLayout methods are available
     * on it without a cast.
     */
    @NonNull
    public final LinearLayout btnPlayPause;

    @NonNull
    public final ImageView icLock;

    @NonNull
    public final ImageView ivCenterPlayPause;

    @NonNull
    public final ImageView ivRotate;

    @NonNull
    public final LinearLayout loutBottom;

    /**
     * loutCenter is a RelativeLayout while loutBottom is a LinearLayout. The casts in bind must
     * match the actual view classes in the layout, or a ClassCastException results.
     */
    @NonNull
    public final RelativeLayout loutCenter;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView previous;

    /**
     * The two duration texts are typed AppCompatTextView. The views found at these IDs must be
     * AppCompatTextView instances, or bind fails on the cast.
     */
    @NonNull
    public final AppCompatTextView txtVideoCurrentDur;

    @NonNull
    public final AppCompatTextView txtVideoTotalDur;

    @NonNull
    public final SeekBar videoSeek;

    /**
     * videoView is the last lookup in bind, so it is reached only after the other eleven children
     * are found.
     */
    @NonNull
    public final VideoView videoView;

    private ItemVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnPlayPause, @NonNull ImageView icLock, @NonNull ImageView ivCenterPlayPause, @NonNull ImageView ivRotate, @NonNull LinearLayout loutBottom, @NonNull RelativeLayout loutCenter, @NonNull ImageView next, @NonNull ImageView previous, @NonNull AppCompatTextView txtVideoCurrentDur, @NonNull AppCompatTextView txtVideoTotalDur, @NonNull SeekBar videoSeek, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.btnPlayPause = btnPlayPause;
        this.icLock = icLock;
        this.ivCenterPlayPause = ivCenterPlayPause;
        this.ivRotate = ivRotate;
        this.loutBottom = loutBottom;
        this.loutCenter = loutCenter;
        this.next = next;
        this.previous = previous;
        this.txtVideoCurrentDur = txtVideoCurrentDur;
        this.txtVideoTotalDur = txtVideoTotalDur;
        this.videoSeek = videoSeek;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false makes the inflater return the RelativeLayout root that bind needs,
        // while any parent is still used for layout params. addView below attaches it only on
        // request, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_video_play, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemVideoPlayBinding bind(@NonNull View rootView) {
        // id is reassigned just before each lookup, so when findChildViewById returns null, the
        // shared exception at the end names that ID. For example, if ic_lock is missing, id holds
        // ic_lock and the later IDs are never checked.
        int id = R.id.btn_play_pause;
        LinearLayout btnPlayPause = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_play_pause);
        if (btnPlayPause != null) {
            id = R.id.ic_lock;
            ImageView icLock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ic_lock);
            if (icLock != null) {
                id = R.id.iv_center_play_pause;
                ImageView ivCenterPlayPause = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_center_play_pause);
                if (ivCenterPlayPause != null) {
                    id = R.id.iv_rotate;
                    ImageView ivRotate = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_rotate);
                    if (ivRotate != null) {
                        id = R.id.lout_bottom;
                        LinearLayout loutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lout_bottom);
                        if (loutBottom != null) {
                            id = R.id.lout_center;
                            RelativeLayout loutCenter = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.lout_center);
                            if (loutCenter != null) {
                                id = R.id.next;
                                ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, R.id.next);
                                if (next != null) {
                                    id = R.id.previous;
                                    ImageView previous = (ImageView) ViewBindings.findChildViewById(rootView, R.id.previous);
                                    if (previous != null) {
                                        id = R.id.txt_video_current_dur;
                                        AppCompatTextView txtVideoCurrentDur = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_video_current_dur);
                                        if (txtVideoCurrentDur != null) {
                                            id = R.id.txt_video_total_dur;
                                            AppCompatTextView txtVideoTotalDur = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txt_video_total_dur);
                                            if (txtVideoTotalDur != null) {
                                                id = R.id.video_seek;
                                                SeekBar videoSeek = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.video_seek);
                                                if (videoSeek != null) {
                                                    id = R.id.video_view;
                                                    // Reaching this point means all eleven earlier
                                                    // lookups succeeded. Because of the nesting, each
                                                    // lookup runs only if every earlier one found its
                                                    // view.
                                                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, R.id.video_view);
                                                    if (videoView != null) {
                                                        // The root is cast to RelativeLayout only now, after
                                                        // all children are found. A wrong root type
                                                        // therefore surfaces as a ClassCastException rather
                                                        // than the missing-view message.
                                                        return new ItemVideoPlayBinding((RelativeLayout) rootView, btnPlayPause, icLock, ivCenterPlayPause, ivRotate, loutBottom, loutCenter, next, previous, txtVideoCurrentDur, txtVideoTotalDur, videoSeek, videoView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from a failed lookup at any depth. getResourceName gives the full name of the ID
        // held in id for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
