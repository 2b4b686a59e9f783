// Stand-in for PhotoMovie (a renderer library not served by the registry): the library's OpenGL
// texture view is a plain View here, which draws the frame its renderer gives it.
package com.hw.photomovie.render;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class GLTextureView extends View {
    private GLSurfaceMovieRenderer renderer;
    private int elapsedTime;

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setRenderer(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
    }

    void showFrame(int elapsedTime) {
        this.elapsedTime = elapsedTime;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer != null) {
            renderer.drawFrame(canvas, getWidth(), getHeight(), elapsedTime);
        }
    }
}
