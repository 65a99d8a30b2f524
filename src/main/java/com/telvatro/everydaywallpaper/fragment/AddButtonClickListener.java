/*
 * Click handler for the favorites add button that forwards the click to the hosting HomeActivity's
 * onAddClicked. It does nothing when the fragment has no activity or another activity hosts it.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.view.View;

import com.telvatro.everydaywallpaper.activity.HomeActivity;

class AddButtonClickListener implements View.OnClickListener {
    final FavoritesFragment fragment;

    AddButtonClickListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() instanceof HomeActivity) {
            ((HomeActivity) fragment.getActivity()).onAddClicked();
        }
    }
}
