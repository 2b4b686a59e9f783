/*
 * Shows the PIN instructions with a native ad slot, where the ad load result decides whether the
 * ad or the header is visible. Each onResume checks the stored security-question flag and the PIN,
 * so returning from the PIN screen after setup moves straight on to the hidden photo list.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.ads.AdEventListener;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.CustomButton;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;

/**
 * Explains PIN setup and shows a native ad. Submit opens PinLockActivity1 with type "newpassword".
 * Once both a security question and a PIN exist, onResume swaps in HidePhotoFragment.
 */
public class PinInstructionFragment extends Fragment implements View.OnClickListener {


    protected CustomButton btnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pinlock_instruction, container, false);
        // -1 is MATCH_PARENT in both dimensions.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_submit) {
            Intent intent = new Intent(getActivity(), PinLockActivity1.class);
            intent.putExtra("type", "newpassword");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }

    private void initView(View contentView) {

        btnSubmit = (CustomButton) contentView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        FrameLayout rl_ad = (FrameLayout) contentView.findViewById(R.id.rlt_ads);
        PercentRelativeLayout rlt_header = (PercentRelativeLayout) contentView.findViewById(R.id.rlt_header);
        AdmobAdManager loadAds = AdmobAdManager.getInstance(getContext());
        // Once the ad load reports back, either the ad container or the header is visible, never
        // both. Until then the visibility set in the layout stays.
        loadAds.LoadNativeAd(getContext(), PrefUtils.getNativeAdId(getContext()), new AdEventListener() {
            @Override
            public void onAdLoaded(Object object) {
                System.out.println("native ad error : showing ");
                rl_ad.setVisibility(View.VISIBLE);
                rlt_header.setVisibility(View.GONE);

                loadAds.populateUnifiedNativeAdView(getContext(), rl_ad, ((NativeAd) object), true, false);

            }

            @Override
            public void onAdClosed() {
                System.out.println("native ad error : closed ");
            }

            @Override
            public void onLoadError(String code) {
                System.out.println("native ad error : " + code);
                rl_ad.setVisibility(View.GONE);
                rlt_header.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both preferences are read again on every resume, so the switch happens only after the
        // PIN activity has stored a non-empty PIN and the security question is marked as set.
        boolean issecurity = LoginPreferenceManager.GetbooleanData(getActivity(), Utills.ISSECURITYQUESTTIONSET);
        String pin = LoginPreferenceManager.GetStringData(getActivity(), "passwordpin");

        if (issecurity && !TextUtils.isEmpty(pin)) {
            // Replaces whatever is in R.id.container, so this instruction screen is removed from
            // that container.
            getFragmentManager().beginTransaction().replace(R.id.container, new HidePhotoFragment()).commit();
        }
    }

}
