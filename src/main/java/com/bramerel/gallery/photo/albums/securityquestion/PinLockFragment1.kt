/*
 * Runs a four-digit PIN entry screen. Each keypad click sends its tag digit to SetPin, which
 * appends it to Pinarray and repaints the four dots through FillUpCircle and DrawRoundView. Once
 * four digits are in, SetPin joins them and compares the result with the string stored under
 * "passwordpin" in LoginPreferenceManager. A match reports "HideList" to the listener given to
 * SaveInterfaceObject, and a mismatch vibrates, shows a toast and clears the entry after a delay.
 * Pinarray is the shared state: Reset swaps in a new empty list, and the back key shortens it.
 */
package com.bramerel.gallery.photo.albums.securityquestion

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.databinding.FragmentPinLockBinding
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PinLockFragment1 : Hilt_PinLockFragment1(), View.OnClickListener {

    /**
     * Assigned in onCreateView. Every method that repaints dots reads it, so none of them can run
     * before the view is created.
     */
    lateinit var binding: FragmentPinLockBinding

    /**
     * Black, set in onCreateView. It colours the keypad text and the forgot-password link, and it
     * is the border colour of every dot.
     */
    var default_color = 0
    /**
     * Fill colour for dots that stand for entered digits. Empty dots get only the border, with no
     * fill.
     */
    var fillup_color = 0
    /**
     * Digits entered so far, in tap order, normally 0 to 4 items. Reset replaces it with a new
     * list instead of clearing it, and the delayed reset in SetPin depends on that change of
     * reference.
     */
    var Pinarray: ArrayList<Int>? = null
    /**
     * Stays null until SaveInterfaceObject is called. While it is null, a correct PIN only fills
     * the dots and nothing else happens.
     */
    var fragmentChangeInterface: FragmentChangeInterface? = null

    /**
     * The host calls this to receive the "HideList" signal after a correct PIN. It can be called
     * at any time before the fourth digit.
     */
    fun SaveInterfaceObject(fragmentChangeInterface: FragmentChangeInterface?) {
        this.fragmentChangeInterface = fragmentChangeInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The colours below must be read before initView, because initView paints text and dots
        // with them.
        binding = FragmentPinLockBinding.inflate(layoutInflater)
        // Makes the inflated root fill its parent, whatever container it is placed in.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        default_color = resources.getColor(R.color.black)
        fillup_color = resources.getColor(R.color.paswword_fillup)
        initView()
        return binding.root
    }

    /**
     * Starts an empty entry, routes all ten digit keys, back and the forgot-password link to
     * onClick, and draws four empty dots.
     */
    private fun initView() {
        Pinarray = ArrayList()
        binding.txtForgotpassword.setOnClickListener(this)
        binding.txtForgotpassword.setTextColor(default_color)
        binding.txtForgotpassword.setVisibility(View.VISIBLE)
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
        // Pinarray is empty here, so all four dots are drawn unfilled.
        FillUpCircle(Pinarray, default_color, fillup_color)
    }

    /**
     * Each digit button carries its digit as a String tag, for example "7" becomes 7. Any
     * exception raised while handling a click is caught and ignored.
     */
    override fun onClick(view:View) {
        try {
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
                OnBackpress()
            } else if (view.id == R.id.txt_forgotpassword) {
                // The partial entry is cleared before the forgot-password screen opens, so it is
                // gone when this fragment shows again.
                Reset()
                val intent = Intent(context, ForgotPassword1::class.java)
                // Starts the activity in a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A fifth tap after four digits first clears the old entry. For example, after a correct or
     * pending 1,2,3,4, tapping 5 leaves just [5] and one filled dot.
     */
    fun SetPin(no: Int) {
        // Because of this check, a fifth digit is never appended, so Pinarray never holds more
        // than four items.
        if ((Pinarray?.size ?: 0) > 3) Reset()
        if (Pinarray != null) {
            // Never null at this point in practice, since initView and Reset always assign a list.
            Pinarray!!.add(no)
        }
        FillUpCircle(Pinarray, default_color, fillup_color)
        // Once four digits are entered, compare them with the stored PIN
        if ((if (Pinarray?.size == null) 0 else Pinarray!!.size) > 3) {
            // The stored value is compared as text, so entering 0,4,2,7 gives "0427" and matches
            // only a stored "0427".
            val str: String = LoginPreferenceManager.GetStringData(context, "passwordpin") as String
            if (str.equals(
                    ConvertArrayToString(Pinarray),
                    ignoreCase = true
                )
            ) {
                // On a match, Pinarray keeps its four digits and the dots stay filled until the
                // next tap or Reset.
                if (fragmentChangeInterface != null) fragmentChangeInterface!!.FragmentChangeListner(
                    "HideList"
                )
            } else {
                (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
                Toast.makeText(context, "Enter correct password", Toast.LENGTH_LONG).show()
                // The reset runs 200 ms later, so the filled dots stay visible for as long as the
                // vibration lasts, unless a new entry has already started.
                val pending = Pinarray
                // Reset assigns a new list, so the identity check fails if any Reset ran during
                // the 200 ms. A fifth tap or the back key both do that.
                Handler(Looper.getMainLooper()).postDelayed({ if (Pinarray === pending) Reset() }, 200)
            }
        }
    }

    /**
     * With two or more digits, only the last one is removed. With one or none, Reset empties the
     * entry. For example, [3,8] becomes [3] and one dot stays filled.
     */
    fun OnBackpress() {
        if ((if (Pinarray?.size == null) 0 else Pinarray!!.size) > 1) {
            Pinarray?.removeAt(Pinarray!!.size - 1)
            FillUpCircle(Pinarray, default_color, fillup_color)
        } else {
            Reset()
        }
    }

    /**
     * Appends each digit's decimal text in order, so [1,0,0,9] becomes "1009". It throws if the
     * list is null.
     */
    fun ConvertArrayToString(array: ArrayList<Int>?): String {
        var str = ""
        for (integer in array!!) {
            str += integer
        }
        return str
    }

    /**
     * Fills the first n dots, where n is the list size from 1 to 4. Null or empty draws all four
     * empty. A size above 4 matches no branch and leaves the dots as they were.
     */
    fun FillUpCircle(list: ArrayList<Int>?, defaultcolor: Int, fillupcolor: Int) {
        if ((if (list?.size == null) 0 else list.size) > 0) {
            if ((if (list?.size == null) 0 else list.size) == 1) {
                DrawRoundView(
                    binding.includePinlock.dotOne,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotTwo,
                    fillupcolor,
                    defaultcolor,
                    false
                )
                DrawRoundView(
                    binding.includePinlock.dotThree,
                    fillupcolor,
                    defaultcolor,
                    false
                )
                DrawRoundView(
                    binding.includePinlock.dotFour,
                    fillupcolor,
                    defaultcolor,
                    false
                )
            } else if ((if (list?.size == null) 0 else list.size) == 2) {
                DrawRoundView(
                    binding.includePinlock.dotOne,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotTwo,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotThree,
                    fillupcolor,
                    defaultcolor,
                    false
                )
                DrawRoundView(
                    binding.includePinlock.dotFour,
                    fillupcolor,
                    defaultcolor,
                    false
                )
            } else if ((if (list?.size == null) 0 else list.size) == 3) {
                DrawRoundView(
                    binding.includePinlock.dotOne,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotTwo,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotThree,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotFour,
                    fillupcolor,
                    defaultcolor,
                    false
                )
            } else if ((if (list?.size == null) 0 else list.size) == 4) {
                DrawRoundView(
                    binding.includePinlock.dotOne,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotTwo,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotThree,
                    fillupcolor,
                    defaultcolor,
                    true
                )
                DrawRoundView(
                    binding.includePinlock.dotFour,
                    fillupcolor,
                    defaultcolor,
                    true
                )
            }
        } else {
            DrawRoundView(binding.includePinlock.dotOne, fillupcolor, defaultcolor, false)
            DrawRoundView(binding.includePinlock.dotTwo, fillupcolor, defaultcolor, false)
            DrawRoundView(binding.includePinlock.dotThree, fillupcolor, defaultcolor, false)
            DrawRoundView(binding.includePinlock.dotFour, fillupcolor, defaultcolor, false)
        }
    }

    /**
     * Clears the digits and redraws all four dots empty. This is the same result FillUpCircle
     * gives for an empty list.
     */
    fun Reset() {
        Pinarray = ArrayList()
        DrawRoundView(binding.includePinlock.dotOne, fillup_color, default_color, false)
        DrawRoundView(binding.includePinlock.dotTwo, fillup_color, default_color, false)
        DrawRoundView(binding.includePinlock.dotThree, fillup_color, default_color, false)
        DrawRoundView(binding.includePinlock.dotFour, fillup_color, default_color, false)
    }

    /**
     * Builds a new oval drawable on every call and replaces the view's background with it. The
     * fill is applied only when isbackgroundset is true, while the 1-pixel border in borderColor
     * is always drawn.
     */
    fun DrawRoundView(
        v: View,
        backgroundColor: Int,
        borderColor: Int,
        isbackgroundset: Boolean
    ) {
        val shape = GradientDrawable()
        shape.setShape(GradientDrawable.OVAL)
        shape.cornerRadii = floatArrayOf(4F, 4F, 4F, 4F, 0F, 0F, 0F, 0F)
        // Without a fill colour the oval stays transparent, so an empty dot shows only its
        // outline.
        if (isbackgroundset) shape.setColor(backgroundColor)
        shape.setStroke(1, borderColor)
        v.setBackgroundDrawable(shape)
    }
}
