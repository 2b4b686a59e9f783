package com.bramerel.gallery.photo.albums.viewholder;

import com.bramerel.gallery.photo.albums.util.ImagesData;
import com.intrusoft.sectionedrecyclerview.Section;

import java.util.List;

/** A dated section of the photo grid: its title and the items under it. */
public class SectionHeader implements Section<ImagesData> {
    public final String sectionText;
    private final List<ImagesData> childItems;

    public SectionHeader(List<ImagesData> childItems, String sectionText) {
        this.childItems = childItems;
        this.sectionText = sectionText;
    }

    @Override
    public List<ImagesData> getChildItems() {
        return childItems;
    }
}
