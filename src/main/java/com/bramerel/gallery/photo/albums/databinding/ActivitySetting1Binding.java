/*
 * Binds the views of the activity_setting1 layout to typed, final fields so callers can reach each
 * widget without looking it up themselves. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up every required id in a fixed order and calls the private constructor only
 * once all twenty-four child views are found. The first missing view stops the lookups and is
 * reported by resource name in a NullPointerException. The resulting object only holds references
 * and keeps no other state.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final
 * and set once by the private constructor, so a binding never changes which views it points to.
 */
public final class ActivitySetting1Binding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot. bind casts the view it receives to RelativeLayout,
     * so the layout's outermost element must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * SwitchCompat bound to R.id.darkSwitch. It is the first id bind checks, so a layout missing
     * it is reported as darkSwitch even when other ids are missing too.
     */
    @NonNull
    public final SwitchCompat darkSwitch;

    /**
     * ImageView bound to R.id.imgBack, the second view bind looks for.
     */
    @NonNull
    public final ImageView imgBack;

    /**
     * Field names are camelCase forms of the ids: liFirst comes from R.id.li_first, liSecond from
     * li_second and liThird from li_third, each a LinearLayout.
     */
    @NonNull
    public final LinearLayout liFirst;

    /**
     * LinearLayout bound to R.id.li_privacy_policy; it is separate from llPrivacyInfo and
     * txtPrivacyInfo, which have their own ids.
     */
    @NonNull
    public final LinearLayout liPrivacyPolicy;

    @NonNull
    public final LinearLayout liSecond;

    @NonNull
    public final LinearLayout liThird;

    /**
     * linDark and linPleaseWait keep their id spelling unchanged, R.id.linDark and
     * R.id.linPleaseWait, both LinearLayout.
     */
    @NonNull
    public final LinearLayout linDark;

    @NonNull
    public final LinearLayout linPleaseWait;

    /**
     * Bound to R.id.ll_privacy_info; the field keeps the id's ll prefix rather than the li or lin
     * prefixes used elsewhere.
     */
    @NonNull
    public final LinearLayout llPrivacyInfo;

    /**
     * NestedScrollView bound to R.id.scrollView; it is the only scroll container this binding
     * exposes.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * A CustomTextView, not a layout, bound to R.id.setCollagePath, whose id is already camelCase.
     */
    @NonNull
    public final CustomTextView setCollagePath;

    /**
     * LinearLayout bound to R.id.toolbar_setting.
     */
    @NonNull
    public final LinearLayout toolbarSetting;

    /**
     * One of four CustomTextView fields; txtAbout, txtPrivacyInfo, txtRate and txtShare are the
     * only txt-named fields typed as text views.
     */
    @NonNull
    public final CustomTextView txtAbout;

    /**
     * Although named with a txt prefix, this is a LinearLayout bound to R.id.txt_about_us. The
     * same holds for txtRateUs, txtShareUs and every txtChange field, so code that treats them as
     * text views needs a cast that would fail.
     */
    @NonNull
    public final LinearLayout txtAboutUs;

    /**
     * LinearLayout from R.id.txt_change_duration; this field and the next two follow the same
     * naming rule, from txt_change_language and txt_change_password.
     */
    @NonNull
    public final LinearLayout txtChangeDuration;

    @NonNull
    public final LinearLayout txtChangeLanguage;

    @NonNull
    public final LinearLayout txtChangePassword;

    /**
     * LinearLayout from R.id.txt_collage_image_path. It is separate from setCollagePath, which is
     * a CustomTextView with its own id.
     */
    @NonNull
    public final LinearLayout txtCollageImagePath;

    /**
     * LinearLayout from R.id.txt_location.
     */
    @NonNull
    public final LinearLayout txtLocation;

    /**
     * CustomTextView from R.id.txt_privacy_info, found after txtLocation in bind's lookup order.
     */
    @NonNull
    public final CustomTextView txtPrivacyInfo;

    @NonNull
    public final CustomTextView txtRate;

    /**
     * LinearLayout from R.id.txt_rate_us, next to the CustomTextView txtRate.
     */
    @NonNull
    public final LinearLayout txtRateUs;

    @NonNull
    public final CustomTextView txtShare;

    /**
     * LinearLayout from R.id.txt_share_us, the last id bind checks; a layout missing only this id
     * is reported as txt_share_us.
     */
    @NonNull
    public final LinearLayout txtShareUs;

    /**
     * Private, so the only way to build a binding is bind, which has checked every argument for
     * null first. The parameter order must match the argument order in bind's constructor call.
     * Many parameters share the LinearLayout type, so swapping two would still compile but would
     * store the wrong view in a field.
     */
    private ActivitySetting1Binding(
            @NonNull RelativeLayout rootView,
            @NonNull SwitchCompat darkSwitch,
            @NonNull ImageView imgBack,
            @NonNull LinearLayout liFirst,
            @NonNull LinearLayout liPrivacyPolicy,
            @NonNull LinearLayout liSecond,
            @NonNull LinearLayout liThird,
            @NonNull LinearLayout linDark,
            @NonNull LinearLayout linPleaseWait,
            @NonNull LinearLayout llPrivacyInfo,
            @NonNull NestedScrollView scrollView,
            @NonNull CustomTextView setCollagePath,
            @NonNull LinearLayout toolbarSetting,
            @NonNull CustomTextView txtAbout,
            @NonNull LinearLayout txtAboutUs,
            @NonNull LinearLayout txtChangeDuration,
            @NonNull LinearLayout txtChangeLanguage,
            @NonNull LinearLayout txtChangePassword,
            @NonNull LinearLayout txtCollageImagePath,
            @NonNull LinearLayout txtLocation,
            @NonNull CustomTextView txtPrivacyInfo,
            @NonNull CustomTextView txtRate,
            @NonNull LinearLayout txtRateUs,
            @NonNull CustomTextView txtShare,
            @NonNull LinearLayout txtShareUs
    ) {
        // Plain reference assignments; no view is changed, moved or re-parented here.
        this.rootView = rootView;
        this.darkSwitch = darkSwitch;
        this.imgBack = imgBack;
        this.liFirst = liFirst;
        this.liPrivacyPolicy = liPrivacyPolicy;
        this.liSecond = liSecond;
        this.liThird = liThird;
        this.linDark = linDark;
        this.linPleaseWait = linPleaseWait;
        this.llPrivacyInfo = llPrivacyInfo;
        this.scrollView = scrollView;
        this.setCollagePath = setCollagePath;
        this.toolbarSetting = toolbarSetting;
        this.txtAbout = txtAbout;
        this.txtAboutUs = txtAboutUs;
        this.txtChangeDuration = txtChangeDuration;
        this.txtChangeLanguage = txtChangeLanguage;
        this.txtChangePassword = txtChangePassword;
        this.txtCollageImagePath = txtCollageImagePath;
        this.txtLocation = txtLocation;
        this.txtPrivacyInfo = txtPrivacyInfo;
        this.txtRate = txtRate;
        this.txtRateUs = txtRateUs;
        this.txtShare = txtShare;
        this.txtShareUs = txtShareUs;
    }

    /**
     * Returns the same root view that was passed to bind. Its type is RelativeLayout rather than
     * View, so callers get the layout type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root therefore gets no layout parameters
     * from a parent, and the caller must add it to a hierarchy itself.
     */
    @NonNull
    public static ActivitySetting1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is then called
     * on it.
     */
    @NonNull
    public static ActivitySetting1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The call always passes false. The parent only supplies layout parameters to the new
        // root, and attaching is done explicitly below, so root is always the inflated layout and
        // never the parent.
        View root = inflater.inflate(R.layout.activity_setting1, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs. If bind then throws, the inflated layout
            // stays inside parent.
            parent.addView(root);
        }
        // All lookups and checks happen in bind; inflate only creates the root and optionally
        // attaches it.
        return bind(root);
    }

    /**
     * Works on any root whose subtree holds the required ids, including one inflated elsewhere.
     * The root must be a RelativeLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ActivitySetting1Binding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. If the block ends without returning,
        // id names the first view that was not found.
        int id;
        // Labelled block that nothing breaks to. Control leaves it through the return when every
        // lookup succeeds, or falls out the bottom after the first null.
        missingId:
        {
            id = R.id.darkSwitch;
            // findChildViewById searches beneath rootView and returns null when the id is absent,
            // which each following null check relies on.
            SwitchCompat darkSwitch = ViewBindings.findChildViewById(rootView, id);
            // Each check nests the next lookup, so lookups stop at the first missing view and
            // later ids are never searched.
            if (darkSwitch != null) {
                id = R.id.imgBack;
                ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                if (imgBack != null) {
                    id = R.id.li_first;
                    LinearLayout liFirst = ViewBindings.findChildViewById(rootView, id);
                    if (liFirst != null) {
                        id = R.id.li_privacy_policy;
                        LinearLayout liPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                        if (liPrivacyPolicy != null) {
                            id = R.id.li_second;
                            LinearLayout liSecond = ViewBindings.findChildViewById(rootView, id);
                            if (liSecond != null) {
                                id = R.id.li_third;
                                LinearLayout liThird = ViewBindings.findChildViewById(rootView, id);
                                if (liThird != null) {
                                    id = R.id.linDark;
                                    LinearLayout linDark = ViewBindings.findChildViewById(rootView, id);
                                    if (linDark != null) {
                                        id = R.id.linPleaseWait;
                                        LinearLayout linPleaseWait = ViewBindings.findChildViewById(rootView, id);
                                        if (linPleaseWait != null) {
                                            id = R.id.ll_privacy_info;
                                            LinearLayout llPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
                                            if (llPrivacyInfo != null) {
                                                // The one lookup typed NestedScrollView; a view with
                                                // this id of another type would fail the implicit
                                                // cast.
                                                id = R.id.scrollView;
                                                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                if (scrollView != null) {
                                                    id = R.id.setCollagePath;
                                                    CustomTextView setCollagePath = ViewBindings.findChildViewById(rootView, id);
                                                    if (setCollagePath != null) {
                                                        id = R.id.toolbar_setting;
                                                        LinearLayout toolbarSetting = ViewBindings.findChildViewById(rootView, id);
                                                        if (toolbarSetting != null) {
                                                            id = R.id.txt_about;
                                                            CustomTextView txtAbout = ViewBindings.findChildViewById(rootView, id);
                                                            if (txtAbout != null) {
                                                                id = R.id.txt_about_us;
                                                                LinearLayout txtAboutUs = ViewBindings.findChildViewById(rootView, id);
                                                                if (txtAboutUs != null) {
                                                                    id = R.id.txt_change_duration;
                                                                    LinearLayout txtChangeDuration = ViewBindings.findChildViewById(rootView, id);
                                                                    if (txtChangeDuration != null) {
                                                                        id = R.id.txt_change_language;
                                                                        LinearLayout txtChangeLanguage = ViewBindings.findChildViewById(rootView, id);
                                                                        if (txtChangeLanguage != null) {
                                                                            id = R.id.txt_change_password;
                                                                            LinearLayout txtChangePassword = ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtChangePassword != null) {
                                                                                id = R.id.txt_collage_image_path;
                                                                                LinearLayout txtCollageImagePath = ViewBindings.findChildViewById(rootView, id);
                                                                                if (txtCollageImagePath != null) {
                                                                                    id = R.id.txt_location;
                                                                                    LinearLayout txtLocation = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (txtLocation != null) {
                                                                                        id = R.id.txt_privacy_info;
                                                                                        CustomTextView txtPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (txtPrivacyInfo != null) {
                                                                                            id = R.id.txt_rate;
                                                                                            CustomTextView txtRate = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (txtRate != null) {
                                                                                                id = R.id.txt_rate_us;
                                                                                                LinearLayout txtRateUs = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (txtRateUs != null) {
                                                                                                    id = R.id.txt_share;
                                                                                                    CustomTextView txtShare = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (txtShare != null) {
                                                                                                        id = R.id.txt_share_us;
                                                                                                        LinearLayout txtShareUs = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (txtShareUs != null) {
                                                                                                            // Reached only when all twenty-four lookups returned
                                                                                                            // a view, which is what lets the fields carry
                                                                                                            // NonNull.
                                                                                                            return new ActivitySetting1Binding(
                                                                                                                    (RelativeLayout) rootView,
                                                                                                                    darkSwitch,
                                                                                                                    imgBack,
                                                                                                                    liFirst,
                                                                                                                    liPrivacyPolicy,
                                                                                                                    liSecond,
                                                                                                                    liThird,
                                                                                                                    linDark,
                                                                                                                    linPleaseWait,
                                                                                                                    llPrivacyInfo,
                                                                                                                    scrollView,
                                                                                                                    setCollagePath,
                                                                                                                    toolbarSetting,
                                                                                                                    txtAbout,
                                                                                                                    txtAboutUs,
                                                                                                                    txtChangeDuration,
                                                                                                                    txtChangeLanguage,
                                                                                                                    txtChangePassword,
                                                                                                                    txtCollageImagePath,
                                                                                                                    txtLocation,
                                                                                                                    txtPrivacyInfo,
                                                                                                                    txtRate,
                                                                                                                    txtRateUs,
                                                                                                                    txtShare,
                                                                                                                    txtShareUs
                                                                                                            );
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
        }
        // Example: if darkSwitch is found but imgBack is not, id still equals R.id.imgBack here.
        // getResourceName then gives a name of the form package:id/imgBack, which is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull return type true for every normal
        // return.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
