/*
 * Switches the home screen's content when a bottom navigation tab is picked. Each tab other than
 * home reuses the fragment already registered under its tag or creates one, and shows it under
 * that same tag. It then sets whether the options menu item is visible and recolors the toolbar
 * with the tab's title, primary color and dark color.
 */
package com.telvatro.everydaywallpaper.activity;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.telvatro.everydaywallpaper.fragment.AlbumsFragment;
import com.telvatro.everydaywallpaper.fragment.FavoritesFragment;
import com.telvatro.everydaywallpaper.fragment.HomeFragment;
import com.telvatro.everydaywallpaper.fragment.SettingsFragment;
import com.telvatro.everydaywallpaper.pro.R;

class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        final HomeActivity activity;

        HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
        Fragment frag;
        // Cleared on every selection, including the home tab, before showHome runs.
        activity.homeSelected = false;
        switch (item.getItemId()) {
        case R.id.navigation_home:
        activity.showHome();
        return true;
        case R.id.navigation_dashboard:
        // The dashboard tab shows a HomeFragment under the tag CategoryFragment. The tag passed to
        // findFragment and showFragment must match, or a new fragment is made on each visit.
        frag = activity.findFragment("CategoryFragment");
        if (frag == null) frag = new HomeFragment();
        activity.showFragment(frag, "CategoryFragment");
        // The dashboard is the only tab that shows the options menu item.
        activity.optionsMenuItem.setVisible(true);
        activity.updateToolbar(activity.getString(R.string.title_dashboard), R.color.colorPrimary, R.color.colorPrimaryDark);
        return true;
        case R.id.navigation_my_album:
        frag = activity.findFragment("MyAlbumFragment");
        if (frag == null) frag = new AlbumsFragment();
        activity.showFragment(frag, "MyAlbumFragment");
        activity.optionsMenuItem.setVisible(false);
        activity.updateToolbar(activity.getString(R.string.title_my_album), R.color.teal_500, R.color.teal_700);
        return true;
        case R.id.navigation_fav:
        frag = activity.findFragment("FavFragment");
        if (frag == null) frag = new FavoritesFragment();
        activity.showFragment(frag, "FavFragment");
        activity.optionsMenuItem.setVisible(false);
        activity.updateToolbar(activity.getString(R.string.title_fav), R.color.red, R.color.red_400);
        return true;
        case R.id.navigation_more:
        frag = activity.findFragment("MoreFragment");
        if (frag == null) frag = new SettingsFragment();
        activity.showFragment(frag, "MoreFragment");
        activity.optionsMenuItem.setVisible(false);
        activity.updateToolbar(activity.getString(R.string.title_more), R.color.blue_grey_700, R.color.blue_grey_800);
        return true;
        }
        // Unknown item ids return false, which tells BottomNavigationView not to mark the item
        // selected.
        return false;
        }
    }
