/*
 * Loads every image the device's MediaStore reports into static collections that the gallery
 * screens read: a flat list, month groups, a header-and-photo list for display, and folder
 * buckets. Starting the service resets these collections and runs the load on a background task.
 * When the load ends, the task broadcasts completion, starts MomentDataService and tells the album
 * and photo screens through their handlers. Static helpers then keep the same collections in step
 * when a single image is deleted or added, and refreshData rescans for new images. All of them
 * work on the same shared static state, so they assume a load has already filled it.
 */
package com.bramerel.gallery.photo.albums.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.fragment.AlbumFragment;
import com.bramerel.gallery.photo.albums.fragment.LocationFragment;
import com.bramerel.gallery.photo.albums.fragment.PhotosFragment;
import com.bramerel.gallery.photo.albums.util.BucketData;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PhotosHeader;
import com.bramerel.gallery.photo.albums.util.Utills;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Started service with no binding; its real output is the set of public static collections below,
 * which stay readable after the service stops.
 */
public class LoadDataService extends Service {
    private static final String TAG = "LoadDataService";
    /**
     * Every image kept during the last load, in cursor order; filled alongside images but not
     * changed by the later add or delete helpers.
     */
    public static List<ImagesData> imhtempLIst = new ArrayList<>();
    /**
     * Maps a month key to "imageCount,videoCount" text, rewritten by deleteFromMap after a
     * removal.
     */
    public static LinkedHashMap<String, String> count = new LinkedHashMap<>();
    public static ArrayList<BucketData> buckets = new ArrayList<>();
    /**
     * Month-keyed map that deleteImage and deleteFromMap remove from; a TreeMap, so its keys stay
     * in natural string order.
     */
    public static Map<String, ArrayList<ImagesData>> imagesDataHashMap = new TreeMap<>();
    /**
     * Folder name to that folder's images, in the order folders were first met during the load.
     */
    public static LinkedHashMap<String, ArrayList<ImagesData>> bucketimagesDataHashMap = new LinkedHashMap<String, ArrayList<ImagesData>>();
    /**
     * Month key ("MMMM yyyy") to that month's images; a LinkedHashMap, so months keep the cursor's
     * newest-first order.
     */
    public static LinkedHashMap<String, ArrayList<ImagesData>> photosDataHashMap = new LinkedHashMap<String, ArrayList<ImagesData>>();
    /**
     * Display list for the photos screen: a PhotosHeader for each month followed by that month's
     * ImagesData items.
     */
    public static List<Object> photosWithDateList = new ArrayList<Object>();
    public static ArrayList<ImagesData> images = new ArrayList<ImagesData>();
    /**
     * Total image count; the load sets it, and later helpers adjust it by one for each image added
     * or deleted.
     */
    public static int imageCount = 0;
    /**
     * Set true at the end of the background load so readers know the collections are filled.
     */
    public static boolean isImageComplate = false;
    public static ArrayList<String> photosDateList = new ArrayList<>();
    public static String sortType = "";
    public static String sortAscDes = "";
    /**
     * Starts true, so refreshData does nothing until the first load's onPostExecute sets it false.
     */
    public static boolean isRunning = true;
    /**
     * Each start replaces the shared collections with empty ones before the background load runs,
     * so screens never see half of an old result merged with a new one.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        buckets = new ArrayList<>();
        photosDataHashMap = new LinkedHashMap<String, ArrayList<ImagesData>>();
        photosWithDateList = new ArrayList<Object>();
        imagesDataHashMap = new TreeMap<>();
        bucketimagesDataHashMap = new LinkedHashMap<String, ArrayList<ImagesData>>();
        images = new ArrayList<ImagesData>();
        photosDateList = new ArrayList<>();
        isImageComplate = false;
        // The saved sort choices are copied into static fields so the static sorting code can read
        // them without a Context.
        sortType = preferences.getPhotoSortType(this);
        sortAscDes = preferences.getPhotoSortASCDES(this);
        AsyncTaskRunner mAsyncTaskRunner = new AsyncTaskRunner();
        // Runs on the app's shared thread pool rather than AsyncTask's serial executor, so it does
        // not queue behind other tasks.
        mAsyncTaskRunner.executeOnExecutor(Utills.getThreadPool());
        return super.onStartCommand(intent, flags, startId);
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }
    /**
     * Builds an ongoing notification on channel "test_channel_01"; below API 26 it returns null,
     * so callers must handle null.
     */
    public Notification getNotification(String msg) {
        Notification notification = null;

        if (Build.VERSION.SDK_INT >= 26) {
            notification = new NotificationCompat.Builder(getApplicationContext(), "test_channel_01")
                    .setSmallIcon(R.mipmap.appicon)
                    .setOngoing(true)
                    .setChannelId("test_channel_01") // Channel ID
                    .setContentTitle("Service")
                    .setContentText(msg).build();
        }
        return notification;
    }

