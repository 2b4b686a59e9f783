/*
 * Builds "moment" data from photos: a started service regroups each bucket's image list from
 * LoadDataService into runs of images taken close together, keyed by bucket and day.
 * onStartCommand runs loadAll on a new thread under a class-wide lock. loadAll writes its result
 * into LoadDataService's static imagesDataHashMap and count. isMomentComplate is cleared before
 * each run and set again when loadAll ends, even after an exception. Moments are ordered newest
 * day first and their images oldest first, days with fewer than six images are dropped, and
 * difftime gives the hour gap that splits runs.
 */
package com.bramerel.gallery.photo.albums.services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bramerel.gallery.photo.albums.activity.MomentDataActivity;
import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.bramerel.gallery.photo.albums.util.preferences;

import java.io.File;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class MomentDataService extends Service
{
    /**
     * Static completion flag: false while loadAll is running and true once it returns, whether or
     * not it failed.
     */
    public static boolean isMomentComplate = false;
    /**
     * Working map keyed "bucket/EEEE, MMM dd yyyy"; because it is a TreeMap, its keys iterate in
     * plain string order until loadAll sorts them by date.
     */
    public Map<String, ArrayList<ImagesData>> dateHashmap = new TreeMap<>();
    Gson gson = new Gson();
    /**
     * Gson type token for ArrayList<ImagesData>, needed because generic type arguments are erased
     * and fromJson could not otherwise build typed list elements.
     */
    Type type = new TypeToken<ArrayList<ImagesData>>()
    {

    }.getType();

    @Override
    public void onCreate()
    {
        System.out.println("SERVICE ERROR : service started");
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means clients cannot bind to this service; it only does work through
        // onStartCommand.
        return null;
    }

    /**
     * Task whose doInBackground only logs and returns null; onPostExecute runs on the main thread
     * and then sets isMomentComplate to true.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params)
        {
            Log.d("moment data ----->", " start");
            return null;
        }

        @Override
        protected void onPostExecute(String result)
        {

            Log.d("moment data ----->", " end");
            System.out.println("SERVICE  : service result : " + isMomentComplate);
            isMomentComplate = true;

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // loadAll reads files and parses dates, so it runs off the main thread; the lock on the
        // class object makes overlapping start requests run one after another, not interleaved.
        new Thread(() -> {
            synchronized (MomentDataService.class)
            {
                isMomentComplate = false;
                loadAll();
            }
        }).start();
        // Returns the superclass default start mode; the work continues on the thread started
        // above.
        return super.onStartCommand(intent, flags, startId);
    }


    void loadAll()
    {

        LoadDataService.count = new LinkedHashMap<>();
        dateHashmap = new TreeMap<>();
        // This assigns the same map object, not a copy; the grouping loop only reads it, and it is
        // replaced at the end of the loop.
        LoadDataService.imagesDataHashMap = LoadDataService.bucketimagesDataHashMap;
        try
        {
            Set<String>_keys = LoadDataService.imagesDataHashMap.keySet();
            ArrayList<String> keys = new ArrayList<>();
            keys.addAll(_keys);
            System.out.println("SERVICE ERROR : " +
                    keys.size());
            // Group the images of each bucket by date

            for (int i = 0; i < keys.size(); i++)
            {
                ArrayList<ImagesData> imagesDataList = LoadDataService.imagesDataHashMap.get(keys.get(i));
                // Buckets whose name contains "WhatsApp Images" are skipped, so they never reach
                // dateHashmap and vanish from the result.
                if (!keys.get(i).contains("WhatsApp Images"))
                {
                    int start_pos = 0;
                    for (int j = 0; j < imagesDataList.size(); j++)
                    {
                        // start_pos marks the first image of the current run; on the first pass j
                        // equals start_pos, so the gap is 0 and image 0 takes the first branch.
                        File file = new File(imagesDataList.get(start_pos).getPath());

                        long before = file.lastModified();
                        long after = new File(imagesDataList.get(j).getPath()).lastModified();
                        // The run continues while difftime(start, current) is below 1 hour. For
                        // example, start at 10:00 and current at 10:40 gives -40 minutes, which
                        // truncates to 0 hours, so the image joins the run; start at 12:00 and
                        // current at 10:30 gives 1 hour, so a new run begins.
                        if (difftime(before, after) < 1)
                        {
                            SimpleDateFormat formatt = new SimpleDateFormat("EEEE, MMM dd yyyy");

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(new File(imagesDataList.get(start_pos).getPath()).lastModified());

                            // The day label comes from the run's first image, not image j, so a
                            // run that crosses midnight stays under the first image's day.
                            String currentStorageDate = formatt.format(calendar.getTime());
                            String key = keys.get(i) + "/" + currentStorageDate;
                            if (dateHashmap.containsKey(key))
                            {
                                dateHashmap.get(key).add(imagesDataList.get(j));
                            }
                            else
                            {
                                ArrayList<ImagesData> userModelArrayList = new ArrayList();
                                userModelArrayList.add(imagesDataList.get(j));
                                dateHashmap.put(key, userModelArrayList);
                            }
                        }
                        else
                        {
                            // Image j starts the next run.
                            start_pos = j;
                            SimpleDateFormat formatt = new SimpleDateFormat("EEEE, MMM dd yyyy");

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(new File(imagesDataList.get(start_pos).getPath()).lastModified());

                            String currentStorageDate = formatt.format(calendar.getTime());
                            String key = keys.get(i) + "/" + currentStorageDate;
                            if (dateHashmap.containsKey(key))
                            {
                                dateHashmap.get(key).add(imagesDataList.get(start_pos));
                            }
                            else
                            {
                                ArrayList<ImagesData> userModelArrayList = new ArrayList();
                                userModelArrayList.add(imagesDataList.get(start_pos));
                                dateHashmap.put(key, userModelArrayList);
                            }
                        }
                    }
                }
            }
            // From here on the static map holds the date-grouped moments instead of the per-bucket
            // lists.
            LoadDataService.imagesDataHashMap = dateHashmap;


            Set<String> __keys = LoadDataService.imagesDataHashMap.keySet();
            ArrayList<String> _keysList = new ArrayList<>();
            try
            {
                _keysList.addAll(__keys);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                System.out.println("SERVICE ERROR : " + e.getMessage());
            }

            SimpleDateFormat formatt = new SimpleDateFormat("EEEE, MMM dd yyyy");
            // Sorts moment keys newest day first by parsing the part after the first "/". A key
            // that fails to parse compares as equal, so it keeps no reliable position.
            Collections.sort(_keysList, new Comparator<String>()
            {
                @Override
                public int compare(String s1, String s2)
                {
                    try
                    {

                        String key1 = s1.split("/")[1];
                        String key2 = s2.split("/")[1];

                        Date date11 = formatt.parse(key1);
                        Date date21 = formatt.parse(key2);
                        return date21.compareTo(date11);
                    }
                    catch (Exception e)
                    {
                        System.out.println("SERVICE ERROR : " + e.getMessage());
                        return 0;
                    }
                }
            });
            // A LinkedHashMap is used so that iteration follows the sorted key order; a TreeMap
            // would fall back to string order.
            LoadDataService.imagesDataHashMap = new LinkedHashMap<>();
            for (int i = 0; i < _keysList.size(); i++)
            {
                LoadDataService.imagesDataHashMap.put(_keysList.get(i), dateHashmap.get(_keysList.get(i)));
            }

            for (int i = 0; i < _keysList.size(); i++)
            {

                ArrayList<ImagesData> allimages = new ArrayList<>();

                // A JSON list saved in preferences under the moment key takes the place of the
                // list computed from files, and it is decoded with the type token above.
                if (!preferences.getImageData(getApplicationContext(), _keysList.get(i)).equals(""))
                {

                    allimages = gson.fromJson(preferences.getImageData(getApplicationContext(), _keysList.get(i)), type);

                    LoadDataService.imagesDataHashMap.put(_keysList.get(i), allimages);
                }
                else
                {
                    allimages = LoadDataService.imagesDataHashMap.get(_keysList.get(i));

                }


                // Orders images within a moment oldest first, reading getDate as epoch
                // milliseconds. If either value fails to parse, the comparator returns 1, which
                // does not give a consistent order.
                Collections.sort(allimages, new Comparator<ImagesData>()
                {
                    @Override
                    public int compare(ImagesData imagesData, ImagesData t1)
                    {
                        try
                        {
                            Date date1 = new java.sql.Date(Long.parseLong(imagesData.getDate()));
                            Date date2 = new java.sql.Date(Long.parseLong(t1.getDate()));
                            return date1.compareTo(date2);
                        }
                        catch (Exception e)
                        {
                            try
                            {
                                System.out.println("SERVICE ERROR : " + e.getMessage());
                                return 1;
                            }
                            catch (Exception e1)
                            {
                                System.out.println("SERVICE ERROR : " + e1.getMessage());
                            }
                            return 1;
                        }
                    }
                });


                int Images = 0;
                int Videos = 0;

                for (int k = 0; k < allimages.size(); k++)
                {

                    // Only type 1 counts as an image; every other type value is counted as a
                    // video.
                    if (allimages.get(k).getType() == 1)
                    {
                        Images++;
                    }
                    else
                    {
                        Videos++;
                    }
                }


                // Moments with fewer than six images are dropped whatever their video count. For
                // example, 5 images and 10 videos are removed, while 6 images and 0 videos are
                // kept and recorded in count as "6,0".
                if (Images < 6)
                {
                    LoadDataService.imagesDataHashMap.remove(_keysList.get(i));
                }
                else
                {
                    LoadDataService.count.put(_keysList.get(i), "" + Images + "," + Videos);
                }
            }

            // Placeholder insertion and de-duplication only happen when MomentDataActivity reports
            // a network connection; otherwise the filtered map above is the final result.
            if (MomentDataActivity.isNetworkAvailable(this))
            {
                if (LoadDataService.imagesDataHashMap.size() != 0)
                {
                    Set<String> _keys1 = LoadDataService.imagesDataHashMap.keySet();
                    ArrayList<String> keys1 = new ArrayList<>();
                    keys1.addAll(_keys1);
                    Map<String, ArrayList<ImagesData>> data = new LinkedHashMap<>();
                    int count = 1;
                    for (int i = 0; i < keys1.size(); i++)
                    {
                        int limit = 0;
                        if (count == 1)
                        {
                            // The first gap comes after 8 moments and later gaps at 8*count+1.
                            // Traced: placeholders go before moments at index 8, 17, 25, 33 and so
                            // on, since count grows after each insertion.
                            limit = 8 * count;
                        }
                        else
                        {
                            limit = 8 * count + 1;
                        }
                        if (i == limit)
                        {
                            // insert an empty placeholder entry before this moment
                            count++;
                            // The key "abc" plus the index keeps each placeholder key distinct;
                            // its empty list is inserted just ahead of the moment at that index.
                            data.put("abc" + i, new ArrayList<>());
                            data.put(keys1.get(i), LoadDataService.imagesDataHashMap.get(keys1.get(i)));

                        }
                        else
                        {
                            data.put(keys1.get(i), LoadDataService.imagesDataHashMap.get(keys1.get(i)));
                        }
                    }

                    Set<String> keys11 = data.keySet();
                    ArrayList<String> keys2 = new ArrayList<>(keys11);

                    if (data.size() != 0)
                    {
                        // remove duplicate images from each moment
                        for (int i = 0; i < data.size(); i++)
                        {
                            // The list is cleared and refilled in place in its existing order,
                            // keeping the date sort above. Placeholder lists stay empty.
                            Set<ImagesData> imagesDataSet = new LinkedHashSet<>(data.get(keys2.get(i)));
                            // data holds the same list objects as
                            // LoadDataService.imagesDataHashMap, so this edit also changes those
                            // lists. Duplicates are judged by ImagesData's equals and hashCode.
                            data.get(keys2.get(i)).clear();
                            data.get(keys2.get(i)).addAll(imagesDataSet);
                        }
                    }
                    // The published map now includes the empty placeholder entries, which count
                    // does not have.
                    LoadDataService.imagesDataHashMap = data;
                }
            }
        }
        catch (Exception e)
        {
            System.out.println("SERVICE ERROR : " + e.getMessage());
        }
        // Reached after normal completion and after any exception caught above, so the flag never
        // stays false once loadAll returns.
        isMomentComplate = true;
    }


    // Returns the difference between the two times in hours
    public int difftime(long timeinmili1, long timeinmili)
    {

        int time_diff_hours = 0;
        try
        {

            // Formatting both times and parsing them back through a pattern without seconds drops
            // the seconds and milliseconds before the two times are subtracted.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm aa");

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timeinmili1);
            String date2 = simpleDateFormat.format(calendar.getTime());

            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeInMillis(timeinmili);
            String date3 = simpleDateFormat.format(calendar1.getTime());

            Date date11 = simpleDateFormat.parse(date2);
            Date date21 = simpleDateFormat.parse(date3);

            // The sign follows the argument order: a positive result means the first time is later
            // than the second.
            long different = date11.getTime() - date21.getTime();

            long secondsInMilli = 1000;
            long minutesInMilli = secondsInMilli * 60;
            long hoursInMilli = minutesInMilli * 60;
            long daysInMilli = hoursInMilli * 24;

            long elapsedDays = different / daysInMilli;
            different = different % daysInMilli;

            // The int cast and long division truncate toward zero, so 59 minutes gives 0 hours and
            // -90 minutes gives -1.
            int elapsedHours = (int) (different / hoursInMilli);
            different = different % hoursInMilli;

            long elapsedMinutes = different / minutesInMilli;
            different = different % minutesInMilli;

            long elapsedSeconds = different / secondsInMilli;

            if (elapsedDays != 0)
            {
                // Whole days are converted to hours and added to the leftover hours, giving the
                // total gap in truncated hours. For example, 1 day and 3 hours gives 27.
                time_diff_hours = (int) (elapsedDays * 24);
            }

            time_diff_hours = time_diff_hours + elapsedHours;
        }
        catch (ParseException e)
        {
            System.out.println("SERVICE ERROR : " + e.getMessage());
            e.printStackTrace();
        }
        // If parsing fails, the result stays 0, which loadAll treats as the same run.
        return time_diff_hours;
    }
}
