// Stand-in for the Google Maps SDK, whose map needs Google Play services on the device and so
// never becomes ready here: the callback that gets the map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
