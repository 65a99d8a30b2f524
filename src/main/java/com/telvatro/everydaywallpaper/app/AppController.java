package com.telvatro.everydaywallpaper.app;

import android.app.Application;
import android.content.Context;

import b.b.b.a.o;
import b.b.b.q;
import b.b.b.r;

import com.evernote.android.job.l;
import com.google.android.gms.ads.j;
import com.google.android.gms.analytics.d_2;
import com.google.android.gms.analytics.k;
import com.telvatro.everydaywallpaper.db.DaoSession;
import com.telvatro.everydaywallpaper.db.DatabaseBuilder;
import com.telvatro.everydaywallpaper.jobSchduler.WallpaperJobCreator;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.DatabaseUpgradeHelper;

/**
 * Application subclass that holds the process-wide database session, analytics tracker and request
 * queue; the static instance is set only in onCreate.
 */
public class AppController extends Application {
	public static final String TAG = "AppController";
	private DaoSession database;
	private k tracker;

	private static AppController instance;

	private r requestQueue;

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
	 * True for three seconds after markLaunched, e.g. launched at 10000 ms, this returns true
	 * until 12999 ms.
	 */
	public static boolean wasRecentlyLaunched() {
		return System.currentTimeMillis() < launchTime + 3000;
	}

	public static void markLaunched() {
		launchTime = System.currentTimeMillis();
	}

	/**
	 * Every request is tagged with TAG so all app requests share one tag in the queue.
	 */
	public <T> void addToRequestQueue(q<T> req) {
		req.b(TAG);
		getRequestQueue().a(req);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		a.b.g.a_2.a(this);
	}

	public DaoSession getDatabase() {
		return database;
	}

	/**
	 * Synchronized so concurrent first calls cannot build two trackers; later calls return the
	 * cached one.
	 */
	synchronized public k getDefaultTracker() {
		if (tracker == null) {
			d_2 analytics = d_2.a((Context) this);
			tracker = analytics.a(R.xml.global_tracker);
		}
		return tracker;
	}

	/**
	 * Created lazily from the application context so the queue does not hold an activity; not
	 * synchronized.
	 */
	public r getRequestQueue() {
		if (requestQueue == null) {
			requestQueue = o.a(getApplicationContext());
		}
		return requestQueue;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so code run during the rest of onCreate can reach getInstance.
		instance = this;
		// The job creator is registered before any scheduled job can be dispatched to it.
		l.a(this).a(new WallpaperJobCreator());
		DatabaseUpgradeHelper upgrade = new DatabaseUpgradeHelper(this, databaseName);
		e.a.a.a.a_2 db = upgrade.a();
		database = new DatabaseBuilder(db).a();
		// Any failure while initialising these two services is swallowed so app startup continues.
		try {
			j.a(this, "ca-app-pub-0000000000000000~0000000000");
			b.d.b.a.d.a_2.a(getApplicationContext());
		} catch (Throwable e) {}

	}
}
