/*
 * Presenter base that keeps the UiView given at construction and passes progress showing and
 * hiding on to it.
 */
package com.telvatro.everydaywallpaper.base;

public class BasePresenter implements Presenter{

    protected UiView view;

    public BasePresenter(UiView view) {
        this.view = view;
    }

    public void hideProgress() {
        view.hideProgress();
    }


    protected void showProgress() {
        view.showProgress();
    }

}
