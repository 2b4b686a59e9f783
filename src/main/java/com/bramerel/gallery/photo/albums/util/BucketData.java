package com.bramerel.gallery.photo.albums.util;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * An album of the older screens: its name, path, id and items. Like BucketData1, which holds the
 * newer ImageVideoModel items, two buckets are equal when their names are.
 */
public class BucketData {
    private int isAdsType = 1;
    private String bucketName, buckedPath, bucketId;
    private ArrayList<ImagesData> imagesData = new ArrayList<>();

    public int getIsAdsType() {
        return isAdsType;
    }

    public ArrayList<ImagesData> getImagesData() {
        return imagesData;
    }

    public void setImagesData(ArrayList<ImagesData> imagesData) {
        this.imagesData = imagesData;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBuckedPath() {
        return buckedPath;
    }

    public void setBuckedPath(String buckedPath) {
        this.buckedPath = buckedPath;
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BucketData && !TextUtils.isEmpty(bucketName)
                && bucketName.equals(((BucketData) obj).getBucketName());
    }

    @Override
    public int hashCode() {
        return bucketName == null ? 0 : bucketName.hashCode();
    }
}
