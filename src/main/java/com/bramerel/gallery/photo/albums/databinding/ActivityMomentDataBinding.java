/*
 * Declares the seven views of activity_moment_data as typed fields on a data-binding base class
 * and leaves view lookup to the concrete subclass. The static inflate and bind overloads reach the
 * layout through ViewDataBinding. The forms without a component pass DataBindingUtil's default
 * one.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public abstract class ActivityMomentDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageView menuAd1;
    @NonNull
    public final Toolbar momentDataToolbar;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final RecyclerView recyclerviewMomentData;
    @NonNull
    public final FrameLayout rlAd;
    @NonNull
    public final CustomTextView txtNoMoments;
    @NonNull
    public final CustomTextView txtTitle;

    /**
     * The subclass passes the views in this fixed order. Swapping two arguments of the same type,
     * such as txtNoMoments and txtTitle, would compile but wire the wrong views.
     */
    protected ActivityMomentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageView menuAd1, Toolbar momentDataToolbar, ProgressBar progressbar,
                                        RecyclerView recyclerviewMomentData, FrameLayout rlAd,
                                        CustomTextView txtNoMoments, CustomTextView txtTitle) {
        // _localFieldCount tells the base class how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.menuAd1 = menuAd1;
        this.momentDataToolbar = momentDataToolbar;
        this.progressbar = progressbar;
        this.recyclerviewMomentData = recyclerviewMomentData;
        this.rlAd = rlAd;
        this.txtNoMoments = txtNoMoments;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ActivityMomentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMomentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable Object component) {
        // Inflates activity_moment_data. With attachToRoot true and a non-null root, the inflated
        // view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_moment_data,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMomentDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMomentDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root is returned detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_moment_data, null, false, component);
    }

    public static ActivityMomentDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMomentDataBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_moment_data, because the binding found for it is cast
        // to this type.
        return (ActivityMomentDataBinding) bind(component, view, R.layout.activity_moment_data);
    }
}
