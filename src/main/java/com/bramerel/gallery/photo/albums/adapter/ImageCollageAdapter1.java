/*
 * Shows one collage preview per map key in a RecyclerView. Each row takes that key's ImagesData
 * paths and asks JsonLoader for a frame layout matching the number of images. It then places one
 * GridBlockInfo per image into a square StickerView. Row order follows the keys copied from the
 * map in the constructor, while the image lists are read from the map on each bind. Touches on the
 * StickerView are consumed, and a tap elsewhere on the row reports the adapter position to the
 * OnItemClickListner.
 */
package com.bramerel.gallery.photo.albums.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.interfaces.OnItemClickListner;
import com.bramerel.gallery.photo.albums.photocollage.BitmapUtils;
import com.bramerel.gallery.photo.albums.photocollage.CustomTouch;
import com.bramerel.gallery.photo.albums.photocollage.FrameInfo;
import com.bramerel.gallery.photo.albums.photocollage.GridBlockInfo;
import com.bramerel.gallery.photo.albums.photocollage.ImageItem;
import com.bramerel.gallery.photo.albums.photocollage.JsonLoader;
import com.bramerel.gallery.photo.albums.photocollage.StickerAdapter;
import com.bramerel.gallery.photo.albums.photocollage.StickerView;
import com.bramerel.gallery.photo.albums.util.ImagesData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageCollageAdapter1 extends RecyclerView.Adapter<ImageCollageAdapter1.OneLayoutViewHolder> implements StickerView.ClickListener, StickerAdapter.onItemClick {

    private static final String TAG = "MomentDataAdapter";
    /**
     * Copy of the map's keys, taken once in the constructor. Position n binds to the list stored
     * under listkeys.get(n), so with a LinkedHashMap the rows follow insertion order.
     */
    private ArrayList<String> listkeys = new ArrayList<>();
    private Activity mContext;
    private JsonLoader mLoader;
    private Map<String, ArrayList<ImagesData>> listLinkedHashMap;
    private OnItemClickListner onItemClickListner;

    public ImageCollageAdapter1(Activity mContext, Map<String, ArrayList<ImagesData>> listLinkedHashMap, OnItemClickListner onItemClickListner) {
        this.mContext = mContext;
        this.listLinkedHashMap = listLinkedHashMap;
        this.onItemClickListner = onItemClickListner;
        listkeys.addAll(listLinkedHashMap.keySet());
        mLoader = new JsonLoader();
    }

    @Override
    public OneLayoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collage, parent, false);

        return new OneLayoutViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OneLayoutViewHolder viewHolder, final int listPosition) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        ArrayList<ImagesData> list = listLinkedHashMap.get(listkeys.get(listPosition));
        List<ImageItem> listImg = new ArrayList<>();
        float actualWidth = metrics.widthPixels;
        // The height is also taken from widthPixels, so the drawing area is a square as wide as
        // the screen. yPadding below is therefore 0: on a 1080-pixel-wide screen, the clip rect is
        // (0, 0, 1080, 1080).
        float actualHeight = metrics.widthPixels;
        for (int i = 0; i < list.size(); i++) {
            ImageItem imageItem = new ImageItem();
            Log.d("TAG", "loadGridLayouts: " + list.get(i));
            imageItem.setImagePath(list.get(i).getPath());
            listImg.add(imageItem);
        }

        if (listImg.size() > 0) {
            // The layout is chosen by image count; for example, 3 images ask for "category3" from
            // the "rectangle" set. A null result, or one with no control points, adds no blocks to
            // the row, but the row still gets the white texture below.
            FrameInfo info = mLoader.getBlockControlMovingPoints(mContext, "rectangle", "category" + listImg.size(), 2);
            if (info != null && info.controlPoints.size() > 0) {

                float yPadding = (actualHeight - actualWidth) / 2;

                // Passes the square size and the (0, yPadding) offset so that the frame's points
                // fit the view.
                info = mLoader.convertPointAsPerRequiredSize(info, actualWidth, actualWidth, 0, yPadding);

                viewHolder.stickerview.setFrameClipRect(new RectF(0f, yPadding, actualWidth, yPadding + actualWidth));
                // Stops at whichever count is smaller. Images beyond the frame's blocks are not
                // shown, and blocks beyond the images get no bitmap.
                for (int i = 0; i < listImg.size() && i < info.controlPoints.size(); i++) {
                    // Each bitmap is requested at 500x500, while its block is laid out in a
                    // 1000x1000 space. The path is also stored on the block through setUrl.
                    GridBlockInfo gridBlockInfo = new GridBlockInfo(BitmapUtils.getBitmap(mContext, listImg.get(i).getImagePath(), 500, 500), mContext.getResources());
                    gridBlockInfo.loadGridBlock(mContext.getResources(), info.controlPoints.get(i), 1000, 1000);

                    gridBlockInfo.setUrl(listImg.get(i).getImagePath());
                    viewHolder.stickerview.init(gridBlockInfo);
                    viewHolder.stickerview.loadImages(mContext, gridBlockInfo.getCenterX(), gridBlockInfo.getCenterY(), gridBlockInfo.getRectBoundry());
                }
                viewHolder.stickerview.invalidate();
                viewHolder.stickerview.setBlockPadding(5);
                viewHolder.stickerview.setCornerAngle(15);
            }
        }

        // Every row gets a 150x150 plain white bitmap as its texture, whether or not any blocks
        // were added above.
        Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        viewHolder.stickerview.setTexture(bitmap);
        viewHolder.stickerview.invalidate();
    }

    @Override
    public int getItemCount() {
        return listkeys.size();
    }

    @Override
    public void onClickListener(Object obj, CustomTouch.PointInfo pointInfo) {

    }

    @Override
    public void onDoubletapListener(Object obj, CustomTouch.PointInfo pointInfo) {

    }

    @Override
    public void onItemClick(int viewtype, Drawable drawable) {

    }

    @Override
    public void onItemClick(int color, int texture) {

    }

    /**
     * Holds the row views. The constructor sizes the StickerView to a square of screen width so it
     * matches the square area used in onBindViewHolder.
     */
    public class OneLayoutViewHolder extends RecyclerView.ViewHolder {
        private StickerView stickerview;
        private TextView txt_edit;
        private TextView txt_save;
        private TextView txt_delete;

        public OneLayoutViewHolder(View itemView) {
            super(itemView);

            txt_edit = itemView.findViewById(R.id.txt_edit);
            txt_save = itemView.findViewById(R.id.txt_save);
            txt_delete = itemView.findViewById(R.id.txt_delete);
            stickerview = itemView.findViewById(R.id.stickerview);

            // The cast requires the StickerView's parent in item_collage to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stickerview.getLayoutParams();
            DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
            params.height = metrics.widthPixels;
            params.width = metrics.widthPixels;
            stickerview.setLayoutParams(params);
            stickerview.setOnLongClickListener(ImageCollageAdapter1.this);
            // Returning true consumes every touch on the StickerView. The collage therefore cannot
            // be moved inside the list, and taps on it do not reach the row click listener below.
            stickerview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            // getAdapterPosition can return NO_POSITION (-1) while a layout update is pending. The
            // value is passed to the listener unchanged.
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
}
