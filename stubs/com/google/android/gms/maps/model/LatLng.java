// Stand-in for the Google Maps SDK, whose map needs Google Play services on the device and so
// never becomes ready here: a position in degrees.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
