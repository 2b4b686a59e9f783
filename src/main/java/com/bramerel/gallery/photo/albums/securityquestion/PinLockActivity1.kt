/*
 * Runs a four-digit PIN screen that either sets a new PIN by asking for it twice or, for a change,
 * first checks the stored PIN and then sets a new one. onCreate picks the starting phase in
 * PIN_STATUS from the "type" extra. Keypad clicks go to SetPin, which appends to Pinarray, redraws
 * the dots through FillUpCircle, and on the fourth digit advances PIN_STATUS and calls
 * IntializePinLock to retitle the screen. Pinarray is shared with delayed main-thread runnables,
 * and Reset swaps in a new list so those runnables can tell by identity whether a new entry has
 * begun. A confirmed PIN is saved under "passwordpin" through LoginPreferenceManager, and the
 * activity finishes with RESULT_OK.
 */
package com.bramerel.gallery.photo.albums.securityquestion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.SpannableString
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.ActivityPinLockBinding
import com.bramerel.gallery.photo.albums.util.CustomTypefaceSpan
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.Utills
import dagger.hilt.android.AndroidEntryPoint

/**
 * With the base class named in the annotation, Hilt generates Hilt_PinLockActivity1 as a subclass
 * of AppCompatActivity, and this class must extend that generated class for injection to run.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PinLockActivity1 : Hilt_PinLockActivity1(), View.OnClickListener {
    /**
     * Assigned first thing in onCreate; every other method reads it, so none of them may run
     * before onCreate.
     */
    lateinit var binding: ActivityPinLockBinding
    /**
     * Used as the keypad text color and the dot border. fillup_color is the fill of an entered
     * digit's dot, and both are set in onCreate before initView draws.
     */
    var default_color: Int = 0
    var fillup_color: Int = 0
    /**
     * Read from the "set_secure_pin" extra. When true, a newly set PIN does not lead on to the
     * security question screen.
     */
    var isSecure: Boolean = false
    var toolbar: Toolbar? = null
    /**
     * Defaults to 1, so a missing or unknown "type" extra starts at entering a new PIN.
     */
    var PIN_STATUS: Int = 1
    /**
     * Holds the first entry of a new PIN, to compare with the confirm entry. In the old-PIN phase
     * it briefly holds the typed old PIN.
     */
    var PASSWORD :String =""
    /**
     * Digits of the current entry in typing order, at most four. Reset replaces the list instead
     * of clearing it, and the delayed runnables depend on that.
     */
    var Pinarray = ArrayList<Int>()
    val ProfileName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityPinLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getWindow().setStatusBarColor(resources.getColor(R.color.pin_staus_color))
        default_color = resources.getColor(R.color.black)
        fillup_color = resources.getColor(R.color.paswword_fillup)
        binding.toolbar.setTitleTextColor(resources.getColor(R.color.black))
        setSupportActionBar(binding.toolbar)
        if (intent != null) {
            // getStringExtra gives null when the extra is absent, and toString() turns that into
            // "null". That matches no branch, so PIN_STATUS stays 1 and the toolbar keeps its
            // default title.
            val type = intent.getStringExtra("type").toString()
            val typeface = Typeface.createFromAsset(assets, "fonts/ProductSansRegular.ttf")
            when (type) {
                "newpassword" -> {
                    PIN_STATUS = 1
                    val spannableString = SpannableString(
                        resources.getString(R.string.enter_new_pin)
                    )
                    // The span covers the whole string from 0 to its length, so the entire toolbar
                    // title uses the asset font.
                    spannableString.setSpan(
                        CustomTypefaceSpan(
                            "",
                            typeface
                        ),
                        0,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    supportActionBar?.title = spannableString
                }
                "changepassword" -> {
                    // Starts at 0 so the stored PIN must be verified before a new one is taken.
                    PIN_STATUS = 0
                    val spannableString = SpannableString(
                        resources.getString(R.string.change_pin)
                    )
                    spannableString.setSpan(
                        CustomTypefaceSpan(
                            "",
                            typeface
                        ),
                        0,
                        spannableString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    supportActionBar?.title = spannableString
                }
                "forgotpassword" -> {
                    // Same phase as "newpassword", but the type string differs, so the
                    // security-question check in SetPin never launches for this type.
                    PIN_STATUS = 1
                    val spannableString = SpannableString(
                        resources.getString(R.string.enter_new_pin)
                    )
                    spannableString.setSpan(
                        CustomTypefaceSpan(
                            "",
                            typeface
                        ), 0, spannableString.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    supportActionBar?.title = spannableString
                }
            }
            isSecure = intent.getBooleanExtra("set_secure_pin", false)
        }
        // initView must run after the colors are read, and IntializePinLock after the binding
        // exists, since both touch views.
        initView()
        IntializePinLock()
    }

    private fun initView() {
        Pinarray = ArrayList()
        binding.txtForgotpassword.setOnClickListener(this)
        binding.txtForgotpassword.setTextColor(default_color)
        binding.includePinlock.btn1.setOnClickListener(this)
        binding.includePinlock.btn1.setTextColor(default_color)
        binding.includePinlock.btn2.setOnClickListener(this)
        binding.includePinlock.btn2.setTextColor(default_color)
        binding.includePinlock.btn3.setOnClickListener(this)
        binding.includePinlock.btn3.setTextColor(default_color)
        binding.includePinlock.btn4.setOnClickListener(this)
        binding.includePinlock.btn4.setTextColor(default_color)
        binding.includePinlock.btn1.setTextColor(default_color)
        binding.includePinlock.btn5.setOnClickListener(this)
        binding.includePinlock.btn5.setTextColor(default_color)
        binding.includePinlock.btn6.setOnClickListener(this)
        binding.includePinlock.btn6.setTextColor(default_color)
        binding.includePinlock.btn7.setOnClickListener(this)
        binding.includePinlock.btn7.setTextColor(default_color)
        binding.includePinlock.btn8.setOnClickListener(this)
        binding.includePinlock.btn8.setTextColor(default_color)
        binding.includePinlock.btn9.setOnClickListener(this)
        binding.includePinlock.btn9.setTextColor(default_color)
        binding.includePinlock.btn0.setOnClickListener(this)
        binding.includePinlock.btn0.setTextColor(default_color)
        binding.includePinlock.btnBack.setOnClickListener(this)
        // The list is empty here, so all four dots are drawn hollow.
        FillUpCircle(Pinarray, default_color, fillup_color)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onClick(view: View) {
        // The digit comes from the button's tag, not its id, so each keypad tag must be a numeric
        // string such as "7" or the cast or toInt throws.
        if (view.id == R.id.btn_1) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_2) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_3) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_4) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_5) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_6) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_7) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_8) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_9) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_0) {
            SetPin((view.tag as String).toInt())
        } else if (view.id == R.id.btn_back) {
            // The back key on the keypad edits the entry; the toolbar's home arrow is handled in
            // onOptionsItemSelected.
            OnBackpress()
        } else if (view.id == R.id.txt_forgotpassword) {
        }
    }

    // PIN_STATUS: 0 = verify old PIN, 1 = enter new PIN, 2 and above = confirm new PIN
    fun IntializePinLock() {
        when (PIN_STATUS) {

            0 -> {
                binding.txtTitle.text =
                    resources.getString(R.string.enter_your_old_pin)
            }
            1 -> {
                binding.txtTitle.text =
                    resources.getString(R.string.enter_new_pin)
            }
            else -> {
                // The 500 ms delay keeps the fourth dot filled before the title changes to confirm
                // and the entry is cleared, unless a new entry has already started.
                val pending = Pinarray
                // Posted to the main looper so the runnable can touch views safely from the UI
                // thread.
                val mPostExecute: Handler = Handler(Looper.getMainLooper())
                mPostExecute.postDelayed(Runnable {
                    binding.txtTitle.text =
                        resources.getString(R.string.confirm_pin)
                    // Reset only if Pinarray is still the list captured above. Typing a digit
                    // after a full entry calls Reset first, which swaps the instance and cancels
                    // this clear.
                    if (Pinarray === pending) {
                        Reset()
                    }
                }, 500L)
            }
        }
    }

    fun SetPin(no: Int) {
        // A full four-digit entry can still be on screen while a delayed clear is pending.
        // Clearing it first makes this digit start a new entry.
        if (Pinarray.size > 3) {
            Reset()
        }
        // The first digit of an entry goes to the else branch, since one digit can never complete
        // a PIN.
        if (Pinarray.size > 0) {
            Pinarray.add(no)
            FillUpCircle(Pinarray, default_color, fillup_color)
            // Only the fourth digit triggers the phase logic below.
            if (Pinarray.size > 3) {
                if (PIN_STATUS >= 2) {
                    // Example: the first entry 5,0,1,2 gave PASSWORD "5012", and a confirm entry
                    // of 5,0,1,2 converts to "5012" and matches.
                    if (PASSWORD.equals(ConvertArrayToString(Pinarray), ignoreCase = true)) {
                        LoginPreferenceManager.SaveStringData(this, "passwordpin", PASSWORD)
                        Toast.makeText(applicationContext, "PIN set successfully",Toast.LENGTH_LONG).show()
                        Utills.ISPassSet = true
                        val boolean: Boolean = LoginPreferenceManager.GetbooleanData(
                            applicationContext,
                            Utills.ISSECURITYQUESTTIONSET
                        )
                        // The security question screen opens only after a fresh "newpassword"
                        // setup that is not in secure mode and has no question saved yet. It is
                        // started before finish so it follows this screen.
                        if (!isSecure && intent.getStringExtra("type") ==
                            "newpassword" && !boolean
                        ) {
                            val intent = Intent(
                                applicationContext,
                                SecurityQuestion1::class.java
                            )
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                        // The caller gets RESULT_OK with an empty Intent; it receives no PIN data.
                        setResult(Activity.RESULT_OK, Intent())
                        finish()
                    } else {
                        val vb1 =
                            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vb1.vibrate(200L)

                        val mPostExecute: Handler = Handler(Looper.getMainLooper())
                        // The 200 ms delay keeps the four filled dots on screen while the
                        // vibration runs, then clears them unless a new entry has already started.
                        val pending = Pinarray
                        // Same identity guard as in IntializePinLock, so a digit typed during the
                        // 200 ms is kept.
                        mPostExecute.postDelayed(Runnable { if (Pinarray === pending) Reset() }, 200L)

                        Toast.makeText(
                            applicationContext,
                            "Enter correct PIN",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // A failed confirm moves PIN_STATUS from 2 to 3, which is still the else
                    // branch, so the next attempt is again compared against the same PASSWORD.
                    PIN_STATUS++
                    IntializePinLock()
                    return
                } else if (PIN_STATUS == 1) {
                    // Keeps the first entry to compare in the confirm phase. The dots are cleared
                    // by the delayed Reset() posted from IntializePinLock(), or earlier by the next digit.
                    PASSWORD = ConvertArrayToString(Pinarray)
                    // Moves 1 to 2. IntializePinLock then posts the delayed title change to
                    // confirm and the clear.
                    PIN_STATUS++
                    IntializePinLock()
                    return
                } else if (PIN_STATUS == 0) {
                    // The typed old PIN is compared as text with the stored value.
                    val strPassword: String = LoginPreferenceManager.GetStringData(this, "passwordpin")
                    PASSWORD = ConvertArrayToString(Pinarray)
                    if (!PASSWORD.equals(strPassword, ignoreCase = true)) {
                        val vb =
                            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        vb.vibrate(200L)

                        val mPostExecute: Handler = Handler()
                        // Unlike the confirm phase, this delayed Reset has no identity check, so
                        // it clears whatever entry exists 200 ms later.
                        mPostExecute.postDelayed(Runnable { Reset() }, 200L)

                        Toast.makeText(this, "Please Enter Correct PIN", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // A match moves 0 to 1, and the title becomes the prompt for a new PIN.
                        PIN_STATUS++
                        IntializePinLock()
                    }
                    // Runs on both outcomes, so the entry is cleared at once after the old PIN is
                    // checked.
                    Reset()
                }
            }
        } else {
            Pinarray.add(no)
            FillUpCircle(Pinarray, default_color, fillup_color)
        }
    }

    fun OnBackpress() {
        // With [3,8] the list becomes [3]. With [3] or an empty list, Reset clears everything,
        // since removing the only digit and clearing give the same result.
        if (Pinarray.size > 1) {
            Pinarray.removeAt(Pinarray.size - 1)
            FillUpCircle(Pinarray, default_color, fillup_color)
        } else {
            Reset()
        }
    }

    /**
     * Appends each digit as text, so [1,0,2,3] becomes "1023" and leading zeros are kept.
     */
    fun ConvertArrayToString(security_pin: java.util.ArrayList<Int>): String {
        var str = ""
        for (intstr in security_pin) {
            str += intstr
        }
        return str
    }

    /**
     * Fills the first n dots for an entry of n digits from 1 to 4 and leaves the rest hollow. An
     * empty list draws all four hollow, and a size above 4 leaves the dots unchanged.
     */
    fun FillUpCircle(security_pin: ArrayList<Int>, boder_color: Int, fill_color: Int) {
        if (security_pin.size > 0) {
            if (security_pin.size == 1) {
                DrawRoundView(binding.includePinlock.dotOne, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotTwo, fill_color, boder_color, false)
                DrawRoundView(binding.includePinlock.dotThree, fill_color, boder_color, false)
                DrawRoundView(binding.includePinlock.dotFour, fill_color, boder_color, false)
            } else if (security_pin.size == 2) {
                DrawRoundView(binding.includePinlock.dotOne, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotTwo, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotThree, fill_color, boder_color, false)
                DrawRoundView(binding.includePinlock.dotFour, fill_color, boder_color, false)
            } else if (security_pin.size == 3) {
                DrawRoundView(binding.includePinlock.dotOne, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotTwo, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotThree, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotFour, fill_color, boder_color, false)
            } else if (security_pin.size == 4) {
                DrawRoundView(binding.includePinlock.dotOne, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotTwo, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotThree, fill_color, boder_color, true)
                DrawRoundView(binding.includePinlock.dotFour, fill_color, boder_color, true)
            }
        } else {
            DrawRoundView(binding.includePinlock.dotOne, fill_color, boder_color, false)
            DrawRoundView(binding.includePinlock.dotTwo, fill_color, boder_color, false)
            DrawRoundView(binding.includePinlock.dotThree, fill_color, boder_color, false)
            DrawRoundView(binding.includePinlock.dotFour, fill_color, boder_color, false)
        }
    }

    /**
     * A new list, not clear(), so pending runnables holding the old list see a different instance.
     */
    fun Reset() {
        Pinarray = ArrayList()
        DrawRoundView(binding.includePinlock.dotOne, fillup_color, default_color, false)
        DrawRoundView(binding.includePinlock.dotTwo, fillup_color, default_color, false)
        DrawRoundView(binding.includePinlock.dotThree, fillup_color, default_color, false)
        DrawRoundView(binding.includePinlock.dotFour, fillup_color, default_color, false)
    }

    /**
     * Builds a fresh oval with a border in circlecolor. It is filled with fillcolor only when
     * isbackgroundset is true, which marks an entered digit.
     */
    fun DrawRoundView(v: View, fillcolor: Int, circlecolor: Int, isbackgroundset: Boolean) {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.cornerRadii = floatArrayOf(
            4.0f,
            4.0f,
            4.0f,
            4.0f,
            0.0f,
            0.0f,
            0.0f,
            0.0f
        )
        if (isbackgroundset) {
            drawable.setColor(fillcolor)
        }
        // The border width is 1 pixel.
        drawable.setStroke(1, circlecolor)

        v.setBackgroundDrawable(drawable)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the screen without setResult, so the caller gets the default
        // RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
