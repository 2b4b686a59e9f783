/*
 * Shows a menu of actions for one phone number taken from the fragment arguments, and each row
 * hands off to another app through an implicit intent. onCreate reads the arguments, onCreateView
 * inflates the data-binding layout, and onViewCreated chooses edit or add wording from whether a
 * contact ID was given before initView attaches the click listeners. The edit row opens either the
 * contact editor for that ID or a new-contact screen for the number. The other rows start
 * messaging, a calendar event, email and a web search. A failure to start an activity is caught
 * and logged, except for email, which shows a toast instead.
 */
package com.example.mylibrary.calling.fragments

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.example.mylibrary.R
import com.example.mylibrary.databinding.FragmentMoreOptionBinding

class MoreOptionFragment:Fragment() {

   /**
    * Stays null until onCreateView runs, and every later use unwraps it with !!. Any access must
    * therefore come after the view is created.
    */
   var binding: FragmentMoreOptionBinding? = null
   /**
    * Holds the contact row ID as a decimal string, because callActionEditContact parses it with
    * toLong.
    */
   var contactID:String? = null
    var contactNumber:String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "contactNumber" must be in the arguments, or the fragment throws when it is created; a
        // missing "contactID" (number not in the contacts) offers "Add contact".
        contactID=requireArguments().getString("contactID")
        contactNumber=requireArguments().getString("contactNumber")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_more_option, container, false)
        return binding!!.root
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handler in initView uses this same null test, so the label always matches the
        // action the row performs.
        if(contactID!=null){
            binding!!.editIcon.setImageResource(R.drawable.ic_edit)
            binding!!.editText.setText(requireContext().getString(R.string.edit_contact))
        }else{
            binding!!.editIcon.setImageResource(R.drawable.ic_action_add)
            binding!!.editText.setText(requireContext().getString(R.string.add_contact))
        }
        initView()
    }

    private fun initView() {
        binding!!.editContact.setOnClickListener {
            if(contactID!=null){
                editContact()
            }else{

            addContact()
            }
        }
        binding!!.messages.setOnClickListener {
            sendMessage()
        }
        binding!!.calendar.setOnClickListener {
            openCalendar()
        }
        binding!!.sendMail.setOnClickListener {
            sendMail()
        }
        binding!!.web.setOnClickListener {
            openBrowser()
        }
    }

    private fun addContact() {
        callActionSaveContact("",contactNumber)
    }

    /**
     * The tel: URI carries the number. EXTRA_FORCE_CREATE skips the confirmation prompt when no
     * contact matches the number. addContact passes an empty name, so the name field starts blank.
     */
    private fun callActionSaveContact( name: String, phone: String) {
        try {
            val addContactIntent = Intent(ContactsContract.Intents.SHOW_OR_CREATE_CONTACT, Uri.parse("tel:$phone"))
            addContactIntent.putExtra(ContactsContract.Intents.EXTRA_FORCE_CREATE, true)
            addContactIntent.putExtra(ContactsContract.Intents.Insert.NAME, name)
            startActivity(addContactIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when contactID is null.
     */
    fun callActionEditContact(){
        if(contactID!=null){
            try {
                val intent = Intent().apply {
                    // The contact's own URI opens the editor on that contact.
                    action = Intent.ACTION_EDIT
                    setDataAndType(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactID!!.toLong()), ContactsContract.Contacts.CONTENT_ITEM_TYPE)
                }

                startActivity(intent)
            }catch (e:NumberFormatException){
                e.printStackTrace()
            }
            catch (e:ActivityNotFoundException){
                e.printStackTrace()
            }
        }

    }

    private fun editContact() {
        callActionEditContact()
    }
    private fun sendMessage() {
        try{
            // This is null when no default SMS app is set. The intent is then left without a
            // package, and any app that handles ACTION_SEND for text/plain may receive it.
            val msgDefaulPkg = Telephony.Sms.getDefaultSmsPackage(requireContext())
            val intentMsg = Intent(Intent.ACTION_SEND)
            intentMsg.type = "text/plain"
            val currentFullNumber = ""
            intentMsg.putExtra(Intent.EXTRA_TEXT, currentFullNumber)
            if (msgDefaulPkg != null) intentMsg.setPackage(msgDefaulPkg)
            startActivity(intentMsg)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    private fun sendMail() {
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps.
        val emailIntent1 = Intent(Intent.ACTION_SENDTO)
        emailIntent1.setData(Uri.parse("mailto:"))
        emailIntent1.putExtra(Intent.EXTRA_EMAIL, "")
        emailIntent1.putExtra(Intent.EXTRA_SUBJECT, "")
        try {
            startActivity(emailIntent1)
        } catch (i: ActivityNotFoundException) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT)
                .show()
        }

    }

    private fun openCalendar() {
        try {
            val intent = Intent(Intent.ACTION_INSERT)
            // This is the calendar event item MIME type, so the new-event screen opens with no
            // fields filled in.
            intent.type = "vnd.android.cursor.item/event"
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun openBrowser() {
        try {
            val intent = Intent(Intent.ACTION_WEB_SEARCH)
            // The phone number itself becomes the search query.
            intent.putExtra(SearchManager.QUERY, contactNumber)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
