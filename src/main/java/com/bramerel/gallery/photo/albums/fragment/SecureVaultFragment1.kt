/*
 * Hosts the private vault screen and decides which child fragment fills R.id.container. In
 * onCreate it builds a callback, and child fragments call that callback with a command string.
 * Once the activity exists, initView shows the PIN lock screen if the security-question flag is
 * saved, and the PIN instruction screen if not. The callback either pushes a PIN lock screen onto
 * the back stack for "Pinlock", or opens AlbumsActivity in private mode and finishes
 * MainActivity22.activity for "HideList". The callback must exist before initView runs, because
 * the lock fragment is handed it.
 */
package com.bramerel.gallery.photo.albums.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.activity.AlbumsActivity
import com.bramerel.gallery.photo.albums.activity.MainActivity22
import com.bramerel.gallery.photo.albums.databinding.ActivityPrivatevaultBinding
import com.bramerel.gallery.photo.albums.securityquestion.FragmentChangeInterface
import com.bramerel.gallery.photo.albums.securityquestion.PinInstructionFragment1
import com.bramerel.gallery.photo.albums.securityquestion.PinLockFragment1
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager
import com.bramerel.gallery.photo.albums.util.Utills

class SecureVaultFragment1 : Fragment() {
    lateinit var binding: ActivityPrivatevaultBinding
    private var fragmentChangeInterface: FragmentChangeInterface? = null
    private var selectAll = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run here, before initView is reached from onActivityCreated, or
        // PinLockFragment1 would be handed a null fragmentChangeInterface.
        intializeInterface()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_privatevault,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        val password2 = LoginPreferenceManager.GetStringData(
            context,
            "passwordpin"
        ) as String
        // A true flag means the lock screen is shown directly; a false or unset flag sends the
        // user through the instruction screen first.
        if (LoginPreferenceManager.GetbooleanData(
                context,
                Utills.ISSECURITYQUESTTIONSET
            )
        ) {
            val myFragment3 = PinLockFragment1()
            myFragment3.SaveInterfaceObject(fragmentChangeInterface)
            childFragmentManager.beginTransaction().replace(R.id.container, myFragment3)
                .commit()
        } else {
            val myFragment3 = PinInstructionFragment1()
            childFragmentManager.beginTransaction().replace(R.id.container, myFragment3).commit()
        }
    }

    fun intializeInterface() {
        // The non-null assertion throws NullPointerException if a child fragment passes null.
        fragmentChangeInterface = FragmentChangeInterface { stringArgs -> doFurther(stringArgs!!) }
    }

    fun doFurther(stringArgs: String) {
        // Both checks ignore case, so "PINLOCK" matches too; any other string falls through and
        // does nothing.
        if (stringArgs.equals(
                "Pinlock",
                ignoreCase = true
            )
        ) {
            val myFragment3 = PinLockFragment1()
            myFragment3.SaveInterfaceObject(fragmentChangeInterface)
            // Unlike initView, this adds to the back stack, so Back returns to the child that was
            // showing before the lock screen.
            childFragmentManager.beginTransaction().addToBackStack(null)
                .replace(R.id.container, myFragment3).commit()
        } else if (stringArgs.equals(
                "HideList",
                ignoreCase = true
            )
        ) {
            startActivity(Intent(context, AlbumsActivity::class.java).putExtra("isPrivate", true))
            // Finishes the host activity through a static reference, so Back from AlbumsActivity
            // does not return to this screen.
            MainActivity22.activity.finish()
        }
    }
}
