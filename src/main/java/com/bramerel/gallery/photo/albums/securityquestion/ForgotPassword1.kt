/*
 * Security-question check that comes before a PIN can be reset. The saved question index picks the
 * question text from a string array. The typed answer is compared, ignoring case, with the stored
 * answer. A match opens PinLockActivity1 in forgot-password mode and closes this screen. A
 * KeyboardWatcher on the content view is created on first resume; this activity is registered as
 * its listener on each resume and removed on stop and destroy.
 */
package com.bramerel.gallery.photo.albums.securityquestion

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bramerel.gallery.photo.albums.KeyboardUtils.KeyboardWatcher
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.ActivityForgotPassword1Binding
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class ForgotPassword1 : Hilt_ForgotPassword1(),
    View.OnFocusChangeListener, KeyboardWatcher.SoftKeyboardStateListener {

    lateinit var binding: ActivityForgotPassword1Binding

    private var mRealScreenHeight = 0

    private var mSlideViewY = 0
    private val duration = 300
    private var keyboardWatcher: KeyboardWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = resources.getColor(R.color.pin_staus_color)

        binding = ActivityForgotPassword1Binding.inflate(layoutInflater)

        setContentView(binding.root)

        initView()

    }

    private fun initView() {

        // With no extra, getIntExtra returns 0, so the heading stays as the layout sets it; only 1
        // switches it to the change-password text.
        if (intent != null && intent.getIntExtra("title", 0) == 1) {
            binding.txtTitle.text = resources.getString(R.string.title_change_password)
        }

        binding.imgBack.setOnClickListener { onBackPressed() }

        val typeface = Typeface.createFromAsset(this.assets, "fonts/ProductSansRegular.ttf")
        binding.edtQuestion.typeface = typeface


        val arrays = resources.getStringArray(R.array.array_question)

        // The stored integer indexes the question array, so 2 picks the third question. An index
        // outside the array throws, the exception is only logged, and the field keeps its layout
        // text.
        try {
            val questions = arrays.toList()[LoginPreferenceManager.GetIntegerData(
                applicationContext,
                "login_pref_securityquestion"
            )].toString()
            binding.edtQuestion.setText(questions)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        binding.edtAnswer.typeface = typeface



        ButtonClickEvents()
        mRealScreenHeight = KeyboardWatcher.getRealScreenHeight(this)

        binding.edtAnswer.onFocusChangeListener = this

    }


    override fun onResume() {
        super.onResume()
        // One watcher is reused across resumes and this listener is unregistered before it is
        // registered again, so neither watchers nor listeners pile up across resumes.
        if (keyboardWatcher == null) keyboardWatcher = KeyboardWatcher(findViewById(android.R.id.content))
        keyboardWatcher!!.removeSoftKeyboardStateListener(this)
        keyboardWatcher!!.addSoftKeyboardStateListener(this)
    }

    override fun onStop() {
        super.onStop()
        // Stopping unregisters the listener so no keyboard callbacks arrive while hidden; onResume
        // adds it back.
        keyboardWatcher?.removeSoftKeyboardStateListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        keyboardWatcher?.removeSoftKeyboardStateListener(this)
    }


    private fun ButtonClickEvents() {
        binding.btnSubmit.setOnClickListener {

            val ans = binding.edtAnswer.text.toString()

            if (ans.isNotEmpty()) {

                // The comparison ignores case, so typing "Paris" matches a stored "paris". The
                // text is not trimmed, so a trailing space makes it fail.
                if (ans.equals(LoginPreferenceManager.GetStringData(this, "securityanswer"), true)) {

                    // The "type" extra is set to "forgotpassword" for PinLockActivity1, and
                    // finish() drops this screen so Back does not return to it.
                    val intent = Intent(applicationContext, PinLockActivity1::class.java)
                    intent.putExtra("type", "forgotpassword")
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()

                } else {

                    // A wrong answer gives a 200 ms vibration and a long toast, and the typed text
                    // is left in place.
                    val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                    v.vibrate(200)
                    Toast.makeText(applicationContext,"Enter correct answer",Toast.LENGTH_LONG).show()

                }
            } else {

                // An empty answer gets the same vibration with its own message, and the stored
                // answer is never read.
                val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                v.vibrate(200)
                Toast.makeText(applicationContext,"Please enter answer",Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Acts only when the answer field gains focus. The watcher's current open state is written
     * back to it unchanged, and while the watcher is still null nothing happens.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            if (keyboardWatcher != null && keyboardWatcher!!.isSoftKeyboardOpened()) {
                keyboardWatcher?.setIsSoftKeyboardOpened(true)
            } else {
                keyboardWatcher?.setIsSoftKeyboardOpened(false)
            }
        }
    }

    override fun onSoftKeyboardOpened(keyboardSize: Int) {
    }

    override fun onSoftKeyboardClosed() {
    }

    fun setViewAnimatorWhenKeyboardOpened(mSlideContent: View, logoSlideDist: Float) {
    }

    fun setViewAnimatorWhenKeyboardClosed(mSlideContent: View) {
    }
}
