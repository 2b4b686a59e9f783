/*
 * Holds one media folder for display: its name, its path, the image and video items inside it, an
 * access flag and an ads-type number. Equality is decided by folder name alone.
 */
package com.bramerel.gallery.photo.albums.util;

import android.text.TextUtils;

import com.bramerel.gallery.photo.albums.models.ImageVideoModel;

import java.util.ArrayList;

public class BucketData1  {
    private boolean isAccessible=true;
    private int isAdsType=1;
    private String bucketName,buckedPath;
    /**
     * Starts as an empty list, so the getter returns a non-null list until a setter replaces it.
     */
    private ArrayList<ImageVideoModel> imagesData=new ArrayList<>();

    public boolean isAccessible() {
        return isAccessible;
    }

    public void setAccessible(boolean accessible) {
        isAccessible = accessible;
    }

    public int getIsAdsType() {
        return isAdsType;
    }

    public void setIsAdsType(int isAdsType) {
        this.isAdsType = isAdsType;
    }

    public ArrayList<ImageVideoModel> getImageVideoModel() {
        return imagesData;
    }

    public void setImageVideoModel(ArrayList<ImageVideoModel> imagesData) {
        // Stores the caller's list itself, so later changes the caller makes to that list show up
        // here.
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


    @Override
    public boolean equals(Object obj) {
        // Only the bucket name is compared, case-sensitively. Two buckets named "Camera" with
        // different paths are equal, and a bucket whose name is null or empty is never equal to
        // anything.
        if(obj!=null && obj instanceof BucketData1 && !TextUtils.isEmpty(getBucketName())){
            if(!TextUtils.isEmpty(((BucketData1)obj).getBucketName())){
                return getBucketName().equals(((BucketData1)obj).getBucketName());
            }
        }
        return false;

    }
}
