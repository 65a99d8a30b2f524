/*
 * Screen operations that presenters call on a view; BaseActivity implements them, and BaseFragment
 * forwards them to its host.
 */
package com.telvatro.everydaywallpaper.base;

public interface UiView {

    void hideProgress();

    void showToast(int stringResId);

    int dpToPx(int dp);

    void showProgress();
}
