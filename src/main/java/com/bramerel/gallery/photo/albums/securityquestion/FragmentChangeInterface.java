/*
 * Callback contract with one method that receives a single String, frageName.
 */
package com.bramerel.gallery.photo.albums.securityquestion;

public interface FragmentChangeInterface {
    public void FragmentChangeListner(String frageName);
}
