/*
 * Renders a photo collage as an Android view and routes touches that edit it. Inside the frame
 * clip rect it draws a tiled texture, then, under one shared zoom, a centered background bitmap,
 * the grid blocks and the stickers and text objects, and finally unzoomed freehand strokes on top.
 * A touch goes to freehand drawing when that mode is on, to resizing the selected block when it
 * starts on one of that block's control points, or otherwise to the CustomTouch controller, which
 * calls back here to find, read and move objects. Releasing a dragged block over another block
 * swaps their bitmaps, and padding and corner angle reach blocks as differences from the last
 * stored value.
 */
package com.bramerel.gallery.photo.albums.photocollage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.bramerel.gallery.photo.albums.photocollage.drawlib.genericbrushstyles.Drawing;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View implements CustomTouch.CommonListener {

    /**
     * Paint for the plain path stroke drawn last in onDraw; setBrushSize and setDrawColor update
     * it in place.
     */
    public Paint drawPaint;
    private int drawColor = Color.CYAN;
    private int alpha;
    /**
     * Stroke in progress between ACTION_DOWN and ACTION_UP in freehand mode, or null when no
     * finger is down.
     */
    private Drawing mDrawing;
    private int mBrushType;
    private float radius;
    /**
     * Shared by drawPaint and by each new Drawing, so setBrushSize and setDrawingObject both
     * change the width of the next stroke.
     */
    private int strokeWidth = 10;
    private int color;


    public String mUrl;
    private BitmapDrawable drawableTexture;

    private Object o;
    /**
     * Block whose control points are tested for resizing; set by long click or double tap, and
     * cleared when those land on anything that is not a GridBlockInfo.
     */
    private GridBlockInfo selectedBlock;
    private List<ControlPoint> selectedControlPoints;
    /**
     * Control point hit at ACTION_DOWN; while it is non-null and resize mode is on, move events
     * drag it.
     */
    private ControlPoint selectedControlPoint;
    public boolean isSaveClicked;

    private ArrayList<Layer> mLayers = new ArrayList<Layer>();
    /**
     * Grid blocks in draw order, so later entries are drawn above earlier ones and are hit-tested
     * first.
     */
    private ArrayList<GridBlockInfo> mImages = new ArrayList<GridBlockInfo>();

    /**
     * Holds TextObject and ImageObject entries only, because onDraw casts every non-text entry to
     * ImageObject.
     */
    private ArrayList<Object> mStickersAndText = new ArrayList<Object>();

    private CustomTouch multiTouchController = new CustomTouch(this);

    /**
     * Block last moved by the touch controller; on ACTION_UP it is checked against other blocks
     * for a bitmap swap, then cleared.
     */
    private GridBlockInfo draggingObject;

    /**
     * Copy of the latest touch state, used only for the debug circles in printOnScreen.
     */
    private CustomTouch.PointInfo currTouchPoint = new CustomTouch.PointInfo();

    private boolean mShowDebugInfo = true;

    private static final int UI_MODE_ROTATE = 1;
    private static final int UI_MODE_ANISOTROPIC_SCALE = 2;

    /**
     * Bit flags read by getPositionAndScale: bit 1 allows rotation and bit 2 switches from uniform
     * to separate x and y scaling.
     */
    private int mUIMode = UI_MODE_ROTATE;

    private Paint mPaint = new Paint();

    private boolean isResizeMode = false;

    /**
     * Integer position of the previous resize event; each move offsets the control point by the
     * distance from here.
     */
    int lastX;
    int lastY;

    private int cornerAngle;

    private Bitmap mbitmap;
    private int padding;

    /**
     * Redo stack: onClickUndo pushes strokes here and onClickRedo pops them back onto
     * mListDrawing.
     */
    private ArrayList<Drawing> undonePaths = new ArrayList<Drawing>();

    private List<Drawing> mListDrawing = new ArrayList<Drawing>();

    private ClickListener mListener;

    private float mOldX;

    private float mOldY;

    public Path path = new Path();

    /**
     * Starts empty at 0,0,0,0, so onDraw clips everything away until setFrameClipRect supplies a
     * real frame.
     */
    private RectF rectFrameClip = new RectF();
    private boolean isFreHandDrawMode;

    /**
     * Receives taps forwarded from onLongClick and onDoubleTap; it must be set through
     * setOnLongClickListener before those callbacks fire.
     */
    public interface ClickListener {
        void onClickListener(Object object, CustomTouch.PointInfo p);

        void onDoubletapListener(Object object, CustomTouch.PointInfo p);
    }

    /**
     * Smallest block width and height a resize may leave; a move that goes below either is undone.
     */
    private float minimumWidth = 50;
    private float minimumHeight = 50;
    private Context mContext;
    /**
     * Zoom applied around the view center to the background bitmap, blocks, stickers and text; 1.0
     * means no zoom.
     */
    private float scaleFactore = 1.0f;

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Delegates to the two-argument constructor, which in turn reaches the three-argument one, and
     * is the only path that sets a black background.
     */
    public StickerView(Context context) {
        this(context, null);
        mContext = context;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Every constructor path ends here, so the drawing paint is always built before any brush
     * setter runs.
     */
    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        initDrawingPaint();
    }

    private void drawTexture(Canvas canvas) {
        if (drawableTexture != null) {
            drawableTexture.draw(canvas);
        }
    }

    /**
     * Tests the four control points in a fixed order and returns the first that reports a hit, so
     * overlapping points favor the lower-numbered one; returns null with no selected block.
     */
    private ControlPoint getTouchPoint(MotionEvent nv) {
        if (selectedBlock != null) {
            if (selectedBlock.controlPoint1.isTouch(nv.getX(), nv.getY())) {
                return selectedBlock.controlPoint1;
            } else if (selectedBlock.controlPoint2.isTouch(nv.getX(), nv.getY())) {
                return selectedBlock.controlPoint2;
            } else if (selectedBlock.controlPoint3.isTouch(nv.getX(), nv.getY())) {
                return selectedBlock.controlPoint3;
            } else if (selectedBlock.controlPoint4.isTouch(nv.getX(), nv.getY())) {
                return selectedBlock.controlPoint4;
            }
        }
        return null;
    }

    /**
     * Runs before the other touch handlers so that resize mode is decided at ACTION_DOWN for the
     * whole gesture.
     */
    private void handleCommonTouch(MotionEvent nv) {

        if (nv.getAction() == MotionEvent.ACTION_DOWN) {
            selectedControlPoint = getTouchPoint(nv);
            if (selectedControlPoint != null) {
                isResizeMode = true;
                return;
            } else {
                isResizeMode = false;
                // A down that misses every control point clears the active flag on all blocks.
                deActivateAllItems();
                onLongClick(null, null);
            }
        } else {

            // Finishes a drag: the release point decides which block, if any, trades bitmaps with
            // the dragged one.
            if (nv.getAction() == MotionEvent.ACTION_UP) {
                if (draggingObject != null) {
                    detectExchangeBlock(draggingObject, ((int) nv.getX()), ((int) nv.getY()) );
                    draggingObject = null;
                }
            }
        }
    }

    /**
     * Moves the selected control point by each move event's delta and consumes every event of the
     * gesture. Example: lastX 100 and an event at x 112.7 offsets by 12.7, then lastX becomes 112
     * because of the int cast.
     */
    private boolean handleResize(MotionEvent nv) {
        switch (nv.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) nv.getX();
                lastY = (int) nv.getY();
                break;

            case MotionEvent.ACTION_MOVE: {
                if (selectedControlPoint != null) {
                    selectedControlPoint.offsetControlPoint(nv.getX() - lastX, nv.getY() - lastY);
                    selectedBlock.updateBlock();
                    // undo the move if the block would overlap another or become too small
                    if (isResizeInvalid(selectedBlock)) {
                        // Applies the same delta negated and rebuilds the block, returning it to
                        // its shape before this event.
                        selectedControlPoint.offsetControlPoint(-(nv.getX() - lastX), -(nv.getY() - lastY));
                        selectedBlock.updateBlock();
                    }
                }
                lastX = (int) nv.getX();
                lastY = (int) nv.getY();
                break;
            }
        }

        invalidate();

        return true;
    }


    private void initDrawingPaint() {
        drawPaint = new Paint();
        drawPaint.setStrokeWidth(strokeWidth);
        drawPaint.setAntiAlias(true);
        drawPaint.setDither(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setColor(drawColor);
    }

    /**
     * A resize is rejected when the block's boundary overlaps any other block or is narrower or
     * shorter than the minimum. RectF.intersects needs a positive overlap, so blocks sharing only
     * an edge still pass. With no blocks in the list the loop never runs and the result is false.
     */
    private boolean isResizeInvalid(GridBlockInfo gr) {
        for (GridBlockInfo block : mImages) {
            if (gr != block && RectF.intersects(block.rectBoundry, gr.rectBoundry)) {
                return true;
            }
            if (gr.rectBoundry.width() < minimumWidth) {
                return true;
            }
            if (gr.rectBoundry.height() < minimumHeight) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks a cover scale: fit the width first, and if the scaled height falls short, scale to the
     * height instead. Example: a 200x300 box and a 400x400 bitmap give 0.5, whose height of 200 is
     * under 300, so the scale becomes 0.75 and the image is 300x300 around the box center.
     */
    private void loadGridBlockInfo(Resources resource, GridBlockInfo gridBlockIndex) {
        RectF rectBoundry = gridBlockIndex.getRectBoundry();
        float finalWidth = rectBoundry.width();
        float actualHeight = gridBlockIndex.getBitmap().getHeight();
        float actualWidth = gridBlockIndex.getBitmap().getWidth();
        float scale = 0;
        scale = finalWidth / actualWidth;
        if (actualHeight * scale < rectBoundry.height()) {
            scale = rectBoundry.height() / actualHeight;
        }
        gridBlockIndex.firstLoad = true;
        gridBlockIndex.load(resource, rectBoundry.centerX(), rectBoundry.centerY(), scale);
    }

    /**
     * Debug overlay: a circle of radius pressure times 40 at each of at most two touch points,
     * plus a line joining them when there are two.
     */
    private void printOnScreen(Canvas canvas) {
        if (currTouchPoint.isDown()) {
            // Indices of the first and second touch point in the coordinate arrays.
            int X = 0;
            int Y = 1;

            mPaint.setColor(Color.BLACK);
            mPaint.setStrokeWidth(1.0f);
            mPaint.setStyle(Paint.Style.STROKE);

            mPaint.setAntiAlias(true);

            float[] x = currTouchPoint.getXs();
            float[] y = currTouchPoint.getYs();
            float[] pressure = currTouchPoint.getPressures();

            int np = Math.min(currTouchPoint.getNumTouchPoints(), 2);

            for (int i = 0; i < np; i++) {
                float xi = x[i];
                float yi = y[i];
                float pi = pressure[i];

                canvas.drawCircle(xi, yi, pi * 20 * 2, mPaint);
            }

            if (np == 2) {
                mPaint.setStrokeWidth(2.0f);
                canvas.drawLine(x[X], y[X], x[Y], y[Y], mPaint);
            }
        }
    }

    /**
     * Shrinks the view rect by 1/scaleFactore around its center. Example: a 1000x800 view at zoom
     * 2 gives bounds 250,200 to 750,600. It uses the size and zoom current at the call, so it runs
     * from setTexture.
     */
    private void setDrawableTextureBounds() {
        if (drawableTexture != null) {
            RectF bounds = new RectF(0, 0, getWidth(), getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(1 / scaleFactore, 1 / scaleFactore, bounds.centerX(), bounds.centerY());
            matrix.mapRect(bounds);
            drawableTexture.setBounds((int) bounds.left, (int) bounds.top, (int) bounds.right,
                    (int) bounds.bottom);
        }
    }

    public void deActivateAllItems() {

        for (GridBlockInfo temp : mImages) {
            temp.setActive(false);
        }

    }

    /**
     * Removes the block from the image list, then removes from the layers the entry at the index
     * equal to the block's position whenever some layer reports that position.
     */
    public void delete(GridBlockInfo selectedItem) {
        Log.e("View","******delete********");
        mImages.remove(selectedItem);
        Log.e("View", "removed from stickers also!");
        for (int i = 0; i < getLayers().size(); i++) {
            if (getLayers().get(i).getPosition() == selectedItem.getPosition()) {
                getLayers().remove(selectedItem.getPosition());
                Log.e("View","removed from layers also!");
            }
        }
        invalidate();
    }

    public void delete(Object d) {
        mStickersAndText.remove(d);
        invalidate();
    }

    /**
     * Swaps the two blocks' bitmaps and reloads each with a cover scale for its own boundary, so
     * each picture is refitted to its new box; the destination also gets a cyan border.
     */
    public void exchangeBlockImage(GridBlockInfo srcBlock, GridBlockInfo destblock) {
        Bitmap bitmap = srcBlock.getBitmap();
        srcBlock.setBitmap(destblock.getBitmap());
        loadGridBlockInfo(getResources(), srcBlock);
        destblock.setBitmap(bitmap);
        destblock.setBorderColor(Color.CYAN);
        destblock.setBorder(true);
        loadGridBlockInfo(getResources(), destblock);
        invalidate();
    }

    public Bitmap getBitmap() {
        return mbitmap;
    }

    public int getBlockPadding() {
        return padding;
    }

    public int getCornerAngle() {
        return cornerAngle;
    }

    @Override
    public Object getDraggableObjectAtPoint(CustomTouch.PointInfo touchPoint) {
        float x = touchPoint.getX();
        float y = touchPoint.getY();
        for (int i = mStickersAndText.size() - 1; i >= 0; i--) {
            Object item = mStickersAndText.get(i);
            if (item instanceof TextObject) {
                TextObject text = (TextObject) item;
                if (text.containsPoint(x, y)) {
                    return item;
                }
            } else if (item instanceof ImageObject) {
                ImageObject stickerItem = (ImageObject) item;
                if (stickerItem.containsPoint(x, y))
                    return item;
            }
        }

        for (int i = mImages.size() - 1; i >= 0; i--) {
            Object item = mImages.get(i);
            if (item instanceof GridBlockInfo) {
                GridBlockInfo stickerItem = (GridBlockInfo) item;
                if (stickerItem.isTouch(x, y))
                    return item;
            }
        }
        return null;
    }

    public ArrayList<GridBlockInfo> getImages() {
        return mImages;
    }

    public ArrayList<Layer> getLayers() {
        return mLayers;
    }

    public int getLayersCount() {
        return mLayers.size();
    }

    @Override
    public void getPositionAndScale(Object obj, ImageObject.PositionAndScale objPosAndScale_out) {

        boolean updateScale = (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0;
        boolean updateXY = (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0;

        boolean updateAngle = (mUIMode & UI_MODE_ROTATE) != 0;

        float x, y;

        if (obj instanceof TextObject) {
            TextObject txt = (TextObject) obj;
            x = txt.getCenterX();
            y = txt.getCenterY();


            objPosAndScale_out.set(x, y,
                    updateScale, (txt.getScaleX() + txt.getScaleY()) / 2,
                    updateXY, (txt.getScaleX()),
                    (txt.getScaleY()),
                    updateAngle,
                    txt.getAngle());
        } else if (obj instanceof ImageObject) {
            ImageObject stk = (ImageObject) obj;
            x = stk.getCenterX();
            y = stk.getCenterY();
            objPosAndScale_out.set(x, y,
                    updateScale, (stk.getScaleX() + stk.getScaleY()) / 2,
                    updateXY, (stk.getScaleX()), (stk.getScaleY()),
                    updateAngle, stk.getAngle());
        } else if (obj instanceof GridBlockInfo) {
            GridBlockInfo sel = (GridBlockInfo) obj;
            x = sel.getCenterX();
            y = sel.getCenterY();
            objPosAndScale_out.set(x, y,
                    updateScale, (sel.getScaleX() + sel.getScaleY()) / 2,
                    updateXY, (sel.getScaleX()),
                    (sel.getScaleY()),
                    updateAngle, sel.getAngle());
        }
    }

    /**
     * Renders the whole view offscreen, then crops a region the size of the background bitmap
     * centered in the view. Example: a 1080x1200 view and a 1000x1000 bitmap crop from 40,100. The
     * background bitmap must be set or this throws.
     */
    public Bitmap getSavedBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        this.draw(canvas);

        return Bitmap.createBitmap(bitmap, getWidth() / 2 - mbitmap.getWidth() / 2, getHeight() / 2 - mbitmap.getHeight() / 2,
                mbitmap.getWidth(), mbitmap.getHeight());
    }

    @Deprecated
    public int getStickersCount() {
        return mImages.size();
    }

    /**
     * A non-null GridBlockInfo is appended to the end of the image list, which puts it on top when
     * drawn.
     */
    public void init(GridBlockInfo obj) {
        if (obj instanceof GridBlockInfo) {
            mImages.add(obj);
        } else {
            Layer l = new Layer();
            for (int i = 0; i < mImages.size(); i++) {
                if (!mImages.get(i).isSticker()) {
                    if (mImages.size() != i + 1)
                        continue;
                }
                mImages.add(i, obj);
                break;
            }

            if (mImages.size() == 0) {
                mImages.add(obj);
            }
            l.setPosition((getLayers().size() != 0) ? getLayers().size() - 1 : 0);
            l.setThumb(Bitmap.createScaledBitmap(obj.getBitmap(), 50, 50, true));
            getLayers().add(l);
        }
    }

    public void initStickerOrText(Object obj) {
        mStickersAndText.add(obj);
    }

    public boolean isResizeMode() {
        return isResizeMode;
    }

    /**
     * Loads only the last block, at the given center with a cover scale for its boundary; an empty
     * list throws an index error that the catch swallows, so nothing loads.
     */
    public void loadImages(Context context, float x, float y, RectF rect) {
        try {
            Resources r = context.getResources();
            int size = mImages.size() - 1;
            if (mImages.get(size) instanceof GridBlockInfo) {
                RectF rectBoundry = mImages.get(size).getRectBoundry();
                float finalWidth = rectBoundry.width();
                float actualHeight = mImages.get(size).getBitmap().getHeight();
                float actualWidth = mImages.get(size).getBitmap().getWidth();
                float scale = 0;
                scale = finalWidth / actualWidth;
                if (actualHeight * scale < rectBoundry.height()) {
                    scale = rectBoundry.height() / actualHeight;
                }
                mImages.get(size).load(r, x, y, scale);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With load false it loads the first block flagged as a sticker, or the last block if none is;
     * with load true it loads the last block, which requires a non-empty list.
     */
    public void loadImages(Context context, boolean load) {
        Resources r = context.getResources();
        int size = mImages.size();
        if (!load) {
            for (int i = 0; i < mImages.size(); i++) {
                if (mImages.get(i) instanceof GridBlockInfo) {
                    if (mImages.get(i).isSticker() || mImages.size() == i + 1) {
                        mImages.get(i).load(r);
                        break;
                    }
                    continue;
                } else {
                    if (mImages.size() == i + 1) {
                        ((ImageObject) mImages.get(i)).load(r);
                        break;
                    }
                    continue;

                }
            }
        } else {
            if (mImages.get(size - 1) instanceof GridBlockInfo) {
                mImages.get(size - 1).load(r);
            }
        }
    }

    /**
     * Loads only the last entry: with load false it must be an ImageObject flagged as a sticker,
     * with load true any ImageObject. The two array values and a fixed scale of 1.0 are passed to
     * its load.
     */
    public void loadStickerOrText(Context context, boolean load, int[] scale) {
        Resources r = context.getResources();
        int size = mStickersAndText.size();
        if (!load) {
            for (int i = 0; i < mStickersAndText.size(); i++) {
                if (mStickersAndText.get(i) instanceof ImageObject) {
                    if (((ImageObject) mStickersAndText.get(i)).isSticker() && mStickersAndText.size() == i + 1) {
                        ((ImageObject) mStickersAndText.get(i)).load(r, scale[0], scale[1], 1.0f);
                        break;
                    }
                }
            }
        } else {
            if (mStickersAndText.get(size - 1) instanceof ImageObject) {
                ((ImageObject) mStickersAndText.get(size - 1)).load(r, scale[0], scale[1], 1.0f);
            }
        }
    }

    /**
     * Loads the last entry with the given rect when it is a TextObject; earlier text objects are
     * skipped.
     */
    public void loadText(Context context, boolean load, RectF rectsize) {
        for (int i = 0; i < mStickersAndText.size(); i++) {
            if (mStickersAndText.get(i) instanceof TextObject) {
                if (mStickersAndText.size() == i + 1) {
                    ((TextObject) mStickersAndText.get(i)).load(getResources(), rectsize);
                    break;
                }
            }
        }
    }

    /**
     * Moves the most recently undone stroke back onto the drawn list; does nothing when the redo
     * stack is empty.
     */
    public void onClickRedo() {
        if (undonePaths.size() > 0) {
            Drawing lastPath = undonePaths.remove(undonePaths.size() - 1);
            mListDrawing.add(lastPath);
            invalidate();
        }
    }

    /**
     * Moves the newest drawn stroke onto the redo stack, so it stops being drawn but can be
     * restored.
     */
    public void onClickUndo() {
        if (mListDrawing.size() > 0) {
            Drawing lastPath = mListDrawing.remove(mListDrawing.size() - 1);
            undonePaths.add(lastPath);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycles only the first block's bitmap, then drops the list; after detach the image list
        // is null, so this view must not be drawn or given blocks again.
        if (mImages != null && mImages.size() > 0) {
            mImages.get(0).recycleBitmap();
            mImages.clear();
            mImages = null;
        }

        if (mbitmap != null) {
            mbitmap.recycle();
            mbitmap = null;
        }
        System.gc();
    }

    @Override
    public void onDoubleTap(Object object, CustomTouch.PointInfo touchPoint) {
        if (object instanceof GridBlockInfo) {
            selectedBlock = (GridBlockInfo) object;
        } else {
            selectedBlock = null;
        }

        mListener.onDoubletapListener(object, touchPoint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        try {
            // Everything after this, texture and strokes included, is limited to the frame rect.
            canvas.clipRect(rectFrameClip);
            drawTexture(canvas);

            canvas.save();

            try {
                // Zoom applies only to the background bitmap, blocks, stickers and text; the
                // texture before this and the strokes after the restore stay unzoomed.
                canvas.scale(scaleFactore, scaleFactore,
                        canvas.getWidth() / 2, canvas.getHeight() / 2);

                if (mbitmap != null) {
                    canvas.drawBitmap(mbitmap, getWidth() / 2 - mbitmap.getWidth() / 2, getHeight() / 2 - mbitmap.getHeight() / 2, null);
                }

                for (int i = 0, n = mImages.size(); i < n; i++) {
                    mImages.get(i).draw(canvas);
                }

                for (int i = 0; i < mStickersAndText.size(); i++) {
                    if (mStickersAndText.get(i) instanceof TextObject) {
                        TextObject text = (TextObject) mStickersAndText.get(i);
                        text.draw(canvas);
                    } else {
                        ImageObject stickerItem = (ImageObject) mStickersAndText.get(i);
                        stickerItem.draw(canvas);
                    }
                }

            } finally {
                canvas.restore();
            }

            // Finished strokes first, then the one in progress, so the live stroke appears above
            // earlier ones.
            for (Drawing object : mListDrawing) {
                object.onDrawBrush(canvas);
            }

            if (mDrawing != null)
                mDrawing.onDrawBrush(canvas);

            canvas.drawPath(path, drawPaint);

            if (mShowDebugInfo) {
                printOnScreen(canvas);
            }
        } finally {
            canvas.restore();
        }
    }

    @Override
    public void onLongClick(Object object, CustomTouch.PointInfo touchPoint) {
        // Calls without both an object and a point return at once, leaving selection and listener
        // untouched.
        if (object == null || touchPoint == null) {
            return;
        }

        if (object instanceof GridBlockInfo) {
            selectedBlock = (GridBlockInfo) object;
        } else {
            selectedBlock = null;
        }

        mListener.onClickListener(object, touchPoint);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Freehand mode consumes every event itself, so the touch controller and resizing see
        // nothing while it is on.
        if (isFreHandDrawMode) {
            switch (event.getAction()) {

                // Each stroke starts with the brush settings copied in setDrawingObject.
                case MotionEvent.ACTION_DOWN:
                    mDrawing = new Drawing(color, strokeWidth, radius, alpha, mBrushType);
                    mDrawing.onTouch(event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (mDrawing != null)
                        mDrawing.onTouch(event);
                    break;

                case MotionEvent.ACTION_UP:
                    if (mDrawing != null) {
                        // The stroke is stored before it receives the up event, then the
                        // in-progress reference is cleared so the next down starts a new one.
                        mListDrawing.add(mDrawing);
                        mDrawing.onTouch(event);
                        mDrawing = null;
                    }
                    break;
            }
            invalidate();
            return true;
        } else {
            // Must run first: it sets resize mode at ACTION_DOWN, and it handles drop detection on
            // ACTION_UP whichever handler takes the event.
            handleCommonTouch(event);
            if (isResizeMode()) {
                return handleResize(event);
            }
            return multiTouchController.onTouchEvent(event);
        }
    }

    /**
     * Moves the block to finalPos, then renumbers positions 0 upward in both the image and layer
     * lists for as many entries as there are layers, so the image list needs at least that many
     * blocks.
     */
    public void rearrange(int initPos, int finalPos, GridBlockInfo image) {
        mImages.remove(image);
        mImages.add(finalPos, image);
        for (int i = 0; i < getLayers().size(); i++) {
            mImages.get(i).setPosition(i);
            getLayers().get(i).setPosition(i);
        }
        invalidate();
    }

    public void removeAllGridBlocks() {
        mImages = new ArrayList<GridBlockInfo>();
    }

    /**
     * The argument must be a GridBlockInfo; its bitmap is recycled before removal, so it must not
     * be drawn again.
     */
    public void removeImageObject(Object object) {
        GridBlockInfo obj = (GridBlockInfo) object;
        obj.recycleBitmap();
        mImages.remove(object);
    }

    public void resetPadding() {
        padding = 0;
    }

    @Override
    public void selectObject(Object obj, CustomTouch.PointInfo touchPoint) {

        currTouchPoint.set(touchPoint);
        Log.e("lp", "selecte object");
        invalidate();
    }

    /**
     * Recycles the previous background bitmap before storing the new one, so callers must not keep
     * using the old one.
     */
    public void setBitmap(Bitmap bitmap) {
        if (mbitmap != null) {
            mbitmap.recycle();
            mbitmap = null;
            System.gc();
        }
        mbitmap = bitmap;
        invalidate();
    }


    /**
     * Applies the change from the last stored padding to every block, so blocks keep their own
     * offsets. Example: stored 10 and new 16 add 6, taking a block at 12 to 18. Each block also
     * gets a cyan border.
     */
    public void setBlockPadding(int padding) {
        int newPadding = padding - this.padding;
        Log.e("pad", newPadding  + " " + padding + " " + this.padding);
        for (int i = 0; i < mImages.size(); i++) {
            if (mImages.get(i) instanceof GridBlockInfo) {
                mImages.get(i).setPadding(mImages.get(i).getPadding() + newPadding);
                mImages.get(i).setBorder(true);
                mImages.get(i).setBorderColor(Color.CYAN);
            }
        }
        this.padding = padding;
    }

    public void setBrushSize(int size) {
        strokeWidth = size;
        drawPaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    /**
     * Works like setBlockPadding: each block's angle moves by the new value minus the stored one.
     * Example: stored 5 and new 20 add 15 to every block.
     */
    public void setCornerAngle(int angle) {
        int newAngle = angle;
        int oldAngle = this.cornerAngle;
        for (int i = 0; i < mImages.size(); i++) {
            if (mImages.get(i) instanceof GridBlockInfo) {
                mImages.get(i).setCornerAngle(mImages.get(i).getCornerAngle() + (newAngle - oldAngle));
            }
        }
        this.cornerAngle = newAngle;
    }

    public void setDrawColor(int color) {
        drawColor = color;
        drawPaint.setColor(drawColor);
        invalidate();
    }

    /**
     * Copies the brush settings from the given Drawing and keeps no reference to it; the next
     * ACTION_DOWN in freehand mode builds a fresh stroke from them. The argument must be a Drawing
     * or the cast throws.
     */
    public void setDrawingObject(Object drawingObject) {
        mDrawing = (Drawing) drawingObject;
        color = mDrawing.getColor();
        strokeWidth = mDrawing.getStrokeWidth();
        radius = mDrawing.getRadius();
        alpha = mDrawing.getAlpha();
        mBrushType = mDrawing.getBrushType();
        mDrawing = null;
    }

    public void setFrameClipRect(RectF rect) {
        // Keeps the caller's rect object itself, so later changes to it alter the clip on the next
        // draw.
        rectFrameClip = rect;
    }

    public void setFreHandDrawMode(boolean isFreHandDrawMode) {
        this.isFreHandDrawMode = isFreHandDrawMode;
    }

    public void setLayers(ArrayList<Layer> layers) {
        mLayers = layers;
    }

    public void setOnLongClickListener(ClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean setPositionAndScale(Object obj, ImageObject.PositionAndScale mObjPosAndScaleTemp,
                                       CustomTouch.PointInfo touchPoint) {

        boolean ok = false;

        currTouchPoint.set(touchPoint);

        if (obj instanceof TextObject) {
            TextObject txt = (TextObject) obj;
            ok = txt.setPos(mObjPosAndScaleTemp);
        } else if (obj instanceof GridBlockInfo) {
            draggingObject = (GridBlockInfo) obj;
            ok = draggingObject.setPos(mObjPosAndScaleTemp);
        } else if (obj instanceof ImageObject) {
            ImageObject stk = (ImageObject) obj;
            ok = stk.setPos(mObjPosAndScaleTemp);
        }

        invalidate();

        return ok;
    }

    public void setResizeMode(boolean enable) {
        isResizeMode = enable;
    }

    public void setScaleFactor(float scaleFactor) {
        scaleFactore = scaleFactor;
    }

    /**
     * Tiles the bitmap in both directions and sizes it from the current view size and zoom, so
     * calling it before layout gives empty bounds.
     */
    public void setTexture(Bitmap texture) {
        drawableTexture = new BitmapDrawable(getResources(), texture);
        drawableTexture.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        setDrawableTextureBounds();
    }

    /**
     * Cycles the UI mode 1, 2, 0, 1 and so on, changing which transforms getPositionAndScale
     * enables.
     */
    public void trackballClicked() {
        mUIMode = (mUIMode + 1) % (UI_MODE_ANISOTROPIC_SCALE + 1);
        invalidate();
    }

    /**
     * Swaps bitmaps with the first other block whose boundary contains the release point; when
     * none does, nothing changes.
     */
    public void detectExchangeBlock(GridBlockInfo image, int x, int y) {
        for(int i = 0; i < mImages.size(); i++) {
            if((image != mImages.get(i)) && mImages.get(i).getRectBoundry().contains(x, y)) {
                exchangeBlockImage(image, mImages.get(i));
                break;
            }
        }
    }
}
