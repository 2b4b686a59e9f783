/*
 * Shows a list of languages, each with a name, a flag and a check mark, and records the one the
 * user taps. Binding reads each row's LanguageModel. A tap stores that model as the selected item,
 * maps the row position onto the static languageSelectedType, and redraws every row so only the
 * selected model shows the filled check. setDefaultData lets the caller mark the starting choice
 * the same way.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.util.Enums;
import com.bramerel.gallery.photo.albums.models.LanguageModel;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.util.ArrayList;

public class LanguageSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<LanguageModel> languageList = new ArrayList<>();
    /**
     * Compared by reference in onBindViewHolder, so only the very instance held in languageList
     * shows as checked. It starts as a fresh model that matches no row.
     */
    private LanguageModel languageSelectedItem = new LanguageModel();
    /**
     * Static, so the last choice outlives this adapter and can be read without an instance. It
     * stays ENGLISH until a row is tapped.
     */
    public static Enums.LANGUAGE_TYPE languageSelectedType = Enums.LANGUAGE_TYPE.ENGLISH;

    public LanguageSelectionAdapter(Context context, ArrayList<LanguageModel> languageList) {
        this.context = context;
        this.languageList = languageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        holder = new ViewHolder(layoutInflater.inflate(R.layout.recyclerview_language_item_layout, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder= (ViewHolder) holder;
        final LanguageModel languageModels = languageList.get(position);
        // The shown name is looked up through Utills from the model's name rather than displayed
        // as stored.
        viewHolder.txtLanguageName.setText(new Utills().getLanguageNameFromStringFile(context,languageModels.getName()));
        viewHolder.imgLanguageImage.setImageResource(languageModels.getFlagImage());
        // Reference comparison: an equal but separate LanguageModel does not count as selected.
        if (languageSelectedItem != languageModels) {
            viewHolder.imgCheck.setImageResource(R.drawable.ic_language_check);
        } else {
            viewHolder.imgCheck.setImageResource(R.drawable.ic_language_check_fill);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. Rows 0 to 4 map to a language
                // type in list order. Any other row leaves languageSelectedType unchanged, but it
                // still becomes the checked item.
                switch (position){
                    case 0:
                        languageSelectedType= Enums.LANGUAGE_TYPE.ENGLISH;
                        break;
                    case 1:
                        languageSelectedType= Enums.LANGUAGE_TYPE.KOREAN;
                        break;
                    case 2:
                        languageSelectedType= Enums.LANGUAGE_TYPE.FRANCE;
                        break;
                    case 3:
                        languageSelectedType= Enums.LANGUAGE_TYPE.SPANISH;
                        break;
                    case 4:
                        languageSelectedType= Enums.LANGUAGE_TYPE.INDIA;
                        break;
                }
                languageSelectedItem = languageModels;
                // Redraws all rows because the previously checked row must switch back to the
                // empty check.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * Pass an instance taken from languageList; a copy would leave every row unchecked because of
     * the reference comparison.
     */
    public void setDefaultData(LanguageModel languageModel) {
        languageSelectedItem = languageModel;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        MaterialTextView txtLanguageName;
        ShapeableImageView imgLanguageImage;
        ImageView imgCheck;


        public ViewHolder(View itemView) {
            super(itemView);
            this.txtLanguageName = (MaterialTextView) itemView.findViewById(R.id.txtLanguageName);
            this.imgLanguageImage = (ShapeableImageView) itemView.findViewById(R.id.imgLanguageImage);
            this.imgCheck = (ImageView) itemView.findViewById(R.id.imgCheck);
        }
    }
}
