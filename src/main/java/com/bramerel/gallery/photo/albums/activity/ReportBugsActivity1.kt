/*
 * Shows a bug-report form with five text answers and a category spinner, checks the answers when
 * the submit button is pressed, and sends the accepted ones as one analytics event through
 * YandexMetrica. onCreate binds the layout and calls initview, which fills the spinner and
 * attaches the listeners. submitFormDetails then validates every field, gives each one a red or
 * grey border, and builds a nested map keyed by device and report id only when all checks pass.
 * The shared flag isSubmitedFirst switches the text watchers and the spinner listener into live
 * re-checking once the first submit has happened. After a successful send, the form is replaced by
 * a confirmation layout and the stored report id moves forward.
 */
package com.bramerel.gallery.photo.albums.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.ironsource.mediationsdk.IronSource
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.ActivityReportBugBinding
import com.bramerel.gallery.photo.albums.util.PrefUtils
import com.yandex.metrica.YandexMetrica

import java.util.HashMap
import java.util.regex.Pattern

/**
 * The fields below are read both by the listeners set up in initview and by submitFormDetails, so
 * their values carry state from one user action to the next.
 */
class ReportBugsActivity1 : BaseActivity() {

    /**
     * Holds the label text of the chosen spinner item, not its index. initview sets it to the
     * choose_one string, so an untouched spinner fails the category check.
     */
    var selectedBugPosition: String? = ""
    lateinit var binding: ActivityReportBugBinding
    /**
     * Stays false until the submit button is first pressed and is never set back, so after one
     * attempt every later edit re-checks its field at once.
     */
    var isSubmitedFirst: Boolean = false
    /**
     * Matches any character other than ASCII letters, digits and a space. submitFormDetails
     * applies it only to the first character, so "#crash" is rejected while "crash#" passes.
     */
    val special =
        Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initview runs, because every step there reaches the views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_bug)
        binding.toolbar.setTitle(R.string.report_bug)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initview()
    }

    /**
     * IronSource is told about pause here and about resume in onResume, so its state follows this
     * activity's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    /**
     * Index 0 of bugRelated is the choose_one placeholder. Both the spinner listener and
     * submitFormDetails treat that text as meaning no category was picked.
     */
    fun initview() {
        selectedBugPosition = getString(R.string.choose_one)
        val bugRelated = arrayOf(
            getString(R.string.choose_one),
            getString(R.string.design),
            getString(R.string.development),
            getString(R.string.general)
        )

        // The adapter draws the closed spinner with spinner_textview and shows the same four
        // labels in bugRelated order.
        val dataAdapter =
            ArrayAdapter<String>(this, R.layout.spinner_textview, bugRelated)

        // Drop down layout style
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdowntextview)
        binding.answer5Spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                    // p2 is the selected position; it indexes bugRelated, which holds the same
                    // items in the same order as the adapter.
                    selectedBugPosition = bugRelated[p2]

                    // Before the first submit, picking an item changes nothing visible. After it,
                    // going back to the placeholder turns the border red and shows error5, and any
                    // real category clears both.
                    if (isSubmitedFirst) {
                        if (selectedBugPosition.equals(getString(R.string.choose_one), ignoreCase = true)) {
                            binding.answer5.setBackground(
                                ContextCompat.getDrawable(
                                    this@ReportBugsActivity1,
                                    R.drawable.bg_round_corner_red_border
                                )
                            )
                            binding.error5.visibility = View.VISIBLE
                        } else {
                            binding.answer5.setBackground(
                                ContextCompat.getDrawable(
                                    this@ReportBugsActivity1,
                                    R.drawable.bg_round_corner_grey_border
                                )
                            )
                            binding.error5.visibility = View.GONE
                        }
                    }

                }


                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            }

        binding.answer5Spinner.adapter = dataAdapter
        ViewCompat.setBackgroundTintList(
            binding.attachmentBackground,
            ColorStateList.valueOf(resources.getColor(R.color.lite_white))
        )
        binding.attachmentList.layoutManager = LinearLayoutManager(this)

        // The flag is set before validating, so the watchers react from the very next edit,
        // whether this submit succeeds or not.
        binding.submitForm.setOnClickListener {
            isSubmitedFirst = true
            submitFormDetails()
        }

        binding.answer1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Only answer1 and answer6 get live checks, since they are the fields
                // submitFormDetails requires. Here a field counts as filled when its trimmed text
                // is non-empty, which is looser than the submit check: "  bug" clears the error
                // here, but submit rejects it for its leading space. Only the border and
                // visibility change, so error1 shows whatever message the last submit set.
                if (isSubmitedFirst) {
                    if (!TextUtils.isEmpty(binding.answer1.text.toString().trim())) {
                        binding.answer1.setBackground(
                            ContextCompat.getDrawable(
                                this@ReportBugsActivity1,
                                R.drawable.bg_round_corner_grey_border
                            )
                        )
                        binding.error1.visibility = View.GONE
                    } else {
                        binding.answer1.setBackground(
                            ContextCompat.getDrawable(
                                this@ReportBugsActivity1,
                                R.drawable.bg_round_corner_red_border
                            )
                        )
                        binding.error1.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        binding.answer6.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (isSubmitedFirst) {
                    if (!TextUtils.isEmpty(binding.answer6.text.toString().trim())) {
                        binding.answer6.setBackground(
                            ContextCompat.getDrawable(
                                this@ReportBugsActivity1,
                                R.drawable.bg_round_corner_grey_border
                            )
                        )
                        binding.error6.visibility = View.GONE
                    } else {
                        binding.answer6.setBackground(
                            ContextCompat.getDrawable(
                                this@ReportBugsActivity1,
                                R.drawable.bg_round_corner_red_border
                            )
                        )
                        binding.error6.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // The animation is paused as soon as it reaches its first repeat, so it plays one cycle
        // and then stays still.
        binding.animation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                binding.animation.pauseAnimation()
            }
        })
    }


    /**
     * note starts at 1, and only the accepted path for answer1 sets it to 0. Every later failure,
     * in any field, sets it back to 1, so answer1 has to be checked first for one bad field to
     * block sending. Answers 2 to 4 are optional: empty text skips their check, and they are left
     * out of the report.
     */
    fun submitFormDetails() {
        var note = 1
        val data1 = binding.answer1.text.toString()
        val data2 = binding.answer2.text.toString()
        val data3 = binding.answer3.text.toString()
        val data4 = binding.answer4.text.toString()
        val data6 = binding.answer6.text.toString()
        val data5 = selectedBugPosition
        // The device key joins the ANDROID_ID setting and the device model with a single space.
        val deviceID = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        ) + " " + Build.MODEL

        // The stored counter becomes the inner key, so each successful report from a device gets
        // its own entry. It is increased only at the end of a successful submit.
        val reportsId = PrefUtils.getReportBugsId(this@ReportBugsActivity1).toString()
        val reportInnerParam = HashMap<String, String?>()

        // substring(0, 1) cannot fail here because the empty check guarantees at least one
        // character. The pattern itself allows a space, so without the first branch " crash" would
        // be accepted.
        if (!TextUtils.isEmpty(data1)) {
            val firstChar = data1.substring(0, 1)
            val hasSpecial = special.matcher(firstChar)

            if (firstChar.equals(" ", ignoreCase = true)) {
                binding.answer1.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error1.text = resources.getText(R.string.error_space)
                binding.error1.visibility = View.VISIBLE
                note = 1
            } else if (!hasSpecial.find()) {
                binding.answer1.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_grey_border
                    )
                )
                binding.error1.visibility = View.GONE
                note = 0

                // Accepted answers are keyed by the string resource text for the current locale,
                // so the attribute names in the event follow the app's language.
                reportInnerParam[getString(R.string.title_your_report)] = data1
            } else {
                binding.answer1.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error1.text = resources.getText(R.string.error_special_character)
                binding.error1.visibility = View.VISIBLE
                note = 1
            }
        } else {
            binding.answer1.setBackground(
                ContextCompat.getDrawable(
                    this@ReportBugsActivity1,
                    R.drawable.bg_round_corner_red_border
                )
            )
            // An empty answer1 gets the error_txt message. The optional answers 2 to 4 keep their
            // previous border and error when left empty.
            binding.error1.text = resources.getText(R.string.error_txt)
            binding.error1.visibility = View.VISIBLE
            note = 1
        }

        // Same three-way check as answer1: a leading space, then a first character outside the
        // pattern, otherwise accepted. Passing here leaves note as it is instead of lowering it.
        if (!TextUtils.isEmpty(data2)) {
            val firstChar = data2.substring(0, 1)
            val hasSpecial = special.matcher(firstChar)

            if (firstChar.equals(" ", ignoreCase = true)) {
                binding.answer2.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error2.text = resources.getText(R.string.error_space)
                binding.error2.visibility = View.VISIBLE
                note = 1
            } else if (!hasSpecial.find()) {
                binding.answer2.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_grey_border
                    )
                )
                binding.error2.visibility = View.GONE

                reportInnerParam[getString(R.string.question_1)] = data2
            } else {
                binding.answer2.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error2.text = resources.getText(R.string.error_special_character)
                binding.error2.visibility = View.VISIBLE
                note = 1
            }
        }

        if (!TextUtils.isEmpty(data3)) {
            val firstChar = data3.substring(0, 1)
            val hasSpecial = special.matcher(firstChar)

            if (firstChar.equals(" ", ignoreCase = true)) {
                binding.answer3.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error3.text = resources.getText(R.string.error_space)
                binding.error3.visibility = View.VISIBLE
                note = 1
            } else if (!hasSpecial.find()) {
                binding.answer3.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_grey_border
                    )
                )

                reportInnerParam[getString(R.string.question_2)] = data3
                binding.error3.visibility = View.GONE
            } else {
                binding.answer3.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error3.text = resources.getText(R.string.error_special_character)
                binding.error3.visibility = View.VISIBLE
                note = 1
            }
        }

        if (!TextUtils.isEmpty(data4)) {
            val firstChar = data4.substring(0, 1)
            val hasSpecial = special.matcher(firstChar)

            if (firstChar.equals(" ", ignoreCase = true)) {
                binding.answer4.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error4.text = resources.getText(R.string.error_space)
                binding.error4.visibility = View.VISIBLE
                note = 1
            } else if (!hasSpecial.find()) {

                binding.error4.visibility = View.GONE

                binding.answer4.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_grey_border
                    )
                )
                reportInnerParam[getString(R.string.question_3)] = data4

            } else {
                binding.answer4.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error4.text = resources.getText(R.string.error_special_character)
                binding.error4.visibility = View.VISIBLE
                note = 1
            }
        }

        // data5 is nullable, and TextUtils.isEmpty returns true for null, so a null label fails
        // just like the placeholder. The comparison here is exact, while the spinner listener
        // ignores case. error5 keeps its layout text because no message is set here.
        if (!TextUtils.isEmpty(data5) && data5 != getString(R.string.choose_one)) {
            reportInnerParam[getString(R.string.question_4)] = data5
        } else {
            binding.answer5.setBackground(
                ContextCompat.getDrawable(
                    this@ReportBugsActivity1,
                    R.drawable.bg_round_corner_red_border
                )
            )

            binding.error5.visibility = View.VISIBLE
            note = 1
        }

        // answer6 is required like answer1: an empty value shows error_txt and blocks sending.
        if (!TextUtils.isEmpty(data6)) {
            val firstChar = data6.substring(0, 1)
            val hasSpecial = special.matcher(firstChar)

            if (firstChar.equals(" ", ignoreCase = true)) {
                binding.answer6.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error6.text = resources.getText(R.string.error_space)
                binding.error6.visibility = View.VISIBLE
                note = 1
            } else if (!hasSpecial.find()) {

                binding.error6.visibility = View.GONE

                binding.answer6.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_grey_border
                    )
                )
                reportInnerParam[getString(R.string.question_5)] = data6
            } else {
                binding.answer6.setBackground(
                    ContextCompat.getDrawable(
                        this@ReportBugsActivity1,
                        R.drawable.bg_round_corner_red_border
                    )
                )
                binding.error6.text = resources.getText(R.string.error_special_character)
                binding.error6.visibility = View.VISIBLE
                note = 1
            }
        } else {
            binding.answer6.setBackground(
                ContextCompat.getDrawable(
                    this@ReportBugsActivity1,
                    R.drawable.bg_round_corner_red_border
                )
            )
            binding.error6.text = resources.getText(R.string.error_txt)
            binding.error6.visibility = View.VISIBLE
            note = 1
        }

        // Example: answer1 "Crash", answers 2 to 4 empty, category Design and answer6 "Steps"
        // leave note at 0. The inner map then holds three entries, under title_your_report,
        // question_4 and question_5.
        if (note == 0) {

            // Reports are grouped by device, then by report id
            val allReportParam = HashMap<String, Any>()
            // With a stored id of 3, the attributes become deviceID mapped to a map of "3" mapped
            // to the inner question-to-answer map.
            allReportParam[reportsId] = reportInnerParam

            val editMap = HashMap<String, Any>()
            editMap[deviceID] = allReportParam

            // The whole nested map becomes the attribute set of the event named "Report Bug".
            YandexMetrica.reportEvent("Report Bug", editMap as MutableMap<String, Object>?)

            // The keyboard is hidden only when an input method is active and some view has focus,
            // because the window token comes from that focused view.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText) {
                currentFocus?.let {

                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
            }

            // The confirmation layout replaces the form, and the fields are cleared for another
            // report. Because isSubmitedFirst stays true, clearing answer1 and answer6 fires their
            // watchers, which give those empty fields red borders and visible errors behind the
            // hidden form.
            binding.submitLayout.visibility = View.VISIBLE
            binding.formLayout.visibility = View.GONE

            binding.answer1.setText("")
            binding.answer2.setText("")
            binding.answer3.setText("")
            binding.answer4.setText("")
            binding.answer6.setText("")

            binding.answer7.visibility = View.VISIBLE
            binding.attachmentView.visibility = View.GONE

            // Position 0 puts the placeholder back. If this changes the selection, the listener
            // runs with isSubmitedFirst true and marks answer5 red.
            binding.answer5Spinner.setSelection(0)

            // The id moves forward only after a successful send, so a rejected attempt reuses the
            // same id on the next try.
            PrefUtils.setReportBugsId(
                this@ReportBugsActivity1,
                PrefUtils.getReportBugsId(this@ReportBugsActivity1) + 1
            )
        }
    }


    /**
     * The toolbar's up arrow goes through onBackPressed, so the keyboard is hidden the same way as
     * with the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Closes the keyboard from the focused view first, then leaves through the normal back
     * handling.
     */
    override fun onBackPressed() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isAcceptingText) {
            currentFocus?.let {

                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
        super.onBackPressed()
    }

    /**
     * Pairs with onPause so IronSource sees this activity come back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        IronSource.onResume(this)
    }


}
