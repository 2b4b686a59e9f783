/*
 * Finds the images in the public Pictures folder and in DCIM/Camera through MediaStore. It keeps
 * those whose files still exist in a static list and groups them by the day of each file's
 * last-modified time in a static map, newest day first. A start command builds a notification and
 * then runs the scan on a shared thread pool through an AsyncTask. The volatile flag is cleared at
 * start and set on the main thread once the scan returns, so other code can poll it. Because the
 * list and map are static, they outlive the service, and repeated starts add to them.
 */
package com.bramerel.gallery.photo.albums.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.activity.SplashActivity2;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.LoginPreferenceManager;
import com.bramerel.gallery.photo.albums.util.Utills;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CameraDataService extends Service {

    /**
     * Filled in query order (date taken, newest first) on each scan; an image that the list
     * already contains, by ImagesData equality, is not added again, so the list grows across scans
     * without duplicates.
     */
    public static ArrayList<ImagesData> cameraArraylist = new ArrayList<>();
    // Keys are day labels, ordered newest day first
    public static Map<String, ArrayList<ImagesData>> cameraHashmap = new TreeMap<>(new Comparator<String>() {
        // Parses both keys with the same pattern used to build them in getCameraImages and
        // compares the second against the first, so a later day sorts as smaller and comes first;
        // the TreeMap also treats two keys that parse to the same instant as one key.
        @Override // java.util.Comparator
        public int compare(String first, String second) {
            Date firstDate;
            SimpleDateFormat format = new SimpleDateFormat("EEEE, MMM dd yyyy");
            Date secondDate = null;
            try {
                firstDate = format.parse(first);
            } catch (ParseException e) {
                e.printStackTrace();
                System.out.println("Error in camera : " + e.getMessage());
                firstDate = null;
            }
            try {
                secondDate = new SimpleDateFormat("EEEE, MMM dd yyyy").parse(second);
            } catch (ParseException e) {
                e.printStackTrace();
                System.out.println("Error in camera : " + e.getMessage());
            }
            return secondDate.compareTo(firstDate);
        }
    });
    /**
     * Written on the main thread in onPostExecute and read from other threads, hence volatile;
     * false while a scan started by onStartCommand is still running.
     */
    public static volatile boolean isImageComplate;
    Boolean isForeGroundService = Boolean.valueOf(Boolean.FALSE);
    String CHANNEL_ID = "channelId";
    /**
     * Lets a bound component in the same process call the service's methods directly through
     * getService.
     */
    private final LocalBinder binder = new LocalBinder();

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override // android.app.Service
    public void onCreate() {
        this.isForeGroundService = Boolean.FALSE;
    }

    public class LocalBinder extends Binder {
        public LocalBinder() {
        }

        public CameraDataService getService() {
            return CameraDataService.this;
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Cleared before the scan is queued so a reader never sees true left over from an earlier
        // run while the new one is pending.
        isImageComplate = false;
        // doForegroundThings starts the scan on the pool.
        doForegroundThings();
        // If the system kills the service, it is not recreated just to rerun the scan.
        return START_NOT_STICKY;
    }

    void doForegroundThings() {
        createNotificationChannel();
        // Tapping the notification opens SplashActivity2; FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions.
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity2.class), PendingIntent.FLAG_IMMUTABLE);
        this.isForeGroundService = Boolean.TRUE;
        Notification notification = new NotificationCompat.Builder(this, this.CHANNEL_ID).setSmallIcon(R.drawable.ic_notification).setContentTitle("Gallery").setContentText("Running").setContentIntent(activity).setAutoCancel(true).setPriority(0).build();
        NotificationManagerCompat.from(this).notify(4, notification);
        NotificationManagerCompat.from(this).cancelAll();
        // Runs on the shared pool from Utills rather than AsyncTask's default serial executor; the
        // task takes no real parameters, so an empty array is passed.
        new AsyncTaskRunner().executeOnExecutor(Utills.getThreadPool(), new String[0]);
    }

    private void createNotificationChannel() {
        // Notification channels exist only from API 26; registering the same channel id again does
        // not create a second channel, so this can run on every start.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelName = getString(R.string.channel_name);
            String channelDescription = getString(R.string.channel_description);
            NotificationChannel notificationChannel = new NotificationChannel(this.CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(channelDescription);
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
    }

    public void getCameraImages() {
        String cameraFolder = "/Camera";
        // MediaStore bucket ids are the String hash of the lowercased folder path, so these two
        // values select images lying directly in Pictures and in DCIM/Camera.
        String picturesBucketId = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString().toLowerCase().hashCode());
        String cameraBucketId = String.valueOf((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + cameraFolder).toLowerCase().hashCode());
        // Both bucket ids are bound to the two placeholders; date_modified is read as a string and
        // stored unchanged on each item.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "title", "date_modified", "bucket_display_name", "orientation", "longitude", "longitude"}, "bucket_id = ? OR bucket_id = ?", new String[]{picturesBucketId, cameraBucketId}, "datetaken DESC");
        try {
            // An empty result skips both the collection and the grouping, leaving the static list
            // and map as they were.
            if (cursor.moveToFirst()) {
                do {
                    String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                    String dateModified = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
                    String folderName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                    int orientation = cursor.getInt(cursor.getColumnIndexOrThrow("orientation"));
                    File file = null;
                    try {
                        file = new File(path);
                    } catch (Exception e) {
                        System.out.println("Error in camera : " + e.getMessage());
                    }
                    // computed but never used
                    double random = Math.random();
                    double threshold = 0.2f;
                    if (random < threshold) {
                        random = -1.0d;
                    } else if (random == threshold) {
                        random = 0.0d;
                    } else {
                        random = 1.0d;
                    }
                    // The probe carries only the path, so whether an image counts as already
                    // listed depends on how ImagesData defines equality.
                    ImagesData probe = new ImagesData();
                    probe.setPath(path);
                    // Rows whose file no longer exists on disk are skipped, even though MediaStore
                    // still lists them.
                    if (file != null && file.exists() && !cameraArraylist.contains(probe)) {
                        ImagesData imageData = new ImagesData();
                        imageData.setPath(path);
                        imageData.setTitle(title);
                        imageData.setType(1);
                        imageData.setOrientation(orientation);
                        imageData.setDate(dateModified);
                        imageData.setFolderName(folderName);
                        Log.d("TAG", "getCameraImages:sfca " + path);
                        cameraArraylist.add(imageData);
                    }
                } while (cursor.moveToNext());
                // Walks the whole list, including images kept from earlier scans; either branch
                // below files the image at index under the day of its file's last-modified time
                // and advances by one.
                int index = 0;
                while (index < cameraArraylist.size()) {
                    int nextIndex = index + 1;
                    // the last image is compared with the first one
                    int compareIndex = nextIndex;
                    if (compareIndex == CameraDataService.cameraArraylist.size()) {
                        compareIndex = 0;
                    }
                    // difftime is signed, so its absolute value is used for this under-6-hours test.
                    if (Math.abs(difftime(new File(CameraDataService.cameraArraylist.get(index).getPath()).lastModified(), new File(CameraDataService.cameraArraylist.get(compareIndex).getPath()).lastModified())) < 6) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy");
                        Calendar instance = Calendar.getInstance();
                        instance.setTimeInMillis(new File(CameraDataService.cameraArraylist.get(index).getPath()).lastModified());
                        // The group key comes from the image's own file modification time, not
                        // from the MediaStore date stored on the item.
                        String dayKey = simpleDateFormat.format(instance.getTime());
                        // A day with no key yet starts a one-image group; otherwise the image
                        // joins the existing group unless it is already there, which keeps rescans
                        // from repeating it.
                        if (CameraDataService.cameraHashmap == null || CameraDataService.cameraHashmap.size() == 0 || !CameraDataService.cameraHashmap.containsKey(dayKey)) {
                            ArrayList newGroup = new ArrayList();
                            if (CameraDataService.cameraArraylist.size() != 0) {
                                newGroup.add(CameraDataService.cameraArraylist.get(index));
                                CameraDataService.cameraHashmap.put(dayKey, newGroup);
                            }
                        } else if (CameraDataService.cameraHashmap.containsKey(dayKey)) {
                            ArrayList<ImagesData> existingGroup = CameraDataService.cameraHashmap.get(dayKey);
                            if (!(existingGroup == null || CameraDataService.cameraArraylist.size() == 0)) {
                                if (!existingGroup.contains(CameraDataService.cameraArraylist.get(index))) {
                                    existingGroup.add(CameraDataService.cameraArraylist.get(index));
                                }
                                CameraDataService.cameraHashmap.put(dayKey, existingGroup);
                            }
                        }
                        index = nextIndex;
                    } else {
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("EEEE, MMM dd yyyy");
                        Calendar instance2 = Calendar.getInstance();
                        if (CameraDataService.cameraArraylist.size() != 0) {
                            instance2.setTimeInMillis(new File(CameraDataService.cameraArraylist.get(index).getPath()).lastModified());
                            String dayKey2 = simpleDateFormat2.format(instance2.getTime());
                            System.out.println("COLLAGE SIZE : " + dayKey2);
                            System.out.println("COLLAGE SIZE : preference ==> " + LoginPreferenceManager.GetbooleanData(getApplicationContext(), dayKey2));
                            // Same filing rule as the other branch: join the day's group if absent
                            // from it, or start a new group for that day.
                            if (CameraDataService.cameraHashmap.containsKey(dayKey2)) {
                                ArrayList<ImagesData> existingGroup2 = CameraDataService.cameraHashmap.get(dayKey2);
                                if (!existingGroup2.contains(CameraDataService.cameraArraylist.get(index))) {
                                    existingGroup2.add(CameraDataService.cameraArraylist.get(index));
                                }
                                CameraDataService.cameraHashmap.put(dayKey2, existingGroup2);
                            } else {
                                ArrayList newGroup2 = new ArrayList();
                                if (!newGroup2.contains(CameraDataService.cameraArraylist.get(index))) {
                                    newGroup2.add(CameraDataService.cameraArraylist.get(index));
                                }
                                CameraDataService.cameraHashmap.put(dayKey2, newGroup2);
                            }
                        }
                        index = nextIndex;
                    }
                }
                // drop groups with fewer than two images
                if (CameraDataService.cameraHashmap.size() != 0) {
                    Set<String> keySet = CameraDataService.cameraHashmap.keySet();
                    // Keys are copied first because removing from the map while iterating its own
                    // keySet would throw ConcurrentModificationException.
                    ArrayList keys = new ArrayList();
                    keys.addAll(keySet);
                    for (int k = 0; k < keys.size(); k++) {
                        // For example, a day with a single photo loses its group here, but that
                        // photo stays in cameraArraylist.
                        if (CameraDataService.cameraHashmap.get(keys.get(k)).size() < 2) {
                            CameraDataService.cameraHashmap.remove(keys.get(k));
                        }
                    }
                }
            }
        } catch (Exception unused) {
        }
        // Reached both after a normal pass and after an exception swallowed by the catch above.
        cursor.close();
    }

    /**
     * Formats both millisecond times with a pattern that has no seconds field and parses them
     * back, which drops seconds and milliseconds, then returns the signed difference in whole
     * hours, truncated toward zero.
     */
    public int difftime(long date_1, long date_2) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm aa");
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(date_1);
            String firstFormatted = simpleDateFormat.format(instance.getTime());
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(date_2);
            String secondFormatted = simpleDateFormat.format(instance2.getTime());
            Date firstDate = simpleDateFormat.parse(firstFormatted);
            Date secondDate = simpleDateFormat.parse(secondFormatted);
            // Positive when date_1 is later; for example, date_1 seven and a half hours after
            // date_2 gives 27,000,000 ms.
            long diff = firstDate.getTime() - secondDate.getTime();
            long days = diff / 86400000;
            long dayRemainder = diff % 86400000;
            int hours = (int) (dayRemainder / 3600000);
            long hourRemainder = dayRemainder % 3600000;
            int minutes = (int) (hourRemainder / 60000);
            int seconds = (int) ((hourRemainder % 60000) / 1000);
            // days * 24 + hours equals diff / 3,600,000 truncated; one day and two hours later
            // gives 1 * 24 + 2 = 26, and 90 minutes earlier gives -1.
            if (days != 0) {
                return hours + ((int) (days * 24));
            }
            return hours;
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("Error in camera : " + e.getMessage());
            // A parse failure yields 0, which the caller's under-6-hours test treats as close
            // together.
            return 0;
        }
    }

    private class AsyncTaskRunner extends AsyncTask<String, String, String> {
        private AsyncTaskRunner() {
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a pool thread, so the MediaStore query and file checks stay off the main
            // thread.
            CameraDataService.this.getCameraImages();
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Called on the main thread only after doInBackground returns, so the flag turns true
            // once grouping has finished; the empty result string is ignored.
            CameraDataService.isImageComplate = true;
        }
    }
}
