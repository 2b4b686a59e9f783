/*
 * Runs the first-run consent screen: an auto-cycling slider of three images, an intro text with a
 * tappable privacy-policy link, and a checkbox that gates the Get Started button. Once the box is
 * checked, the button opens PermissionActivity and closes this screen, and Back does nothing. On
 * entry the screen also clears the shared AppOpenManager.isAppOpenAdEnable flag.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.adapter.SliderAdapterExample;
import com.bramerel.gallery.photo.albums.ads.AppOpenManager;
import com.bramerel.gallery.photo.albums.util.SliderItem;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class FirstPrivacyPolicyActivity extends BaseActivity {

    AppCompatButton btnGetStarted;
        CheckBox chkByClick;
    ArrayList<SliderItem> sliderDataArrayList = new ArrayList<>();
    TextView txtPrivacyPolicy;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_privacy_policy);
        // A static flag shared with AppOpenManager; it is cleared as soon as this screen is
        // created.
        AppOpenManager.isAppOpenAdEnable=false;
        SliderView sliderView = findViewById(R.id.imageSlider);
        chkByClick = findViewById(R.id.chkByClick);
        txtPrivacyPolicy = findViewById(R.id.txtPrivacyPolicy);
        // The slides run in the order added: slide_3, slide_2, then slide_1.
        sliderDataArrayList.add(new SliderItem( R.drawable.slide_3));
        sliderDataArrayList.add(new SliderItem(R.drawable.slide_2));
        sliderDataArrayList.add(new SliderItem(R.drawable.slide_1));



        sliderView.setSliderAdapter(new SliderAdapterExample(getApplicationContext(),sliderDataArrayList));

        SliderAdapterExample slideradapter = new SliderAdapterExample(this,sliderDataArrayList);

        // The adapter built with the activity context is the one the slider keeps, since it
        // replaces the one set just above.
        sliderView.setSliderAdapter(slideradapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        // Each slide stays for 4 seconds before the slider moves on.
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds :
        sliderView.startAutoCycle();

        final String welcomeText = getString(R.string.menu_item_pp);
        // The policy label is passed as the format argument of intro_tc, so it appears in the text
        // and indexOf finds it. For example, with text "Accept our Privacy Policy" and label
        // "Privacy Policy", the span covers indices 11 to 25.
        String description = getString(R.string.intro_tc, welcomeText);
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(description);
        int startIndex = description.indexOf(welcomeText);

        spanTxt.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Catching Throwable means a device with no app to open the policy URL only logs
                // the failure.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacy_policy))));
                } catch (Throwable th) {
                    Log.i("str", "openPrivacyPolicy: " + th.getMessage());
                }
            }
        }, startIndex, startIndex + welcomeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        txtPrivacyPolicy.setText(spanTxt);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        txtPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // btnGetStarted is assigned a few lines below. This listener only fires on a user toggle
        // after onCreate returns, so by then the field is set.
        chkByClick.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // Enabled state, text colour and background are switched together so the button looks
            // disabled whenever it cannot be used.
            btnGetStarted.setEnabled(isChecked);
            btnGetStarted.setTextColor(getResources().getColor(isChecked ? R.color.white : R.color.buttonDeActive));
            btnGetStarted.setBackgroundResource(isChecked ? R.drawable.bg_button1 : R.drawable.bg_button_disable);
        });

        btnGetStarted = findViewById(R.id.btnGetStarted);
        // Stays disabled until the checkbox listener enables it.
        btnGetStarted.setEnabled(false);
        btnGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on click. The screen finishes after opening
                // PermissionActivity, so it is not left behind it.
                if (chkByClick.isChecked()) {
                    startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
                    finish();
                } else {
                    Toast.makeText(FirstPrivacyPolicyActivity.this, "Please Accept Privacy Policy ", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
