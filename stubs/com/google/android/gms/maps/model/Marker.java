// Stand-in for the Google Maps SDK, whose map needs Google Play services on the device and so
// never becomes ready here: a marker on the map, shown by its icon view.
package com.google.android.gms.maps.model;

import android.widget.ImageView;

public final class Marker {
    public final MarkerOptions options;
    public final ImageView view;

    public Marker(MarkerOptions options, ImageView view) {
        this.options = options;
        this.view = view;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setIcon(BitmapDescriptor icon) {
        view.setImageBitmap(icon.bitmap);
    }
}
