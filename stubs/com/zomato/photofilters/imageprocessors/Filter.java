// Stand-in for the photo filters library (com.zomato.photofilters, not served by the registry;
// the library does its pixel work in a native library). This one works on the pixels in Java: a
// named filter changes saturation (with an optional sepia tone), contrast and brightness, blends
// in a tint colour and darkens the corners (vignette).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

public class Filter {
    private final String name;
    private final float saturation;
    private final float sepia;
    private final float contrast;
    private final float brightness;
    private final int tint;
    private final float tintAmount;
    private final float vignette;

    /**
     * saturation 1 keeps the colours, 0 gives grey; sepia 0..1 tones towards brown; contrast 1
     * keeps it; brightness is added to each channel (-255..255); tintAmount 0..1 blends in tint;
     * vignette 0..1 darkens the corners by that much.
     */
    public Filter(String name, float saturation, float sepia, float contrast, float brightness,
                  int tint, float tintAmount, float vignette) {
        this.name = name;
        this.saturation = saturation;
        this.sepia = sepia;
        this.contrast = contrast;
        this.brightness = brightness;
        this.tint = tint;
        this.tintAmount = tintAmount;
        this.vignette = vignette;
    }

    public String getName() {
        return name;
    }

    /** Filters the bitmap in place when it is mutable (else a mutable copy) and returns it. */
    public Bitmap processFilter(Bitmap inputImage) {
        if (inputImage == null) return null;
        Bitmap out = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        float cx = (width - 1) / 2f;
        float cy = (height - 1) / 2f;
        float maxDistance = cx * cx + cy * cy;
        float[] rgb = new float[3];
        float[] tintRgb = {Color.red(tint), Color.green(tint), Color.blue(tint)};
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int p = pixels[i];
                rgb[0] = Color.red(p);
                rgb[1] = Color.green(p);
                rgb[2] = Color.blue(p);
                float lum = 0.2126f * rgb[0] + 0.7152f * rgb[1] + 0.0722f * rgb[2];
                if (sepia > 0) {
                    float r = 0.393f * rgb[0] + 0.769f * rgb[1] + 0.189f * rgb[2];
                    float g = 0.349f * rgb[0] + 0.686f * rgb[1] + 0.168f * rgb[2];
                    float b = 0.272f * rgb[0] + 0.534f * rgb[1] + 0.131f * rgb[2];
                    rgb[0] += (r - rgb[0]) * sepia;
                    rgb[1] += (g - rgb[1]) * sepia;
                    rgb[2] += (b - rgb[2]) * sepia;
                    lum = 0.2126f * rgb[0] + 0.7152f * rgb[1] + 0.0722f * rgb[2];
                }
                float shade = 1f;
                if (vignette > 0 && maxDistance > 0) {
                    float dx = x - cx;
                    float dy = y - cy;
                    shade = 1f - vignette * (dx * dx + dy * dy) / maxDistance;
                }
                for (int c = 0; c < 3; c++) {
                    float v = lum + (rgb[c] - lum) * saturation;
                    v = (v - 128f) * contrast + 128f + brightness;
                    v += (tintRgb[c] - v) * tintAmount;
                    v *= shade;
                    rgb[c] = v < 0 ? 0 : Math.min(v, 255f);
                }
                pixels[i] = Color.argb(Color.alpha(p), Math.round(rgb[0]), Math.round(rgb[1]), Math.round(rgb[2]));
            }
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }
}
