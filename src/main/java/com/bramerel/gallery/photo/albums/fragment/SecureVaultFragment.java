/*
 * Gates the hidden-photo vault behind a PIN inside a child container. At start it shows
 * PinLockFragment1 when a security question is set and a PIN is stored, and PinInstructionFragment
 * otherwise. Child fragments report back through a FragmentChangeInterface built in onCreate. Its
 * tag decides whether the next child is another PIN lock or the HidePhotoFragment list, and each
 * switch is pushed on the child back stack. The select-all bar and the unhide button act on the
 * current HidePhotoFragment and on the shared Utills.selectedimagesData list, and unhiding marks
 * PhotosFragment's data as changed.
 */
package com.bramerel.gallery.photo.albums.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.databinding.ActivityPrivatevaultBinding;
import com.bramerel.gallery.photo.albums.securityquestion.FragmentChangeInterface;
import com.bramerel.gallery.photo.albums.securityquestion.HidePhotoFragment;
import com.bramerel.gallery.photo.albums.securityquestion.PinInstructionFragment;
import com.bramerel.gallery.photo.albums.securityquestion.PinLockFragment1;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.util.ArrayList;

public class SecureVaultFragment extends Fragment {


    ActivityPrivatevaultBinding binding;
    AdmobAdManager loadAds;
    private FragmentChangeInterface fragmentChangeInterface;

    /**
     * Stays null until doFurther shows the hide list.
     */
    private HidePhotoFragment hidePhotoFragment = null;
    /**
     * Tracks whether every hidden photo is selected. The select-all control toggles it, and
     * setSelectedData recomputes it from a count.
     */
    private boolean selectAll = false;
    /**
     * Not read or written within this class.
     */
    public static Boolean datachange = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAds = AdmobAdManager.getInstance(requireActivity());
        // Built in onCreate, before onActivityCreated calls initView, so the first PIN lock
        // receives a ready interface.
        intializeInterface();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_privatevault, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setSelectLayout();
    }


    private void initView() {
        boolean issetting = LoginPreferenceManager.GetbooleanData(getContext(), Utills.ISSECURITYQUESTTIONSET);
        String pinlock = LoginPreferenceManager.GetStringData(getContext(), "passwordpin");
        // Both the security question flag and a non-empty "passwordpin" value are needed.
        // PinInstructionFragment is not given the interface.
        if (issetting == true && !TextUtils.isEmpty(pinlock)) {
            PinLockFragment1 pinLockFragment = new PinLockFragment1();
            pinLockFragment.SaveInterfaceObject(fragmentChangeInterface);
            getChildFragmentManager().beginTransaction().replace(R.id.container, pinLockFragment).commit();
        } else {
            PinInstructionFragment pinInstructionFragment = new PinInstructionFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.container, pinInstructionFragment).commit();
        }
    }


    public void setSelectLayout() {
        binding.layoutSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting replaces the shared selection with a new empty list and tells the
                // hide list to clear its checks.
                if (selectAll == true) {
                    binding.imgSelect.setImageResource(R.drawable.radio_unselect);
                    Utills.selectedimagesData = new ArrayList<>();

                    selectAll = false;

                    if (hidePhotoFragment != null) {
                        hidePhotoFragment.unselectPhoto(true);
                    }
                    binding.txtSelctedCount.setText("Select items");
                } else {
                    // Selecting copies every hidden photo into a fresh shared list, so the label
                    // shows the full count, for example "5 items".
                    selectAll = true;
                    binding.imgSelect.setImageResource(R.drawable.radio_select);
                    Utills.selectedimagesData = new ArrayList<>();
                    Utills.selectedimagesData.addAll(hidePhotoFragment.getHidePhoto());

                    binding.txtSelctedCount.setText(Utills.selectedimagesData.size() + " items");

                    if (hidePhotoFragment != null) {
                        hidePhotoFragment.selectPhoto();
                    }


                }
            }
        });
        // Unhiding hides the selection bar and resets the select-all state before the hide list
        // acts on the selection.
        binding.imgUnhide.setOnClickListener(v -> {
            binding.layoutSelect.setVisibility(View.GONE);
            selectAll = false;
            if (hidePhotoFragment != null) {
                hidePhotoFragment.unHidePhoto();
            }
            // Flags PhotosFragment, through its Kotlin companion, so the photos screen knows its
            // data changed.
            PhotosFragment.Companion.setDatachanged(true);

        });
    }

    public void removeLongPress() {
        binding.layoutSelect.setVisibility(View.GONE);
        selectAll = false;
    }

    /**
     * The label reads "SELECT ITEMS" for 0, "1 item" for one and "N items" above one. Select-all
     * turns on only when size equals the hidden photo count: 3 of 3 checks the control and 2 of 3
     * clears it. With no hidden photos, a size of 0 counts as all selected.
     */
    public void setSelectedData(int size) {
        if (size == 0) {
            binding.txtSelctedCount.setText("SELECT ITEMS");
        } else if (size > 1) {
            binding.txtSelctedCount.setText(size + " items");
        } else {
            binding.txtSelctedCount.setText(size + " item");
        }
        if (size != hidePhotoFragment.getHidePhoto().size()) {
            binding.imgSelect.setImageResource(R.drawable.radio_unselect);
            selectAll = false;
        } else {
            binding.imgSelect.setImageResource(R.drawable.radio_select);
            selectAll = true;
        }
    }


    public void intializeInterface() {


        fragmentChangeInterface = new FragmentChangeInterface() {
            @Override
            public void FragmentChangeListner(String Tag) {
                doFurther(Tag);
            }
        };
    }


    void doFurther(String Tag) {
        // "Pinlock" pushes a PIN lock, and any other tag, such as "HideList", the hide list, as
        // one back-stack entry. Tags match ignoring case.
        if (Tag.equalsIgnoreCase("Pinlock")) {
            PinLockFragment1 pinLockFragment = new PinLockFragment1();
            pinLockFragment.SaveInterfaceObject(fragmentChangeInterface);
            getChildFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, pinLockFragment).commit();
        } else {
            hidePhotoFragment = new HidePhotoFragment();
            hidePhotoFragment.SaveInterfaceObject(fragmentChangeInterface);
            getChildFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.container, hidePhotoFragment).commit();


        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }

}
