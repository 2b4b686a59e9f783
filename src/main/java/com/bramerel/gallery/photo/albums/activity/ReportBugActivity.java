/*
 * Runs a bug-report form: one required description field, three optional text fields, a required
 * category spinner and a second required text field, each checked on submit and shown with a red
 * or grey border plus an error label. submitFormDetails validates every field in turn, collects
 * the accepted answers into a map, and only when none failed sends them to YandexMetrica as one
 * event and swaps the form for a confirmation layout. The isSubmitedFirst flag links the submit
 * button to the text watchers and the spinner listener, so errors update live only after the first
 * submit tap. A counter kept through PrefUtils numbers each report and is advanced after each
 * successful send. onResume recolours the status and navigation bars to match the dark or light
 * theme setting.
 */
package com.bramerel.gallery.photo.albums.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ironsource.mediationsdk.IronSource;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.databinding.ActivityReportBugBinding;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportBugActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    ActivityReportBugBinding binding;

    /**
     * Index 0 is a placeholder, not a category. It is matched by its exact text in
     * submitFormDetails and onItemSelected, so a change to the wording must be made in all three
     * places.
     */
    String[] bugRelated = {"Choose one...","Design","Development","General"};
    /**
     * Starts at the placeholder so that submitting without touching the spinner fails the category
     * check.
     */
    String selectedBugPosition = "Choose one...";


    /**
     * Set to true on the first submit tap, and nothing here sets it back to false. It keeps the
     * watchers and the spinner listener from marking fields red before the user has tried to
     * submit.
     */
    boolean isSubmitedFirst = false;

    /**
     * Matches one character that is not a letter, digit or space, in either case. It is applied
     * only to the first character of each answer, so "a#b" passes and "#ab" is rejected.
     */
    Pattern special = Pattern.compile ("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initview runs, because every view below is reached through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_bug);
        binding.toolbar.setTitle(R.string.report_bug);
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar. The up arrow this
        // enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initview();

    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    public void initview()
    {


        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bugRelated);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The listener is attached before the adapter. Setting the adapter may report the initial
        // position 0, which only stores the placeholder again.
        binding.answer5Spinner.setOnItemSelectedListener(this);
        binding.answer5Spinner.setAdapter(stringArrayAdapter);

        ViewCompat.setBackgroundTintList(binding.attachmentBackground, ColorStateList.valueOf(getResources().getColor(R.color.lite_white)));

        binding.attachmentList.setLayoutManager(new LinearLayoutManager(this));

        binding.submitForm.setOnClickListener(view -> {

            // The flag is raised before validation runs, so any later edit re-checks its field
            // live.
            isSubmitedFirst = true;
            submitFormDetails();
        });


        binding.answer1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Live re-checking only tests whether the trimmed text is empty. It does not apply
                // the leading-space or special-character rules, so " abc" clears the error here
                // even though submit rejects it.
                if (isSubmitedFirst) {

                    if (!TextUtils.isEmpty(binding.answer1.getText().toString().trim())) {

                        binding.answer1.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_grey_border));
                        binding.error1.setVisibility(View.GONE);

                    } else {
                        binding.answer1.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                        binding.error1.setVisibility(View.VISIBLE);

                    }
                }
            }
        });

        binding.answer6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (isSubmitedFirst) {

                    // Uses the same emptiness-only rule as the first field's watcher, for the
                    // second required text field.
                    if (!TextUtils.isEmpty(binding.answer6.getText().toString().trim())) {

                        binding.answer6.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_grey_border));
                        binding.error6.setVisibility(View.GONE);

                    } else {
                        binding.answer6.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                        binding.error6.setVisibility(View.VISIBLE);

                    }
                }
            }
        });


        binding.animation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {


            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }

            @Override
            public void onAnimationCancel(Animator animation) {


            }

            @Override
            public void onAnimationRepeat(Animator animation) {

                // Pausing on the first repeat makes a looping animation stop after one full cycle.
                binding.animation.pauseAnimation();

            }

            @Override
            public void onAnimationPause(Animator animation) {

            }

            @Override
            public void onAnimationResume(Animator animation) {

            }
        });

    }

    /**
     * Each field is checked independently and paints its own border and label. hasError
     * accumulates across all of them, so every invalid field is flagged in a single tap rather
     * than stopping at the first one.
     */
    public void submitFormDetails()
    {

        String answer1 = binding.answer1.getText().toString();
        String answer2 = binding.answer2.getText().toString();
        String answer3 = binding.answer3.getText().toString();
        String answer4 = binding.answer4.getText().toString();
        String answer6 = binding.answer6.getText().toString();
        String answer5 = selectedBugPosition;

        // Builds the outer key of the event from the device's secure ANDROID_ID followed by the
        // model name, joined by a space.
        String name = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID) + " " + Build.MODEL;
        // Uses the stored report counter as the inner key, so successive reports from one device
        // stay apart. It is incremented only after a successful send.
        String key = String.valueOf(PrefUtils.getReportBugsId(this));

        Map<String,String> value = new HashMap<>();

        boolean hasError = false;

        // This field is required: an empty value sets the generic error. A non-empty value is
        // judged only by its first character.
        if (!TextUtils.isEmpty(answer1)) {

            String c = answer1.substring(0, 1);

            Matcher match = special.matcher(c);

            // The space test must come before the regex. A space is inside the allowed class, so
            // the matcher alone would accept a leading space.
            if (c.equalsIgnoreCase(" ")) {

                binding.answer1.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                binding.error1.setText(getResources().getText(R.string.error_space));
                binding.error1.setVisibility(View.VISIBLE);
                hasError = true;
            } else if(!match.find()){

                binding.answer1.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_grey_border));
                binding.error1.setVisibility(View.GONE);
                value.put(getString(R.string.title_your_report),answer1);
                // hasError is already false here because this is the first check. Later fields
                // only ever set it to true.
                hasError = false;

            }  else {
                binding.answer1.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                binding.error1.setText(getResources().getText(R.string.error_special_character));
                binding.error1.setVisibility(View.VISIBLE);
                hasError = true;
            }
        } else {
            binding.answer1.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
            binding.error1.setText(getResources().getText(R.string.error_txt));
            binding.error1.setVisibility(View.VISIBLE);
            hasError = true;
        }

        // The three fields from here on are optional. When empty they are skipped with no error
        // and no map entry, and non-empty ones follow the first-character rules.
        if (!TextUtils.isEmpty(answer2)) {

            String c = answer2.substring(0, 1);
            Matcher match = special.matcher(c);

            if (c.equalsIgnoreCase(" ")) {
                binding.answer2.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                binding.error2.setText(getResources().getText(R.string.error_space));
                binding.error2.setVisibility(View.VISIBLE);
                hasError = true;
            } else if (!match.find()) {
                binding.answer2.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_grey_border));
                binding.error2.setVisibility(View.GONE);
                value.put(getString(R.string.question_1),answer2);
            } else {

                binding.answer2.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                binding.error2.setText(getResources().getText(R.string.error_special_character));
                binding.error2.setVisibility(View.VISIBLE);
                hasError = true;

            }

        }

        if (!TextUtils.isEmpty(answer3)) {
            String c = answer3.substring(0, 1);

            Matcher match = special.matcher(c);

            if (c.equalsIgnoreCase(" ")) {
                binding.answer3.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                binding.error3.setText(getResources().getText(R.string.error_space));
                binding.error3.setVisibility(View.VISIBLE);
                hasError = true;
            } else if(!match.find()){

                binding.answer3.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_grey_border));
                value.put(getString(R.string.question_2),answer3);
                binding.error3.setVisibility(View.GONE);

            } else {

                binding.answer3.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                binding.error3.setText(getResources().getText(R.string.error_special_character));
                binding.error3.setVisibility(View.VISIBLE);
                hasError = true;

            }

        }

        if (!TextUtils.isEmpty(answer4)) {
            String c = answer4.substring(0, 1);

            Matcher match = special.matcher(c);

            if (c.equalsIgnoreCase(" ")) {
                binding.answer4.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_red_border));
                binding.error4.setText(getResources().getText(R.string.error_space));
                binding.error4.setVisibility(View.VISIBLE);
                hasError = true;
            } else if(!match.find()){

                binding.error4.setVisibility(View.GONE);
                binding.answer4.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_grey_border));
                value.put(getString(R.string.question_3),answer4);

            } else {

                binding.answer4.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                binding.error4.setText(getResources().getText(R.string.error_special_character));
                binding.error4.setVisibility(View.VISIBLE);
                hasError = true;

            }

        }

        // The placeholder is rejected by its literal text. Any real category is stored under the
        // question_4 label.
        if (!TextUtils.isEmpty(answer5) && !answer5.equals("Choose one...")) {

            value.put(getString(R.string.question_4),answer5);

        } else {
            binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_red_border));
            binding.error5.setVisibility(View.VISIBLE);
            hasError = true;

        }

        // This field is required, with the same first-character rules as the first field.
        if (!TextUtils.isEmpty(answer6)) {
            String c = answer6.substring(0, 1);

            Matcher match = special.matcher(c);

            if (c.equalsIgnoreCase(" ")) {
                binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_red_border));
                binding.error6.setText(getResources().getText(R.string.error_space));
                binding.error6.setVisibility(View.VISIBLE);
                hasError = true;
            } else if(!match.find()){

                binding.error6.setVisibility(View.GONE);
                binding.answer6.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_grey_border));
                value.put(getString(R.string.question_5),answer6);

            } else {

                binding.answer6.setBackground(ContextCompat.getDrawable(ReportBugActivity.this, R.drawable.bg_round_corner_red_border));
                binding.error6.setText(getResources().getText(R.string.error_special_character));
                binding.error6.setVisibility(View.VISIBLE);
                hasError = true;

            }
        } else {

            binding.answer6.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_red_border));
            binding.error6.setText(getResources().getText(R.string.error_txt));
            binding.error6.setVisibility(View.VISIBLE);
            hasError = true;

        }

        if (!hasError) {

            // The nested maps give the event the shape {"<android id> <model>": {"<counter>":
            // {label: answer, ...}}}. For example, with counter 3 the inner key is "3", and the
            // next report uses "4".
            Map<String,Map<String,String>> map = new HashMap<>();

            map.put(key,value);

            Map<String, Object> eventParameters = new HashMap<>();
            eventParameters.put(name, map);

            YandexMetrica.reportEvent("Report Bug",eventParameters);

            // The keyboard is hidden only when the input method is active and a view holds focus,
            // because its window token is needed to dismiss it.
            if (((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText()) {
                View v = this.getCurrentFocus();
                if (v != null) {
                    ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);

                }
            }

            // Replaces the form with the confirmation layout, then clears the inputs so the form
            // starts empty if it is shown again.
            binding.submitLayout.setVisibility(View.VISIBLE);
            binding.formLayout.setVisibility(View.GONE);
            binding.answer1.setText("");
            binding.answer2.setText("");
            binding.answer3.setText("");
            binding.answer4.setText("");
            binding.answer6.setText("");

            binding.answer7.setVisibility(View.VISIBLE);
            binding.attachmentView.setVisibility(View.GONE);
            // Returns the spinner to the placeholder at index 0.
            binding.answer5Spinner.setSelection(0);

            // Advances the counter so the next report gets a new inner key.
            PrefUtils.setReportBugsId(this, PrefUtils.getReportBugsId(this) + 1);

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1,
                               int position, long id) {

        // The position indexes bugRelated directly, which holds because the adapter was built from
        // this same array.
        selectedBugPosition = bugRelated[position];

        if (isSubmitedFirst) {

            // While the placeholder is selected after a submit attempt, the category is shown as
            // an error.
            if (!selectedBugPosition.equalsIgnoreCase("Choose one...")) {

                binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_grey_border));
                binding.error5.setVisibility(View.GONE);

            } else {

                binding.answer5.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_corner_red_border));
                binding.error5.setVisibility(View.VISIBLE);

            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow goes through onBackPressed so the keyboard is hidden
                // before leaving.
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {

        // Hides the soft keyboard before the default back handling finishes the activity.
        if (((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).isAcceptingText()) {
            View v = this.getCurrentFocus();
            if (v != null) {
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // Recolours the bars on every resume, so a theme change made elsewhere shows when the user
        // returns here.
        if(PrefUtils.isDarkTheme(this)) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
            View decorView = getWindow().getDecorView();
            if(Build.VERSION.SDK_INT >= 23) {
                // Clears only the light-bar bits from the current flags and keeps the others, so
                // icons draw light on the black bars.
                getWindow().getDecorView().setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.black));
            }
        } else {
            if(Build.VERSION.SDK_INT >= 23) {
                // Assigns the flags instead of OR-ing them, which replaces any other system UI
                // visibility flags with just the two light-bar ones. Below API 23 the light branch
                // changes nothing.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
                getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
            }
        }
    }
}
