/*
 * Shows groups of gallery images as a RecyclerView list in which each row is a collage whose
 * layout is chosen by how many images the group holds, from one to six slots, or an ad row for an
 * empty group. The constructor copies the map's keys into listkeys, so an adapter position gives a
 * key and the key gives that group's image list; Delete edits both structures together.
 * getItemViewType derives the type from the list size, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills the image slots with Glide and, for rows of two or more
 * images, wires Save, Edit and Delete. Save renders the collage view to a PNG in a Downloads
 * subfolder, and Edit passes image paths to PhotoCollageActivity1 through the static
 * Utills.collageArray. Delete records the key in LoginPreferenceManager. Save and Delete, and Edit
 * for four or five images, set PhotosFragment's changed flag.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.PhotoCollageActivity1;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.fragment.PhotosFragment;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/**
 * Extends the raw RecyclerView.Adapter type, so each bind casts the holder to the class that
 * onCreateViewHolder built for the same view type. The two switches must keep the same numbering,
 * or a cast throws ClassCastException.
 */
public class ImageCollageAdapter extends RecyclerView.Adapter{


    /**
     * Tag used only for the Log.d calls in this adapter.
     */
    private static final String TAG = "MomentDataAdapter";
    /**
     * Keys of listLinkedHashMap in the map's iteration order at construction; index i is the group
     * shown at adapter position i. It must stay the same length as the map, because getItemCount
     * counts the map while binding reads keys from this list.
     */
    private ArrayList<String> listkeys = new ArrayList<>();
    /**
     * Used as the context for Glide, inflation metrics, dialogs, toasts, the media-scan broadcast
     * and starting PhotoCollageActivity1.
     */
    private Activity mContext;
    /**
     * Group name mapped to that group's images. It is held by reference rather than copied, so
     * entries removed by Delete also disappear from the map the caller passed in.
     */
    private Map<String, ArrayList<ImagesData>> listLinkedHashMap;
    /**
     * May be null; only the one-image row calls it, and it checks for null first.
     */
    private OnItemClickListner onItemClickListner;
    /**
     * Ad manager singleton, fetched once when the adapter is built.
     */
    AdmobAdManager loadAds;
    /**
     * Platform setting read from PrefUtils once, at construction.
     */
    String showPlateForm;


