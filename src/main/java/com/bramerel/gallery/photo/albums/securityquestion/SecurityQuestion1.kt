/*
 * Lets the user choose a security question from a spinner and type an answer, then saves the
 * question's position, the answer and a "question set" flag through LoginPreferenceManager. After
 * a save the screen either returns RESULT_OK to its caller or, when started with "set_secure_pin",
 * opens PinLockActivity1 to create a PIN. onCreate also opens that PIN screen at once when a
 * question is already saved but no "passwordpin" value exists. Both PIN launches use request code
 * 1029, and onActivityResult finishes this screen whenever that request returns. A KeyboardWatcher
 * on the content view is created in onResume and detached again in onStop and onDestroy.
 */
package com.bramerel.gallery.photo.albums.securityquestion

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.bramerel.gallery.photo.albums.KeyboardUtils.KeyboardWatcher
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.BaseActivity
import com.bramerel.gallery.photo.albums.databinding.ActivitySecurityQuestion1Binding
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.Utills

class SecurityQuestion1 : BaseActivity(), AdapterView.OnItemSelectedListener,
    View.OnFocusChangeListener,
    KeyboardWatcher.SoftKeyboardStateListener {
    /**
     * Filled from the "set_secure_pin" extra; when true, a successful save continues to PIN
     * creation instead of finishing, and the flag is passed on to that screen.
     */
    var isSecurePin = false

    private var mSlideViewY = 0

    private var mRealScreenHeight = 0
    private val duration = 300

    /**
     * Text of the spinner item last reported by onItemSelected; SetSecurity compares it with
     * spinner_hint as a second check beside the position.
     */
    var SelectedQuestion: String? = null
    private var keyboardWatcher: KeyboardWatcher? = null

    lateinit var binding: ActivitySecurityQuestion1Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = resources.getColor(R.color.pin_staus_color)
        binding=ActivitySecurityQuestion1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar1)
        binding.backMenu.setOnClickListener {
            onBackPressed()
        }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A saved question without a stored PIN sends the user straight to PIN creation; whatever
        // that screen returns, onActivityResult then closes this one too.
        val isSecurityQuestSet = LoginPreferenceManager.GetbooleanData(
            applicationContext,
            Utills.ISSECURITYQUESTTIONSET
        )
        val strPassword: String? =
            LoginPreferenceManager.GetStringData(applicationContext, "passwordpin")
        if (isSecurityQuestSet && strPassword.isNullOrEmpty()) {
            val intent1 = Intent(applicationContext, PinLockActivity1::class.java)
            intent1.putExtra("type", "newpassword")
            startActivityForResult(intent1, 1029)
        }

        if (intent != null) {
            // A missing extra gives false, so a plain launch finishes right after saving.
            isSecurePin = intent.getBooleanExtra("set_secure_pin", false)
        }
        // initview attaches the selection listener before SetAdapter installs the adapter, so the
        // spinner's first selection also reaches onItemSelected and fills SelectedQuestion.
        initview()
        SetAdapter()
        ButtonClickEvents()
    }

    private fun initview() {
        val typeface = Typeface.createFromAsset(
            assets,
            "fonts/ProductSansRegular.ttf",
        )
        progress = ProgressDialog(this)
        binding.spinner1.setOnItemSelectedListener(this)
       binding. edtAnswer.setTypeface(typeface)
       binding. edtAnswer.setHint("Enter Your Answer")
        mRealScreenHeight = KeyboardWatcher.getRealScreenHeight(this)
       // Focus changes on the answer field go to onFocusChange below.
       binding. edtAnswer.setOnFocusChangeListener(this)


    }
    fun setViewAnimatorWhenKeyboardOpened(
        mSlideContent: View,
        logoSlideDist: Float
    ) {


    }

    fun setViewAnimatorWhenKeyboardClosed(mSlideContent: View) {


    }

    override fun onSoftKeyboardOpened(keyboardSize: Int) {

    }

    override fun onSoftKeyboardClosed() {

    }

    override fun onResume() {
        super.onResume()
        // One watcher is reused across resumes. onStop removes this listener from it, so
        // callbacks arrive only while the screen is started.
        if (keyboardWatcher == null) {
            keyboardWatcher = KeyboardWatcher(findViewById<View>(android.R.id.content))
        }
        // Removing before adding keeps a single registration when onResume runs again without a
        // preceding onStop, for example after only onPause.
        keyboardWatcher!!.removeSoftKeyboardStateListener(this)
        keyboardWatcher!!.addSoftKeyboardStateListener(this)
    }

    override fun onStop() {
        super.onStop()
        if (keyboardWatcher != null) {
            keyboardWatcher!!.removeSoftKeyboardStateListener(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (keyboardWatcher != null && keyboardWatcher != null) {
            keyboardWatcher!!.removeSoftKeyboardStateListener(this)
        }
    }

    private fun ButtonClickEvents() {
        binding.btnSubmit.setOnClickListener { SetSecurity() }
    }

    fun SetAdapter() {
        // The saved value is an index into this array, so reordering or inserting entries changes
        // which question an already stored position refers to.
        val QuestionlistArray = resources.getStringArray(R.array.array_question)
        val secqueadapter = ArrayAdapter<String>(
            this,
            R.layout.spinner_textview,
            QuestionlistArray
        )

        secqueadapter.setDropDownViewResource(R.layout.spinner_dropdowntextview)
        binding.spinner1.setAdapter(secqueadapter)
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, l: Long) {


        // The spinner position is stored on submit, not the text. SetSecurity reads the
        // position and treats 0 as no question chosen.
        SelectedQuestion = parent.getItemAtPosition(position) as String
        Log.d("TAG", "onItemSelected: $SelectedQuestion")
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    fun SetSecurity() {
        try {
            // Both log calls print the position stored before this submit, because the new one is
            // written further down.
            println(
                "----Select---->" + LoginPreferenceManager.GetIntegerData(
                    applicationContext,
                    "login_pref_securityquestion"
                )
            )
            Log.d(
                "TAG",
                "SetSecurity: " + LoginPreferenceManager.GetIntegerData(
                    applicationContext,
                    "login_pref_securityquestion"
                )
            )
            // Position 0 or an item whose text matches spinner_hint, ignoring case, counts as no
            // question and shows select_question_msg; nothing is saved.
            if (binding.spinner1.selectedItemPosition != 0 && !SelectedQuestion.equals(
                    resources.getString(R.string.spinner_hint),
                    ignoreCase = true
                )
            ) {
                val strAnswer:String = binding.edtAnswer.getText().toString()
                // An empty answer and an answer that begins with a space are rejected with a toast
                // and nothing is stored. Only the first character is checked: " cat" is refused,
                // while "cat " is saved with its trailing space.
                if (TextUtils.isEmpty(strAnswer)) {
                    Toast.makeText(
                        applicationContext,
                        R.string.enter_answer_msg,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else if (strAnswer.startsWith(" ")) {
                    Toast.makeText(
                        applicationContext,
                        "First character should not be space. Please enter valid answer!",
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                } else {
                    // Position and answer are written before the ISSECURITYQUESTTIONSET flag, and
                    // the answer keeps its case exactly as typed.
                    LoginPreferenceManager.SaveIntegerData(
                        applicationContext,
                        "login_pref_securityquestion",
                        binding.spinner1.selectedItemPosition
                    )
                    LoginPreferenceManager.SaveStringData(
                        applicationContext,
                        "securityanswer",
                        binding.edtAnswer.getText().toString()
                    )
                    Toast.makeText(
                        applicationContext,
                        "Successfully set Security Question",
                        Toast.LENGTH_LONG
                    ).show()
                    LoginPreferenceManager.SavebooleanData(
                        applicationContext,
                        Utills.ISSECURITYQUESTTIONSET,
                        true
                    )
                    // The PIN screen reports back through onActivityResult with request 1029,
                    // which decides this screen's result.
                    if (isSecurePin) {
                        val intent = Intent(applicationContext, PinLockActivity1::class.java)
                        intent.putExtra("type", "newpassword")
                        intent.putExtra("set_secure_pin", isSecurePin)
                        startActivityForResult(intent, 1029)
                    } else {
                        setResult(RESULT_OK, Intent())
                        finish()
                    }
                }
            } else {
                Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.select_question_msg), Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            // Any exception is only printed; the user sees no message and the screen stays open.
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK from the PIN screen is passed to this screen's caller with an empty Intent.
        // Any other result finishes without calling setResult, so the caller gets the default
        // RESULT_CANCELED.
        if (requestCode == 1029) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, Intent())
            }
            finish()
        }
    }

    var progress: ProgressDialog? = null
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The toolbar home item finishes directly without going through onBackPressed; true is
     * returned for every item, so each selection counts as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> finish()
        }

        return true
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Focus can arrive before onResume has created the watcher; in that case nothing is
            // done.
            if (keyboardWatcher == null)
                return
            if (keyboardWatcher != null && keyboardWatcher!!.isSoftKeyboardOpened) {
              keyboardWatcher!!.setIsSoftKeyboardOpened(true)
            } else {
                keyboardWatcher!!.setIsSoftKeyboardOpened(false);
            }
        }
    }
}
