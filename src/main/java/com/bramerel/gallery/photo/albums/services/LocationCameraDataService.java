/*
 * Scans the images in the device's DCIM/Camera folder on a background task whenever the service is
 * started. For each image it looks up a place name from the EXIF GPS tags through Android's
 * Geocoder, and it groups the images by that name into static collections that other classes read.
 * onStartCommand clears isImageComplate and launches AsyncTaskRunner, whose doInBackground runs
 * getCameraImages; getCameraImages calls getLocation, which uses convertToDegree and getAddress.
 * The static lists and maps are only added to here, so they keep their content across starts. When
 * a new place name appears, a message goes to LocationFragment1's handler.
 */
package com.bramerel.gallery.photo.albums.services;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.bramerel.gallery.photo.albums.fragment.LocationFragment1;
import com.bramerel.gallery.photo.albums.models.ImagesData;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class LocationCameraDataService extends Service {
    /**
     * Every image that received a non-empty place name. The contains check in getCameraImages
     * tests a fresh ImagesData holding only the path, so skipping already-added images depends on
     * how ImagesData defines equals.
     */
    public static ArrayList<ImagesData> cameraArraylist = new ArrayList<>();
    /**
     * Maps a place name to its images. LinkedHashMap keeps keys in the order first seen, and
     * because the query sorts by DATE_TAKEN descending, the place of the newest photo comes first
     * on the first scan.
     */
    public static HashMap<String, ArrayList<ImagesData>> locationHashMap = new LinkedHashMap<>();
    public static HashMap<String, ArrayList<ImagesData>> locationDateHashMap = new LinkedHashMap<>();
    /**
     * Keys must match the pattern EEEE, MMM dd yyyy in the default locale; the comparator parses
     * both keys and returns d2.compareTo(d1), so later dates sort first.
     */
    public static Map<String, ArrayList<ImagesData>> cameraHashmap = new TreeMap<>(new Comparator<String>() {
        @Override
        public int compare(String o1, String o2) {
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMM dd yyyy");
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = sdf.parse(o1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, MMM dd yyyy");
            try {
                d2 = sdf1.parse(o2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return d2.compareTo(d1);
        }
    });

    /**
     * Cleared in onStartCommand and set in onPostExecute once a scan ends, even a failed one;
     * volatile so threads polling it see the latest write.
     */
    public static volatile boolean isImageComplate;

    public LocationCameraDataService() {
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isImageComplate = false;
        new AsyncTaskRunner().execute();
        return super.onStartCommand(intent, flags, startId);

    }

    /**
     * Returns null, so clients cannot bind; the service works only through start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void getCameraImages() {
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.LONGITUDE,
                MediaStore.Images.Media.LATITUDE,
                MediaStore.Images.Media.ORIENTATION
        };
        // MediaStore BUCKET_ID values are the hashCode of the lowercased folder path, so hashing
        // the lowercased Camera path selects only images directly in that folder.
        String bucketPath = (Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera").toLowerCase();
        String CameraImagePath = String.valueOf(bucketPath.hashCode());
        final String[] selectionArgs = {
                CameraImagePath
        };
        final String selection = MediaStore.Images.Media.BUCKET_ID + " = ?";
        // Rows come newest DATE_TAKEN first, which sets the key order of locationHashMap.
        final Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                final String imagePath = cursor.getString(cursor
                        .getColumnIndex(projection[0]));
                final String imageName = cursor.getString(cursor
                        .getColumnIndex(projection[1]));
                // projection[2] is DATE_MODIFIED, so setDate receives the modification time, not
                // DATE_TAKEN.
                final String imageDate = cursor.getString(cursor
                        .getColumnIndex(projection[2]));
                final String folderName = cursor.getString(cursor
                        .getColumnIndex(projection[5]));
                final int orientation = cursor.getInt(cursor
                        .getColumnIndex(projection[9]));

                File destPath = null;
                try {
                    destPath = new File(imagePath);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                ImagesData obj = new ImagesData();
                obj.setPath(imagePath);

                if (destPath != null && destPath.exists() && !cameraArraylist.contains(obj)) {
                    ImagesData mediaObject = new ImagesData();
                    mediaObject.setPath(imagePath);
                    mediaObject.setTitle(imageName);
                    mediaObject.setType(1);
                    mediaObject.setOrientation(orientation);
                    mediaObject.setDate(imageDate);
                    mediaObject.setFolderName(folderName);
                    String location;

                    // Resolve the location once and cache it per image path
                    if (LoginPreferenceManager.getLocation(getApplicationContext(), imagePath).equalsIgnoreCase("")) {
                        location = getLocation(imagePath);
                        LoginPreferenceManager.saveLocation(getApplicationContext(), imagePath, location);
                    } else
                        location = LoginPreferenceManager.getLocation(getApplicationContext(), imagePath);

                    // Images whose place name is null or empty are left out of every collection,
                    // including cameraArraylist, so the next scan processes them again.
                    if (location != null && location.length() > 0) {
                        if (locationHashMap.containsKey(location)) {
                            ArrayList<ImagesData> list = locationHashMap.get(location);
                            if (list != null) {
                                list.add(mediaObject);
                            }
                            locationHashMap.put(location, list);
                        } else {
                            ArrayList<ImagesData> list = new ArrayList<>();
                            list.add(mediaObject);
                            locationHashMap.put(location, list);
                            // Only the first image of a new place sends a message (what = 100, obj
                            // = place name), and only if LocationFragment1 has a handler; later
                            // images for that place send nothing.
                            Message msg = new Message();
                            msg.what = 100;
                            msg.obj = location;
                            if (LocationFragment1.Companion.getHandlerLocation() != null) {
                                LocationFragment1.Companion.getHandlerLocation().sendMessage(msg);
                            }
                        }
                        cameraArraylist.add(mediaObject);
                    }
                }
            } while (cursor.moveToNext());
            Set<String> dates = cameraHashmap.keySet();
            ArrayList<String> myDatesHash = new ArrayList<>(dates);

        }
        // Also closes the cursor when the query returned no rows and moveToFirst was false.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Returns a place name or null. If any of the four GPS tags is missing, latitude and longitude
     * stay null, unboxing them for getAddress throws, and the catch returns null; an unreadable
     * file ends the same way.
     */
    public String getLocation(String file) {

        Float latitude = null;
        Float longitude = null;
        String address = null;

        try {

            ExifInterface exif = new ExifInterface(file);

            String latitudeStr = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String latitudeRefStr = exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String longitudeStr = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String longitudeRefStr = exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            exif.getAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE);
            exif.getAttribute(ExifInterface.TAG_GPS_DEST_LATITUDE_REF);
            exif.getAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE);
            exif.getAttribute(ExifInterface.TAG_GPS_DEST_LONGITUDE_REF);

            if (latitudeStr != null && latitudeRefStr != null && longitudeStr != null
                    && longitudeRefStr != null) {
                // Any reference other than N (or other than E below) makes the value negative; for
                // example, 10.5 degrees with reference S becomes -10.5.
                if (latitudeRefStr.equals("N")) {
                    latitude = convertToDegree(latitudeStr);
                } else {
                    latitude = 0 - convertToDegree(latitudeStr);
                }

                if (longitudeRefStr.equals("E")) {
                    longitude = convertToDegree(longitudeStr);
                } else {
                    longitude = 0 - convertToDegree(longitudeStr);
                }
            }
            address = getAddress(latitude, longitude);
        } catch (Exception e) {
            return null;
        }
        return address;
    }

    /**
     * Returns the first result's sub-locality, else its locality, else its admin area, else its
     * country name, or null when the lookup throws.
     */
    public String getAddress(double latitude, double longitude) {
        String address = null;
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());

            // Rounds to three decimal places using US symbols so the formatted string uses a '.'
            // separator that parseDouble accepts; for example, 12.34567 becomes "12.346" and then
            // 12.346.
            DecimalFormat df = new DecimalFormat();
            df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
            df.setMaximumFractionDigits(3);
            double lat = Double.parseDouble(df.format(latitude));
            double lng = Double.parseDouble(df.format(longitude));

            // Asks for at most one match; an empty list makes get(0) below throw, and the catch
            // returns null. Reached from getCameraImages, this runs on the AsyncTask's background
            // thread.
            addresses = geocoder.getFromLocation(lat, lng, 1);

            if (addresses != null) {
                String fullAdressreess = null, city = null, state = null, country = null;

                fullAdressreess = addresses.get(0).getAddressLine(0);
                city = addresses.get(0).getLocality();
                state = addresses.get(0).getAdminArea();
                country = addresses.get(0).getCountryName();
                if (addresses.size() > 0) {
                    address = addresses.get(0).getSubLocality();
                } else
                    address = null;

                if (address == null) {
                    if (city != null) {
                        address = city;
                    } else {
                        if (state != null) {
                            address = state;
                        } else {
                            address = country;
                        }
                    }
                }
                Log.e("TAG", "getAddress: " + address + " ++ " + city + " ++  " + state + " ++  " + country);
            }
        } catch (Exception e) {
            e.printStackTrace();
            address = null;
        }
        return address;
    }

    /**
     * Parses an EXIF rational triple of degrees, minutes and seconds, each written as
     * numerator/denominator, into decimal degrees. For example, "10/1,30/1,3600/100" gives 10 +
     * 30/60 + 36/3600 = 10.51. Fewer than three parts or a missing slash throws; a zero
     * denominator yields Infinity or NaN instead.
     */
    public static Float convertToDegree(String stringDMS) {
        Float result = null;
        String[] DMS = stringDMS.split(",", 3);

        String[] stringD = DMS[0].split("/", 2);
        Double d0 = new Double(stringD[0]);
        Double d1 = new Double(stringD[1]);
        Double d = d0 / d1;

        String[] stringM = DMS[1].split("/", 2);
        Double m0 = new Double(stringM[0]);
        Double m1 = new Double(stringM[1]);
        Double m = m0 / m1;

        String[] stringS = DMS[2].split("/", 2);
        Double s0 = new Double(stringS[0]);
        Double s1 = new Double(stringS[1]);
        Double s = s0 / s1;

        result = new Float(d + (m / 60) + (s / 3600));
        return result;

    }

    /**
     * Runs getCameraImages off the main thread; any exception is caught and printed, so
     * onPostExecute still runs and sets isImageComplate to true.
     */
    private class AsyncTaskRunner extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                getCameraImages();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            isImageComplate = true;
        }

    }
}