    /**
     * The map must be non-null, because its keySet is read straight away; the listener may be
     * null.
     */
    public ImageCollageAdapter(Activity context, Map<String, ArrayList<ImagesData>> heatMapLocationDataArrayList, OnItemClickListner onItemClickListner) {
        this.mContext = context;
        this.listLinkedHashMap = heatMapLocationDataArrayList;
        this.onItemClickListner = onItemClickListner;
        // A one-time copy: keys added to the map after construction are not picked up here,
        // although getItemCount would count them.
        listkeys.addAll(listLinkedHashMap.keySet());

        // Both ad values are read here, before any view is created.
        loadAds = AdmobAdManager.getInstance(mContext);
        showPlateForm = PrefUtils.getShowPlateformAd(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 1:

                // Inflating against the parent lets the root's XML layout params resolve as
                // RecyclerView params.
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.item_moment_1,
                                parent, false);
                return new OneLayoutViewHolder(view);

            // Types 2 to 6 use the item_collage layouts; only the one-image row uses
            // item_moment_1.
            case 2:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.item_collage_2,
                                parent, false);
                return new TwoLayoutViewHolder(view);
            case 3:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.item_collage_3,
                                parent, false);
                return new ThreeLayoutViewHolder(view);
            case 4:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.item_collage_4,
                                parent, false);
                return new FourLayoutViewHolder(view);
            case 5:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.item_collage_5,
                                parent, false);
                return new FiveLayoutViewHolder(view);
            case 6:
                view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(
                                R.layout.item_collage_6,
                                parent, false);
                return new SixLayoutViewHolder(view);
            // Type 7 is the row given to an empty group.
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_ads_layout, parent, false);
                return new AdViewHolder(view);
            default:

                return null;

        }

    }


    @Override
    public int getItemViewType(int position) {
        int momentsImagesSize = 0;
        try {
            // Reads the key at this position and then that key's list; an index past listkeys or a
            // null list throws here and is caught below.
            momentsImagesSize = listLinkedHashMap.get(listkeys.get(position)).size();
            // Logs the group size for each lookup, so it runs on every layout pass.
            Log.d(TAG, "getItemViewType: "+momentsImagesSize);
        } catch (Exception e) {
            return 0;
        }

        // The layout follows the number of images in the group; an empty group shows the ad row
        if (momentsImagesSize == 0) {
            return 7;
        } else if (momentsImagesSize == 1) {
            return 1;
        } else if (momentsImagesSize < 3) {
            // Only a size of 2 reaches this branch, because size 1 was handled above.
            return 2;
        } else if (momentsImagesSize < 4) {
            // Only a size of 3 reaches this branch.
            return 3;
        } else if (momentsImagesSize < 5) {
            // Only a size of 4 reaches this branch.
            return 4;
        } else if (momentsImagesSize >= 6) {
            return 6;
        }else {
            return 5;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)){
            case 1:
                // The one-image bind is wrapped in a try, so any failure leaves the row partly
                // filled and nothing is logged.
                try {
                    OneLayoutViewHolder holder1 = (OneLayoutViewHolder) holder;
                    // Same map-then-key lookup that getItemViewType used for this position.
                    ArrayList<ImagesData> momentsImages = listLinkedHashMap.get(listkeys.get(position));
                    Log.d(TAG, "onBindViewHolder: "+momentsImages.size());
                    if(momentsImages.size()!=0){
                        // Calling into() on a recycled ImageView replaces any earlier request for
                        // it. DiskCacheStrategy.ALL keeps both the source and the resized result
                        // on disk, and the placeholder shows while the image loads.
                        Glide.with(mContext).load(momentsImages.get(0).getPath()).apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder1.image11);

                    }
                    // The group key is used as the row's title in txt_edit. This row sets no Save,
                    // Edit or Delete handlers.
                    holder1.txt_edit.setText(listkeys.get(position));
                    int count =  listLinkedHashMap.get(listkeys.get(position)).size();
                    // txt_save shows the count here instead of acting as a button; for a group of
                    // 1 it reads " 1 image".
                    String s = " "+count +" image";
                    holder1.txt_save.setText(s);

                } catch (Exception e) {

                }
               break;

            case 2:
                TwoLayoutViewHolder holder2 = (TwoLayoutViewHolder) holder;
                // This list is captured by the Edit listener below, so Edit sends the images held
                // in the group at bind time.
                ArrayList<ImagesData> momentsImages = listLinkedHashMap.get(listkeys.get(position));
                Log.d(TAG, "onBindViewHolder: "+momentsImages.size());
                // Each slot is filled only when the list is long enough, so a row can bind even if
                // its list is shorter than its layout.
                if(momentsImages.size()!=0) {
                    Glide.with(mContext).load(momentsImages.get(0).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder2.image21);
                }
                if(momentsImages.size() > 1) {
                    Glide.with(mContext).load(momentsImages.get(1).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder2.image22);
                }

                // Saves the rendered collage container, not the source files, so the PNG is what
                // the row shows at its on-screen size.
                holder2.txt_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // getDrawingCache returns the view's bitmap only once the cache is
                            // enabled; the cache is left enabled afterwards.
                            holder2.layout2.setDrawingCacheEnabled(true);
                            Bitmap b = holder2.layout2.getDrawingCache();
                            // Target folder: a subfolder of the public Downloads directory, named
                            // by the in_app_name string resource.
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mContext.getString(R.string.in_app_name));
                            if (!dir.exists()) {
                                // mkdir creates only the last folder level. If it fails, opening
                                // the stream below throws and the catch handles it.
                                dir.mkdir();
                            }

                            // File name is the current epoch milliseconds plus .png, so two saves
                            // in the same millisecond would target the same file.
                            File file = new File(dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            // try-with-resources closes the stream even if compress throws. PNG is
                            // lossless, so the quality value of 100 has no effect.
                            try (FileOutputStream fOut = new FileOutputStream(file)) {
                                b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            }
                            // Asks the media scanner to index the new file so that gallery views
                            // can list it.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            mContext.sendBroadcast(intent);
                            // Tells PhotosFragment that the stored images changed.
                            PhotosFragment.Companion.setDatachanged(true);


                            // The toast shows the full path of the file just written.
                            Toast.makeText(mContext, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Edit hands the group's image paths to PhotoCollageActivity1 through the static
                // Utills.collageArray, plus the group name and a per-layout "pos" extra. The "pos"
                // values are 0, 15, 12, 13 and 4 for two to six images.
                holder2.txt_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new list replaces any paths left by an earlier Edit on another row.
                        Utills.collageArray = new ArrayList<>();
                        // Copies every path in group order; for this row that is two paths.
                        for(int i = 0; i < momentsImages.size(); i++){
                            Utills.collageArray.add(momentsImages.get(i).getPath());
                        }
                        Intent i = new Intent(mContext, PhotoCollageActivity1.class);
                        i.putExtra("pos",0);
                        // The group key goes along as the "name" extra.
                        i.putExtra("name",listkeys.get(position));
                        mContext.startActivity(i);
                    }
                });
                holder2.txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirmation dialog changes nothing until the positive button is
                        // pressed.
                        AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setTitle("Delete")
                                .setMessage("Are you sure want to Delete?")
                                .setIcon(R.drawable.ic_delete)
                                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Stores true under the group's key in
                                        // LoginPreferenceManager before the group is removed from
                                        // memory.
                                        LoginPreferenceManager.SavebooleanData(mContext,listkeys.get(position),true);
                                        // The key must be read from listkeys before
                                        // listkeys.remove(position) runs; with the steps swapped,
                                        // the next group's map entry would be removed instead.
                                        listLinkedHashMap.remove(listkeys.get(position));
                                        listkeys.remove(position);
                                        // A full refresh, because every row after the removed one
                                        // moves up one position.
                                        notifyDataSetChanged();
                                        PhotosFragment.Companion.setDatachanged(true);

                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel only closes the dialog and leaves the data as it
                                        // is.
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                        // getButton returns the buttons only after show(), so the text colour is
                        // set after the dialog is shown.
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                });
                break;
            case 3:
                // Three-image row: binding works as in the two-image row, with a third slot.
                ThreeLayoutViewHolder holder3 = (ThreeLayoutViewHolder) holder;
                // Captured by this row's Edit listener, as in the two-image row.
                ArrayList<ImagesData> momentsImages3 = listLinkedHashMap.get(listkeys.get(position));
                Log.d(TAG, "onBindViewHolder:1 "+momentsImages3.size());
                if(momentsImages3.size()!=0) {
                    Glide.with(mContext).load(momentsImages3.get(0).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder3.image31);
                }
                if(momentsImages3.size() > 1) {
                    Glide.with(mContext).load(momentsImages3.get(1).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder3.image32);

                }
                // The third slot is filled only when the list has at least three entries.
                if(momentsImages3.size() > 2) {
                    Glide.with(mContext).load(momentsImages3.get(2).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder3.image33);

                }
                holder3.txt_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Same save flow as above, capturing layout3.
                            holder3.layout3.setDrawingCacheEnabled(true);
                            Bitmap b = holder3.layout3.getDrawingCache();
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mContext.getString(R.string.in_app_name));
                            if (!dir.exists()) {
                                dir.mkdir();
                            }

                            File file = new File(dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            try (FileOutputStream fOut = new FileOutputStream(file)) {
                                b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            }
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            mContext.sendBroadcast(intent);
                            PhotosFragment.Companion.setDatachanged(true);


                            Toast.makeText(mContext, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder3.txt_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fresh path list for the three-image collage.
                        Utills.collageArray = new ArrayList<>();
                        for(int i = 0; i < momentsImages3.size(); i++){
                            Utills.collageArray.add(momentsImages3.get(i).getPath());
                        }
                        Intent i = new Intent(mContext, PhotoCollageActivity1.class);
                        // "pos" is 15 for three images.
                        i.putExtra("pos",15);
                        i.putExtra("name",listkeys.get(position));
                        mContext.startActivity(i);

                    }
                });
                holder3.txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setTitle("Delete")
                                .setMessage("Are you sure want to Delete?")
                                .setIcon(R.drawable.ic_delete)
                                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Same removal order: the key is read for both the
                                        // preference and the map before the list entry is removed.
                                        LoginPreferenceManager.SavebooleanData(mContext,listkeys.get(position),true);
                                        listLinkedHashMap.remove(listkeys.get(position));
                                        listkeys.remove(position);
                                        notifyDataSetChanged();
                                        PhotosFragment.Companion.setDatachanged(true);

                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                });
                break;
            case 4:
                // Four-image row: four slots filled in list order.
                FourLayoutViewHolder holder4 = (FourLayoutViewHolder) holder;
                ArrayList<ImagesData> momentsImages4 = listLinkedHashMap.get(listkeys.get(position));
                Log.d(TAG, "onBindViewHolder:2 "+momentsImages4.size());
                if(momentsImages4.size()!=0) {
                    Glide.with(mContext).load(momentsImages4.get(0).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder4.image41);
                }
                if(momentsImages4.size() > 1) {
                    Glide.with(mContext).load(momentsImages4.get(1).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder4.image42);
                }
                if(momentsImages4.size() > 2) {
                    Glide.with(mContext).load(momentsImages4.get(2).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder4.image43);
                }
                // The fourth slot needs at least four entries.
                if(momentsImages4.size() > 3) {
                    Glide.with(mContext).load(momentsImages4.get(3).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder4.image44);
                }
                holder4.txt_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // Same save flow as above, capturing layout4.
                            holder4.layout4.setDrawingCacheEnabled(true);
                            Bitmap b = holder4.layout4.getDrawingCache();
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mContext.getString(R.string.in_app_name));
                            if (!dir.exists()) {
                                dir.mkdir();
                            }

                            File file = new File(dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            try (FileOutputStream fOut = new FileOutputStream(file)) {
                                b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            }
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            mContext.sendBroadcast(intent);
                            PhotosFragment.Companion.setDatachanged(true);

                            Toast.makeText(mContext, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder4.txt_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies all four paths of this group.
                        Utills.collageArray = new ArrayList<>();
                        for(int i = 0; i < momentsImages4.size(); i++){
                            Utills.collageArray.add(momentsImages4.get(i).getPath());
                        }
                        Intent i = new Intent(mContext, PhotoCollageActivity1.class);
                        // "pos" is 12 for four images.
                        i.putExtra("pos",12);
                        i.putExtra("name",listkeys.get(position));
                        mContext.startActivity(i);
                        // Unlike the two- and three-image rows, Edit here also sets the changed
                        // flag, just after starting the activity.
                        PhotosFragment.Companion.setDatachanged(true);
                    }
                });
                holder4.txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setTitle("Delete")
                                .setMessage("Are you sure want to Delete?")
                                .setIcon(R.drawable.ic_delete)
                                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Same removal order; here the changed flag is set before
                                        // the refresh.
                                        LoginPreferenceManager.SavebooleanData(mContext,listkeys.get(position),true);
                                        listLinkedHashMap.remove(listkeys.get(position));
                                        listkeys.remove(position);
                                        PhotosFragment.Companion.setDatachanged(true);
                                        notifyDataSetChanged();

                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                });
                break;
            case 5:
                // Five-image row: five slots filled in list order.
                FiveLayoutViewHolder holder5 = (FiveLayoutViewHolder) holder;
                ArrayList<ImagesData> momentsImages5 = listLinkedHashMap.get(listkeys.get(position));
                Log.d(TAG, "onBindViewHolder:3 "+momentsImages5.size());
                if(momentsImages5.size()!=0) {
                    Glide.with(mContext).load(momentsImages5.get(0).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder5.image51);
                }
                if(momentsImages5.size() > 1) {
                    Glide.with(mContext).load(momentsImages5.get(1).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder5.image52);
                }
                if(momentsImages5.size() > 2) {
                    Glide.with(mContext).load(momentsImages5.get(2).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder5.image53);
                }
                if(momentsImages5.size() > 3) {
                    Glide.with(mContext).load(momentsImages5.get(3).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder5.image54);
                }
                // The fifth slot needs at least five entries.
                if(momentsImages5.size() > 4) {
                    Glide.with(mContext).load(momentsImages5.get(4).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder5.image55);
                }
                holder5.txt_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Same save flow as above, capturing layout5.
                            holder5.layout5.setDrawingCacheEnabled(true);
                            Bitmap b = holder5.layout5.getDrawingCache();
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mContext.getString(R.string.in_app_name));
                            if (!dir.exists()) {
                                dir.mkdir();
                            }

                            File file = new File(dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            try (FileOutputStream fOut = new FileOutputStream(file)) {
                                b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            }
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            mContext.sendBroadcast(intent);
                            PhotosFragment.Companion.setDatachanged(true);

                            Toast.makeText(mContext, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                holder5.txt_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the group's five paths.
                        Utills.collageArray = new ArrayList<>();
                        for(int i = 0; i < momentsImages5.size(); i++){
                            Utills.collageArray.add(momentsImages5.get(i).getPath());
                        }
                        Intent i = new Intent(mContext, PhotoCollageActivity1.class);
                        // "pos" is 13 for five images.
                        i.putExtra("pos",13);
                        i.putExtra("name",listkeys.get(position));
                        mContext.startActivity(i);
                        // As in the four-image row, Edit also sets the changed flag.
                        PhotosFragment.Companion.setDatachanged(true);
                    }
                });
                holder5.txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setTitle("Delete")
                                .setMessage("Are you sure want to Delete?")
                                .setIcon(R.drawable.delete)
                                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Same removal order as in the other rows.
                                        LoginPreferenceManager.SavebooleanData(mContext,listkeys.get(position),true);
                                        listLinkedHashMap.remove(listkeys.get(position));
                                        listkeys.remove(position);
                                        notifyDataSetChanged();
                                        PhotosFragment.Companion.setDatachanged(true);


                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                });
                break;

            case 6:
                // Six-image row, also used for any larger group.
                SixLayoutViewHolder holder6 = (SixLayoutViewHolder) holder;
                // For groups larger than six, this list holds more paths than there are slots.
                ArrayList<ImagesData> momentsImages6 = listLinkedHashMap.get(listkeys.get(position));
                Log.d(TAG, "onBindViewHolder:4 "+momentsImages6.size());
                if(momentsImages6.size()!=0) {
                    Glide.with(mContext).load(momentsImages6.get(0).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder6.image61);
                }
                if(momentsImages6.size() > 1) {
                    Glide.with(mContext).load(momentsImages6.get(1).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder6.image62);
                }
                if(momentsImages6.size() > 2) {
                    Glide.with(mContext).load(momentsImages6.get(2).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder6.image63);
                }
                if(momentsImages6.size() > 3) {
                    Glide.with(mContext).load(momentsImages6.get(3).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder6.image64);
                }
                if(momentsImages6.size() > 4) {
                    Glide.with(mContext).load(momentsImages6.get(4).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder6.image65);
                }
                // The sixth slot needs at least six entries; entries from the seventh on are never
                // shown.
                if(momentsImages6.size() > 5) {
                    Glide.with(mContext).load(momentsImages6.get(5).getPath()).apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder)).into(holder6.image66);
                }
                holder6.txt_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Same save flow as above, capturing layout6.
                            holder6.layout6.setDrawingCacheEnabled(true);
                            Bitmap b = holder6.layout6.getDrawingCache();
                            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + mContext.getString(R.string.in_app_name));
                            if (!dir.exists()) {
                                dir.mkdir();
                            }

                            File file = new File(dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".png");
                            try (FileOutputStream fOut = new FileOutputStream(file)) {
                                b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            }
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(file.getAbsolutePath())));
                            mContext.sendBroadcast(intent);
                            PhotosFragment.Companion.setDatachanged(true);

                            Toast.makeText(mContext, "Image save in " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            // This row logs only the exception message instead of a stack trace.
                            Log.d(TAG, "onClick: "+e.getMessage());
                        }

                    }
                });
                holder6.txt_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utills.collageArray = new ArrayList<>();
                        // The collage takes at most six images
                        int size = 6;
                        // Caps the copy count: 4 images give size 4, 6 give 6, and 9 keep the
                        // default of 6, so only the first six paths are sent.
                        if(momentsImages6.size()<=6){
                            size = momentsImages6.size();
                        }
                        for(int i = 0; i < size; i++){
                            Utills.collageArray.add(momentsImages6.get(i).getPath());
                        }
                        Intent i = new Intent(mContext, PhotoCollageActivity1.class);
                        // "pos" is 4 for the six-image layout.
                        i.putExtra("pos",4);
                        i.putExtra("name",listkeys.get(position));
                        mContext.startActivity(i);
                    }
                });
                holder6.txt_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog dialog = new AlertDialog.Builder(mContext)
                                .setTitle("Delete")
                                .setMessage("Are you sure want to Delete?")
                                .setIcon(R.drawable.delete)
                                .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Same removal order as in the other rows.
                                        LoginPreferenceManager.SavebooleanData(mContext,listkeys.get(position),true);
                                        listLinkedHashMap.remove(listkeys.get(position));
                                        listkeys.remove(position);
                                        notifyDataSetChanged();
                                        PhotosFragment.Companion.setDatachanged(true);

                                    }
                                })
                                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return listLinkedHashMap.size();
    }



    /**
     * Holder for the single-image layout. It caches its views and sizes the container when the
     * holder is created, not on each bind.
     */
    public class OneLayoutViewHolder extends RecyclerView.ViewHolder{
        private ImageView image11;
        private LinearLayout layout1;
        private TextView txt_save,txt_edit,txt_delete;
        public OneLayoutViewHolder(View itemView) {
            super(itemView);
            this.image11 = itemView.findViewById(R.id.image11);
            this.layout1 = itemView.findViewById(R.id.layout1);
            this.txt_edit = itemView.findViewById(R.id.txt_edit);
            this.txt_save = itemView.findViewById(R.id.txt_save);
            this.txt_delete = itemView.findViewById(R.id.txt_delete);

            // The cast requires layout1's parent in item_moment_1 to be a LinearLayout; any other
            // parent throws ClassCastException when the holder is created.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout1.getLayoutParams();
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            // Sets the container to one third of the screen height and the full screen width; for
            // example, a 1080 x 2400 screen gives 1080 x 800. Integer division drops the
            // remainder, so 2401 also gives 800.
            params.height = metrics.heightPixels/3;
            params.width = metrics.widthPixels;


            layout1.setLayoutParams(params);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        // getAdapterPosition is read at click time, so it reflects rows inserted
                        // or removed since binding; it is RecyclerView.NO_POSITION (-1) while the
                        // row is being removed.
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Holder for the two-image collage; image21 and image22 are filled in list order.
     */
    public class TwoLayoutViewHolder extends RecyclerView.ViewHolder{
        private ImageView image21,image22;
        private LinearLayout layout2;
        private TextView txt_save,txt_edit,txt_delete;
        public TwoLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image21 = itemView.findViewById(R.id.image21);
            this.image22 = itemView.findViewById(R.id.image22);
            this.layout2 = itemView.findViewById(R.id.layout2);
            this.txt_edit = itemView.findViewById(R.id.txt_edit);
            this.txt_save = itemView.findViewById(R.id.txt_save);
            this.txt_delete = itemView.findViewById(R.id.txt_delete);

            // Sizing as in the single-image holder: full width and one third of the screen height;
            // layout2's parent must be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout2.getLayoutParams();
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            params.height = metrics.heightPixels/3;
            params.width = metrics.widthPixels;



            layout2.setLayoutParams(params);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                    }
                }
            });
        }
    }

    /**
     * Holder for the three-image collage, with slots image31 to image33.
     */
    public class ThreeLayoutViewHolder extends RecyclerView.ViewHolder{
        private ImageView image31,image32,image33;
        private LinearLayout layout3;
        private TextView txt_save,txt_edit,txt_delete;
        public ThreeLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image31 = itemView.findViewById(R.id.image31);
            this.image32 = itemView.findViewById(R.id.image32);
            this.image33 = itemView.findViewById(R.id.image33);
            this.layout3 = itemView.findViewById(R.id.layout3);
            this.txt_edit = itemView.findViewById(R.id.txt_edit);
            this.txt_save = itemView.findViewById(R.id.txt_save);
            this.txt_delete = itemView.findViewById(R.id.txt_delete);

            // Same one-third-height, full-width sizing, applied to layout3.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout3.getLayoutParams();
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            params.height = metrics.heightPixels/3;
            params.width = metrics.widthPixels;



            layout3.setLayoutParams(params);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                    }
                }
            });
        }
    }

    /**
     * Holder for the four-image collage, with slots image41 to image44.
     */
    public class FourLayoutViewHolder extends RecyclerView.ViewHolder{
        private ImageView image41,image42,image43,image44;
        private LinearLayout layout4;
        private TextView txt_save,txt_edit,txt_delete;
        public FourLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image41 = itemView.findViewById(R.id.image41);
            this.image42 = itemView.findViewById(R.id.image42);
            this.image43 = itemView.findViewById(R.id.image43);
            this.image44 = itemView.findViewById(R.id.image44);
            this.layout4 = itemView.findViewById(R.id.layout4);
            this.txt_edit = itemView.findViewById(R.id.txt_edit);
            this.txt_save = itemView.findViewById(R.id.txt_save);
            this.txt_delete = itemView.findViewById(R.id.txt_delete);


            // Same one-third-height, full-width sizing, applied to layout4.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout4.getLayoutParams();
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            params.height = metrics.heightPixels/3;
            params.width = metrics.widthPixels;



            layout4.setLayoutParams(params);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                    }
                }
            });
        }
    }

    /**
     * Holder for the five-image collage, with slots image51 to image55.
     */
    public class FiveLayoutViewHolder extends RecyclerView.ViewHolder{
        private ImageView image51,image52,image53,image54,image55;
        private LinearLayout layout5;
        private TextView txt_save,txt_edit,txt_delete;
        public FiveLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image51 = itemView.findViewById(R.id.image51);
            this.image52 = itemView.findViewById(R.id.image52);
            this.image53 = itemView.findViewById(R.id.image53);
            this.image54 = itemView.findViewById(R.id.image54);
            this.image55 = itemView.findViewById(R.id.image55);
            this.layout5 = itemView.findViewById(R.id.layout5);

            this.txt_edit = itemView.findViewById(R.id.txt_edit);
            this.txt_save = itemView.findViewById(R.id.txt_save);
            this.txt_delete = itemView.findViewById(R.id.txt_delete);



            // Same one-third-height, full-width sizing, applied to layout5.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout5.getLayoutParams();
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            params.height = metrics.heightPixels/3;
            params.width = metrics.widthPixels;


            layout5.setLayoutParams(params);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                    }
                }
            });
        }
    }

    /**
     * Holder for the six-image collage, used for every group of six or more, with slots image61 to
     * image66.
     */
    public class SixLayoutViewHolder extends RecyclerView.ViewHolder{
        private ImageView image61,image62,image63,image64,image65,image66;
        private LinearLayout layout6;
        private TextView txt_save,txt_edit,txt_delete;
        public SixLayoutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image61 = itemView.findViewById(R.id.image61);
            this.image62 = itemView.findViewById(R.id.image62);
            this.image63 = itemView.findViewById(R.id.image63);
            this.image64 = itemView.findViewById(R.id.image64);
            this.image65 = itemView.findViewById(R.id.image65);
            this.image66 = itemView.findViewById(R.id.image66);
            this.layout6 = itemView.findViewById(R.id.layout6);

            this.txt_edit = itemView.findViewById(R.id.txt_edit);
            this.txt_save = itemView.findViewById(R.id.txt_save);
            this.txt_delete = itemView.findViewById(R.id.txt_delete);

            // Same one-third-height, full-width sizing, applied to layout6.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout6.getLayoutParams();
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            params.height = metrics.heightPixels/3;
            params.width = metrics.widthPixels;



            layout6.setLayoutParams(params);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                    }
                }
            });
        }
    }



    /**
     * Holder for the row given to an empty group; it inflates item_ads_layout.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout_ads;
        public AdViewHolder(View itemView) {
            super(itemView);
            layout_ads = itemView.findViewById(R.id.layout_ads);
            try {
                Log.d("Ad Load ----->", "load");
                // Hides the ad container, so the row's layout_ads frame takes no space.
                layout_ads.setVisibility(View.GONE);
            } catch (Exception e) {
                // A failure here, such as a missing layout_ads view, is only printed.
                e.printStackTrace();
            }


        }
    }

}
