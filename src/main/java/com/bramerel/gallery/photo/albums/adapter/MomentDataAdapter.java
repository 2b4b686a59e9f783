/*
 * Builds the rows of a RecyclerView of moments. Each map entry, a string key holding a list of
 * ImagesData, becomes one row, and the row's layout is chosen by how many images the list holds.
 * The constructor copies the map's keys into a list so that getItemViewType, onCreateViewHolder
 * and onBindViewHolder can all turn a row position into the same key and image list. Binding loads
 * up to six image paths with Glide into fixed slots, fills a caption from a saved edit value or
 * from the key itself, and writes image and video counts parsed from a second map of
 * comma-separated strings. Empty lists, and any lookup that throws while picking a type, get a row
 * whose ad container is hidden; content rows size their block to a third of the screen height and
 * report taps by adapter position.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.ads.AdmobAdManager;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PrefUtils;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class MomentDataAdapter extends RecyclerView.Adapter {
    /**
     * Receives the adapter position of a tapped content row; a null listener makes taps do
     * nothing.
     */
    private OnItemClickListner onItemClickListner;
    private static final String TAG = "MomentDataAdapter";
    /**
     * Row order: position i stands for the i-th key of the image map as it was iterated in the
     * constructor.
     */
    private ArrayList<String> listkeys = new ArrayList<>();
    /**
     * Per-key image lists; a list's size picks the row's layout, and its first entries supply the
     * paths loaded into the slots.
     */
    private Map<String, ArrayList<ImagesData>> listLinkedHashMap;
    /**
     * Per-key "imageCount,videoCount" strings used for the count labels; every key of the image
     * map needs an entry here or its bind fails into the catch.
     */
    private LinkedHashMap<String, String> strings;
    /**
     * Used for Glide requests, the saved edit lookup and the screen metrics read by the holders.
     */
    private Activity mContext;

    AdmobAdManager loadAds;
    String showPlateForm;

    /**
     * Both maps are kept by reference, while the key list is built only here, so rows stay in step
     * only while the image map keeps the keys it had at construction.
     */
    public MomentDataAdapter(Activity mContext, Map<String, ArrayList<ImagesData>> imageFolderLinkedHashMap, LinkedHashMap<String, String> strings, OnItemClickListner onItemClickListner) {
        this.mContext = mContext;
        this.listLinkedHashMap = imageFolderLinkedHashMap;
        this.onItemClickListner = onItemClickListner;
        // The map's iteration order fixes the row order; for a LinkedHashMap that is insertion
        // order.
        for (String key : imageFolderLinkedHashMap.keySet()) {
            listkeys.add(key);

        }
        this.strings = strings;
        loadAds = AdmobAdManager.getInstance(this.mContext);
        showPlateForm = PrefUtils.getShowPlateformAd(mContext);
    }

    /**
     * Creates the holder for one of the view types returned by getItemViewType, inflating the
     * layout whose slot count matches that holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Types 2 to 6 carry two to six image slots in turn, and type 1 is the hidden ad row.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ads_layout, parent, false);
                return new AdViewHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_2, parent, false);
                return new TwoLayoutViewHolder(view);

            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_3, parent, false);
                return new ThreeLayoutViewHolder(view);

            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_4, parent, false);
                return new FourLayoutViewHolder(view);


            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_5, parent, false);
                return new FiveLayoutViewHolder(view);

            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_6, parent, false);
                return new SixLayoutViewHolder(view);


            // getItemViewType only ever returns 1 through 6, so this branch is reached only if the
            // two methods stop agreeing.
            default:
                return null;

        }

    }

    /**
     * Maps the size of a row's image list to a layout type; larger lists get layouts with more
     * slots, capped at six.
     */
    @Override
    public int getItemViewType(int position) {
        // A position past the key list, or a key with no list in the map, throws here and lands in
        // the catch below.
        try {
            ArrayList<ImagesData> imageFolder = listLinkedHashMap.get(listkeys.get(position));
            int size = imageFolder.size();
            // An empty list has nothing to show, so it gets the ad row, which binds nothing.
            if (size == 0) {
                return 1;
            }

            Log.d(TAG, "getItemViewType: " + size);
            // Sizes 1 to 3 give the two-slot layout; for example, a list of 3 shows only its first
            // two images.
            if (size < 4) {
                return 2;
            }
            // Sizes below 4 have already returned, so only a list of exactly 4 reaches this type
            // and gets the three-slot layout.
            if (size < 5) {
                return 3;
            }

            // Sizes 5 to 7 give the four-slot layout; for example, 6 images give type 4.
            if (size < 8) {
                return 4;
            } else if (size >= 16) {
                return 6;
            } else {
                return 5;
            }
        } catch (Exception e) {
            // A failed lookup is treated like an empty list, so the row is shown as the hidden ad
            // row rather than stopping the list.
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * One row per entry of the image map; a null map is caught and reported as zero rows.
     */
    @Override
    public int getItemCount() {
        try {
            return listLinkedHashMap.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }


    }

    /**
     * Looks the row's image list up again by key and fills the holder for its type; each slot gets
     * its own Glide request with disk caching of all resources and a placeholder while it loads.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {
        try {
            // The type is recomputed from the current list size, so the cast in each case matches
            // the holder only while that size has not moved to another type since the holder was
            // created; a mismatch throws and ends in the catch.
            int ViewType = getItemViewType(listPosition);

            switch (ViewType) {
                // Ad rows are hidden in their holder, so there is nothing to bind.
                case 1:

                    break;

                case 2:
                    TwoLayoutViewHolder holder2 = (TwoLayoutViewHolder) holder;

                    ArrayList<ImagesData> imageList2 = listLinkedHashMap.get(listkeys.get(listPosition));
                    Log.d(TAG, "onBindViewHolder: " + imageList2.size());
                    // Type 2 lists hold 1 to 3 images, so this check fails only on an empty list.
                    if (imageList2.size() != 0) {
                        Glide.with(mContext)
                                .load(imageList2.get(0).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder2.image21);
                    }

                    if (imageList2.size() > 1) {
                        Glide.with(mContext)
                                .load(imageList2.get(1).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder2.image22);
                    } else {
                        // With a one-image list the second slot is cleared, so a recycled holder
                        // does not keep a picture from the row it showed before.
                        Glide.with(mContext).clear(holder2.image22);
                    }

                    // The caption first looks for a saved value under the row's key; an empty
                    // result counts as nothing saved.
                    String date2 = preferences.getEditData(mContext, listkeys.get(listPosition));
                    if (date2.equalsIgnoreCase("")) {
                        // The fallback caption is the second "/"-separated segment of the key, so
                        // key "a/b/c" shows "b"; a key without "/" has one segment, index 1
                        // throws, and the catch skips the rest of this bind.
                        holder2.txt_moment_date.setText(listkeys.get(listPosition).split(Pattern.quote("/"))[1]);
                    } else {
                        // Only the text before the first comma of the saved value is shown, so
                        // "Trip,x" shows "Trip"; Pattern.quote makes split treat the separator
                        // literally instead of as a regex.
                        String[] s = date2.split(Pattern.quote(","));
                        holder2.txt_moment_date.setText(s[0] + "");
                    }

                    // For example, "3,2" gives " 3 image" and " 2 video". Java's split drops
                    // trailing empty strings, so a value such as "3," yields one element and
                    // reading index 1 throws into the catch, as does a key missing from the counts
                    // map.
                    String[] temp2 = strings.get(listkeys.get(listPosition)).split(Pattern.quote(","));

                    // This layout uses the singular word "image" whatever the count, unlike the
                    // larger layouts.
                    holder2.txt_no_image_count.setText(" " + temp2[0] + " image");

                    // The video label shows the count only when it is not the text "0", and is
                    // cleared otherwise.
                    if (!temp2[1].equalsIgnoreCase("0"))
                        holder2.txt_no_video_count.setText(" " + temp2[1] + " video");
                    else
                        holder2.txt_no_video_count.setText("");
                    break;

                case 3:
                    ThreeLayoutViewHolder holder3 = (ThreeLayoutViewHolder) holder;

                    ArrayList<ImagesData> imageList3 = listLinkedHashMap.get(listkeys.get(listPosition));
                    Log.d(TAG, "onBindViewHolder:1 " + imageList3.size());

                    // Only lists of exactly 4 reach this case, so all three slots are filled and
                    // the fourth image has no slot.
                    if (imageList3.size() != 0) {
                        Glide.with(mContext)
                                .load(imageList3.get(0).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder3.image31);
                    }

                    if (imageList3.size() > 1) {
                        Glide.with(mContext)
                                .load(imageList3.get(1).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder3.image32);
                    }

                    if (imageList3.size() > 2) {
                        Glide.with(mContext)
                                .load(imageList3.get(2).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder3.image33);
                    }
                    String date3 = preferences.getEditData(mContext, listkeys.get(listPosition));
                    if (date3.equalsIgnoreCase("")) {
                        holder3.txt_moment_date.setText(listkeys.get(listPosition).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] s = date3.split(Pattern.quote(","));
                        holder3.txt_moment_date.setText(s[0] + "");
                    }
                    String[] temp3 = strings.get(listkeys.get(listPosition)).split(Pattern.quote(","));

                    // Same "imageCount,videoCount" format as the two-slot case, but with plural
                    // labels. For example, "4,0" shows " 4 images" and clears the video label.
                    holder3.txt_no_image_count.setText(" " + temp3[0] + " images");

                    if (!temp3[1].equalsIgnoreCase("0"))
                        holder3.txt_no_video_count.setText(" " + temp3[1] + " videos");
                    else
                        holder3.txt_no_video_count.setText("");


                    break;
                // Lists of 5 to 7 images: the four slots take the first four paths, while the
                // count labels come from the counts map rather than from the list size.
                case 4:
                    FourLayoutViewHolder holder4 = (FourLayoutViewHolder) holder;

                    ArrayList<ImagesData> imageList4 = listLinkedHashMap.get(listkeys.get(listPosition));
                    Log.d(TAG, "onBindViewHolder:2 " + imageList4.size());

                    if (imageList4.size() != 0) {
                        Glide.with(mContext)
                                .load(imageList4.get(0).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder4.image41);
                    }

                    if (imageList4.size() > 1) {
                        Glide.with(mContext)
                                .load(imageList4.get(1).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder4.image42);
                    }

                    if (imageList4.size() > 2) {
                        Glide.with(mContext)
                                .load(imageList4.get(2).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder4.image43);
                    }

                    if (imageList4.size() > 3) {
                        Glide.with(mContext)
                                .load(imageList4.get(3).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder4.image44);
                    }

                    String date4 = preferences.getEditData(mContext, listkeys.get(listPosition));
                    if (date4.equalsIgnoreCase("")) {
                        holder4.txt_moment_date.setText(listkeys.get(listPosition).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] s = date4.split(Pattern.quote(","));
                        holder4.txt_moment_date.setText(s[0] + "");
                    }

                    String[] temp4 = strings.get(listkeys.get(listPosition)).split(Pattern.quote(","));

                    holder4.txt_no_image_count.setText(" " + temp4[0] + " images");

                    if (!temp4[1].equalsIgnoreCase("0"))
                        holder4.txt_no_video_count.setText(" " + temp4[1] + " videos");
                    else
                        holder4.txt_no_video_count.setText("");
                    break;

                // Lists of 8 to 15 images; only the first five appear in the slots.
                case 5:
                    FiveLayoutViewHolder holder5 = (FiveLayoutViewHolder) holder;

                    ArrayList<ImagesData> imageList5 = listLinkedHashMap.get(listkeys.get(listPosition));
                    Log.d(TAG, "onBindViewHolder:3 " + imageList5.size());

                    if (imageList5.size() != 0) {
                        Glide.with(mContext)
                                .load(imageList5.get(0).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder5.image51);
                    }

                    if (imageList5.size() > 1) {
                        Glide.with(mContext)
                                .load(imageList5.get(1).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder5.image52);
                    }

                    if (imageList5.size() > 2) {
                        Glide.with(mContext)
                                .load(imageList5.get(2).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder5.image53);
                    }

                    if (imageList5.size() > 3) {
                        Glide.with(mContext)
                                .load(imageList5.get(3).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder5.image54);
                    }

                    if (imageList5.size() > 4) {
                        Glide.with(mContext)
                                .load(imageList5.get(4).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder5.image55);
                    }
                    String date5 = preferences.getEditData(mContext, listkeys.get(listPosition));
                    if (date5.equalsIgnoreCase("")) {
                        holder5.txt_moment_date.setText(listkeys.get(listPosition).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] s = date5.split(Pattern.quote(","));
                        holder5.txt_moment_date.setText(s[0] + "");
                    }

                    String[] temp5 = strings.get(listkeys.get(listPosition)).split(Pattern.quote(","));

                    holder5.txt_no_image_count.setText(" " + temp5[0] + " images");

                    if (!temp5[1].equalsIgnoreCase("0"))
                        holder5.txt_no_video_count.setText(" " + temp5[1] + " videos");
                    else
                        holder5.txt_no_video_count.setText("");


                    break;
                // Lists of 16 or more images; only the first six appear in the slots.
                case 6:
                    SixLayoutViewHolder holder6 = (SixLayoutViewHolder) holder;

                    ArrayList<ImagesData> imageList6 = listLinkedHashMap.get(listkeys.get(listPosition));
                    Log.d(TAG, "onBindViewHolder:4 " + imageList6.size());

                    if (imageList6.size() != 0) {
                        Glide.with(mContext)
                                .load(imageList6.get(0).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder6.image61);
                    }

                    if (imageList6.size() > 1) {
                        Glide.with(mContext)
                                .load(imageList6.get(1).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder6.image62);
                    }

                    if (imageList6.size() > 2) {
                        Glide.with(mContext)
                                .load(imageList6.get(2).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder6.image63);
                    }

                    if (imageList6.size() > 3) {
                        Glide.with(mContext)
                                .load(imageList6.get(3).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder6.image64);
                    }

                    if (imageList6.size() > 4) {
                        Glide.with(mContext)
                                .load(imageList6.get(4).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder6.image65);
                    }
                    if (imageList6.size() > 5) {
                        Glide.with(mContext)
                                .load(imageList6.get(5).getPath())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder))
                                .into(holder6.image66);
                    }
                    // Same caption rule as the other layouts: a saved value up to its first comma,
                    // or else the key's second "/" segment.
                    String date6 = preferences.getEditData(mContext, listkeys.get(listPosition));
                    if (date6.equalsIgnoreCase("")) {
                        holder6.txt_moment_date.setText(listkeys.get(listPosition).split(Pattern.quote("/"))[1]);
                    } else {
                        String[] s = date6.split(Pattern.quote(","));
                        holder6.txt_moment_date.setText(s[0] + "");
                    }

                    String[] temp6 = strings.get(listkeys.get(listPosition)).split(Pattern.quote(","));

                    holder6.txt_no_image_count.setText(" " + temp6[0] + " images");

                    if (!temp6[1].equalsIgnoreCase("0"))
                        holder6.txt_no_video_count.setText(" " + temp6[1] + " videos");
                    else
                        holder6.txt_no_video_count.setText("");


                    break;

            }
        } catch (Exception e) {
            // A failure in a bind is only printed, and any views not yet set keep what the
            // recycled holder showed before.
            e.printStackTrace();
        }

    }

    /**
     * Holds the two image slots, the caption and the two count labels of the smallest moment
     * layout; sizing and the tap handler are set up once when the holder is created, not on each
     * bind.
     */
    public class TwoLayoutViewHolder extends RecyclerView.ViewHolder {
        private ImageView image21, image22;
        TextView txt_moment_date, txt_no_image_count, txt_no_video_count;
        private LinearLayout layout2;

        public TwoLayoutViewHolder(View itemView) {
            super(itemView);
            image21 = itemView.findViewById(R.id.image21);
            image22 = itemView.findViewById(R.id.image22);
            layout2 = itemView.findViewById(R.id.layout2);
            txt_moment_date = itemView.findViewById(R.id.txt_moment_date);
            txt_no_image_count = itemView.findViewById(R.id.txt_no_image_count);
            txt_no_video_count = itemView.findViewById(R.id.txt_no_video_count);

            // The cast needs layout2's layout params to be LinearLayout.LayoutParams; otherwise
            // construction throws, and onCreateViewHolder does not catch it.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout2.getLayoutParams();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            // The block is a third of the screen's pixel height and its full pixel width, so a
            // 1080 x 1920 screen gives 1080 x 640; bind does not recompute this.
            param.height = height / 3;
            param.width = width;

            layout2.setLayoutParams(param);

            // The listener field is read at tap time. getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) when the holder is no longer tied to a row, and that
            // value is passed on unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Three-slot holder used for lists of exactly 4 images; it is sized to a third of the screen
     * height and reports taps the same way as the two-slot holder.
     */
    public class ThreeLayoutViewHolder extends RecyclerView.ViewHolder {
        private ImageView image31, image32, image33;
        private LinearLayout layout3;
        TextView txt_moment_date, txt_no_image_count, txt_no_video_count;

        public ThreeLayoutViewHolder(View itemView) {
            super(itemView);
            image31 = itemView.findViewById(R.id.image31);
            image32 = itemView.findViewById(R.id.image32);
            image33 = itemView.findViewById(R.id.image33);
            layout3 = itemView.findViewById(R.id.layout3);
            txt_moment_date = itemView.findViewById(R.id.txt_moment_date);
            txt_no_image_count = itemView.findViewById(R.id.txt_no_image_count);
            txt_no_video_count = itemView.findViewById(R.id.txt_no_video_count);

            // As in the other holders, this cast needs LinearLayout.LayoutParams on layout3, and a
            // failure here is not caught.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout3.getLayoutParams();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            param.height = height / 3;
            param.width = width;

            layout3.setLayoutParams(param);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Four-slot holder used for lists of 5 to 7 images, sized and wired for taps the same way.
     */
    public class FourLayoutViewHolder extends RecyclerView.ViewHolder {
        private ImageView image41, image42, image43, image44;
        private LinearLayout layout4;
        TextView txt_moment_date, txt_no_image_count, txt_no_video_count;

        public FourLayoutViewHolder(View itemView) {
            super(itemView);
            image41 = itemView.findViewById(R.id.image41);
            image42 = itemView.findViewById(R.id.image42);
            image43 = itemView.findViewById(R.id.image43);
            image44 = itemView.findViewById(R.id.image44);
            layout4 = itemView.findViewById(R.id.layout4);
            txt_moment_date = itemView.findViewById(R.id.txt_moment_date);
            txt_no_image_count = itemView.findViewById(R.id.txt_no_image_count);
            txt_no_video_count = itemView.findViewById(R.id.txt_no_video_count);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout4.getLayoutParams();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            // Same sizing rule: a third of the screen height by the full width, fixed when the
            // holder is created.
            param.height = height / 3;
            param.width = width;

            layout4.setLayoutParams(param);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Five-slot holder used for lists of 8 to 15 images, sized and wired for taps the same way.
     */
    public class FiveLayoutViewHolder extends RecyclerView.ViewHolder {
        private ImageView image51, image52, image53, image54, image55;
        private LinearLayout layout5;
        TextView txt_moment_date, txt_no_image_count, txt_no_video_count;

        public FiveLayoutViewHolder(View itemView) {
            super(itemView);
            image51 = itemView.findViewById(R.id.image51);
            image52 = itemView.findViewById(R.id.image52);
            image53 = itemView.findViewById(R.id.image53);
            image54 = itemView.findViewById(R.id.image54);
            image55 = itemView.findViewById(R.id.image55);
            layout5 = itemView.findViewById(R.id.layout5);
            txt_moment_date = itemView.findViewById(R.id.txt_moment_date);
            txt_no_image_count = itemView.findViewById(R.id.txt_no_image_count);
            txt_no_video_count = itemView.findViewById(R.id.txt_no_video_count);

            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout5.getLayoutParams();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            param.height = height / 3;
            param.width = width;

            layout5.setLayoutParams(param);

            // Taps report the adapter position only when a listener is set, as in the other
            // content holders.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Six-slot holder used for lists of 16 or more images, the largest layout the adapter uses.
     */
    public class SixLayoutViewHolder extends RecyclerView.ViewHolder {
        private ImageView image61, image62, image63, image64, image65, image66;
        private LinearLayout layout6;
        TextView txt_moment_date, txt_no_image_count, txt_no_video_count;

        public SixLayoutViewHolder(View itemView) {
            super(itemView);
            image61 = itemView.findViewById(R.id.image61);
            image62 = itemView.findViewById(R.id.image62);
            image63 = itemView.findViewById(R.id.image63);
            image64 = itemView.findViewById(R.id.image64);
            image65 = itemView.findViewById(R.id.image65);
            image66 = itemView.findViewById(R.id.image66);
            layout6 = itemView.findViewById(R.id.layout6);
            txt_moment_date = itemView.findViewById(R.id.txt_moment_date);
            txt_no_image_count = itemView.findViewById(R.id.txt_no_image_count);
            txt_no_video_count = itemView.findViewById(R.id.txt_no_video_count);

            // The screen metrics come from the adapter's activity, so every content holder gets
            // the same block size.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) layout6.getLayoutParams();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;

            param.height = height / 3;
            param.width = width;

            layout6.setLayoutParams(param);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Holder for type 1 rows, that is, empty lists and rows whose type lookup failed;
     * onBindViewHolder sets nothing on it.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout layout_ads;

        public AdViewHolder(View itemView) {
            super(itemView);
            layout_ads = itemView.findViewById(R.id.layout_ads);


            try {
                // The ad container is hidden as soon as the holder is made, so a type 1 row shows
                // no content; the catch covers a layout without layout_ads, where the lookup
                // returns null.
                layout_ads.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
}
