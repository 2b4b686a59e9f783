/*
 * Screen shown while a PIN is being set up. Its submit button opens PinLockActivity1 with type
 * "newpassword". On every resume, once the security-question flag is set and a PIN is saved, it
 * opens AlbumsActivity with isPrivate set to true. It then finishes the activity held in
 * MainActivity22.activity.
 */
package com.bramerel.gallery.photo.albums.securityquestion

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.AlbumsActivity
import com.bramerel.gallery.photo.albums.activity.MainActivity22
import com.bramerel.gallery.photo.albums.databinding.PinlockInstruction1Binding
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.Utills

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PinInstructionFragment1 : Hilt_PinInstructionFragment1(), View.OnClickListener {

    lateinit var binding: PinlockInstruction1Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = PinlockInstruction1Binding.inflate(layoutInflater)

        // The root was inflated with no parent, so it has no layout params; they are set here to
        // fill the parent.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        initView()

        return binding.root
    }

    override fun onClick(view: View) {

        when (view.id) {

            R.id.btn_submit -> {

                val intent = Intent(activity, PinLockActivity1::class.java)
                intent.putExtra("type", "newpassword")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

    }

    private fun initView() {
        binding.btnSubmit.setOnClickListener(this)
    }

    /**
     * Runs on every resume, including the return from PinLockActivity1 after a PIN is saved. Once
     * setup is complete, the user goes straight on to the private albums.
     */
    override fun onResume() {
        super.onResume()

        var isSequrity = LoginPreferenceManager.GetbooleanData(activity, Utills.ISSECURITYQUESTTIONSET)

        var pinNumber = LoginPreferenceManager.GetStringData(activity, "passwordpin")

        if (isSequrity && !pinNumber.isNullOrEmpty()) {

            var intent = Intent(context, AlbumsActivity::class.java).putExtra("isPrivate", true)

            startActivity(intent)

            MainActivity22.activity.finish()
        }

    }
}
