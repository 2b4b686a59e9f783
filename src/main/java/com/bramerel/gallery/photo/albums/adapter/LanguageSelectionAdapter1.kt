/*
 * Shows a list of languages with a flag and a check mark, letting one entry be chosen at a time. A
 * tap stores the tapped model as the selection, maps its id to a LANGUAGE_TYPE in
 * languageSelectedType, and rebinds every row so only that row shows as checked. setDefaultData
 * preselects an entry the same way. Callers read languageSelectedType afterwards.
 */
package com.bramerel.gallery.photo.albums.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.bramerel.gallery.photo.albums.R
import com.bramerel.gallery.photo.albums.models.LanguageModel
import com.bramerel.gallery.photo.albums.util.Enums.LANGUAGE_TYPE
import com.bramerel.gallery.photo.albums.util.Utills

class LanguageSelectionAdapter1(
    var context: Context, var languageList: ArrayList<LanguageModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compared by reference in onBindViewHolder, so only the exact instance passed to
     * setDefaultData or tapped in the list shows as checked, not an equal copy.
     */
    private var languageSelectedItem = LanguageModel()
    /**
     * Result of the selection; stays ENGLISH until a tap or setDefaultData changes it.
     */
    var languageSelectedType = LANGUAGE_TYPE.ENGLISH
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val dataBaseView = LayoutInflater.from(parent.context)
            .inflate(R.layout.recyclerview_language_item_layout, parent, false)
        return ViewHolder(dataBaseView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as ViewHolder
        val languageModel = languageList[position]
        // The displayed name comes from Utills using the model's name, not the name string itself.
        item.txtLanguageName.text =
            Utills().getLanguageNameFromStringFile(context, languageModel.name)
        item.imgLanguageImage.setImageResource(languageModel.flagImage)


        if (languageSelectedItem !== languageModel) {
            item.imgCheck.setImageResource(R.drawable.ic_uncheck)
            item.txtLanguageName.setTextColor(context.resources.getColor(R.color.black))

        } else {
            item.imgCheck.setImageResource(R.drawable.ic_check_done)
            item.txtLanguageName.setTextColor(context.resources.getColor(R.color.theme_color))
        }

        item.itemView.setOnClickListener {

            // Ids 0 to 15 map to a type; any other id leaves languageSelectedType unchanged but
            // still marks the row as selected below.
            when (languageModel.id) {
                0 -> languageSelectedType = LANGUAGE_TYPE.ENGLISH
                1 -> languageSelectedType = LANGUAGE_TYPE.INDIA
                2 -> languageSelectedType = LANGUAGE_TYPE.FRANCE
                3 -> languageSelectedType = LANGUAGE_TYPE.SPANISH
                4 -> languageSelectedType = LANGUAGE_TYPE.KOREAN
                5 -> languageSelectedType = LANGUAGE_TYPE.CHINESE
                6 -> languageSelectedType = LANGUAGE_TYPE.ARABIC
                7 -> languageSelectedType = LANGUAGE_TYPE.RUSSIAN
                8 -> languageSelectedType = LANGUAGE_TYPE.ITALIAN
                9 -> languageSelectedType = LANGUAGE_TYPE.PORTUGUESE
                10 -> languageSelectedType = LANGUAGE_TYPE.GERMAN

                11 -> languageSelectedType = LANGUAGE_TYPE.BENGALI
                12 -> languageSelectedType = LANGUAGE_TYPE.JAPANESE
                13 -> languageSelectedType = LANGUAGE_TYPE.URDU
                14 -> languageSelectedType = LANGUAGE_TYPE.MALAYSIAN
                15 -> languageSelectedType = LANGUAGE_TYPE.PENSIAN

            }
            languageSelectedItem = languageModel
            // Rebinding all rows is what clears the check mark on the previously selected row.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    fun setDefaultData(languageModel: LanguageModel) {
        languageSelectedItem = languageModel
        // The name must match an enum constant after uppercasing, e.g. "English" becomes ENGLISH;
        // a name with no matching constant makes valueOf throw IllegalArgumentException.
        languageSelectedType = LANGUAGE_TYPE.valueOf(languageModel.name.uppercase())
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtLanguageName: MaterialTextView = itemView.findViewById(R.id.txtLanguageName)
        var imgLanguageImage: ShapeableImageView = itemView.findViewById(R.id.imgLanguageImage)
        var imgCheck: ImageView = itemView.findViewById(R.id.imgCheck)

    }
}
