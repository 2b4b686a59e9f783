/*
 * A Builder collects the titles, colours and default icon; build() records the toolbar's
 * background and the status bar colour as they are at that moment and shows the empty state at
 * once. MultiChoiceAdapter then calls update with each new count, and a count of zero puts those
 * recorded defaults back.
 */
package com.bramerel.gallery.photo.albums.multichoicerecyclerview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

/**
 * Drives a toolbar for a list with multiple choice: with nothing chosen it shows the default title
 * and icon, with a choice it shows the count and the choice colours.
 */
public class MultiChoiceToolbar {
    private final Activity activity;
    private final Toolbar toolbar;
    private final String defaultTitle, selectedSuffix;
    private final int toolbarColor, statusBarColor, defaultIcon;
    /**
     * The status bar colour and toolbar background from before any choice, so that update(0) can
     * restore them.
     */
    private final int defaultStatusBarColor;
    private final Drawable defaultBackground;
    private final View.OnClickListener defaultIconListener;

    private MultiChoiceToolbar(Builder builder) {
        activity = builder.activity;
        toolbar = builder.toolbar;
        defaultTitle = builder.defaultTitle;
        selectedSuffix = builder.selectedSuffix;
        toolbarColor = builder.toolbarColor;
        statusBarColor = builder.statusBarColor;
        defaultIcon = builder.defaultIcon;
        defaultIconListener = builder.defaultIconListener;
        // Read before update(0) runs, so the defaults are the look the screen had when the toolbar
        // was built.
        defaultStatusBarColor = activity.getWindow().getStatusBarColor();
        defaultBackground = toolbar.getBackground();
        update(0);
    }

    /** Shows the number of chosen items. */
    void update(int selectedCount) {
        // A count of zero restores the title, icon, click handler and both colours.
        if (selectedCount == 0) {
            toolbar.setTitle(defaultTitle);
            // An icon of 0 means none was set, so the current navigation icon stays.
            if (defaultIcon != 0) toolbar.setNavigationIcon(defaultIcon);
            toolbar.setNavigationOnClickListener(defaultIconListener);
            activity.getWindow().setStatusBarColor(defaultStatusBarColor);
            toolbar.setBackground(defaultBackground);
        } else {
            // The count is joined to the suffix as it is, e.g. 3 and " selected" give "3
            // selected", so the suffix carries its own space.
            toolbar.setTitle(selectedCount + selectedSuffix);
            // A colour of 0 means unset, and that colour is then left as it was.
            if (toolbarColor != 0) toolbar.setBackground(new ColorDrawable(ContextCompat.getColor(activity, toolbarColor)));
            if (statusBarColor != 0) activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Toolbar toolbar;
        /**
         * Without setTitles, both titles are empty, so a choice shows only the bare count.
         */
        private String defaultTitle = "", selectedSuffix = "";
        private int toolbarColor, statusBarColor, defaultIcon;
        private View.OnClickListener defaultIconListener;

        public Builder(Activity activity, Toolbar toolbar) {
            this.activity = activity;
            this.toolbar = toolbar;
        }

        /** The title with nothing chosen, and the text after the count otherwise. */
        public Builder setTitles(String defaultTitle, String selectedSuffix) {
            this.defaultTitle = defaultTitle;
            this.selectedSuffix = selectedSuffix;
            return this;
        }

        /** Colour resources of the toolbar and the status bar while items are chosen. */
        public Builder setMultiChoiceColours(int toolbarColor, int statusBarColor) {
            this.toolbarColor = toolbarColor;
            this.statusBarColor = statusBarColor;
            return this;
        }

        public Builder setDefaultIcon(int icon, View.OnClickListener listener) {
            this.defaultIcon = icon;
            this.defaultIconListener = listener;
            return this;
        }

        /**
         * The builder's values are copied once, so changing the builder afterwards does not affect
         * a built toolbar.
         */
        public MultiChoiceToolbar build() {
            return new MultiChoiceToolbar(this);
        }
    }
}
