// Stand-in for the Google Maps SDK, whose map needs Google Play services on the device and so
// never becomes ready here: the map keeps its camera and shows each marker's icon as a view at
// the marker's place (Web Mercator around the camera's target); a tap on it goes to the marker
// listener.
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final FrameLayout view;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;

    GoogleMap(FrameLayout view) {
        this.view = view;
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> placeMarkers());
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
        placeMarkers();
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView icon = new ImageView(view.getContext());
        Marker marker = new Marker(options, icon);
        icon.setOnClickListener(v -> {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        view.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        markers.add(marker);
        placeMarkers();
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Puts each marker's anchor point on its place, the camera's target being the view's centre. */
    private void placeMarkers() {
        double scale = 256 * Math.pow(2, zoom) * view.getResources().getDisplayMetrics().density;
        for (Marker marker : markers) {
            View icon = marker.view;
            LatLng at = marker.getPosition();
            double x = view.getWidth() / 2.0 + (at.longitude - target.longitude) / 360 * scale;
            double y = view.getHeight() / 2.0 + (mercatorY(at.latitude) - mercatorY(target.latitude)) * scale;
            icon.setTranslationX((float) x - marker.options.getAnchorU() * icon.getWidth());
            icon.setTranslationY((float) y - marker.options.getAnchorV() * icon.getHeight());
        }
    }

    /** Web Mercator's y of a latitude, 0 at the top of the world and 1 at its bottom. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
