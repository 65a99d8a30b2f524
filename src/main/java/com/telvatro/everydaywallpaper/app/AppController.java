/*
 * Application subclass that holds the app's process-wide objects and some static timing state.
 * onCreate stores the instance for getInstance, registers the wallpaper job creator with the job
 * manager, opens the writable database and wraps it in the session that getDatabase returns. The
 * Volley request queue and the analytics tracker are not made at startup but on their first
 * request. Static timestamps let activities record pauses and resumes and ask whether a launch was
 * marked less than three seconds ago.
 */
package com.telvatro.everydaywallpaper.app;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.evernote.android.job.JobManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.telvatro.everydaywallpaper.db.DaoSession;
import com.telvatro.everydaywallpaper.db.DatabaseBuilder;
import com.telvatro.everydaywallpaper.jobSchduler.WallpaperJobCreator;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.DatabaseUpgradeHelper;

public class AppController extends Application {
	public static final String TAG = "AppController";
	private DaoSession database;
	private Tracker tracker;

	private static AppController instance;

	private RequestQueue requestQueue;

	/**
	 * Stays 0 until markLaunched runs, so wasRecentlyLaunched is false before any launch is
	 * marked.
	 */
	static long launchTime;
	private static long pauseTime;
	private static boolean resumed;
	private static String databaseName = "everydayWallpaper-db";

	public static void markPaused() {
		pauseTime = System.currentTimeMillis();
		resumed = false;

	}

	public static void markResumed() {
		resumed = true;
	}

	public static synchronized AppController getInstance() {
		return instance;
	}

	/**
	 * True only for 3000 ms after the last markLaunched: with launchTime at 10 000, a call at 12
	 * 999 returns true and a call at 13 000 returns false.
	 */
	public static boolean wasRecentlyLaunched() {
		return System.currentTimeMillis() < launchTime + 3000;
	}

	public static void markLaunched() {
		launchTime = System.currentTimeMillis();
	}

	/**
	 * Every request gets the same TAG, so all queued requests can be cancelled together through
	 * the queue by that tag.
	 */
	public <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex has to be installed here, before onCreate, so classes kept in secondary dex
		// files can be loaded during startup.
		android.support.multidex.MultiDex.install(this);
	}

	/**
	 * Null until onCreate has built the session.
	 */
	public DaoSession getDatabase() {
		return database;
	}

	/**
	 * Synchronized so that callers on several threads get one shared tracker and never build two.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			tracker = analytics.newTracker(R.xml.global_tracker);
		}
		return tracker;
	}

	public RequestQueue getRequestQueue() {
		if (requestQueue == null) {
			// Built with the application context, so the queue doesn't keep an activity alive.
			requestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return requestQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so that getInstance returns this object during the rest of startup.
		instance = this;
		JobManager.create(this).addJobCreator(new WallpaperJobCreator());
		DatabaseUpgradeHelper upgrade = new DatabaseUpgradeHelper(this, databaseName);
		// Opens the database file named by databaseName for writing, through the upgrade helper.
		org.greenrobot.greendao.database.Database db = upgrade.getWritableDb();
		database = new DatabaseBuilder(db).newSession();
		// Any Throwable thrown by ad setup or by the call after it is swallowed, so startup
		// finishes without them.
		try {
			MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
			b.d.b.a.d.a_2.a(getApplicationContext());
		} catch (Throwable e) {}

	}
}
