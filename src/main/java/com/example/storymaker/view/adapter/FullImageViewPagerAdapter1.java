/*
 * Supplies ViewPager pages that each show one story image full screen in a zoomable
 * GestureImageView. Each page is inflated, loaded with Glide from the story's image path, added to
 * the container, and returned as its own key object. A placeholder drawable covers both loading
 * and load failure.
 */
package com.example.storymaker.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.example.storymaker.R;
import com.example.storymaker.model.StoriesModel;

import java.util.ArrayList;
import java.util.List;

public class FullImageViewPagerAdapter1 extends PagerAdapter {

    private List<StoriesModel> imagesData;
    private Context mContext;
    /**
     * Collects every GestureImageView made by instantiateItem, in creation order; destroyItem does
     * not remove entries.
     */
    private ArrayList<GestureImageView> Rotate_ImageObject = new ArrayList<>();


    LayoutInflater inflater;

    public FullImageViewPagerAdapter1(Context context, List<StoriesModel> tempList) {
        this.mContext = context;
        imagesData = tempList;
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * A null or empty list gives zero pages, so the pager shows nothing.
     */
    @Override
    public int getCount() {
        try {
            if (imagesData != null && imagesData.size() > 0) {
                return imagesData.size();
            }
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
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of keeping
     * existing ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // The container is passed only for layout params; attach is false because the view is
        // added explicitly below.
        View view = inflater.inflate(R.layout.item_full_image, container, false);

        try {
            GestureImageView imgFull = view.findViewById(R.id.img_full_imageview);

            Rotate_ImageObject.add(imgFull);

            Glide.with(mContext).load(imagesData.get(position).getImagePath())
                    .placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder).into(imgFull);

            imgFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clicks on the image are consumed without action
                }
            });

            Log.d("TAG", "instantiateItem: " + position);

            // The tag "myview" plus position lets callers find a page with findViewWithTag, for
            // example "myview3".
            view.setTag("myview" + position);
            container.addView(view);


        } catch (Exception e) {
            e.printStackTrace();
        }


        // The view itself is the page key, matching the identity check in isViewFromObject; if a
        // step above threw, it is returned without being added.
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
