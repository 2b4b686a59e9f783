/*
 * Declares a getter and setter pair for each field of a media record (id, type, title, path,
 * dates, layout spans, counts and more), named realmGet$ or realmSet$ plus the field name, so
 * every implementing class exposes its fields through one uniform accessor scheme.
 */
package io.realm;

/**
 * Each getter's return type matches the parameter type of the setter after it, so a field is read
 * and written as the same Java type.
 */
public interface ImagesDataRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * The date exists both as this String and as the long dateLong below; nothing here keeps the
     * two in step.
     */
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$path();
    public void realmSet$path(String value);
    /**
     * Length is the only double field; every other numeric field is int or long.
     */
    public double realmGet$length();
    public void realmSet$length(double value);
    public int realmGet$orientation();
    public void realmSet$orientation(int value);
    public int realmGet$adsType();
    public void realmSet$adsType(int value);
    public int realmGet$columnSpan();
    public void realmSet$columnSpan(int value);
    public int realmGet$rowSpan();
    public void realmSet$rowSpan(int value);
    public int realmGet$fav();
    public void realmSet$fav(int value);
    public int realmGet$no_images();
    public void realmSet$no_images(int value);
    public int realmGet$no_video();
    public void realmSet$no_video(int value);
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public String realmGet$folderName();
    public void realmSet$folderName(String value);
    public long realmGet$dateLong();
    public void realmSet$dateLong(long value);
}
