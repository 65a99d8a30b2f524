/*
 * Fragment that implements UiView by forwarding each call to its host activity. The host is stored
 * in onAttach only when the context implements UiView, so the host activity has to implement
 * UiView before these methods are used.
 */
package com.telvatro.everydaywallpaper.base;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment implements UiView {

    UiView host;

    @Override
    public void hideProgress() {
        host.hideProgress();
    }


    @Override
    public void showToast(int text) {
        host.showToast(text);
    }

    @Override
    public void showProgress() {
        host.showProgress();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UiView) {
            host = (UiView) context;
        }
    }

    @Override public int dpToPx(int dp) {
        return host.dpToPx(dp);
    }

    public boolean isViewReady() {
        // True only while the fragment is attached and has an activity, which callbacks can check
        // before touching the UI.
        return isAdded() && getActivity() != null;
    }

}
