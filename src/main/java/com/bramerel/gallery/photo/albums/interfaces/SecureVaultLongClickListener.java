package com.bramerel.gallery.photo.albums.interfaces;

/** Selection events of the vault grid: selection started, cleared, and the new count. */
public interface SecureVaultLongClickListener {
    void onLongClick();

    void removeSelected();

    void updateSelectCount(int count);
}
