package com.bramerel.gallery.photo.albums.photocollage;

import java.util.List;

/** One collage layout: its design size and, per block, the four edge handles (left, top, right, bottom). */
public class FrameInfo {
    public int baseWidth;
    public int baseHeight;
    public List<List<ControlPoint>> controlPoints;
}
