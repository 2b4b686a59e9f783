package standin;

import android.location.Address;
import android.location.Geocoder;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Hands Geocoder's address look-ups to the device's geocoding service (the stand-in GeocodingService). */
@Implements(Geocoder.class)
public class GeocoderShadow {
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return GeocodingService.getFromLocation(latitude, longitude, maxResults, Locale.getDefault());
    }
}
