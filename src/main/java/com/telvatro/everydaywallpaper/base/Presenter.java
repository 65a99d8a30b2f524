/*
 * Empty marker interface that BasePresenter implements; it declares no methods.
 */
package com.telvatro.everydaywallpaper.base;

public interface Presenter {

}
