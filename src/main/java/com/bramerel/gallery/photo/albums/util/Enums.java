/*
 * Groups the language choices as one nested enum whose constants carry nothing beyond their names
 * and order.
 */
package com.bramerel.gallery.photo.albums.util;

public class Enums {

    public enum LANGUAGE_TYPE {
        ENGLISH,
        KOREAN,
        FRANCE,
        SPANISH,
        INDIA,
        CHINESE,
        ARABIC,
        RUSSIAN,
        ITALIAN,
        PORTUGUESE,
        GERMAN,
        BENGALI,
        JAPANESE,
        URDU,
        MALAYSIAN,
        PENSIAN
    }
}
