/*
 * Binds the views of the activity_setting layout to typed, final fields, in the same way as the
 * other setting binding but with a different set of views. Both inflate overloads create the root
 * and pass it to bind. bind checks twenty-three required ids in order and builds the binding
 * through the private constructor only when all are present. The first absent id is reported by
 * resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

/**
 * All fields are public final and assigned once, so the binding is a fixed snapshot of the views
 * found at bind time.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The layout root; bind casts the given view to RelativeLayout, so a root of another type
     * throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * LinearLayout bound to R.id.cv_first, the first id bind checks, so it is reported when
     * several ids are missing at once.
     */
    @NonNull
    public final LinearLayout cvFirst;

    /**
     * SwitchCompat from R.id.darkSwitch.
     */
    @NonNull
    public final SwitchCompat darkSwitch;

    @NonNull
    public final ImageView imgBack;

    /**
     * ImageView from R.id.ivPass, filled from a local spelled ivPasss inside bind.
     */
    @NonNull
    public final ImageView ivPass;

    /**
     * LinearLayout from R.id.liRate; this id is camelCase, unlike li_first-style ids.
     */
    @NonNull
    public final LinearLayout liRate;

    @NonNull
    public final LinearLayout linDark;

    @NonNull
    public final LinearLayout linPleaseWait;

    /**
     * LinearLayout from R.id.ll_privacy_info.
     */
    @NonNull
    public final LinearLayout llPrivacyInfo;

    /**
     * CustomTextView from R.id.setCollagePath, a text view despite its verb-like name.
     */
    @NonNull
    public final CustomTextView setCollagePath;

    @NonNull
    public final LinearLayout toolbarSetting;

    /**
     * txtAbout, txtPrivacyInfo, txtPrivacyPolicy, txtRate and txtShare are the CustomTextView
     * fields; the remaining txt fields are LinearLayout.
     */
    @NonNull
    public final CustomTextView txtAbout;

    /**
     * LinearLayout from R.id.txt_about_us, even though its name starts with txt.
     */
    @NonNull
    public final LinearLayout txtAboutUs;

    @NonNull
    public final LinearLayout txtChangeDuration;

    @NonNull
    public final LinearLayout txtChangeLanguage;

    @NonNull
    public final LinearLayout txtChangePassword;

    /**
     * LinearLayout from R.id.txt_collage_image_path, separate from the setCollagePath text view.
     */
    @NonNull
    public final LinearLayout txtCollageImagePath;

    @NonNull
    public final LinearLayout txtLocation;

    @NonNull
    public final CustomTextView txtPrivacyInfo;

    /**
     * CustomTextView from R.id.txt_privacy_policy, checked between txtPrivacyInfo and txtRate.
     */
    @NonNull
    public final CustomTextView txtPrivacyPolicy;

    @NonNull
    public final CustomTextView txtRate;

    @NonNull
    public final LinearLayout txtRateUs;

    @NonNull
    public final CustomTextView txtShare;

    /**
     * LinearLayout from R.id.txt_share_us, the last id checked.
     */
    @NonNull
    public final LinearLayout txtShareUs;

    /**
     * Private, so instances come only from bind. Arguments are matched by position, so the order
     * here must stay aligned with bind's constructor call. Neighbouring parameters of the same
     * type could be swapped without a compile error.
     */
    private ActivitySettingBinding(
            @NonNull RelativeLayout rootView,
            @NonNull LinearLayout cvFirst,
            @NonNull SwitchCompat darkSwitch,
            @NonNull ImageView imgBack,
        @NonNull ImageView ivPass,
        @NonNull LinearLayout liRate,
            @NonNull LinearLayout linDark,
            @NonNull LinearLayout linPleaseWait,
            @NonNull LinearLayout llPrivacyInfo,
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
            @NonNull CustomTextView txtPrivacyPolicy,
            @NonNull CustomTextView txtRate,
            @NonNull LinearLayout txtRateUs,
            @NonNull CustomTextView txtShare,
            @NonNull LinearLayout txtShareUs
    ) {
        // Only reference assignments; the views are not modified.
        this.rootView = rootView;
        this.cvFirst = cvFirst;
        this.darkSwitch = darkSwitch;
        this.imgBack = imgBack;
        this.ivPass = ivPass;

        this.liRate = liRate;
        this.linDark = linDark;
        this.linPleaseWait = linPleaseWait;
        this.llPrivacyInfo = llPrivacyInfo;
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
        this.txtPrivacyPolicy = txtPrivacyPolicy;
        this.txtRate = txtRate;
        this.txtRateUs = txtRateUs;
        this.txtShare = txtShare;
        this.txtShareUs = txtShareUs;
    }

    /**
     * Returns the root handed to bind, already typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with a null parent and no attaching; the caller places the returned root itself.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since parent.addView is called on it.
     */
    @NonNull
    public static ActivitySettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false means root is always the inflated layout itself. The parent, if any, only
        // provides layout parameters, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // The view is attached before bind; if bind throws, the layout remains added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root whose subtree contains the required ids, for example one inflated by other
     * code.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a failed lookup it names the view
        // that was not found.
        int id;
        // Nothing breaks to this label. A full set of views leaves through the return, and any
        // null falls out of the block to the error path.
        missingId:
        {
            id = R.id.cv_first;
            // findChildViewById returns null when the id is not under rootView, and the null
            // checks depend on that.
            LinearLayout cvFirst = ViewBindings.findChildViewById(rootView, id);
            if (cvFirst != null) {
                id = R.id.darkSwitch;
                SwitchCompat darkSwitch = ViewBindings.findChildViewById(rootView, id);
                if (darkSwitch != null) {
                    id = R.id.imgBack;
                    ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                    if (imgBack != null) {
                        id = R.id.ivPass;
                        // The local is named ivPasss and is passed as the ivPass argument to the
                        // constructor.
                        ImageView ivPasss = ViewBindings.findChildViewById(rootView, id);
                        // The ivPass and liRate checks are nested like the others even though they
                        // are indented at the same level; the two extra closing braces near the
                        // end close them.
                        if (ivPasss != null) {

                        id = R.id.liRate;
                        LinearLayout liRate = ViewBindings.findChildViewById(rootView, id);
                        if (liRate != null) {

                        id = R.id.linDark;
                        LinearLayout linDark = ViewBindings.findChildViewById(rootView, id);
                        if (linDark != null) {
                            id = R.id.linPleaseWait;
                            LinearLayout linPleaseWait = ViewBindings.findChildViewById(rootView, id);
                            if (linPleaseWait != null) {
                                id = R.id.ll_privacy_info;
                                LinearLayout llPrivacyInfo = ViewBindings.findChildViewById(rootView, id);
                                if (llPrivacyInfo != null) {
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
                                                                            id = R.id.txt_privacy_policy;
                                                                            // The only lookup in this binding that the other
                                                                            // setting binding does not also perform, apart from
                                                                            // cv_first, ivPass and liRate.
                                                                            CustomTextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                                            if (txtPrivacyPolicy != null) {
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
                                                                                                // Reached only after all twenty-three lookups found
                                                                                                // a view, so every constructor argument is non-null.
                                                                                                return new ActivitySettingBinding(
                                                                                                        (RelativeLayout) rootView,
                                                                                                        cvFirst,
                                                                                                        darkSwitch,
                                                                                                        imgBack,
                                                                                                        ivPasss,
                                                                                                        liRate,

                                                                                                        linDark,
                                                                                                        linPleaseWait,
                                                                                                        llPrivacyInfo,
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
                                                                                                        txtPrivacyPolicy,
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
        // Example: with cv_first and darkSwitch present but imgBack absent, id is R.id.imgBack
        // here, and the message ends with a name of the form package:id/imgBack.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns null, which keeps its NonNull return type true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
