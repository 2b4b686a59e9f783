/*
 * Supplies a ViewPager with one zoomable page per image path, loading each picture through Glide
 * into a GestureImageView. instantiateItem inflates a page, stores its view at the page's position
 * in Rotate_ImageObject and starts the load. rotate() later uses that stored view to replace the
 * page's bitmap with a rotated copy. The chosen angle is a single index into Angle shared by all
 * pages, so rotating one page and then another continues from the same angle.
 */
package com.example.storymaker.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.storymaker.R;
import com.example.storymaker.model.DataImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FullImageViewPagerAdapter extends PagerAdapter {
    /**
     * Byte-count threshold of 100 × 1024 × 1024 = 104,857,600 bytes, compared against the decoded
     * bitmap in onResourceReady.
     */
    private static final int MAX_BITMAP_SIZE = 100 * 1024 * 1024;
    LayoutInflater inflater;
    private Context mContext;
    private List<DataImage> imagesData;
    /**
     * Index into Angle for the current rotation; -1 means no angle has been chosen yet, and
     * rotate() moves it into 0..3 before use.
     */
    private int CurrentAngle_Postition = -1;
    Integer[] Angle = {90, 180, -90, 0};
    /**
     * Rebuilt from Angle on each Type 3 call so that indexOf can find the index of the opposite
     * angle.
     */
    private List<Integer> roratelist;
    /**
     * Holds each page's image view at the index of its page position. rotate() reads it by page position.
     */
    private ArrayList<GestureImageView> Rotate_ImageObject = new ArrayList<>();
    /**
     * Keeps the caller's list reference itself, so later changes to that list show up in getCount
     * and in image loads.
     */
    public FullImageViewPagerAdapter(Context context, List<DataImage> imagesData) {
        mContext = context;
        this.imagesData = imagesData;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Decodes the file, and on each OutOfMemoryError retries with inSampleSize doubled, which
     * halves both dimensions: after three failures it is 8, giving 1/8 of the width and height.
     * Returns null if all ten attempts fail.
     */
    private Bitmap getBitmapToLoad(String path) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        for (int i = 0; i < 10; i++) {
            try {
                bitmap = BitmapFactory.decodeFile(path, options);
                break;
            } catch (OutOfMemoryError e) {
                options.inSampleSize *= 2;
            }
        }
        return bitmap;
    }


    @Override
    public Object instantiateItem(ViewGroup collection, final int position) {
        View itemView = inflater.inflate(R.layout.item_full_image, collection, false);
        try {
            GestureImageView imgfull = (GestureImageView) itemView.findViewById(R.id.img_full_imageview);
            // Pads the list with nulls so set() can reach the position even when pages are created
            // out of order; creating page 3 first on an empty list adds four nulls.
            while (Rotate_ImageObject.size() <= position)
                Rotate_ImageObject.add(null);
            Rotate_ImageObject.set(position, imgfull);
            Glide.with(mContext).load(imagesData.get(position).getImagePath()).into(imgfull);

            imgfull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            Log.d("TAG", "instantiateItem: " + position);
            itemView.setTag("myview" + position);
            // The page view is added to the pager here and is also returned as the page key.
            collection.addView(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemView;
    }

    /**
     * Takes the text after the last dot and matches it, ignoring case, against seven video
     * extensions, so "clip.MP4" passes. With no dot, lastIndexOf gives -1 and the whole name is
     * compared.
     */
    private boolean isValidFile(File file) {
        String filename = file.getName();
        String extension = filename.substring(filename.lastIndexOf(".") + 1);
        return extension.equalsIgnoreCase("m4v") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("mp4")
                || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("avi");
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches a page to its view.
        return view == object;
    }

    @Override
    public int getCount() {
        try {
            // A null or empty list gives zero pages.
            return (imagesData != null && imagesData.size() > 0 ? imagesData.size() : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-create all pages,
        // which reloads them from imagesData.
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Type 1 steps forward through Angle, Type 2 steps back, and Type 3 jumps to the angle 180
     * degrees from the current one; any other Type keeps the angle and only reloads. Postion must
     * index a view that instantiateItem has already stored.
     */
    public void rotate(int Type, final int Postion) {
        Log.d("TAG", "rotate: " + Postion + "---" + Rotate_ImageObject.size());
        if (Rotate_ImageObject != null && Rotate_ImageObject.size() > 0) {
            if (Type == 1) {
                CurrentAngle_Postition++;
                if (CurrentAngle_Postition >= 4)
                    CurrentAngle_Postition = 0;
            } else if (Type == 2) {
                CurrentAngle_Postition--;
                // Stepping back from the unset -1 gives -2, which maps to index 2 (-90); stepping
                // back from 0 gives -1, which the next check turns into index 3 (0).
                if (CurrentAngle_Postition == -2)
                    CurrentAngle_Postition = 2;
                if (CurrentAngle_Postition < 0)
                    CurrentAngle_Postition = 3;
            } else if (Type == 3) {
                roratelist = new ArrayList<Integer>(Arrays.asList(Angle));
                // Clamps the unset state first: from -1 the index becomes 3 (0 degrees), then
                // moves to the index of 180, which is 1.
                if (CurrentAngle_Postition < 0)
                    CurrentAngle_Postition = 3;
                if (CurrentAngle_Postition >= 4)
                    CurrentAngle_Postition = 0;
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
            // Rotates a fresh decode of the file, so the angle is absolute and does not add to the
            // rotation already shown. submit() calls the listener on a Glide worker thread, so the
            // page view is set through its own post, on the main thread.
            Glide.with(mContext).asBitmap().load(imagesData.get(Postion).getImagePath()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false)).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {

                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Both paths build a new bitmap through a rotation matrix at the angle read
                    // when the bitmap arrives; for 90 or -90 the width and height swap.
                    if (resource.getByteCount() > MAX_BITMAP_SIZE) {
                        Matrix txMatrix = new Matrix();
                        txMatrix.postRotate(Angle[CurrentAngle_Postition]);
                        Bitmap scaledBitmap = resource;
                        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), txMatrix, false);

                        final Bitmap rotatedBitmap = scaledBitmap;
                        Rotate_ImageObject.get(Postion).post(() -> Rotate_ImageObject.get(Postion).setImageBitmap(rotatedBitmap));
                    } else {
                        Matrix txMatrix = new Matrix();
                        txMatrix.postRotate(Angle[CurrentAngle_Postition]);
                        Bitmap scaledBitmap = resource;
                        scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), txMatrix, false);
                        final Bitmap rotatedBitmap = scaledBitmap;
                        Rotate_ImageObject.get(Postion).post(() -> Rotate_ImageObject.get(Postion).setImageBitmap(rotatedBitmap));
                    }
                    // Returning false lets Glide still complete the submitted request with the
                    // bitmap.
                    return false;
                }
            }).submit();

        }

    }

}
