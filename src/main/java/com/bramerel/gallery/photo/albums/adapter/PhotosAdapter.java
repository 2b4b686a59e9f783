/*
 * Shows images grouped into rows, one row per key of a map from a label to its image list, and
 * gives each row a nested grid adapter for that group's images. The constructor and setImagesData
 * copy the keys into listkeys, may sort them, and read the sort, grid and label settings from
 * preferences. onBindViewHolder looks up each row's list by the key at its position and builds a
 * PhotosDataAdapter for it the first time, keeping it in an array indexed by row. The nested
 * adapters call back here through onItemClick and onLongPress, while selection state lives in
 * static fields on Utills that removeLongPress resets. Opening an image hands the whole
 * LoadDataService.images list to FullImageViewActivity.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.FullImageViewActivity;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner;
import com.bramerel.gallery.photo.albums.multichoicerecyclerview.Constants;
import com.bramerel.gallery.photo.albums.services.LoadDataService;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.Utills;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> implements OnLocationItemClickListner {
    /**
     * Source of the rows; listkeys fixes their order, and each row's images are fetched from this
     * map by key.
     */
    private LinkedHashMap<String, ArrayList<ImagesData>> imagesData;
    private OnItemClickListner onItemClickListner;
    private Activity activity;
    /**
     * Row order as key strings; row n shows imagesData.get(listkeys.get(n)).
     */
    private ArrayList<String> listkeys = new ArrayList<>();
    /**
     * One nested adapter per row, indexed like listkeys. Slots stay null until that row is first
     * bound, and every reload replaces the array with a new one of the map's size, so earlier
     * adapters are dropped.
     */
    private PhotosDataAdapter[] locationFolderDataAdapters = new PhotosDataAdapter[0];
    boolean isShowLable;
    /**
     * Column count for the nested grids; 4 until the constructor reads preferences.
     */
    int gridSize = 4;
    String sortType = "";
    String sortAscDes = "";

    public PhotosAdapter(Activity activity, LinkedHashMap<String, ArrayList<ImagesData>> imagesData, OnItemClickListner onItemClickListner) {
        this.activity = activity;
        this.imagesData = imagesData;
        this.onItemClickListner = onItemClickListner;
        Set<String> keys = imagesData.keySet();
        listkeys.addAll(keys);

        locationFolderDataAdapters = new PhotosDataAdapter[imagesData.size()];
        sortType = preferences.getPhotoSortType(activity);
        sortAscDes = preferences.getPhotoSortASCDES(activity);
        gridSize = preferences.getGridSize(activity);
        isShowLable = preferences.isShowLable(activity);
        // Keys are reordered in only two cases. If labels are shown, the filter is "all" and the
        // order is descending, natural order is reversed, so keys A, C, B become C, B, A. If
        // labels are hidden, the filter is "all" and the order is ascending, natural order is
        // used. Every other combination keeps the map's insertion order.
        if (isShowLable && preferences.getFilterBy(activity).equals(activity.getString(R.string.title_all)) && sortAscDes.equals(activity.getString(R.string.title_descending))) {
            Collections.sort(listkeys, new Comparator<String>() {
                public int compare(final String object1, final String object2) {

                    return object2.compareTo(object1);

                }
            });
        } else if (!isShowLable && preferences.getFilterBy(activity).equals(activity.getString(R.string.title_all)) && sortAscDes.equals(activity.getString(R.string.title_ascending))) {
            Collections.sort(listkeys, new Comparator<String>() {
                public int compare(final String object1, final String object2) {

                    return object1.compareTo(object2);

                }
            });
        }
    }

    /**
     * Same setup as the constructor, applied to a new map, then redraws all rows. Because the
     * adapter array is recreated, each row's images are sorted again on their next bind.
     */
    public void setImagesData(LinkedHashMap<String, ArrayList<ImagesData>> imagesData) {
        this.imagesData = imagesData;
        listkeys = new ArrayList<>();
        Set<String> keys = imagesData.keySet();
        listkeys.addAll(keys);
        locationFolderDataAdapters = new PhotosDataAdapter[imagesData.size()];
        sortType = preferences.getPhotoSortType(activity);
        sortAscDes = preferences.getPhotoSortASCDES(activity);
        gridSize = preferences.getGridSize(activity);
        isShowLable = preferences.isShowLable(activity);
        if (isShowLable && preferences.getFilterBy(activity).equals(activity.getString(R.string.title_all)) && sortAscDes.equals(activity.getString(R.string.title_descending))) {
            Collections.sort(listkeys, new Comparator<String>() {
                public int compare(final String object1, final String object2) {

                    return object2.compareTo(object1);

                }
            });
        } else if (!isShowLable && preferences.getFilterBy(activity).equals(activity.getString(R.string.title_all)) && sortAscDes.equals(activity.getString(R.string.title_ascending))) {
            Collections.sort(listkeys, new Comparator<String>() {
                public int compare(final String object1, final String object2) {

                    return object1.compareTo(object2);

                }
            });
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new map without rereading preferences or sorting the keys. Rows then follow the
     * map's insertion order and keep the sort, grid and label settings read earlier.
     */
    public void addAll(LinkedHashMap<String, ArrayList<ImagesData>> imagesData) {
        listkeys = new ArrayList<>();
        this.imagesData = imagesData;
        Set<String> keys = imagesData.keySet();
        listkeys.addAll(keys);
        for (int i = 0; i < listkeys.size(); i++) {
            Log.d("TAG", "addAll13213: " + listkeys.get(i) + "   " + imagesData.size());
        }

        locationFolderDataAdapters = new PhotosDataAdapter[imagesData.size()];
        notifyDataSetChanged();
    }

    @Override
    public void onItemClick(com.bramerel.gallery.photo.albums.models.ImagesData imagesDatax, int position) {
        int pos = 0;
        if (LoadDataService.images.contains(imagesDatax)) {
            pos = LoadDataService.images.indexOf(imagesDatax);
        }

        // setData is called on a new instance made only for this call, before the activity is
        // launched by intent with the index as the "position" extra.
        new FullImageViewActivity().setData(LoadDataService.images);
        Constants.date = "";
        Constants.delete = false;
        Intent intent = new Intent(activity, FullImageViewActivity.class);
        intent.putExtra("position", pos);
        activity.startActivity(intent);
    }

    @Override
    public void onLongPress(int position) {
        for (int i = 0; i < locationFolderDataAdapters.length; i++) {
            if (locationFolderDataAdapters[i] != null) {
                locationFolderDataAdapters[i].notifyDataSetChanged();
            }
        }
    }

    /**
     * Leaves selection mode for all rows by clearing the shared list and flag on Utills, then
     * redraws each built grid and the rows themselves.
     */
    public void removeLongPress() {
        Utills.selectedimagesData = new ArrayList<>();
        Utills.isLongPress = false;
        for (int i = 0; i < locationFolderDataAdapters.length; i++) {
            if (locationFolderDataAdapters[i] != null) {
                locationFolderDataAdapters[i].notifyDataSetChanged();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one row: a label text and a nested grid of that row's images.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_date;
        private RecyclerView recyclerview;


        public ViewHolder(View v) {
            super(v);
            txt_date = (TextView) v.findViewById(R.id.txt_date);
            recyclerview = (RecyclerView) v.findViewById(R.id.recyclerview);
            // The column count is fixed when the holder is made; a later gridSize change only
            // affects holders created afterwards.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, gridSize);
            recyclerview.setLayoutManager(gridLayoutManager);


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (onItemClickListner != null) {
                        // Row taps report the row's adapter position to the outer listener; taps
                        // on images are handled by the nested adapter instead.
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_location_data, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception while binding is only logged, and the row keeps whatever it showed before.
        try {


            ArrayList<ImagesData> folders = imagesData.get(listkeys.get(position));
            if (isShowLable) {
                holder.txt_date.setVisibility(View.VISIBLE);
                // The raw key is shown as the row heading.
                holder.txt_date.setText("" + listkeys.get(position));

            } else {
                holder.txt_date.setVisibility(View.GONE);
            }

            // The image list is sorted in place, inside the map, only when the row's adapter is
            // first made. Later binds attach the existing adapter to the holder or refresh it.
            if (locationFolderDataAdapters[position] == null) {
                sortImageData(folders, sortType, sortAscDes);
                locationFolderDataAdapters[position] = new PhotosDataAdapter(activity, folders, gridSize, this);
                holder.recyclerview.setAdapter(locationFolderDataAdapters[position]);
            } else if (holder.recyclerview.getAdapter() != locationFolderDataAdapters[position]) {
                holder.recyclerview.setAdapter(locationFolderDataAdapters[position]);
            } else {
                locationFolderDataAdapters[position].notifyDataSetChanged();
            }
        } catch (Exception e) {
            Log.e("TAG", "onBindViewHolder: " + e);
        }
    }


    /**
     * Sorts the list in place by name, size or date, ascending or descending, by matching the two
     * setting strings against resource titles. Any other pair leaves the order unchanged. Name and
     * date use the natural compareTo of getTitle and getDate, with the operands swapped for
     * descending.
     */
    public void sortImageData(List<ImagesData> listData, String sortType, String ascDes) {
        if (sortType.equals(activity.getString(R.string.title_name)) && ascDes.equals(activity.getString(R.string.title_descending))) {
            Collections.sort(listData, new Comparator<ImagesData>() {
                public int compare(final ImagesData object1, final ImagesData object2) {

                    return object2.getTitle().compareTo(object1.getTitle());

                }
            });
        } else if (sortType.equals(activity.getString(R.string.title_name)) && ascDes.equals(activity.getString(R.string.title_ascending))) {
            Collections.sort(listData, new Comparator<ImagesData>() {
                public int compare(final ImagesData object1, final ImagesData object2) {

                    return object1.getTitle().compareTo(object2.getTitle());

                }
            });
        } else if (sortType.equals(activity.getString(R.string.title_size)) && ascDes.equals(activity.getString(R.string.title_descending))) {
            // Sizes are read from disk first so the lengths being compared are current.
            getFileSize(listData);
            Collections.sort(listData, new Comparator<ImagesData>() {
                public int compare(final ImagesData object1, final ImagesData object2) {

                    // Lengths are boxed as Double only to use compareTo; larger files come first,
                    // e.g. 5000, 1200, 300.
                    return Double.valueOf(object2.getLength()).compareTo(Double.valueOf(object1.getLength()));
                }
            });
        } else if (sortType.equals(activity.getString(R.string.title_size)) && ascDes.equals(activity.getString(R.string.title_ascending))) {
            getFileSize(listData);
            Collections.sort(listData, new Comparator<ImagesData>() {
                public int compare(final ImagesData object1, final ImagesData object2) {

                    return Double.valueOf(object1.getLength()).compareTo(Double.valueOf(object2.getLength()));
                }
            });
        } else if (sortType.equals(activity.getString(R.string.title_date)) && ascDes.equals(activity.getString(R.string.title_descending))) {
            Collections.sort(listData, new Comparator<ImagesData>() {
                public int compare(final ImagesData object1, final ImagesData object2) {

                    return object2.getDate().compareTo(object1.getDate());

                }
            });
        } else if (sortType.equals(activity.getString(R.string.title_date)) && ascDes.equals(activity.getString(R.string.title_ascending))) {
            Collections.sort(listData, new Comparator<ImagesData>() {
                public int compare(final ImagesData object1, final ImagesData object2) {

                    return object1.getDate().compareTo(object2.getDate());
                }
            });
        }

    }

    /**
     * Stores each image's current on-disk byte length from File.length, which is 0 for a path that
     * does not exist. Objects are updated in place.
     */
    public void getFileSize(List<ImagesData> listData) {
        for (int i = 0; i < listData.size(); i++) {
            ImagesData imagesData = listData.get(i);
            File file = new File(imagesData.getPath());
            imagesData.setLength(file.length());
            listData.set(i, imagesData);
        }

    }

    @Override
    public int getItemCount() {
        // Row count is the number of map keys; a null or empty map gives 0.
        if (imagesData != null && imagesData.size() > 0) {
            return imagesData.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
