/*
 * Exposes the ten views of the activity_image_location layout as typed final fields on the
 * data-binding base class. The static inflate and bind overloads all reach the layout through
 * ViewDataBinding, either by inflating activity_image_location or by binding a view that was
 * already inflated. The forms without a component argument fill in DataBindingUtil's default
 * component and forward to the overloads that take one. A concrete subclass finds the views and
 * supplies them as constructor arguments.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public abstract class ActivityImageLocationBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final Toolbar collageDataToolbar;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final ImageView noFav;
    @NonNull
    public final LottieAnimationView progressbar;
    @NonNull
    public final ProgressBar progressbar1;
    @NonNull
    public final RecyclerView recyclerviewCollage;
    @NonNull
    public final FrameLayout rlAd;
    @NonNull
    public final CustomTextView txtNodata;
    @NonNull
    public final CustomTextView txtNodata1;

    /**
     * Receives views a subclass has already found. Each field is assigned once here and never
     * changes, so the fields always point at the views of one inflated layout instance.
     */
    protected ActivityImageLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RelativeLayout adLayout, Toolbar collageDataToolbar, LinearLayout noData,
                                           ImageView noFav, LottieAnimationView progressbar, ProgressBar progressbar1,
                                           RecyclerView recyclerviewCollage, FrameLayout rlAd, CustomTextView txtNodata,
                                           CustomTextView txtNodata1) {
        // _localFieldCount is the number of observable fields the base class tracks. It goes to
        // the superclass before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.collageDataToolbar = collageDataToolbar;
        this.noData = noData;
        this.noFav = noFav;
        this.progressbar = progressbar;
        this.progressbar1 = progressbar1;
        this.recyclerviewCollage = recyclerviewCollage;
        this.rlAd = rlAd;
        this.txtNodata = txtNodata;
        this.txtNodata1 = txtNodata1;
    }

    @NonNull
    public static ActivityImageLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // Inflates activity_image_location through the data-binding runtime. When attachToRoot is
        // true and root is non-null, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_location, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityImageLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityImageLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach false, the result is a detached view whose root layout
        // parameters are not resolved against any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_location, null, false, component);
    }

    public static ActivityImageLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityImageLocationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from activity_image_location. The cast assumes the binding
        // the runtime returns is of this type, so the view must come from that layout.
        return (ActivityImageLocationBinding)bind(component, view, R.layout.activity_image_location);
    }
}
