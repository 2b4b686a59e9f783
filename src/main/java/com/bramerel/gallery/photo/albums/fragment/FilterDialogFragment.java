/*
 * Lets the user choose which media to show, the sort field and direction, the grid column count
 * and whether labels are shown, then saves those choices to preferences. onCreate reads the
 * current values into fields. Each option button overwrites one field and calls the matching
 * change*Background method, which restyles that whole group so only the chosen button is
 * highlighted. Nothing is written until Apply, which stores all five values, notifies the optional
 * listener and closes the dialog; Cancel closes without saving. Filter and sort choices are stored
 * and compared as the localized text of string resources, not as codes.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.databinding.DialogFilterPhotosBinding;
import com.bramerel.gallery.photo.albums.interfaces.FilterClickListener;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.preferences;

public class FilterDialogFragment extends DialogFragment {
   DialogFilterPhotosBinding binding;
    /**
     * Replaced in onCreate by stored values. The buttons only ever set them to string-resource
     * text, which the change*Background methods match with equals.
     */
    String selectedFilter="",sortType="",sortAscDes="";
    /**
     * Expected to be 1 to 4, the values the grid buttons set. Any other value matches no case in
     * changeGridBackground.
     */
    int gridSize=1;
    FilterClickListener filterClickListener;
    /**
     * Working copy of the label switch, saved only on Apply.
     */
    boolean isShowLable;
    AdmobAdManager loadAds;
    String showPlateForm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so it sits in onCreate rather than
        // later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppCompatAlertDialogStyle);

        // The working values start from the stored preferences, so reopening the dialog shows the
        // last applied choices.
        selectedFilter=preferences.getFilterBy(getContext());
       sortType=preferences.getPhotoSortType(getContext());
        sortAscDes=preferences.getPhotoSortASCDES(getContext());
        gridSize=preferences.getGridSize(getContext());
        isShowLable=preferences.isShowLable(getContext());
        loadAds = AdmobAdManager.getInstance(getContext());
        showPlateForm = PrefUtils.getShowPlateformAd(getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_filter_photos, container, false);
        return binding.getRoot();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs here because binding is set only once onCreateView has inflated the
        // layout.
        initView();
    }

    /**
     * Should be called before Apply is pressed. The listener is not kept when the dialog is
     * recreated, so Apply skips it while it is null.
     */
    public void setFilterClickListener(FilterClickListener filterClickListener) {
        this.filterClickListener = filterClickListener;
    }

    public void initView(){
        // Styling every group from the loaded values first makes the dialog open with the stored
        // choices highlighted before any tap.
        changeFilterBackground();
        changeSortTypeBackground();
        changeSortAscDesBackground();
        changeGridBackground();
        // The switch is set before its listener is attached, so this initial state does not pass
        // through the callback.
        binding.showLable.setChecked(isShowLable);
        binding.showLable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only the field changes; the preference is written on Apply.
                isShowLable=b;
            }
        });
        binding.actionAll.setOnClickListener(v -> {
            // Each option sets its field to the same resource text the matching branch compares
            // against, then restyles only its own group. For example, tapping Photos sets
            // selectedFilter to title_photos, and that branch highlights Photos and resets All and
            // Video.
            selectedFilter=getString(R.string.title_all);
            changeFilterBackground();
        });
        binding.actionPhoto.setOnClickListener(v -> {
            selectedFilter=getString(R.string.title_photos);
            changeFilterBackground();
        });
        binding.actionVideo.setOnClickListener(v -> {
            selectedFilter=getString(R.string.title_video);
            changeFilterBackground();
        });
        binding.actionSize.setOnClickListener(v -> {
            // Sort field buttons work the same way and leave the filter and direction fields
            // untouched.
            sortType=getString(R.string.title_size);
             changeSortTypeBackground();
        });
        binding.actionName.setOnClickListener(v -> {
            sortType=getString(R.string.title_name);
            changeSortTypeBackground();
        });
        binding.actionDate.setOnClickListener(v -> {
            sortType=getString(R.string.title_date);
            changeSortTypeBackground();
        });
        binding.actionAsc.setOnClickListener(v -> {
            // Direction is independent of the sort field, and the chosen text is saved as it is.
            sortAscDes=getString(R.string.title_ascending);
            changeSortAscDesBackground();
        });

        binding.actionDes.setOnClickListener(v -> {
            sortAscDes=getString(R.string.title_descending);
            changeSortAscDesBackground();
        });

        binding.actionOne.setOnClickListener(v -> {
            // The grid buttons set the column count directly as a number from 1 to 4, not as
            // resource text.
            gridSize=1;
             changeGridBackground();
        });
        binding.actionTwo.setOnClickListener(v -> {
            gridSize=2;
            changeGridBackground();
        });
        binding.actionThree.setOnClickListener(v -> {
            gridSize=3;
            changeGridBackground();
        });
        binding.actionFour.setOnClickListener(v -> {
            gridSize=4;
            changeGridBackground();
        });
       binding.actionApply.setOnClickListener(v -> {
           // All five values are written together, including ones the user did not touch, so each
           // saved value is whatever the dialog showed when Apply was pressed.
           preferences.setFilterBy(getContext(),selectedFilter);
           preferences.setPhotoSortType(getContext(),sortType);
           preferences.setPhotoSortASCDES(getContext(),sortAscDes);
           preferences.setShowLable(getContext(),isShowLable);
           preferences.setGridSize(getContext(),gridSize);
           // The listener is called after the preferences are written, so a listener that reads
           // them sees the new values.
           if (filterClickListener != null) {
               filterClickListener.onFilterClick();
           }
           dismiss();
       });
       binding.actionCancel.setOnClickListener(v -> {
           // Closing here leaves the preferences as they were; the edited fields are discarded
           // with the dialog.
           dismiss();
       });
    }

    /**
     * Each branch sets all three filter buttons, which always clears the previous highlight. The
     * chosen button gets bg_color_primary with white text, and the others get borederbackground
     * with black text. If selectedFilter equals none of the three titles, no branch runs and the
     * buttons keep their current styling.
     */
    public void changeFilterBackground(){
        // getString is called on every comparison, so the match uses whatever the string resources
        // hold at run time.
        if (selectedFilter.equals(getString(R.string.title_all))){
            binding.actionAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
            binding.actionAll.setTextColor(ContextCompat.getColor(getContext(),R.color.white));

            binding.actionPhoto.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionPhoto.setTextColor(ContextCompat.getColor(getContext(),R.color.black));

            binding.actionVideo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionVideo.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        }
        else if(selectedFilter.equals(getString(R.string.title_photos))){

            binding.actionAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionAll.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            binding.actionPhoto.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
            binding.actionPhoto.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            binding.actionVideo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionVideo.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        }
        else if(selectedFilter.equals(getString(R.string.title_video))) {

            binding.actionAll.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionAll.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            binding.actionPhoto.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionPhoto.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            binding.actionVideo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
            binding.actionVideo.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
    }

    /**
     * Follows the same pattern for the sort field. Example: a sortType equal to title_date takes
     * the third branch, which highlights Date and resets Size and Name.
     */
    public void changeSortTypeBackground(){
        if (sortType.equals(getString(R.string.title_size)))
        {
            binding.actionSize.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
            binding.actionSize.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            binding.actionName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionName.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            binding.actionDate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionDate.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        }
        else if (sortType.equals(getString(R.string.title_name))){
            binding.actionSize.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionSize.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            binding.actionName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
            binding.actionName.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            binding.actionDate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionDate.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        }
        else if (sortType.equals(getString(R.string.title_date))){
            binding.actionSize.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionSize.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            binding.actionName.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionName.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            binding.actionDate.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
            binding.actionDate.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
    }

    /**
     * Two-button version: ascending highlights Asc and resets Des, and descending does the
     * reverse. Any other text leaves both buttons unchanged.
     */
    public void changeSortAscDesBackground(){
        if (sortAscDes.equals(getString(R.string.title_ascending))){
            binding.actionAsc.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
            binding.actionAsc.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
            binding.actionDes.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionDes.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        }
        else if (sortAscDes.equals(getString(R.string.title_descending))){
            binding.actionAsc.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
            binding.actionAsc.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            binding.actionDes.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
            binding.actionDes.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        }
    }

    /**
     * Switches on the column count. For a gridSize of 3, the third case highlights Three and
     * resets One, Two and Four. A value outside 1 to 4 matches no case, so no button changes.
     */
    public void changeGridBackground(){
        switch (gridSize){
            case 1:
                binding.actionOne.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
                binding.actionOne.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                binding.actionTwo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionThree.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionThree.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionFour.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionFour.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                break;
            case 2:
                binding.actionOne.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionOne.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionTwo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
                binding.actionTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                binding.actionThree.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionThree.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionFour.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionFour.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                break;
            case 3:
                binding.actionOne.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionOne.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionTwo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionThree.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
                binding.actionThree.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                binding.actionFour.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionFour.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                break;
            case 4:
                binding.actionOne.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionOne.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionTwo.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionTwo.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionThree.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.borederbackground));
                binding.actionThree.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                binding.actionFour.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_color_primary));
                binding.actionFour.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                break;
        }

    }
}
