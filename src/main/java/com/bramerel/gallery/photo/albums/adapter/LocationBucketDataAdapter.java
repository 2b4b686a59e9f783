/*
 * Shows location media as sections, one per map key, each with a header and a nested four-column
 * grid driven by its own LocationFolderDataAdapter. Nested adapters and DragSelectTouchListeners
 * live in arrays indexed by section and are rebuilt by addAll, so array lengths track the current
 * map. As OnLocationItemClickListner, it turns a tap inside a section into a flat index over all
 * items, and a long press into a refresh of every created nested adapter. As the sticky-header
 * source, it treats every row as a header labelled with its key.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.DragSelectTouchListener;
import com.bramerel.gallery.photo.albums.customview.StickHeaderItemDecoration;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLocationItemClickListner;
import com.bramerel.gallery.photo.albums.interfaces.OnLongPressListner;
import com.bramerel.gallery.photo.albums.models.ImagesData;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LocationBucketDataAdapter extends RecyclerView.Adapter<LocationBucketDataAdapter.ViewHolder>
        implements OnLocationItemClickListner,
        StickHeaderItemDecoration.StickyHeaderInterface {
    private Activity activity;
    /**
     * Section indices marked or cleared by selectRange.
     */
    private HashSet<Integer> mSelected;
    private Map<String, ArrayList<ImagesData>> imagesData;
    /**
     * Section order: index i here is section i in both arrays and in the rows of this list.
     */
    private ArrayList<String> listkeys = new ArrayList<>();
    private OnItemClickListner onItemClickListner;
    OnLongPressListner onLongPressListner;

    /**
     * An entry stays null until its section is first bound.
     */
    private LocationFolderDataAdapter[] locationFolderDataAdapters;
    /**
     * Indexed by section, one listener per section, made with the data (constructor and addAll),
     * so selectRange finds one at every index in its range.
     */
    private DragSelectTouchListener[] touchListener;


    /**
     * The map must not be null, and its size fixes both array lengths.
     */
    public LocationBucketDataAdapter(Activity activity, Map<String, ArrayList<ImagesData>> imagesData, OnItemClickListner onItemClickListner, OnLongPressListner onLongPressListner) {
        this.activity = activity;
        this.imagesData = imagesData;
        this.onItemClickListner = onItemClickListner;
        this.onLongPressListner = onLongPressListner;
        mSelected = new HashSet<>();

        Set<String> keys = imagesData.keySet();
        listkeys.addAll(keys);
        locationFolderDataAdapters = new LocationFolderDataAdapter[imagesData.size()];
        touchListener = new DragSelectTouchListener[imagesData.size()];
        for (int i = 0; i < touchListener.length; i++) {
            touchListener[i] = new DragSelectTouchListener();
        }
    }


    /**
     * Fresh arrays drop all nested adapters, so each section's grid is rebuilt on its next bind
     * with the new data.
     */
    public void addAll(Map<String, ArrayList<ImagesData>> imagesData) {
        listkeys = new ArrayList<>();
        this.imagesData = imagesData;
        Set<String> keys = imagesData.keySet();
        listkeys.addAll(keys);
        for (int i = 0; i < listkeys.size(); i++) {
            Log.d("TAG", "addAll13213: " + listkeys.get(i)+"   "+this.imagesData.size());
        }
        locationFolderDataAdapters = new LocationFolderDataAdapter[imagesData.size()];
        touchListener = new DragSelectTouchListener[imagesData.size()];
        for (int i = 0; i < touchListener.length; i++) {
            touchListener[i] = new DragSelectTouchListener();
        }

        notifyDataSetChanged();
    }


    /**
     * Finds the index by joining every section's list in key-set order and locating the item with
     * equals. Example: with sections of 3 and 2 items, tapping the second item of the second
     * section gives 3 + 1 = 4. An item that is not found reports 0.
     */
    @Override
    public void onItemClick(ImagesData position, int p) {
        int pos = 0;
        ArrayList<String> keys = new ArrayList<>(imagesData.keySet());
        ArrayList<ImagesData> dataList = new ArrayList<>();
        for (int i = 0; i < keys.size(); i++) {
            dataList.addAll(imagesData.get(keys.get(i)));
        }
        if (dataList.contains(position)) {
            pos = dataList.indexOf(position);
        }
        if (onItemClickListner != null) {
            onItemClickListner.onItemClick(pos);
        }
    }

    /**
     * Refreshes every nested grid that exists, so all of them redraw with the shared selection
     * state. Sections never bound are still null and are skipped.
     */
    @Override
    public void onLongPress(int pos) {
        for (int i = 0; i < locationFolderDataAdapters.length; i++) {
            if (locationFolderDataAdapters[i] != null) {
                locationFolderDataAdapters[i].notifyDataSetChanged();
            }
        }
    }

    /**
     * Takes an inclusive range of section indices and skips -1. Every other index must lie inside
     * the current section count, or the array access throws. Selecting sets the section's start
     * position to 0; deselecting sets it to that section's item count.
     */
    public void selectRange(int start, int end, boolean isSelected) {
        for (int i = start; i <= end; i++) {
            if (i != -1) {
                if (isSelected) {
                    mSelected.add(i);
                    touchListener[i].setStartSelectPosition(0);
                } else {
                    mSelected.remove(i);
                    touchListener[i].setStartSelectPosition(imagesData.get(listkeys.get(i)).size());
                }
            }
        }
    }

    /**
     * Clears the shared selection and leaves selection mode, then refreshes the nested grids and
     * this list so the selection controls disappear.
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
     * Walks back until a header is found. Since isHeader is always true, the first check succeeds
     * and the method returns the position it was given: 3 gives 3, and even -1 gives -1.
     */
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);

        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.list_item_photos_header;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // Positions past the last key are ignored, so listkeys is indexed only within range.
        if (imagesData != null && imagesData.size() != 0) {
            if (imagesData.size() > headerPosition) {
                TextView txt_date = header.findViewById(R.id.txt_date);
                // The first header gets no top padding so it sits flush at the top; later headers
                // get 32 px on every side.
                if (headerPosition == 0) {
                    txt_date.setPadding(32, 0, 32, 32);
                } else {
                    txt_date.setPadding(32, 32, 32, 32);
                }
                txt_date.setText("" + listkeys.get(headerPosition));
            }
        }
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Every section row counts as its own header.
        return true;
    }

    @NonNull
    @Override
    public LocationBucketDataAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LocationBucketDataAdapter.ViewHolder holder = null;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_data, parent, false);
        holder = new LocationBucketDataAdapter.ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull LocationBucketDataAdapter.ViewHolder holder, final int position) {
        try {
            // listkeys and the adapter arrays are read at the same index, so the position must be
            // below the section count.
            final ArrayList<ImagesData> bucketData = imagesData.get(listkeys.get(position));
            holder.txt_date.setText("" + listkeys.get(position));
            // A nested adapter is created only on a section's first bind; later binds attach it to
            // the bound holder and refresh it.
            if (locationFolderDataAdapters[position] == null) {
                // The section index handed to the nested adapter is the holder's adapter position
                // at bind time.
                locationFolderDataAdapters[position] = new LocationFolderDataAdapter(activity, holder.getAdapterPosition(), bucketData, this);
                holder.recyclerview.setAdapter(locationFolderDataAdapters[position]);
            } else {
                if (holder.recyclerview.getAdapter() != locationFolderDataAdapters[position]) {
                    holder.recyclerview.setAdapter(locationFolderDataAdapters[position]);
                }
                locationFolderDataAdapters[position].notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty map gives 0 rows.
        return imagesData != null && imagesData.size() > 0 ? imagesData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_date;
        private RecyclerView recyclerview;

        public ViewHolder(View v) {
            super(v);
            this.txt_date = v.findViewById(R.id.txt_date);
            this.recyclerview = v.findViewById(R.id.recyclerview);
            // Four columns, matching the quarter-width cells that LocationFolderDataAdapter
            // builds.
            recyclerview.setLayoutManager(new GridLayoutManager(activity,4));
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        // Reports the section position, not the position of an item inside it.
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
