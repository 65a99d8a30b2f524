/*
 * Forwards a fragment's callback to HomeActivity.onFragmentCallback, so fragments reach the
 * activity through the CallBackFrag interface.
 */
package com.telvatro.everydaywallpaper.activity;

import com.telvatro.everydaywallpaper.dataobject.CallBackFrag;

class HomeCallbackListener implements CallBackFrag {
    final HomeActivity activity;

    HomeCallbackListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback() {
        activity.onFragmentCallback();
    }
}
