/*
 * Gives typed, non-null references to the views of the activity_main layout, whose root is a
 * DrawerLayout. Both inflate overloads build the tree and pass its root to bind. bind finds every
 * required view by id in a fixed order, wraps three sub-views (filterPhotos, navHeaderLayout,
 * sortAlbum) in their own binding classes, and only then calls the private constructor. If any
 * lookup fails, bind throws before a binding exists, so callers never see a partly filled
 * instance. All fields are final and set once.
 */
package com.bramerel.gallery.photo.albums.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.bramerel.gallery.photo.albums.R;
import com.bramerel.gallery.photo.albums.customview.CustomTextView;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. The same object is also held in
     * drawerLayout.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final FrameLayout adsView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView backMenu;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final LinearLayout dragView;

    /**
     * Not a child lookup: bind casts the root itself into this field, so it is always identical to
     * rootView.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Holds a nested binding, not a view. The views under R.id.filterPhotos are reached through
     * its own fields.
     */
    @NonNull
    public final DialogFilterPhotosBinding filterPhotos;

    @NonNull
    public final LinearLayout homeBottomLayout;

    @NonNull
    public final RelativeLayout homeLayout;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final LinearLayout layoutSelect;

    @NonNull
    public final LinearLayout layoutSelectAll;

    @NonNull
    public final Toolbar mainToolbar;

    @NonNull
    public final ImageView menuSetting;

    @NonNull
    public final ImageView navAlbum;

    /**
     * Nested binding built from the view under R.id.navHeaderLayout. Use its fields to reach the
     * views inside that sub-tree.
     */
    @NonNull
    public final LayoutNavHeaderBinding navHeaderLayout;

    @NonNull
    public final ImageView navRightMenu;

    @NonNull
    public final ImageView navTools;

    @NonNull
    public final ImageView navigationMenu;

    @NonNull
    public final NavigationView navigationRightView;

    @NonNull
    public final NavigationView navigationview;

    @NonNull
    public final FrameLayout permissionFrame;

    @NonNull
    public final FrameLayout rlAd1;

    /**
     * Nested binding over the view found under R.id.sortAlbum, built the same way as filterPhotos.
     */
    @NonNull
    public final DialogSortAlbumBinding sortAlbum;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView txtDelete;

    @NonNull
    public final ImageView txtMenu;

    @NonNull
    public final ImageView txtRename;

    @NonNull
    public final TextView txtSelctedCount;

    @NonNull
    public final ImageView txtShare;

    /**
     * Typed as CustomTextView, so the view under R.id.txt_title must be that class, or the
     * assignment from findViewById in bind fails with ClassCastException.
     */
    @NonNull
    public final CustomTextView txtTitle;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor is private, so the only way to get an instance is through bind. Many
     * parameters share a type, such as the ImageView and FrameLayout ones, so the order here must
     * match the argument list in bind exactly. A swapped pair of same-typed arguments would still
     * compile and put views into the wrong fields.
     */
    private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adViewContainer,
            @NonNull FrameLayout adsView, @NonNull ImageView back, @NonNull ImageView backMenu,
            @NonNull FrameLayout container, @NonNull LinearLayout dragView, @NonNull DrawerLayout drawerLayout,
            @NonNull DialogFilterPhotosBinding filterPhotos, @NonNull LinearLayout homeBottomLayout,
            @NonNull RelativeLayout homeLayout, @NonNull ImageView imgSelect, @NonNull LinearLayout layoutSelect,
            @NonNull LinearLayout layoutSelectAll, @NonNull Toolbar mainToolbar, @NonNull ImageView menuSetting,
            @NonNull ImageView navAlbum, @NonNull LayoutNavHeaderBinding navHeaderLayout,
            @NonNull ImageView navRightMenu, @NonNull ImageView navTools, @NonNull ImageView navigationMenu,
            @NonNull NavigationView navigationRightView, @NonNull NavigationView navigationview,
            @NonNull FrameLayout permissionFrame, @NonNull FrameLayout rlAd1,
            @NonNull DialogSortAlbumBinding sortAlbum, @NonNull TabLayout tabLayout, @NonNull ImageView txtDelete,
            @NonNull ImageView txtMenu, @NonNull ImageView txtRename, @NonNull TextView txtSelctedCount,
            @NonNull ImageView txtShare, @NonNull CustomTextView txtTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adViewContainer = adViewContainer;
        this.adsView = adsView;
        this.back = back;
        this.backMenu = backMenu;
        this.container = container;
        this.dragView = dragView;
        this.drawerLayout = drawerLayout;
        this.filterPhotos = filterPhotos;
        this.homeBottomLayout = homeBottomLayout;
        this.homeLayout = homeLayout;
        this.imgSelect = imgSelect;
        this.layoutSelect = layoutSelect;
        this.layoutSelectAll = layoutSelectAll;
        this.mainToolbar = mainToolbar;
        this.menuSetting = menuSetting;
        this.navAlbum = navAlbum;
        this.navHeaderLayout = navHeaderLayout;
        this.navRightMenu = navRightMenu;
        this.navTools = navTools;
        this.navigationMenu = navigationMenu;
        this.navigationRightView = navigationRightView;
        this.navigationview = navigationview;
        this.permissionFrame = permissionFrame;
        this.rlAd1 = rlAd1;
        this.sortAlbum = sortAlbum;
        this.tabLayout = tabLayout;
        this.txtDelete = txtDelete;
        this.txtMenu = txtMenu;
        this.txtRename = txtRename;
        this.txtSelctedCount = txtSelctedCount;
        this.txtShare = txtShare;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }

    /**
     * Returns the DrawerLayout root, the same instance that is stored in drawerLayout.
     */
    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root's layout parameters are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false even when attaching was requested, so the parent only
        // supplies layout parameters. The return value is then the layout's own DrawerLayout
        // rather than the parent, and bind below relies on that.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException after inflation has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step stores the id before its lookup, so on a break id names exactly the view that
        // was absent, and later ids are never examined.
        missingId: {
            id = R.id.ad_view_container;
            // findViewById searches rootView and all of its descendants depth-first and returns
            // the first match. Each id must therefore be unique within the tree for the right view
            // to be bound.
            FrameLayout adViewContainer = rootView.findViewById(id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.adsView;
            FrameLayout adsView = rootView.findViewById(id);
            if (adsView == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_menu;
            ImageView backMenu = rootView.findViewById(id);
            if (backMenu == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.dragView;
            LinearLayout dragView = rootView.findViewById(id);
            if (dragView == null) {
                break missingId;
            }

            // The root is reused here instead of searched for. A root of another type would throw
            // ClassCastException at this cast, before any message about a missing id.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.filterPhotos;
            // Looked up as a plain View first so that, if it is absent, the error names
            // R.id.filterPhotos just as it would for any other missing view.
            View viewFilterPhotos = rootView.findViewById(id);
            if (viewFilterPhotos == null) {
                break missingId;
            }
            // The views inside this sub-tree are resolved by DialogFilterPhotosBinding.bind, not
            // by the checks in this method.
            DialogFilterPhotosBinding filterPhotos = DialogFilterPhotosBinding.bind(viewFilterPhotos);

            id = R.id.homeBottomLayout;
            LinearLayout homeBottomLayout = rootView.findViewById(id);
            if (homeBottomLayout == null) {
                break missingId;
            }

            id = R.id.homeLayout;
            RelativeLayout homeLayout = rootView.findViewById(id);
            if (homeLayout == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView imgSelect = rootView.findViewById(id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.layout_select;
            LinearLayout layoutSelect = rootView.findViewById(id);
            if (layoutSelect == null) {
                break missingId;
            }

            id = R.id.layout_select_all;
            LinearLayout layoutSelectAll = rootView.findViewById(id);
            if (layoutSelectAll == null) {
                break missingId;
            }

            id = R.id.main_toolbar;
            Toolbar mainToolbar = rootView.findViewById(id);
            if (mainToolbar == null) {
                break missingId;
            }

            id = R.id.menu_setting;
            ImageView menuSetting = rootView.findViewById(id);
            if (menuSetting == null) {
                break missingId;
            }

            id = R.id.navAlbum;
            ImageView navAlbum = rootView.findViewById(id);
            if (navAlbum == null) {
                break missingId;
            }

            id = R.id.navHeaderLayout;
            View viewNavHeaderLayout = rootView.findViewById(id);
            if (viewNavHeaderLayout == null) {
                break missingId;
            }
            // Uses the same two-step pattern as filterPhotos: presence is checked here, and the
            // inner views are left to LayoutNavHeaderBinding.bind.
            LayoutNavHeaderBinding navHeaderLayout = LayoutNavHeaderBinding.bind(viewNavHeaderLayout);

            id = R.id.navRightMenu;
            ImageView navRightMenu = rootView.findViewById(id);
            if (navRightMenu == null) {
                break missingId;
            }

            id = R.id.navTools;
            ImageView navTools = rootView.findViewById(id);
            if (navTools == null) {
                break missingId;
            }

            id = R.id.navigationMenu;
            ImageView navigationMenu = rootView.findViewById(id);
            if (navigationMenu == null) {
                break missingId;
            }

            id = R.id.navigationRightView;
            NavigationView navigationRightView = rootView.findViewById(id);
            if (navigationRightView == null) {
                break missingId;
            }

            id = R.id.navigationview;
            NavigationView navigationview = rootView.findViewById(id);
            if (navigationview == null) {
                break missingId;
            }

            id = R.id.permissionFrame;
            FrameLayout permissionFrame = rootView.findViewById(id);
            if (permissionFrame == null) {
                break missingId;
            }

            id = R.id.rl_ad1;
            FrameLayout rlAd1 = rootView.findViewById(id);
            if (rlAd1 == null) {
                break missingId;
            }

            id = R.id.sortAlbum;
            View viewSortAlbum = rootView.findViewById(id);
            if (viewSortAlbum == null) {
                break missingId;
            }
            // Third nested binding, built only after its view was found under R.id.sortAlbum.
            DialogSortAlbumBinding sortAlbum = DialogSortAlbumBinding.bind(viewSortAlbum);

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.txt_delete;
            ImageView txtDelete = rootView.findViewById(id);
            if (txtDelete == null) {
                break missingId;
            }

            id = R.id.txt_menu;
            ImageView txtMenu = rootView.findViewById(id);
            if (txtMenu == null) {
                break missingId;
            }

            id = R.id.txt_rename;
            ImageView txtRename = rootView.findViewById(id);
            if (txtRename == null) {
                break missingId;
            }

            id = R.id.txt_selcted_count;
            TextView txtSelctedCount = rootView.findViewById(id);
            if (txtSelctedCount == null) {
                break missingId;
            }

            id = R.id.txt_share;
            ImageView txtShare = rootView.findViewById(id);
            if (txtShare == null) {
                break missingId;
            }

            id = R.id.txt_title;
            CustomTextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only if every lookup above returned a view, which is why every parameter can
            // be marked non-null. rootView is passed again as the root alongside drawerLayout.
            return new ActivityMainBinding((DrawerLayout) rootView, adViewContainer, adsView, back, backMenu,
                    container, dragView, drawerLayout, filterPhotos, homeBottomLayout, homeLayout, imgSelect,
                    layoutSelect, layoutSelectAll, mainToolbar, menuSetting, navAlbum, navHeaderLayout, navRightMenu,
                    navTools, navigationMenu, navigationRightView, navigationview, permissionFrame, rlAd1, sortAlbum,
                    tabLayout, txtDelete, txtMenu, txtRename, txtSelctedCount, txtShare, txtTitle, viewPager);
        }
        // Example: with R.id.navTools and R.id.tabLayout both absent, the search stops at navTools
        // because it comes first, so the message names navTools and tabLayout is never looked up.
        // getResourceName supplies the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Any absent view is reported as a NullPointerException carrying that name rather than
        // left as a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
