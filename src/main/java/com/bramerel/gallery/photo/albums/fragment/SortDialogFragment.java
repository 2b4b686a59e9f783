/*
 * A dialog for choosing the album sort field and direction, both kept in preferences. onCreate
 * reads the saved strings, initView checks the matching radio buttons, and OK writes the checked
 * choices back, calls the optional SortClickListener and closes. Cancel closes without writing
 * anything.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.databinding.DialogSortAlbumBinding;
import com.bramerel.gallery.photo.albums.interfaces.SortClickListener;
import com.bramerel.gallery.photo.albums.util.preferences;

public class SortDialogFragment extends DialogFragment {


    /**
     * Empty until onCreate loads the saved values. A value matching no case leaves its group with
     * no button checked.
     */
    String typeSelectedId = "";
    String ascDesSelectedId = "";

    DialogSortAlbumBinding binding;
    SortClickListener sortClickListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppCompatAlertDialogStyle);
        typeSelectedId = preferences.getSortType(getContext());
        ascDesSelectedId = preferences.getSortASCDES(getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sort_album, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    public void initView() {

        // Matches fixed English strings, while OK saves string resources. A saved value re-checks
        // its button only when the resource text equals one of these literals.
        switch (typeSelectedId) {
            case "Last Modified":
                binding.rbDate.setChecked(true);
                break;
            case "Name":
                binding.rbName.setChecked(true);
                break;
            case "Size":
                binding.rbSize.setChecked(true);
                break;
        }

        switch (ascDesSelectedId) {
            case "Ascending":
                binding.rbAscending.setChecked(true);
                break;
            case "Descending":
                binding.rbDescending.setChecked(true);
                break;
        }

        binding.actionOk.setOnClickListener(view -> {
            // getCheckedRadioButtonId returns -1 when nothing in the group is checked. No case
            // then matches, and that preference keeps its previous value.
            int sortTypeID = binding.rgType.getCheckedRadioButtonId();
            int sortOrderID = binding.rgAseDes.getCheckedRadioButtonId();
            switch (sortTypeID) {
                case R.id.rbDate:
                    preferences.setSortType(getContext(), getString(R.string.title_last_modified));
                    break;
                case R.id.rbName:
                    preferences.setSortType(getContext(), getString(R.string.title_name));
                    break;
                case R.id.rbSize:
                    preferences.setSortType(getContext(), getString(R.string.title_size));
                    break;
            }
            switch (sortOrderID) {
                case R.id.rbAscending:
                    preferences.setSortASCDES(getContext(), getString(R.string.title_ascending));
                    break;
                case R.id.rbDescending:
                    preferences.setSortASCDES(getContext(), getString(R.string.title_descending));
                    break;
            }
            // The listener, when set, runs before the dialog is dismissed. It is not kept across
            // recreation.
            if (sortClickListener != null) {
                sortClickListener.onSortClick();
            }
            dismiss();
        });
        binding.actionCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Must be called before OK is pressed for the callback to run.
     */
    public void setSortClickListener(SortClickListener sortClickListener) {
        this.sortClickListener = sortClickListener;
    }

}
