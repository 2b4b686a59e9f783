/*
 * Feeds a ViewPager with full-screen pages, one per ImagesData entry, each a zoomable
 * GestureImageView that Glide fills from the entry's path, plus a play overlay for entries not of
 * type 1 that hands the path to an external video player. instantiateItem records each page's
 * image view by position in Rotate_ImageObject, and rotate() later looks that view up to replace
 * its picture with a freshly loaded, rotated bitmap. The rotation angle is one index into the
 * Angle table, shared by all pages, stepped by rotate() and read when each reload completes.
 * rotate() for a position therefore works only after that page has been instantiated.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FullImageViewPagerAdapter extends PagerAdapter {

    LayoutInflater inflater;
    /**
     * Rotation table read by index: 0 is 90, 1 is 180, 2 is -90 and 3 is 0 degrees. The type 3
     * flip in rotate() finds partner angles by value in this table, so each value must appear
     * once.
     */
    Integer Angle[] = {90, 180, -90, 0};
    private ArrayList<ImagesData> imagesData;
    private OnItemClickListner itemClickListner;
    /**
     * Index into Angle shared by every page, not kept per page. It starts at -1, which is no table
     * slot; rotate() types 1 to 3 move it into 0..3 before the reload reads it.
     */
    private int CurrentAngle_Postition = -1;
    /**
     * Holds each page's view at the index of its page position. rotate() reads it by page position.
     */
    private ArrayList<GestureImageView> Rotate_ImageObject = new ArrayList<>();
    private ArrayList<Integer> roratelist;
    private float mCurrentGestureViewZoom = 1.0f;
    /**
     * 100 MiB, that is 104,857,600 bytes, compared with Bitmap.getByteCount() after a rotate
     * reload.
     */
    private static final int MAX_BITMAP_SIZE = 100 * 1024 * 1024;

    private Context mContext;

    /**
     * The list is kept by reference, so the pager follows later changes to it once
     * notifyDataSetChanged is called.
     */
    public FullImageViewPagerAdapter(Context context, ArrayList<ImagesData> imagesData, OnItemClickListner onItemClickListner) {
        mContext = context;
        this.imagesData = imagesData;
        this.itemClickListner = onItemClickListner;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Decodes the file at full size first and, on each OutOfMemoryError, retries at half the width
     * and height. It gives up after ten attempts and returns null.
     */
    private Bitmap getBitmapToLoad(String path) {
        int attempt = 0;
        final int maxAttempts = 10;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        Bitmap res = null;
        while (attempt < maxAttempts) {
            try {
                // decodeFile itself returns null for a file it cannot decode, and that null is
                // returned at once with no retry.
                res = BitmapFactory.decodeFile(path, options);
                return res;
            } catch (OutOfMemoryError e) {
                // Doubling the sample divides each side by two and memory by about four. Across
                // the ten attempts the sample goes 1, 2, 4 ... 512; for example, a 4000×3000 file
                // at sample 8 decodes as 500×375.
                options.inSampleSize *= 2;
                attempt++;
            }
        }
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {
        View holder = inflater.inflate(R.layout.item_full_imageview, collection, false);
        try {
            GestureImageView img_full_imageview = (GestureImageView) holder.findViewById(R.id.img_full_imageview);
            // Pads with nulls so set() can store at any position. With size 0 and position 3, four
            // nulls are added and index 3 is then filled; a page recreated at the same position
            // overwrites its old entry.
            while (Rotate_ImageObject.size() <= position) {
                Rotate_ImageObject.add(null);
            }
            Rotate_ImageObject.set(position, img_full_imageview);

            RequestOptions options = new RequestOptions()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter();
            // Both listener callbacks return false, so Glide goes on to show the loaded drawable
            // or its error handling as usual.
            Glide.with(mContext).load(imagesData.get(position).getPath())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(img_full_imageview);

            // position is the final parameter captured by this page, so a tap reports the page it
            // was created for.
            img_full_imageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListner != null) {
                        itemClickListner.onItemClick(position);
                    }
                }
            });

            RelativeLayout img_video = (RelativeLayout) holder.findViewById(R.id.img_video);

            // Type 1 entries hide the play overlay; every other type shows it.
            if (imagesData.get(position).getType() == 1) {
                img_video.setVisibility(View.GONE);
            } else {
                img_video.setVisibility(View.VISIBLE);
            }

            img_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(imagesData.get(position).getPath()));
                        intent.setDataAndType(Uri.parse(imagesData.get(position).getPath()), "video/*");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });


            Log.d("TAG", "instantiateItem: " + position);
            // Tags the page with myview plus its position, e.g. myview3, so it can be found with
            // findViewWithTag.
            holder.setTag("myview" + position);
            // The page is added last; if an earlier step throws, the catch below still returns
            // holder without adding it to collection.
            collection.addView(holder);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return holder;
    }

    /**
     * Joins the absolute path and last-modified milliseconds, so the key changes when the file is
     * rewritten. A missing file reads as 0, giving for example /x/a.jpg0.
     */
    String getFileKey(String filePath) {
        File file = new File(filePath);
        return file.getAbsolutePath() + file.lastModified();
    }

    /**
     * Takes the text after the last dot and matches it case-insensitively against seven video
     * extensions, so Clip.MP4 passes. With no dot, lastIndexOf gives -1 and the whole name is
     * compared.
     */
    private boolean isValidFile(File fileEntry) {
        String fileName = fileEntry.getName();
        String fileExt = fileName.substring(fileName.lastIndexOf(".") + 1);
        if (fileExt.equalsIgnoreCase("m4v") || fileExt.equalsIgnoreCase("wmv") || fileExt.equalsIgnoreCase("3gp") || fileExt.equalsIgnoreCase("mp4") || fileExt.equalsIgnoreCase("mkv") || fileExt.equalsIgnoreCase("flv") || fileExt.equalsIgnoreCase("avi")) {
            return true;
        }
        return false;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // Only detaches the view; its entry in Rotate_ImageObject stays until a new page at that
        // position replaces it.
        collection.removeView((View) view);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged destroys and
        // re-instantiates all live pages.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        try {
            // Returns 0 for a null or empty list, otherwise the list size.
            return imagesData != null && imagesData.size() > 0 ? imagesData.size() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * type 1 steps forward through Angle, type 2 steps back and type 3 jumps to the opposite
     * angle; any other type keeps the index. Then the image at position is reloaded and shown
     * rotated. Nothing happens until at least one page is instantiated, and position must be one
     * whose view was recorded.
     */
    public void rotate(int type, final int position) {
        Log.d("TAG", "rotate: " + position + "---" + Rotate_ImageObject.size());
        if (Rotate_ImageObject != null && Rotate_ImageObject.size() > 0) {
            if (type == 1) {
                // Forward with wraparound: -1 becomes 0 (90°), and 3 becomes 4, then 0.
                CurrentAngle_Postition++;
                if (CurrentAngle_Postition >= 4) {
                    CurrentAngle_Postition = 0;
                }
            } else if (type == 2) {
                // Back with wraparound: the first backward step from the initial -1 lands on 2
                // (-90°), while from 0 it lands on 3 (0°).
                CurrentAngle_Postition--;
                if (CurrentAngle_Postition == -2) {
                    CurrentAngle_Postition = 2;
                }
                if (CurrentAngle_Postition < 0) {
                    CurrentAngle_Postition = 3;
                }
            } else if (type == 3) {
                // Pairs 180 with 0 and 90 with -90 by looking up the partner's index: from index 1
                // (180°), indexOf(0) gives 3; from index 0 (90°), indexOf(-90) gives 2. An initial
                // -1 is treated as index 3, so the first flip gives 180°.
                roratelist = new ArrayList<>(Arrays.asList(Angle));
                if (CurrentAngle_Postition < 0) {
                    CurrentAngle_Postition = 3;
                }
                if (CurrentAngle_Postition >= 4) {
                    CurrentAngle_Postition = 0;
                }
                if (Angle[CurrentAngle_Postition] == 180) {
                    CurrentAngle_Postition = roratelist.indexOf(0);
                } else if (Angle[CurrentAngle_Postition] == 0) {
                    CurrentAngle_Postition = roratelist.indexOf(180);
                } else if (Angle[CurrentAngle_Postition] == 90) {
                    CurrentAngle_Postition = roratelist.indexOf(-90);
                } else if (Angle[CurrentAngle_Postition] == -90) {
                    CurrentAngle_Postition = roratelist.indexOf(90);
                }
            }
            Log.d("TAG", "rotate: " + position + "=" + imagesData.get(position).getPath());
            // The image is reloaded from its source and rotated by the absolute table angle, so
            // turns never accumulate on an already-rotated bitmap. The angle is read when the load
            // finishes, not when rotate() is called. submit() calls the listener on a Glide worker
            // thread, so the page view is set through its own post, on the main thread.
            Glide.with(mContext)
                    .asBitmap()
                    .load(imagesData.get(position).getPath())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .placeholder(R.drawable.placeholder1))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                            if (bitmap.getByteCount() > MAX_BITMAP_SIZE) {
                                Matrix matrix = new Matrix();
                                // Rotates about the origin; createBitmap sizes the result to the
                                // turned bounds, so at 90° or -90° a 4000×3000 bitmap becomes
                                // 3000×4000.
                                matrix.postRotate(Angle[CurrentAngle_Postition]);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                Rotate_ImageObject.get(position).post(() -> Rotate_ImageObject.get(position).setImageBitmap(rotatedBitmap));
                            } else {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(Angle[CurrentAngle_Postition]);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                                Rotate_ImageObject.get(position).post(() -> Rotate_ImageObject.get(position).setImageBitmap(rotatedBitmap));
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Bitmap> target, boolean b) {
                            return false;
                        }
                    })
                    .submit();
        }
    }

}