    /**
     * Inner task, so its callbacks can reach the service for sendBroadcast and startService.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Marks a load as in progress so refreshData will not scan while the collections are
            // being rebuilt.
            isRunning = true;
        }

        @Override
        protected String doInBackground(String... params) {
            // Any failure in the scan is caught and logged, so onPostExecute still runs and
            // reports completion with whatever was gathered.
            try {
                Log.e(TAG, "getAllImagesAndVideoData");
                getAllImagesAndVideoData();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("IMAGE COUNT : task ERROR -----> " + e.getMessage());
            }

            return "";
        }

        /**
         * Runs on the main thread after the scan: it sets the flags, sends the "LoardDataComplete"
         * broadcast with completed=true and starts the moment grouping.
         */
        @Override
        protected void onPostExecute(String result) {
            Log.d("load data ----->", " end");
            isImageComplate = true;
            isRunning = false;
            try {
                Intent intentWithData = new Intent("LoardDataComplete");
                intentWithData.putExtra("completed", true);
                sendBroadcast(intentWithData);
                // The moments are grouped from the buckets just loaded.
                startService(new Intent(LoadDataService.this, MomentDataService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // After a copy or move, the album screen gets what=100, and the photos screen gets 300
            // for a copy or 400 for a move; each handler is skipped when it is null.
            if (Utills.ISCopy) {
                if (AlbumFragment.handlermove!=null) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = "done";
                    AlbumFragment.handlermove.sendMessage(msg);
                }
                if (PhotosFragment.handlermove!=null) {
                    Message msg = new Message();
                    msg.what = 300;
                    msg.obj = "done";
                    PhotosFragment.handlermove.sendMessage(msg);
                }
            } else if (Utills.ISMove) {
                if (AlbumFragment.handlermove!=null) {
                    Message msg = new Message();
                    msg.what = 100;
                    msg.obj = "done";
                    AlbumFragment.handlermove.sendMessage(msg);
                }
                if (PhotosFragment.handlermove!=null) {
                    Message msg = new Message();
                    msg.what = 400;
                    msg.obj = "done";
                    PhotosFragment.handlermove.sendMessage(msg);
                }
            }
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Runs on the background thread: it fills the month and folder maps from one MediaStore query,
     * then derives the display list, the buckets and imageCount from them.
     */
    public void getAllImagesAndVideoData() {
        Log.e(TAG, " Funcation Call getAllImagesAndVideoData: ");
        System.out.println("Called from resule");
        images = new ArrayList<ImagesData>();
        imhtempLIst = new ArrayList<>();
        buckets = new ArrayList<>();
        photosDataHashMap = new LinkedHashMap<String, ArrayList<ImagesData>>();
        photosWithDateList = new ArrayList<Object>();
        bucketimagesDataHashMap = new LinkedHashMap<String, ArrayList<ImagesData>>();
        photosDateList = new ArrayList<>();


        Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.ORIENTATION
        };

        // Rows come newest first by DATE_TAKEN, and because both maps keep insertion order this
        // fixes the order of months, folders and the images within each.
        Cursor c = getContentResolver().query(u, projection,
                null, null,
                MediaStore.Images.Media.DATE_TAKEN + " DESC");
        if (c != null) {
            photosWithDateList = new ArrayList<>();

            int data = c.getCount();

            SimpleDateFormat dateSdf = new SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US);
            SimpleDateFormat alterSdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
            while (c.moveToNext()) {
                String path = c.getString(c.getColumnIndexOrThrow(projection[0]));
                String title = c.getString(c.getColumnIndexOrThrow(projection[1]));
                if (title == null)
                    title = "";
                String date = c.getString(c.getColumnIndexOrThrow(projection[2]));
                String parentPath = c.getString(c.getColumnIndexOrThrow(projection[3]));
                int orientation = c.getInt(c.getColumnIndexOrThrow(projection[4]));
                // Rows without DATE_MODIFIED are skipped entirely, so they appear in no collection
                // and are not counted.
                if (!TextUtils.isEmpty(date)) {
                    ImagesData imd = new ImagesData();
                    imd.setPath(path);
                    imd = new ImagesData();
                    imd.setPath(path);
                    imd.setTitle(title);
                    imd.setType(1);
                    imd.setOrientation(orientation);
                    imd.setDate(date);
                    imd.setFolderName(parentPath);
                    // DATE_MODIFIED is in seconds, while the formatters and DateUtils expect
                    // milliseconds; for example 90 becomes 90000.
                    long l = Long.parseLong(date);
                    l = l * 1000;
                    boolean todayCheck = isToday(l);
                    if (!todayCheck) {
                        boolean yesterDayCheck = isYesterday(l);
                        if (!yesterDayCheck) {
                            String o = dateSdf.format(l);
                        }
                    }
                    imd.setDateLong(l);
                    // This month string is the key shared by photosDataHashMap, the display
                    // headers and photosDateList.
                    String alterDate = alterSdf.format(l);
                    if (TextUtils.isEmpty(parentPath)) {
                        // Falls back to the name of the file's own folder, e.g. "Camera" for
                        // "/storage/emulated/0/DCIM/Camera/a.jpg".
                        parentPath = new File(path).getParentFile().getName();
                    }
                    ArrayList<ImagesData> list;
                    images.add(imd);
                    // Get-or-create the month list; the same ImagesData object is also placed in
                    // the folder list and the flat lists, so the collections share instances.
                    if (photosDataHashMap.containsKey(alterDate)) {
                        list = photosDataHashMap.get(alterDate);
                    } else {
                        list = new ArrayList<>();
                    }
                    list.add(imd);

                    photosDataHashMap.put(alterDate, list);
                    if (bucketimagesDataHashMap.containsKey(parentPath)) {
                        list = bucketimagesDataHashMap.get(parentPath);
                    } else {
                        list = new ArrayList<>();
                    }
                    list.add(imd);
                    bucketimagesDataHashMap.put(parentPath, list);
                    imhtempLIst.add(imd);
                }
            }
            c.close();
        }
        // The display list is built only after all rows are grouped, so each month's header is
        // followed by all its images.
        loadImageWithDate();
        Set<String> keysList = bucketimagesDataHashMap.keySet();
        List<String> keys = new ArrayList<String>();
        keys.addAll(keysList);
        imageCount = 0;
        // Each bucket takes its name from the map key and its path from the parent directory of
        // its first (newest) image; every list here holds at least one item, so get(0) is always
        // valid.
        for (int i = 0; i < keys.size(); i++) {
            ArrayList<ImagesData> list = bucketimagesDataHashMap.get(keys.get(i));
            imageCount += list.size();
            BucketData bd = new BucketData();
            bd.setBucketName(keys.get(i));
            File file = new File(list.get(0).getPath());
            String parentPath=file.getParentFile().getPath();
            Log.e(TAG, "getAllImagesAndVideoData: "+parentPath );
            bd.setImagesData(list);
            bd.setBuckedPath(parentPath);
            buckets.add(bd);
        }
        Log.e(TAG, "getAllImagesAndVideoData: " );
        isImageComplate = true;
    }
    /**
     * Shifts the time forward one day and asks whether that lands on today, so any moment of the
     * previous calendar day matches.
     */
    public static boolean isYesterday(long date) {
        return DateUtils.isToday(date + DateUtils.DAY_IN_MILLIS);
    }

    public static boolean isToday(long date) {
        return DateUtils.isToday(date);
    }

    /**
     * Callers pass the number removed; deleteImage passes 1.
     */
    public static void changeImagesCount(int i) {
        LoadDataService.imageCount -= i;
    }

    /**
     * Appends one PhotosHeader and then that month's images for each month key, in map order; it
     * never clears, so it relies on photosWithDateList and photosDateList having just been reset.
     */
    public static void loadImageWithDate() {
        Set<String> keysList = photosDataHashMap.keySet();
        List<String> keys = new ArrayList<String>();
        keys.addAll(keysList);
        for (int i = 0; i < keys.size(); i++) {
            ArrayList<ImagesData> list = photosDataHashMap.get(keys.get(i));
            photosDateList.add(keys.get(i));
            photosWithDateList.add(new PhotosHeader(keys.get(i)));
            photosWithDateList.addAll(list);
        }

    }
    /**
     * Sorts the list in place for "Name", "Size" or "Date" with "Ascending" or "Descending"; any
     * other pair leaves the list unchanged.
     */
    public static void sortImageData(final List<ImagesData> imagesData, String sortType, String AscDes) {
        if (sortType.equals("Name") && AscDes.equals("Descending")) {
            Collections.sort(imagesData, new Comparator<ImagesData>() {
                @Override
                public int compare(final ImagesData object1, final ImagesData object2) {
                    return object2.getTitle().compareTo(object1.getTitle());
                }
            });
        } else if (sortType.equals("Name") && AscDes.equals("Ascending")) {
            Collections.sort(imagesData, (ImagesData a, ImagesData b) -> a.getTitle().compareTo(b.getTitle()));
        } else if (sortType.equals("Size") && AscDes.equals("Descending")) {
            // Sizes are read from disk first, since ImagesData lengths are not set during the
            // scan.
            getFileSize(imagesData);
            Collections.sort(imagesData, (ImagesData a, ImagesData b) -> Double.valueOf(b.getLength()).compareTo(Double.valueOf(a.getLength())));
        } else if (sortType.equals("Size") && AscDes.equals("Ascending")) {
            getFileSize(imagesData);
            Collections.sort(imagesData, (ImagesData a, ImagesData b) -> Double.valueOf(a.getLength()).compareTo(Double.valueOf(b.getLength())));
        } else if (sortType.equals("Date") && AscDes.equals("Descending")) {
            // Compares the stored date strings as text, not as numbers.
            Collections.sort(imagesData, (ImagesData a, ImagesData b) -> b.getDate().compareTo(a.getDate()));
        } else if (sortType.equals("Date") && AscDes.equals("Ascending")) {
            Collections.sort(imagesData, (ImagesData a, ImagesData b) -> a.getDate().compareTo(b.getDate()));
        }
    }

    /**
     * Removes one image from every shared collection and lowers imageCount by one. The image is
     * matched by equality, or by case-insensitive path in the display list, and a month header
     * left with no images is dropped.
     */
    public static void deleteImage(long dateLong, ImagesData data) {
        // Both formatters use the same pattern, so date and alterDate are always equal; the
        // fallbacks below only repeat the first check.
        SimpleDateFormat historySdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
        SimpleDateFormat alterSdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateLong);
        String date = historySdf.format(cal.getTime());
        String alterDate = alterSdf.format(cal.getTime());

        // When equality fails, the path search swaps data for the instance stored in the display
        // list, so the later removals by object match it.
        int index = photosWithDateList.indexOf(data);
        if (index == -1) {
            boolean badgeListUpdateFlag = false;
            for (int i = 0; i < photosWithDateList.size() && badgeListUpdateFlag == false; i++) {
                if (photosWithDateList.get(i) instanceof ImagesData) {
                    if (((ImagesData) photosWithDateList.get(i)).getPath().equalsIgnoreCase(data.getPath())) {
                        data = (ImagesData) photosWithDateList.get(i);
                        index = i;
                        badgeListUpdateFlag = true;
                    }
                }
            }
        }
        // An image never sits at index 0, because the display list always starts with a header, so
        // index - 1 is valid here.
        if (index < photosWithDateList.size() && index > -1) {
            // A last item right after a header is that month's only image, so the header goes too.
            if (index == photosWithDateList.size() - 1 && photosWithDateList.size() > -1) {
                if (photosWithDateList.get(index - 1) instanceof PhotosHeader) {
                    photosWithDateList.remove(index - 1);
                    if (photosDateList.contains(date)) {
                        photosDateList.remove(date);
                    } else if (photosDateList.contains(alterDate)) {
                        photosDateList.remove(alterDate);
                    }
                }
            } else {
                // An image with a header on both sides is alone in its month. Removing the header
                // first shifts the image's index, which is why the image itself is removed later
                // by object, not by position.
                if (photosWithDateList.get(index - 1) instanceof PhotosHeader) {
                    if (photosWithDateList.get(index + 1) instanceof PhotosHeader) {
                        photosWithDateList.remove(index - 1);
                        if (photosDateList.contains(date)) {
                            photosDateList.remove(date);
                        } else if (photosDateList.contains(alterDate)) {
                            photosDateList.remove(alterDate);
                        }
                    }
                }
            }
        }


        // deleteFromMap is called only when the key exists, since it reads the list without a null
        // check.
        if (imagesDataHashMap.containsKey(date)) {
            deleteFromMap(data, date);
        } else if (imagesDataHashMap.containsKey(alterDate)) {
            deleteFromMap(data, alterDate);
        }

        // Bucket lookup builds a probe holding only the folder name, using the same parent-folder
        // fallback as the load, and finds the real bucket through BucketData equality.
        BucketData bd = new BucketData();
        if (TextUtils.isEmpty(data.getFolderName())) {
            bd.setBucketName(new File(data.getPath()).getParentFile().getName());
        } else {
            bd.setBucketName(data.getFolderName());
        }
        if (buckets.contains(bd)) {
            int bIndex = buckets.indexOf(bd);
            ArrayList<ImagesData> datas = buckets.get(bIndex).getImagesData();
            if (datas.contains(data)) {
                datas.remove(data);
            }
            // A bucket whose last image was removed is dropped so the album screen shows no empty
            // folders.
            if (buckets.get(bIndex).getImagesData().size() == 0) {
                buckets.remove(bIndex);
            }

        }
        photosWithDateList.remove(data);
        images.remove(data);
        // The month key comes from LocationFragment.getFormattedDate, and an emptied month is
        // removed from photosDataHashMap.
        String month = LocationFragment.getFormattedDate(dateLong);
        ArrayList<ImagesData> listdata = photosDataHashMap.get(month);
        if (listdata != null) {
            if (data != null) {
                if (listdata.contains(data)) {
                    listdata.remove(data);
                }
            }
        }
        if (listdata != null) {
            if (listdata.size() == 0) {
                photosDataHashMap.remove(month);
            }
        }

        changeImagesCount(1);
    }

