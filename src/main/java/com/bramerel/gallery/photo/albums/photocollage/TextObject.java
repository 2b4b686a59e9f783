package com.bramerel.gallery.photo.albums.photocollage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** A line of text on the collage canvas, drawn as a picture of the text so it moves like one. */
public class TextObject extends ImageObject {

    public TextObject(String text, Resources res) {
        super(render(text, res), res);
    }

    private static Bitmap render(String text, Resources res) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24 * res.getDisplayMetrics().density);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) Math.ceil(paint.measureText(text))),
                (int) Math.ceil(metrics.descent - metrics.ascent), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
        return bitmap;
    }

    /** Places the text in the middle of the given area at its own size. */
    public void load(Resources res, RectF rect) {
        load(res, rect.centerX(), rect.centerY(), 1f);
    }
}
