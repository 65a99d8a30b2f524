/*
 * Base for ad loaders that request an ad view from up to three ad unit ids, then either hand a
 * loaded view straight to a listener or park it for later pickup. loadAd starts with the primary
 * id. Subclasses implement requestAd, and their ad callbacks call loadFallbackAd on failure and
 * deliverOrQueue on success. Parked views wait in one priority queue per loader instance, which
 * pollReadyAd drains.
 */
package com.telvatro.everydaywallpaper.presenter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.telvatro.everydaywallpaper.app.AppController;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

public abstract class AdLoader {

    protected Context context;
    LayoutInflater inflater;
    /**
     * Ad callbacks fill this queue and pollReadyAd empties it. PriorityBlockingQueue orders its
     * entries through PrioritizedAd.compareTo.
     */
    private Queue<PrioritizedAd> readyAds;

    protected Handler handler;

    /**
     * Each loader instance gets its own queue, so views parked by one loader are never handed out
     * by another.
     */
    AdLoader() {
        context = AppController.getInstance();
        inflater = LayoutInflater.from(context);
        readyAds = new PriorityBlockingQueue<>();
        handler = new Handler();
    }

    /**
     * The primary id maps to 3, the tertiary id to 2, and the secondary id or any other id to 1.
     */
    private Integer priorityOf(String adUnitId) {
        return isPrimaryId(adUnitId) ? 3 : (isTertiaryId(adUnitId) ? 2 : 1);
    }

    abstract String getPrimaryUnitId();

    abstract String getSecondaryUnitId();

    abstract String getTertiaryUnitId();

    public void loadAd(AdViewListener listener) {
        requestAd(getPrimaryUnitId(), listener);
    }

    abstract void requestAd(String adUnitId, AdViewListener listener);

    /**
     * A null listener means nobody is waiting, so the view is queued under its unit's priority.
     * Otherwise the view goes only to the listener and is not queued.
     */
    void deliverOrQueue(String adUnitId, View view, AdViewListener listener) {
        if (null == listener) {
            readyAds.add(new PrioritizedAd(priorityOf(adUnitId), view));
        } else {
            listener.onViewReady(view);
        }
    }

    boolean isPrimaryId(String adUnitId) {
        return adUnitId.equals(getPrimaryUnitId());
    }

    boolean isSecondaryId(String adUnitId) {
        return adUnitId.equals(getSecondaryUnitId());
    }

    boolean isTertiaryId(String adUnitId) {
        return adUnitId.equals(getTertiaryUnitId());
    }

    /**
     * Fallback runs primary, then tertiary, then secondary. A failure on the secondary id, or on
     * an unknown id, ends the chain with no further request.
     */
    void loadFallbackAd(String adUnitId, AdViewListener listener) {
        String nextId;
        if (isPrimaryId(adUnitId)) {
            nextId = getTertiaryUnitId();
        } else if (isTertiaryId(adUnitId)) {
            nextId = getSecondaryUnitId();
        } else {
            return;
        }
        requestAd(nextId, listener);
    }

    /**
     * Returns the queued view with the smallest priority value, or null when the queue is empty.
     */
    public View pollReadyAd() {
        PrioritizedAd prioritizedAd = readyAds.poll();
        return prioritizedAd == null ? null : prioritizedAd.view;
    }

    public interface AdViewListener {
        void onViewReady(View adView);
    }

    /**
     * Pairs a parked view with its priority. compareTo orders entries by the priority value alone.
     */
    class PrioritizedAd implements Comparable<PrioritizedAd> {
        Integer priority;
        View view;

        public PrioritizedAd(int priority, View view) {
            this.priority = priority;
            this.view = view;
        }

        @Override
        public int compareTo(PrioritizedAd another) {
            return priority.compareTo(another.priority);
        }
    }
}