    /**
     * Removes data from the month's list, drops the key when the list is empty, and writes the
     * remaining counts as "images,videos"; for example three type-1 items and one other item give
     * "3,1".
     */
    static void deleteFromMap(ImagesData data, String key) {
        ArrayList<ImagesData> listImage = imagesDataHashMap.get(key);
        if (listImage.contains(data)) {
            listImage.remove(data);
        }
        if (listImage == null || listImage.size() == 0) {
            imagesDataHashMap.remove(key);
        } else {
            imagesDataHashMap.put(key, listImage);
        }
        int image = 0;
        int video = 0;
        for (int i = 0; i < listImage.size(); i++) {
            if (listImage.get(i).getType() == 1) {
                image++;
            } else {
                video++;
            }
        }
        count.put(key, image + "," + video);
    }

    /**
     * Adds one new file as the newest image: it goes first in its month list and folder list,
     * after the first header in the display list, and first in images, and imageCount rises by
     * one.
     */
    public static void loadNewImage(File targetDir) {
        SimpleDateFormat alterSdf = new SimpleDateFormat("MMMM yyyy", Locale.US);

        ImagesData data = new ImagesData();
        data.setType(1);
        data.setPath(targetDir.getPath());
        data.setTitle(targetDir.getName());
        // lastModified is in milliseconds, while the date field holds seconds like the MediaStore
        // rows, so it is divided by 1000.
        data.setDate(String.valueOf(targetDir.lastModified() / 1000));
        String date = alterSdf.format(targetDir.lastModified());
        String folderName = targetDir.getParentFile().getName();
        data.setFolderName(folderName);
        ArrayList<ImagesData> list;
        if (photosDataHashMap.containsKey(date)) {
            list = photosDataHashMap.get(date);
            list.add(0,data);
            photosDataHashMap.put(date, list);
        } else {
            list = new ArrayList<>();
            list.add(data);
            photosDataHashMap.put(date, list);
        }
        // An unseen folder becomes a new bucket at the front of buckets, sharing the list just put
        // in the map.
        if (bucketimagesDataHashMap.containsKey(folderName)) {
            list = bucketimagesDataHashMap.get(folderName);
            list.add(0,data);
            bucketimagesDataHashMap.put(folderName, list);
        } else {
            list = new ArrayList<>();
            list.add(data);
            bucketimagesDataHashMap.put(folderName, list);
            BucketData bd = new BucketData();
            bd.setBucketName(folderName);
            bd.setImagesData(list);
            buckets.add(0,bd);
        }
        // When the display list is empty, it is left untouched. Otherwise element 0 is assumed to
        // be a header, and a new top header is added when the file's month differs from it.
        if (photosWithDateList != null) {
            if (photosWithDateList.size() != 0) {
                PhotosHeader photosHeader = (PhotosHeader) photosWithDateList.get(0);
                if (!photosHeader.getHeader().equals(date)) {
                    photosWithDateList.add(0, new PhotosHeader(date));
                    photosDateList.add(date);
                }
                // Index 1 is right after the top header, whether that header existed or was just
                // inserted.
                photosWithDateList.add(1, data);
            }
        }
        images.add(0,data);
        imageCount += 1;

    }
    /**
     * Adds one file in date order rather than at the front: lists are re-sorted newest first, and
     * a new month is placed among the existing months by date.
     */
    public static void loadDefaultImage(File targetDir) {
        ImagesData data = new ImagesData();
        data.setType(1);
        data.setPath(targetDir.getPath());
        data.setTitle(targetDir.getName());
        data.setDate(String.valueOf(targetDir.lastModified() / 1000));
        String date = getDate(targetDir.lastModified());
        String folderName = targetDir.getParentFile().getName();
        data.setFolderName(folderName);
        ArrayList<ImagesData> list;

        // Relies on ImagesData equality to avoid adding the same file twice to images; the month
        // and folder lists have no such check.
        if(!images.contains(data)){
            images.add(data);
            sortImageMap(images);
        }

        if (photosDataHashMap.containsKey(date)) {
            list = photosDataHashMap.get(date);
            list.add(data);
            sortImageMap(list);
            photosDataHashMap.put(date, list);

        } else {
            list = new ArrayList<>();
            list.add(data);
            photosDataHashMap.put(date, list);
            // A new month key is appended last, so the map is rebuilt in newest-month-first order.
            sortImageMap1();

        }


        if (bucketimagesDataHashMap.containsKey(folderName)) {
            list = bucketimagesDataHashMap.get(folderName);
            list.add(data);
            sortImageMap(list);
            bucketimagesDataHashMap.put(folderName, list);
        } else {
            list = new ArrayList<>();
            list.add(data);
            bucketimagesDataHashMap.put(folderName, list);
            BucketData bd = new BucketData();
            bd.setBucketName(folderName);
            bd.setImagesData(list);
            buckets.add(0,bd);
        }
        // An existing header (found through PhotosHeader equality) gets the image right after it.
        // A new month is inserted before the header of the next older month, found through the
        // sorted photosDateList.
        PhotosHeader header=new PhotosHeader(date);
        if(photosWithDateList.contains(header)){
            int indexOf = photosWithDateList.indexOf(header);
            photosWithDateList.add(indexOf+1,data);
        }else{
            if(!photosDateList.contains(date)){
                photosDateList.add(date);
            }
            Collections.sort(photosDateList, (a, b) -> getComparision1(a,b));
            // When the new month sorts last (the oldest), no month follows it, so nothing is added
            // to photosWithDateList.
            int dateIndex = photosDateList.indexOf(date);
            if(dateIndex<photosDateList.size()-1){
                String indexDate = photosDateList.get(dateIndex + 1);
                boolean isComplete=false;
                for(int i = 0; i<photosWithDateList.size() && !isComplete ; i++){
                    if(photosWithDateList.get(i) instanceof PhotosHeader){
                        if(((PhotosHeader) photosWithDateList.get(i)).getHeader().equalsIgnoreCase(indexDate)){
                            photosWithDateList.add(i,header);
                            photosWithDateList.add(i+1,data);
                            isComplete=true;
                        }
                    }
                }
            }
        }

        imageCount += 1;

    }
    /**
     * Orders newest first by the numeric value of the seconds strings.
     */
    private static void sortImageMap(ArrayList<ImagesData> list) {
        Collections.sort(list, (a, b) -> getComparision(a.getDate(), b.getDate()));
    }
    /**
     * Copies the map through a TreeMap ordered newest month first, then refills the same object,
     * so other holders of photosDataHashMap see the new order.
     */
    private static void sortImageMap1() {
        Map<String, ArrayList<ImagesData>> map = new TreeMap<String, ArrayList<ImagesData>>((a, b) -> getComparision1(a,b));
        map.putAll(photosDataHashMap);
        photosDataHashMap.clear();
        photosDataHashMap.putAll(map);
    }
    /**
     * Returns the reverse of natural order, so larger timestamps sort first.
     */
    private static int getComparision(String s1, String s2) {
        Date date1 = new Date(Long.valueOf(s1));
        Date date2 = new Date(Long.valueOf(s2));
        return date2.compareTo(date1);
    }
    /**
     * Parses both "MMMM yyyy" keys and reverses, so later months sort first; if parsing fails it
     * falls back to ascending text order.
     */
    private static int getComparision1(String s1, String s2) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
        try {
            return sdf.parse(s2).compareTo(sdf.parse(s1));
        } catch (Exception e) {
            return s1.compareTo(s2);
        }
    }
    private static String getDate(long timeMilli) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.US);
        Date date = new Date(timeMilli);
        return sdf.format(date);
    }
    /**
     * Stores each file's length from disk; java.io.File reports 0 for a file that does not exist.
     */
    public static void getFileSize(List<ImagesData> imagesData) {
        for (int i = 0; i < imagesData.size(); i++) {
            File file = new File(imagesData.get(i).getPath());
            imagesData.get(i).setLength(file.length());
            imagesData.set(i, imagesData.get(i));
        }
    }

    /**
     * Rescans MediaStore and adds each image that is not yet in images through loadNewImage; it
     * returns true if any image was added. It never removes images that have gone away.
     */
    public static boolean refreshData(Context mContext) {
        boolean isAdded=false;
        System.out.println("gallery refresh : " + isRunning);
        // Skipped while a full load is running or before the first one finishes, since both write
        // the same static collections.
        if (!isRunning) {
            Uri u = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.ORIENTATION
            };

            Cursor c = mContext.getContentResolver().query(u, projection,
                    null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if (c != null) {

                int data = c.getCount();

                SimpleDateFormat dateSdf = new SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US);
                while (c.moveToNext()) {
                    String path = c.getString(c.getColumnIndex(projection[0]));
                    String title = c.getString(c.getColumnIndex(projection[1]));
                    if (title == null)
                        title = "";
                    String date = c.getString(c.getColumnIndex(projection[2]));
                    String parentPath = c.getString(c.getColumnIndex(projection[3]));
                    int orientation = c.getInt(c.getColumnIndex(projection[4]));
                    if (!TextUtils.isEmpty(date)) {

                        ImagesData imd = new ImagesData();
                        imd.setPath(path);
                        imd.setTitle(title);
                        imd.setType(1);
                        imd.setOrientation(orientation);
                        imd.setDate(date);
                        imd.setFolderName(parentPath);
                        // Presence is tested by ImagesData equality against the loaded list, so
                        // rows already loaded are not added again.
                        if(!images.contains(imd)){
                            System.out.println("Refresh from resume : " + parentPath);
                            System.out.println("Refresh from resume : " + path);
                            System.out.println("Refresh from resume : " + title);
                            System.out.println("Refresh from resume : " + imageCount);
                            System.out.println("Refresh from resume : " + images.size());

                            isAdded=true;

                            File file = new File(path);
                            // Rows arrive newest first and each is put at the front, so several
                            // new images end up in reverse order of the cursor.
                            loadNewImage(file);
                        }
                    }

                }
                c.close();
            }
        }
        return isAdded;
    }



}
