/*
 * Checks a typed answer to the stored security question and, on a match, opens PinLockActivity1
 * with a "forgotpassword" extra. A wrong answer gives a vibration and a toast instead. When the
 * soft keyboard would cover the root view, the view is slid up just enough to stay visible, then
 * slid back when the keyboard closes. The KeyboardWatcher listener is registered in onResume and
 * removed in onStop and onDestroy, so keyboard events only move the view while this screen is in
 * front.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bramerel.gallery.photo.albums.KeyboardUtils.KeyboardWatcher;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.customview.CustomButton;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;

import java.util.ArrayList;

public class ForgotPassword extends AppCompatActivity implements View.OnFocusChangeListener, KeyboardWatcher.SoftKeyboardStateListener {
    /**
     * Length in milliseconds shared by the slide-up and slide-back animations.
     */
    private static final int duration = 300;
    Toolbar toolbar;
    View mSlideContent;

    private Context mContext;
    private TextView txt_drawer_title;
    protected EditText edtQuestion;
    protected EditText edtAnswer;
    private KeyboardWatcher keyboardWatcher;

    private float scaleRatio = 0.8f;
    /**
     * Measured once in initView; used to find how much room lies below the root view.
     */
    private int mRealScreenHeight = 0;
    /**
     * Screen y of the root view, taken on the first keyboard opening; 0 means not yet captured.
     */
    private int mSlideViewY = 0;
    protected CustomButton btnSubmit;
    AdmobAdManager loadAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_forgot_password);
        loadAds=AdmobAdManager.getInstance(ForgotPassword.this);
        this.mContext = this;
        initView();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initView() {
        mSlideContent = findViewById(R.id.rootview);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ProductSansRegular.ttf");
        edtQuestion = findViewById(R.id.edt_question);
        edtQuestion.setTypeface(font);
        // The question field is filled from the "securityquestion" preference; only the answer is
        // checked on submit.
        edtQuestion.setText(LoginPreferenceManager.GetStringData(getApplicationContext(), "securityquestion"));
        edtAnswer = findViewById(R.id.edt_answer);
        edtAnswer.setTypeface(font);
        txt_drawer_title = (TextView) findViewById(R.id.txt_drawer_title);
        txt_drawer_title.setText(getResources().getString(R.string.title_forgot_password));
        this.btnSubmit = findViewById(R.id.btn_submit);

        ButtonClickEvents();

        mRealScreenHeight = KeyboardWatcher.getRealScreenHeight(this);

        // Only the answer field reports focus changes to this activity.
        edtAnswer.setOnFocusChangeListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The watcher is built once, on the content root; removing before adding keeps a single
        // registration across repeated resumes.
        if (keyboardWatcher == null) {
            keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
        }
        keyboardWatcher.removeSoftKeyboardStateListener(this);
        keyboardWatcher.addSoftKeyboardStateListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        keyboardWatcher.removeSoftKeyboardStateListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        keyboardWatcher.removeSoftKeyboardStateListener(this);
    }

    private void ButtonClickEvents() {
        this.btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The comparison ignores case, so "Paris" matches a stored "paris", but it does
                // not trim, so a trailing space fails.
                if (edtAnswer.getText().toString().equalsIgnoreCase(LoginPreferenceManager.GetStringData(mContext, "securityanswer"))) {
                    final Intent i;
                    i = new Intent(getApplicationContext(), PinLockActivity1.class);
                    i.putExtra("type", "forgotpassword");
                    // The question screen finishes after launching, so Back from the PIN screen
                    // does not return here.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                } else {
                    // On a wrong answer both fields keep their text, so the user can edit and
                    // submit again.
                    Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(200);
                    Toast.makeText(getApplicationContext(), "Enter correct answer", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void setViewAnimatorWhenKeyboardOpened(View mSlideContent, float logoSlideDist) {

        // The slide always starts from a translation of 0, not from the view's current offset.
        AnimatorSet setAnimator = new AnimatorSet();

        ArrayList<Animator> animatorList = new ArrayList<>();

        // Slide content up
        animatorList.add(ObjectAnimator.ofFloat(mSlideContent, View.TRANSLATION_Y, 0, -logoSlideDist));

        // Play
        setAnimator.playTogether(animatorList);

        // duration
        setAnimator.setDuration(duration);

        setAnimator.start();
    }

    public void setViewAnimatorWhenKeyboardClosed(View mSlideContent) {

        AnimatorSet setAnimator = new AnimatorSet();

        ArrayList<Animator> animatorList = new ArrayList<>();

        // Slide content back to its original position
        animatorList.add(ObjectAnimator.ofFloat(mSlideContent, View.TRANSLATION_Y, mSlideContent.getTranslationY(), 0));

        // Play
        setAnimator.playTogether(animatorList);

        // duration
        setAnimator.setDuration(duration);

        setAnimator.start();
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardSize) {

        int[] location = new int[2];
        mSlideContent.getLocationOnScreen(location);

        // Save y
        if (mSlideViewY == 0) {
            mSlideViewY = location[1];
        }

        // lower y of slideView
        int slideViewLowY = mRealScreenHeight - (mSlideViewY + mSlideContent.getHeight());

        // if keyboard height is bigger than slideView lower height
        if (keyboardSize > slideViewLowY) {

            // calculate difference
            float logoSlideDist = keyboardSize - slideViewLowY;

            setViewAnimatorWhenKeyboardOpened(mSlideContent, logoSlideDist);
        }
    }

    @Override
    public void onSoftKeyboardClosed() {
        // Runs on every close, even when no slide happened; the animation then goes from 0 to 0.
        setViewAnimatorWhenKeyboardClosed(mSlideContent);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus, the watcher's current open state is written back to it unchanged.
        if (hasFocus) {
            if (keyboardWatcher.isSoftKeyboardOpened()) {
                keyboardWatcher.setIsSoftKeyboardOpened(true);
            } else {
                keyboardWatcher.setIsSoftKeyboardOpened(false);
            }
        }
    }

    public void Adshow() {
    }

}
