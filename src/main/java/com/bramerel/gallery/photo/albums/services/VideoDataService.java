/*
 * Builds in-memory indexes of the device's videos from MediaStore and keeps them in static fields
 * that VideoFragment also reads and writes. onStartCommand resets the state and runs
 * AsyncTaskRunner1, which queries videos newest first, groups existing files by month-year key and
 * by bucket name, then flattens the date groups into a header-interleaved list and builds the
 * bucket list and total count. onPostExecute sets isImageComplate and stops the service. The
 * static methods loadDefaultVideo, loadNewVideo and deleteVideo patch the same structures for one
 * file at a time. getDuration depends on the static context, which is only set once the service
 * has started.
 */
package com.bramerel.gallery.photo.albums.services;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bramerel.gallery.photo.albums.fragment.VideoFragment;
import com.bramerel.gallery.photo.albums.util.BucketData;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.PhotosHeader;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public class VideoDataService extends Service {
    /**
     * Date-label keys ("Today", "Yesterday" or "MMMM yyyy") mapped to their videos. LinkedHashMap
     * keeps insertion order, and that order decides the order of headers in videosWithDateList.
     */
    public static LinkedHashMap<String, ArrayList<ImagesData>> videoDataHashMap = new LinkedHashMap<>();
    /**
     * Flat list of every loaded video, in cursor order (DATE_TAKEN descending) after a scan.
     */
    public static ArrayList<ImagesData> videos = new ArrayList<>();
    /**
     * Mixed list of PhotosHeader and ImagesData, where each header is followed by the videos of
     * its date group.
     */
    public static List<Object> videosWithDateList = new ArrayList<>();
    /**
     * Date keys in the same order as the headers. Only the background scan fills it.
     */
    public static ArrayList<String> photosDateList = new ArrayList<>();
    /**
     * Total number of videos. The scan sets it to the sum of all bucket sizes, each load method
     * adds one, and changeVideossCount subtracts.
     */
    public static int videoCount;

    /**
     * Set to false when a scan starts and to true in onPostExecute, including when the scan loaded
     * nothing.
     */
    public static boolean isImageComplate = false;
    private static Context context;

    /**
     * deleteVideo calls this with 1 for each deletion.
     */
    public static void changeVideossCount(int i) {
        videoCount -= i;
    }

    /**
     * Reads the duration metadata of a URI string and formats it. For example, "3905000" ms is
     * 3905 s, which gives sec 5, min 65 % 60 = 5 and hour 1, so the result is "1:05:05". The hour
     * is not zero-padded, unlike getDurationString.
     */
    public static String getDuration(String string) {
        MediaMetadataRetriever metadataRetriever = null;
        try {
            metadataRetriever = new MediaMetadataRetriever();
            if (!TextUtils.isEmpty(string)) {
                metadataRetriever.setDataSource(context, Uri.parse(string));
            }
            // The retriever is released right after this read, before the value is parsed. The
            // catch block releases it again only if an exception occurred.
            String duration = metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            metadataRetriever.release();
            if (!TextUtils.isEmpty(duration)) {
                long millSecond = Long.parseLong(duration);
                long second = millSecond / 1000;
                long sec = second % 60;
                long min = (second / 60) % 60;
                // Hours wrap at 24, so a 25-hour duration is shown as "1:00:00".
                long hour = (second / 3600) % 24;
                if (hour != 0) {
                    return String.format("%d:%02d:%02d", hour, min, sec);
                } else {
                    return String.format("%02d:%02d", min, sec);
                }
            } else {
                return "00:00";
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (metadataRetriever != null) {
                try {
                    metadataRetriever.release();
                } catch (Exception ignored) {
                }
            }
            // Any failure, such as a bad URI or a non-numeric value, yields "00:00" instead of
            // propagating.
            return "00:00";
        }
    }

    /**
     * Formats a MediaStore duration in milliseconds. For example 65000 gives "01:05" and 3905000
     * gives "01:05:05".
     */
    private String getDurationString(int duration) {
        long hours = TimeUnit.MILLISECONDS.toHours(duration);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
        // The seconds left over after whole minutes: for 65000 ms, that is 65 - 60 = 5.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration));

        String minutesString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondsString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        String hoursString = hours < 10 ? "0" + hours : String.valueOf(hours);

        if (hours == 0) {
            return (minutesString + ":" + secondsString);
        } else {
            return (hoursString + ":" + minutesString + ":" + secondsString);
        }
    }

    /**
     * The service is only started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stored before the task starts, because doInBackground uses it for the permission check
        // and getDuration needs it for setDataSource.
        context = this;
        isImageComplate = false;
        videoDataHashMap = new LinkedHashMap<>();
        videos = new ArrayList<>();
        new AsyncTaskRunner1().executeOnExecutor(Utills.getThreadPool());
        // If the system kills the process, the service is not recreated.
        return START_NOT_STICKY;
    }


    /**
     * "Today" or "Yesterday" by the day, else the month and year, e.g. "March 2024".
     */
    private static String getDate(long lastModified) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
        SimpleDateFormat displayFormat = new SimpleDateFormat("MMMM yyyy");
        Date date = new Date(lastModified);
        String dateString = "";

        // Compares full day strings rather than times, so any moment on the same calendar day
        // matches.
        if (dateFormat.format(date).equalsIgnoreCase(dateFormat.format(Calendar.getInstance().getTime()))) {
            dateString = "Today";
            return dateString;
        }

        // The same calendar day one day before now.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (dateFormat.format(date).equalsIgnoreCase(dateFormat.format(yesterday.getTime()))) {
            dateString = "Yesterday";
            return dateString;
        }
        return displayFormat.format(date);
    }


    /**
     * Adds one file to every index at its date-sorted position. The date key comes from getDate,
     * so it can be "Today", "Yesterday" or a month-year.
     */
    public static void loadDefaultVideo(File file) {
        ImagesData imagesData = new ImagesData();
        imagesData.setType(2);
        imagesData.setPath(file.getPath());
        imagesData.setTitle(file.getName());
        imagesData.setDuration(getDuration(file.getPath()));
        imagesData.setDate(String.valueOf(file.lastModified()));
        String date = getDate(file.lastModified());
        String bucketName = file.getParentFile().getName();
        imagesData.setFolderName(bucketName);
        // contains uses ImagesData's equals. The whole list is re-sorted newest first after each
        // add.
        if (!videos.contains(imagesData)) {
            videos.add(imagesData);
            sortImageMap(videos);
        }
        // An existing group gets the item appended and is then re-sorted by timestamp.
        if (videoDataHashMap.containsKey(date)) {
            ArrayList<ImagesData> tempList = videoDataHashMap.get(date);
            tempList.add(imagesData);
            sortImageMap(tempList);
            videoDataHashMap.put(date, tempList);
        } else {
            ArrayList<ImagesData> tempList = new ArrayList<>();
            tempList.add(imagesData);
            videoDataHashMap.put(date, tempList);
            // A new key is appended at the end, so the keys are re-sorted. Header placement below
            // reads this sorted order.
            sortVideoMap1();
        }

        // Only the bucket map is updated here, not VideoFragment.videobuckets.
        if (VideoFragment.videobucketimagesDataHashMap.containsKey(bucketName)) {
            ArrayList<ImagesData> tempList = VideoFragment.videobucketimagesDataHashMap.get(bucketName);
            tempList.add(imagesData);
            sortImageMap(tempList);
            VideoFragment.videobucketimagesDataHashMap.put(bucketName, tempList);
        } else {
            ArrayList<ImagesData> tempList = new ArrayList<>();
            tempList.add(imagesData);
            VideoFragment.videobucketimagesDataHashMap.put(bucketName, tempList);
        }
        /*
         * Add data in Date wise list
         * */
        boolean isFind = false;
        PhotosHeader photosHeader = new PhotosHeader(date);
        // contains and indexOf use PhotosHeader's equals. The item goes directly after an existing
        // header, so it becomes first in that section regardless of its time.
        if (videosWithDateList.contains(photosHeader)) {
            int headerIndex = videosWithDateList.indexOf(photosHeader);
            videosWithDateList.add(headerIndex + 1, imagesData);
        } else {
            // For a new header, finds the key that follows it in sorted order and inserts the
            // header and item before that key's header. For example, with keys Today, March 2024
            // and January 2024, a new "March 2024" goes before the "January 2024" header.
            Set<String> folderList = videoDataHashMap.keySet();
            ArrayList<String> headerList = new ArrayList<>(folderList);
            int newHeaderIndex = headerList.indexOf(date);
            newHeaderIndex += 1;
            if (newHeaderIndex < headerList.size()) {
                String afterHeader = headerList.get(newHeaderIndex);
                // If no header in the list matches afterHeader, the loop ends without inserting
                // anything.
                for (int i = 0; i < videosWithDateList.size() && !isFind; i++) {
                    if (videosWithDateList.get(i) instanceof PhotosHeader) {
                        if (((PhotosHeader) videosWithDateList.get(i)).getHeader().equalsIgnoreCase(afterHeader)) {
                            videosWithDateList.add(i, photosHeader);
                            videosWithDateList.add(i + 1, imagesData);
                            isFind = true;
                        }
                    }
                }
            } else {
                // The new key sorts last, so its header and item are appended at the end.
                videosWithDateList.add(photosHeader);
                videosWithDateList.add(imagesData);
            }
        }
        videoCount++;
    }

    /**
     * Treats the file as created today. It is filed under "Today" whatever its lastModified is,
     * and prepended at index 0 in each structure.
     */
    public static void loadNewVideo(File file) {
        ImagesData imagesData = new ImagesData();
        imagesData.setType(2);
        imagesData.setPath(file.getPath());
        imagesData.setTitle(file.getName());
        imagesData.setDuration(getDuration(file.getPath()));
        imagesData.setDate(String.valueOf(file.lastModified()));
        String bucketName = file.getParentFile().getName();
        imagesData.setFolderName(bucketName);
        // Debug sizes printed to standard output before and after the update.
        System.out.println("Video added : before " + videos.size());
        System.out.println("Video added : before " + videosWithDateList.size());
        System.out.println("Video added : before " + VideoFragment.videobucketimagesDataHashMap.size());
        if (!videos.contains(imagesData)) {
            videos.add(0, imagesData);
        }
        // A newly created "Today" key is put at the end of the LinkedHashMap's insertion order,
        // because sortVideoMap1 is not called here.
        if (videoDataHashMap.containsKey("Today")) {
            ArrayList<ImagesData> tempList = videoDataHashMap.get("Today");
            tempList.add(0, imagesData);
            videoDataHashMap.put("Today", tempList);
        } else {
            ArrayList<ImagesData> tempList = new ArrayList<>();
            tempList.add(imagesData);
            videoDataHashMap.put("Today", tempList);
        }
        System.out.println("Video added : before " + VideoFragment.videobucketimagesDataHashMap.containsKey(bucketName));
        if (VideoFragment.videobucketimagesDataHashMap.containsKey(bucketName)) {
            ArrayList<ImagesData> tempList = VideoFragment.videobucketimagesDataHashMap.get(bucketName);
            tempList.add(0, imagesData);
            VideoFragment.videobucketimagesDataHashMap.put(bucketName, tempList);
        } else {
            ArrayList<ImagesData> tempList = new ArrayList<>();
            tempList.add(imagesData);
            VideoFragment.videobucketimagesDataHashMap.put(bucketName, tempList);
            BucketData bd = new BucketData();
            bd.setBucketName(bucketName);
            bd.setImagesData(tempList);
            VideoFragment.videobuckets.add(0, bd);
        }
        /*
         * Add data in Date wise list
         * */
        if (videosWithDateList.isEmpty() || !((PhotosHeader) videosWithDateList.get(0)).getHeader().equals("Today")) {
            videosWithDateList.add(0, new PhotosHeader("Today"));
        }
        // Index 0 is now a "Today" header, so index 1 is the first slot under it. A non-empty
        // videosWithDateList must have a PhotosHeader at index 0, or the cast above throws.
        videosWithDateList.add(1, imagesData);
        videoCount++;
        System.out.println("Video added : after " + videos.size());
        System.out.println("Video added : after " + videosWithDateList.size());
        System.out.println("Video added : after " + VideoFragment.videobucketimagesDataHashMap.size());
    }

    /**
     * Removes one video from every index. It works out both a month-year key and a day key, and
     * both become "Today" or "Yesterday" when they apply.
     */
    public static void deleteVideo(long lastModified, ImagesData imagesData) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
        SimpleDateFormat daystringFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastModified);
        String dateString = dateFormat.format(calendar.getTime());
        String daystring = daystringFormat.format(calendar.getTime());
        if (daystringFormat.format(calendar.getTime()).equalsIgnoreCase(daystringFormat.format(Calendar.getInstance().getTime()))) {
            dateString = "Today";
            daystring = "Today";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        if (daystringFormat.format(calendar.getTime()).equalsIgnoreCase(daystringFormat.format(yesterday.getTime()))) {
            dateString = "Yesterday";
            daystring = "Yesterday";
        }
        boolean isFind = false;
        // indexOf uses equals. If that fails, a case-insensitive path search finds the stored
        // instance and replaces imagesData with it, so the later remove calls target the object
        // actually held.
        int index = videosWithDateList.indexOf(imagesData);
        if (index == -1) {
            isFind = false;
            for (int i = 0; i < videosWithDateList.size() && !isFind; i++) {
                if (videosWithDateList.get(i) instanceof ImagesData) {
                    if (((ImagesData) videosWithDateList.get(i)).getPath().equalsIgnoreCase(imagesData.getPath())) {
                        imagesData = (ImagesData) videosWithDateList.get(i);
                        isFind = true;
                        index = i;
                    }
                }
            }
        }
        // If the item is last and directly follows a header, its section would become empty, so
        // the header is removed.
        if (index == (videosWithDateList.size() - 1)) {
            if (videosWithDateList.get(index - 1) instanceof PhotosHeader) {
                videosWithDateList.remove(index - 1);
            }
        } else if (index > 0) {
            if (videosWithDateList.get(index - 1) instanceof PhotosHeader) {
                if (videosWithDateList.get(index + 1) instanceof PhotosHeader) {
                    videosWithDateList.remove(index - 1);
                }
            }
        }
        // Tries the month-year key first, then the day key. A group left empty has its key
        // removed.
        if (videoDataHashMap.containsKey(dateString)) {
            ArrayList<ImagesData> imagesDataArrayList = videoDataHashMap.get(dateString);
            if (imagesDataArrayList.contains(imagesData)) {
                imagesDataArrayList.remove(imagesData);
            }
            if (imagesDataArrayList != null && imagesDataArrayList.size() != 0) {
                videoDataHashMap.put(dateString, imagesDataArrayList);
            } else {
                videoDataHashMap.remove(dateString);
            }
        } else if (videoDataHashMap.containsKey(daystring)) {
            ArrayList<ImagesData> imagesDataArrayList = videoDataHashMap.get(daystring);
            if (imagesDataArrayList.contains(imagesData)) {
                imagesDataArrayList.remove(imagesData);
            }
            if (imagesDataArrayList != null && imagesDataArrayList.size() != 0) {
                videoDataHashMap.put(daystring, imagesDataArrayList);
            } else {
                videoDataHashMap.remove(daystring);
            }
        }

        // The bucket probe carries only a name, so the lookup relies on BucketData's equals.
        // Scanned items never get a folder name set, so for them the parent directory name is
        // used.
        BucketData item = new BucketData();
        if (TextUtils.isEmpty(imagesData.getFolderName())) {
            File file = new File(imagesData.getPath());
            item.setBucketName(file.getParentFile().getName());
        } else {
            item.setBucketName(imagesData.getFolderName());
        }
        if (VideoFragment.videobuckets.contains(item)) {
            int j = VideoFragment.videobuckets.indexOf(item);
            ArrayList<ImagesData> oldList = VideoFragment.videobuckets.get(j).getImagesData();
            if (oldList.contains(imagesData)) {
                oldList.remove(imagesData);
            }
            // A bucket is dropped once its last video is removed.
            if (VideoFragment.videobuckets.get(j).getImagesData().size() == 0) {
                VideoFragment.videobuckets.remove(j);
            }
        }
        // These removals are by object. The count drops by one on every call.
        videos.remove(imagesData);
        videosWithDateList.remove(imagesData);
        changeVideossCount(1);
    }

    /**
     * Sorts newest first. Entries with an empty date sort after the rest.
     */
    private static void sortImageMap(ArrayList<ImagesData> imagesDataArrayList) {
        Collections.sort(imagesDataArrayList, (o1, o2) -> {
            if (!TextUtils.isEmpty(o1.getDate()) && !TextUtils.isEmpty(o2.getDate())) {
                // Dates are millisecond strings, compared through getComparision.
                return getComparision(o1.getDate(), o2.getDate());
            } else
                return TextUtils.isEmpty(o1.getDate()) ? (TextUtils.isEmpty(o2.getDate()) ? 0 : 1) : -1;
        });
    }

    private static void sortVideoMap1() {
        // Orders keys newest first: "Today", then "Yesterday", then month-year keys. That order
        // decides where new date headers are placed.
        Map<String, ArrayList<ImagesData>> treeMap = new TreeMap<>((o1, o2) -> getComparision1(o1, o2));
        // Copying through the TreeMap rewrites the insertion order of the same LinkedHashMap
        // object, so any references already held to it see the sorted order.
        treeMap.putAll(videoDataHashMap);
        videoDataHashMap.clear();
        videoDataHashMap.putAll(treeMap);
    }

    /**
     * Arguments are compared in reverse for descending order. For "2000" and "1000", the result is
     * 1000.compareTo(2000) < 0, so "2000" sorts first. A non-numeric value throws
     * NumberFormatException.
     */
    private static int getComparision(String lastModified1, String lastModified2) {
        long time1 = Long.valueOf(lastModified1);
        Date date1 = new Date(time1);

        long time2 = Long.valueOf(lastModified2);
        Date date2 = new Date(time2);
        return date2.compareTo(date1);
    }

    // Sorts "Today" first, then "Yesterday", then month-year headers newest first.
    private static int getComparision1(String o1, String o2) {
        if (o1.equals(o2)) return 0;
        if (o1.equals("Today")) return -1;
        if (o2.equals("Today")) return 1;
        if (o1.equals("Yesterday")) return -1;
        if (o2.equals("Yesterday")) return 1;
        // Parses in the default locale. For "March 2024" and "January 2024", the result is
        // January.compareTo(March) < 0, so March comes first.
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy");
        try {
            return format.parse(o2).compareTo(format.parse(o1));
        } catch (ParseException e) {
            // Keys that cannot be parsed fall back to ascending string order.
            return o1.compareTo(o2);
        }
    }

    /**
     * An inner class, so it can call the service's getContentResolver and getDurationString.
     */
    private class AsyncTaskRunner1 extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground. VideoFragment's collections and the
            // maps are replaced with new objects, while the two lists are cleared in place.
            super.onPreExecute();
            VideoFragment.videobuckets = new ArrayList<>();
            VideoFragment.videobucketimagesDataHashMap = new LinkedHashMap<>();
            VideoDataService.videoDataHashMap = new LinkedHashMap<>();
            VideoDataService.videos = new ArrayList<>();
            VideoDataService.videosWithDateList.clear();
            VideoDataService.photosDateList.clear();
        }

        @Override
        protected String doInBackground(String... params) {
            // Without read permission nothing is loaded, but onPostExecute still marks the scan
            // complete.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    String[] projection = {MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.TITLE, MediaStore.Video.VideoColumns.DATE_MODIFIED, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION};
                    // Descending DATE_TAKEN order makes groups and buckets receive their newest
                    // entries first.
                    Cursor cursor = getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
                    try {
                    if (cursor != null && cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String absolutePathOfImage = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                            String date = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                            String bucketName = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]));
                            int durationIndex = cursor.getColumnIndexOrThrow(projection[4]);
                            File file = new File(absolutePathOfImage);
                            ImagesData imagesData1 = new ImagesData();
                            imagesData1.setPath(absolutePathOfImage);
                            // Rows whose file no longer exists on disk are skipped.
                            if (file.exists()) {
                                ImagesData imagesData = new ImagesData();
                                imagesData.setPath(absolutePathOfImage);
                                imagesData.setTitle(name);
                                imagesData.setType(2);
                                // DATE_MODIFIED is in seconds and is scaled to milliseconds to
                                // match file.lastModified, so 1234 becomes "1234000".
                                imagesData.setDate(TextUtils.isEmpty(date) ? date : String.valueOf(Long.parseLong(date) * 1000));
                                // The DURATION column is in milliseconds, so no metadata read is
                                // needed during the scan.
                                imagesData.setDuration(getDurationString(cursor.getInt(durationIndex)));
                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy");
                                // The group key comes from the file's lastModified, not the
                                // MediaStore date, and is always month-year, never "Today" or
                                // "Yesterday".
                                String dateString = dateFormat.format(file.lastModified());

                                try {
                                    videos.add(imagesData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Keys enter the LinkedHashMap in order of first appearance. With
                                // the descending cursor, that is roughly newest first.
                                if (videoDataHashMap.containsKey(dateString)) {
                                    ArrayList<ImagesData> imagesDataArrayList = videoDataHashMap.get(dateString);
                                    try {
                                        if (imagesDataArrayList == null) {
                                            imagesDataArrayList = new ArrayList<>();
                                        }
                                        imagesDataArrayList.add(imagesData);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    videoDataHashMap.put(dateString, imagesDataArrayList);
                                } else {
                                    ArrayList<ImagesData> imagesDataArrayList = new ArrayList<>();
                                    try {
                                        imagesDataArrayList.add(imagesData);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    videoDataHashMap.put(dateString, imagesDataArrayList);
                                }

                                // Buckets here are keyed by BUCKET_DISPLAY_NAME, whereas the load
                                // methods use the parent directory name.
                                if (VideoFragment.videobucketimagesDataHashMap.containsKey(bucketName)) {
                                    ArrayList<ImagesData> imagesDataArrayList = VideoFragment.videobucketimagesDataHashMap.get(bucketName);
                                    try {
                                        if (imagesDataArrayList == null) {
                                            imagesDataArrayList = new ArrayList<>();
                                        }
                                        imagesDataArrayList.add(imagesData);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    VideoFragment.videobucketimagesDataHashMap.put(bucketName, imagesDataArrayList);
                                } else {
                                    ArrayList<ImagesData> imagesDataArrayList = new ArrayList<>();
                                    try {
                                        imagesDataArrayList.add(imagesData);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    VideoFragment.videobucketimagesDataHashMap.put(bucketName, imagesDataArrayList);
                                }
                            }
                        }
                    }
                    } finally {
                        // The cursor is closed even if a row throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }


                    Set<String> dateSet = videoDataHashMap.keySet();
                    ArrayList<String> keysList = new ArrayList<>();
                    if (dateSet == null) {
                        dateSet = new HashSet<>();
                    }
                    keysList.addAll(dateSet);
                    // Each key adds a header followed by its whole group, and photosDateList
                    // records the same keys in the same order.
                    for (int i = 0; i < keysList.size(); i++) {
                        ArrayList<ImagesData> list = videoDataHashMap.get(keysList.get(i));
                        photosDateList.add(keysList.get(i));
                        videosWithDateList.add(new PhotosHeader(keysList.get(i)));
                        videosWithDateList.addAll(list);
                    }

                    Set<String> bucketdateSet = VideoFragment.videobucketimagesDataHashMap.keySet();
                    ArrayList<String> bucketkeysList = new ArrayList<>();
                    bucketkeysList.addAll(bucketdateSet);
                    // Reset and then summed over buckets, so it equals the number of existing
                    // files added.
                    videoCount = 0;
                    for (int i = 0; i < bucketkeysList.size(); i++) {
                        ArrayList<ImagesData> list = VideoFragment.videobucketimagesDataHashMap.get(bucketkeysList.get(i));
                        videoCount += list.size();
                        BucketData vd = new BucketData();
                        vd.setBucketName(bucketkeysList.get(i));
                        // Every bucket list was created with one item, so get(0) exists. The
                        // bucket path is the first video's parent directory.
                        File file = new File(list.get(0).getPath());
                        vd.setBuckedPath(file.getParentFile().getPath());
                        vd.setImagesData(list);
                        VideoFragment.videobuckets.add(vd);
                    }
                } catch (Exception ex) {
                    // Any exception ends the scan early and leaves the structures partly filled.
                    ex.printStackTrace();
                    System.out.println("Video duration : " + ex.getMessage());

                }
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground. The service stops itself, but the
            // static data stays in memory for readers.
            isImageComplate = true;
            stopSelf();
        }
    }

}
