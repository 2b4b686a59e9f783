// Stand-in for PhotoMovie (a renderer library not served by the registry): the renderer that shows
// the movie in a GLTextureView (here a plain view drawn with a Canvas).
package com.hw.photomovie.render;

public class GLTextureMovieRender extends GLSurfaceMovieRenderer {
    private final GLTextureView view;

    public GLTextureMovieRender(GLTextureView view) {
        this.view = view;
        if (view != null) {
            view.setRenderer(this);
        }
    }

    @Override
    public void drawMovieFrame(int elapsedTime) {
        if (view != null) {
            view.showFrame(elapsedTime);
        }
    }
}
