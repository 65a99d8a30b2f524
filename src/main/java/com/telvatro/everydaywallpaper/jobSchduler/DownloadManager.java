/*
 * A started Android service that obtains wallpaper images and then applies one of three actions to
 * each: set it as wallpaper (1), save it to the app folder for the gallery (2) or share it (3).
 * onStartCommand takes one of two paths. For a selected image, or one already on disk, it performs
 * the action at once. For any other image it builds a download request into a temporary
 * "_undownloaded" file, records a WallpaperItem in pendingTasks keyed by the request's hashCode,
 * and either starts the request or queues it. Download callbacks rename the finished file and run
 * the action on the BackgroundExecutor, then processNextTask posts the next queued request back to
 * the main thread; the service stops once nothing is pending. Progress and results reach the UI as
 * local "downloadingProgress" broadcasts and through one shared notification builder, which each
 * show method replaces before it is posted.
 */
package com.telvatro.everydaywallpaper.jobSchduler;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.SparseArray;

import lib.downloader.core.DefaultRetryPolicy;
import lib.downloader.core.DownloadRequest;
import lib.downloader.core.DownloadStatusListener;
import lib.downloader.core.Downloader;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.unsplash.UnsplashImageData;
import com.telvatro.everydaywallpaper.db.WallpaperDatabase;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.AppPreferences;
import com.telvatro.everydaywallpaper.utils.ContentUriResolver;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;
import com.telvatro.everydaywallpaper.work.ApplyImageWallpaper;
import com.telvatro.everydaywallpaper.work.BackgroundExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Date;
import java.util.Locale;
import java.util.PriorityQueue;
import java.util.Queue;

/**
 * Download Everyday image , Cropped Everyday Image , Apply cropped and uncropped wallpaper ,
 * Tap on notification closing it and stopping download
 */
public class DownloadManager extends Service implements DownloadStatusListener {

    /**
     * Released in onDestroy; startDownload builds a new one when it finds it released, and the
     * close path only cancels while it is still live.
     */
    private Downloader downloader;
    /**
     * Null until the first download of this service instance starts; once set, onStartCommand puts
     * every new request in it instead of starting it.
     */
    private Queue<DownloadRequest> downloadQueue;
    /**
     * Shared by every notification method; updateNotification posts whichever builder was created
     * last, so onProgress updates the notification of the most recently shown task.
     */
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Image and action of the latest non-close command; each download keeps its own copies in a
     * WallpaperItem, so later commands overwrite these without touching queued work.
     */
    private EverydayImage currentImage;
    private int action;
    /**
     * Every request added in onStartCommand, queued or running, keyed by
     * DownloadRequest.hashCode(). Entries leave on completion, on failure, or when startDownload
     * finds the image already on disk, and an empty map lets startDownload(null) stop the service.
     */
    public SparseArray<WallpaperItem> pendingTasks;
    /**
     * Formatted total size per request hashCode, filled on the first progress callback and reused
     * by later ones.
     */
    public SparseArray<String> totalSizes;
    private NotificationManager notificationManager;
    /**
     * Time of the last progress broadcast; onProgress drops callbacks within 1500 ms of it, and
     * every sendProgressBroadcast call resets it.
     */
    private long lastProgressTime;
    /**
     * Taken from each start intent and copied into new WallpaperItems; performAction reads this
     * field directly, so it applies the value from the latest command.
     */
    private boolean greyMode;
    /**
     * Overwritten by the "extra_noti_enable" extra of every intent, close intents included, with
     * true as the default.
     */
    private boolean notificationsEnabled = true;
    /**
     * Lets processNextTask hand startDownload back to the main thread, because its callers run on
     * the BackgroundExecutor.
     */
    Handler mainHandler;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Creates the maps, downloader and handler that every later onStartCommand relies on.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        pendingTasks = new SparseArray<>();
        totalSizes = new SparseArray<>();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        downloader = new Downloader();
        mainHandler = new Handler(getMainLooper());
    }

    /**
     * Cancels and releases any download still running and prunes old cache files when the service
     * ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Download Manager", "onDestroy() called releasing download manager");
        downloader.cancelAll();
        downloader.release();
        clearCache(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        // On Android O and later, channels must exist before any builder below is posted; repeat
        // calls do nothing because each channel is only created when missing.
        createNotificationChannels();
        notificationsEnabled = intent.getBooleanExtra("extra_noti_enable", true);
        greyMode = intent.getBooleanExtra("grey_mode", false);
        // "close" comes from the Cancel action on the notification and cancels by the id it
        // carries. A cancelled download moves on to the next queued one when it fails; otherwise
        // this does.
        if ("close".equals(intent.getAction())) {
            int cancelled = 0;
            if (!downloader.isReleased()) {
                cancelled = downloader.cancel(intent.getIntExtra("notificationId", 0));
            }
            if (downloadQueue != null && cancelled == 0) {
                startDownload(downloadQueue.poll());
            }
        } else {
            // Defaults to 1, applying as wallpaper, when the extra is absent.
            action = intent.getIntExtra("action", 1);
            AppPreferences.incrementRateCount(this);
            currentImage = intent.getParcelableExtra("image");
            // A selected image is acted on from its own path with no download; 1283 is the fixed
            // id of its foreground notification.
            if (currentImage.isSelected()) {
                showDownloadNotification(1283, currentImage, action);
                BackgroundExecutor.getInstance().executor.execute(() -> {
                    sendProgressBroadcast(getString(R.string.status_please_wait), true);
                    performAction(currentImage, action, WallpaperHelper.parseUri(currentImage.getPath()), notificationsEnabled);
                    if (notificationsEnabled) {
                        sendProgressBroadcast(getCompletionMessage(action), true);
                        sendProgressBroadcast(getCompletionMessage(action), false);
                    }
                    // The foreground notification is removed before moving on; the next task's
                    // show call starts its own.
                    stopForeground(true);
                    processNextTask();
                });
            } else if (!handleImageAction(currentImage, action, notificationsEnabled)) {
                if (currentImage.getUrl() != null) {
                    if (currentImage instanceof UnsplashImageData) {
                        // A GET to the image URL goes through the app's request queue alongside
                        // the download; its response is ignored.
                        pingUrl(currentImage.getImageUrl());
                    }
                    Uri uri = Uri.parse(currentImage.getUrl());
                    // Downloads land under a temporary "_undownloaded" suffix that
                    // onDownloadComplete strips, so getImageFile never mistakes a partial file for
                    // a finished one; for example, id abc with action 2 targets
                    // <storage>/<app_name>/abc.jpg_undownloaded.
                    Uri destinationUri = Uri.parse(getImagePath(currentImage, action) + "_undownloaded");
                    DownloadRequest download = new DownloadRequest(uri);
                    download.setRetryPolicy(new DefaultRetryPolicy());
                    download.setDestinationURI(destinationUri);
                    download.setPriority(DownloadRequest.Priority.HIGH);
                    download.setStatusListener(this);
                    // The task captures the image, flags and action now so a queued request keeps
                    // its own settings; its notification id is the request hashCode, the same key
                    // pendingTasks uses.
                    WallpaperItem task = new WallpaperItem(currentImage, notificationsEnabled, greyMode, download.hashCode(), action);

                    pendingTasks.put(download.hashCode(), task);
                    // Once the queue exists, new requests wait in it until processNextTask polls
                    // them after a running task finishes.
                    if (downloadQueue != null) {
                        downloadQueue.add(download);
                        //pending download info.
                        sendProgressBroadcast("Added in a queue!", true);
                    } else {
                        // The first request of this instance creates the queue and starts at once.
                        downloadQueue = new PriorityQueue<>();
                        startDownload(download);
                    }
                } else if (downloadQueue != null) {
                    startDownload(downloadQueue.poll());
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Starts the next queued download on the main thread, or stops the service when there is no queue.
     */
    private void processNextTask() {
        if (downloadQueue != null) {
            // Polling an empty queue passes null, which stops the service only when no task is
            // pending.
            mainHandler.post(() -> startDownload(downloadQueue.poll()));
        } else {
            // Without a queue no download was started in this instance, so the service stops
            // directly.
            stopSelf();
        }
    }

    /**
     * performing custom action for downloaded images.
     * like setting wallpaper, adding it to the gallery or sharing it.
     */
    private void performAction(EverydayImage everydayImage, int action, Uri destinationUri, boolean showNotification) {
        Log.d("Download Manager", "performAction() called with: everydayImage = [" + everydayImage + "], action = [" + action + "], destinationUri = [" + destinationUri + "]");
        // Actions other than 1, 2 and 3 do nothing.
        switch (action) {
            //APPLY WALLPAPER
            case 1:
                ApplyImageWallpaper.applyWallpaper(destinationUri, this, greyMode, everydayImage);
                // History is recorded after the wallpaper call returns.
                WallpaperDatabase.getInstance().addHistory(everydayImage);
                break;
            //SHARE WALLPAPER
            case 3:
                if (everydayImage.isSelected()) {
                    // A selected image is copied to one fixed file in the external cache, so each
                    // share overwrites the previous copy; ContentUriResolver turns its uri into a
                    // file path first, and if copying fails the original uri is shared.
                    File filenew = new File(getExternalCachePath() + File.separator + "temp_everyday_share_image.jpg");
                    try {
                        copyFileChannel(new File(ContentUriResolver.getPath(this, destinationUri)), filenew);
                        destinationUri = Uri.parse(filenew.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                shareImage(everydayImage.getName(), destinationUri);
                break;
            case 2:
                //for adding into gallery
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{destinationUri.getPath()}, new String[]{
                                "image/jpeg"}, null);
                break;
        }
    }

    /**
     * Copies a file through file channels.
     */
    public void copyFileChannel(File src, File dst) throws IOException {
        // FileOutputStream creates or truncates dst; transferTo then requests inChannel.size()
        // bytes starting at position 0.
        FileInputStream inStream = new FileInputStream(src);
        FileOutputStream outStream = new FileOutputStream(dst);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
    }

    /**
     * get imagepath from everydayImage  and action
     */
    private String getImagePath(EverydayImage everydayImage, int action) {
        // Gallery saves (action 2) go to the app-named folder on external storage and every other
        // action to the external cache; both name the file <id>.jpg.
        return action == 2 ? getCachePath(everydayImage) :
                getDownloadPath(everydayImage);
    }

    /**
     * Cache location, for example <external cache>/abc.jpg for id abc; DownloadNextWallpapers
     * writes prefetched files to the same layout, so they are found here.
     */
    private String getDownloadPath(EverydayImage everydayImage) {
        return getExternalCachePath() + File.separator + everydayImage.getId() + ".jpg";
    }

    /**
     * Permanent location in the app-named folder; mkdir creates only that last folder level, and
     * because getImageFile calls this, every lookup may create the folder.
     */
    private String getCachePath(EverydayImage everydayImage) {
        String cacheDir = getStorageDir();
        File f = new File(cacheDir);
        if (!f.exists()) {
            f.mkdir();
        }
        return cacheDir + File.separator + everydayImage.getId() + ".jpg";
    }

    /**
     * Gives an empty string when getExternalCacheDir returns null, so derived paths then begin
     * with the separator.
     */
    private String getExternalCachePath() {
        return getExternalCacheDir() == null ? "" : getExternalCacheDir().toString();
    }

    /**
     * NEW_FOREGROUND_NOTI_NEW carries progress, cancel and error notifications, and
     * NEW_DOWNLOAD_CHANNEL_ID_NEW carries the completion notification; both are silent.
     */
    private void createNotificationChannels() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationManager mNotificationManager =
                    getSystemService(NotificationManager.class);
            if (mNotificationManager != null && mNotificationManager.getNotificationChannel("NEW_FOREGROUND_NOTI_NEW") == null) {
                NotificationChannel mChannel = new NotificationChannel("NEW_FOREGROUND_NOTI_NEW", "Download New Wallpapers", NotificationManager.IMPORTANCE_DEFAULT);
                // Configure the notification channel.
                mChannel.setSound(null, null);
                mChannel.setDescription("Information about new wallpapers");
                mNotificationManager.createNotificationChannel(mChannel);
            }
            if (mNotificationManager != null && mNotificationManager.getNotificationChannel("NEW_DOWNLOAD_CHANNEL_ID_NEW") == null) {
                NotificationChannel mChannel1 = new NotificationChannel("NEW_DOWNLOAD_CHANNEL_ID_NEW", "Download Completed Notification", NotificationManager.IMPORTANCE_DEFAULT);
                mChannel1.setSound(null, null);
                mChannel1.setDescription("Information about download wallpapers");
                mNotificationManager.createNotificationChannel(mChannel1);
            }
        }
    }

    /**
     * Callbacks within 1500 ms of the last broadcast of any kind are dropped: after a broadcast at
     * t=0, a callback at 1200 ms is ignored and one at 1600 ms goes through.
     */
    @Override
    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
        if (System.currentTimeMillis() - lastProgressTime < 1500L) {
            return;
        }
        WallpaperItem task = pendingTasks.get(downloadRequest.hashCode());
        // Without notifications enabled, progress stays silent.
        if (task.isNotificationsEnabled()) {
            if (totalSizes.get(downloadRequest.hashCode()) == null) {
                totalSizes.put(downloadRequest.hashCode(), formatFileSize(totalBytes));
            }
            //update bytes download on ui.
            String progressString = formatFileSize(downloadedBytes) + "/" + totalSizes.get(downloadRequest.hashCode());
            // At 100% only the broadcast goes out; the notification keeps its last progress until
            // the completion path removes or replaces it.
            if (progress != 100) {
                notificationBuilder.setProgress(100, progress, false);
                // Show progress as text
                notificationBuilder.setContentText(progressString + " (" + progress + "%)");
                // Posted under the request hashCode, the id showTaskNotification started in the
                // foreground, so the foreground notification itself changes.
                updateNotification(downloadRequest.hashCode());
            }
            sendProgressBroadcast("Downloading...  " + progress + "% ( " + progressString + " )", true);
        }
    }

    /**
     * Posts the shared builder, so callers must have just built or updated it for the intended
     * task.
     */
    private void updateNotification(int id) {
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Finds the largest power of 1024 not above size by a logarithm. For example, 1536 gives exp 1
     * and "1.5 KB", and 5242880 gives exp 2 and "5.0 MB". Values below 1024 stay in bytes, so exp
     * is at least 1, and Long.MAX_VALUE reaches exp 6, the last prefix letter; Locale.ENGLISH
     * fixes the decimal point.
     */
    static public String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        double b = size;
        int exp = (int) (Math.log(b) / Math.log(1024));
        String prefix = "" + "KMGTPE".charAt(exp - 1);
        return String.format(Locale.ENGLISH, "%.1f %sB", b / Math.pow(1024, exp), prefix);
    }

    private int getNotificationIcon() {
        // SDK levels up to KitKat get ic_autorenew, later ones ic_autorenew_svg.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ? R.drawable.ic_autorenew_svg : R.drawable.ic_autorenew;

    }

    /**
     * Starts the given download unless its image is already available on the device. With none
     * given, the service stops once no download is left running.
     */
    private void startDownload(DownloadRequest downloadRequest) {
        if (downloadRequest == null) {
            if (pendingTasks.size() == 0) stopSelf();
            return;
        }
        // A queued image may have reached disk since it was queued, for example when the same
        // image was requested twice; a hit runs the action and drops the task without downloading.
        WallpaperItem task = pendingTasks.get(downloadRequest.hashCode());
        if (handleImageAction(task.getImage(), task.getAction(), task.isNotificationsEnabled())) {
            pendingTasks.remove(downloadRequest.hashCode());
            return;
        }
        //recreate the downloader once it has been released
        if (downloader.isReleased()) {
            downloader = new Downloader();
        }

        // Downloader.add returns the id that the Cancel action sends back, while the notification
        // itself uses the request hashCode.
        showTaskNotification(downloader.add(downloadRequest), task);
    }

    @Override
    public void onDownloadComplete(DownloadRequest downloadRequest) {
        // Save file
        //we will add undownloaded by default .
        //once complete we will remove it.
        String path = downloadRequest.getDestinationUri().getPath();
        File from = new File(path);
        // Strips the temporary suffix: .../abc.jpg_undownloaded becomes .../abc.jpg.
        String filenew = path.replace("_undownloaded", "");
        File to = new File(filenew);

        from.renameTo(to);
        Uri uri = Uri.parse(to.getPath());
        WallpaperItem task = pendingTasks.get(downloadRequest.hashCode());
        // The task leaves pendingTasks before the background work, so a later startDownload(null)
        // can stop the service when this was the last one.
        pendingTasks.remove(downloadRequest.hashCode());
        if (task.isNotificationsEnabled()) {
            sendProgressBroadcast(getCompletionMessage(task.getAction()), false);
        }
        BackgroundExecutor.getInstance().executor.execute(() -> {
            performAction(task.getImage(), task.getAction(), Uri.fromFile(to), task.isNotificationsEnabled());
            stopForeground(true);
            // Only gallery saves with notifications enabled leave a completion notification,
            // posted under the request hashCode of the progress notification; other actions just
            // remove the foreground one.
            if (task.isNotificationsEnabled() && task.getAction() == 2) {
                showCompleteNotification(task.getImage().getName(), uri);
                updateNotification(downloadRequest.hashCode());
            }
            processNextTask();
        });
    }

    @Override
    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
        WallpaperItem task = pendingTasks.get(downloadRequest.hashCode());
        pendingTasks.remove(downloadRequest.hashCode());
        // Code 1008 is shown as a cancellation, any other code as the generic retry message.
        String message = errorCode == 1008 ? "Download cancelled" : "Unable to proceed Please try again later!";
        // The foreground notification goes first, then a non-ongoing error notification is posted
        // under the same id, so it stays visible after the service stops.
        stopForeground(true);
        if (task.isNotificationsEnabled()) {
            notificationBuilder = new NotificationCompat.Builder(this, "NEW_FOREGROUND_NOTI_NEW");
            notificationBuilder.setContentTitle(task.getImage().getName());
            notificationBuilder.setContentText(message);
            notificationBuilder.setSmallIcon(android.R.drawable.stat_notify_error);
            notificationBuilder.setOngoing(false);
            updateNotification(downloadRequest.hashCode());
            sendProgressBroadcast(message, false);
        }
        // A failure still advances the queue, so one bad URL does not stall later requests.
        processNextTask();
    }

    /**
     * The message and showUpdate flag travel in a "downloadingProgress" broadcast that
     * LocalBroadcastManager delivers only inside this process.
     */
    private void sendProgressBroadcast(String message, boolean showUpdate) {
        lastProgressTime = System.currentTimeMillis();
        Intent intent = new Intent("downloadingProgress");
        intent.putExtra("message", message);
        intent.putExtra("showUpdate", showUpdate);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Result text per action number; unknown actions give an empty string.
     */
    private String getCompletionMessage(int action) {
        switch (action) {
            case 1:
                return getString(R.string.status_set_sucessfully);
            case 3:
                return getString(R.string.status_sharing);
            case 2:
                return getString(R.string.status_download_done);
            default:
                return "";
        }
    }

    /**
     * get status of every Message .
     */
    private String getStatusMessage(int action) {
        // Text shown while an action is under way, using the same action numbers.
        switch (action) {
            case 1:
                return getString(R.string.status_changing_wallpaper);
            case 3:
                return getString(R.string.status_sharing);
            case 2:
                return getString(R.string.status_downloading);
            default:
                return "";
        }
    }

    /**
     * Performs the action right away when the image already exists on the device.
     *
     * @return whether the image file was found
     */
    private boolean handleImageAction(EverydayImage everydayImage, int action, boolean showNotification) {
        File file = getImageFile(everydayImage);
        if (file != null) {
            // Fixed foreground id 1183 covers this path, apart from download notifications keyed
            // by request hashCode.
            showDownloadNotification(1183, everydayImage, action);
            if (action == 2) {
                // A path containing the app name is the permanent copy, so a save only reports it
                // as already downloaded and moves on.
                if (file.getAbsolutePath().contains(getString(R.string.app_name))) {
                    sendProgressBroadcast(getString(R.string.status_downloading), true);
                    sendProgressBroadcast(getString(R.string.status_already_downloaded), false);
                    stopForeground(true);
                    processNextTask();
                } else {
                    //copying to local path
                    Uri destinationUri = Uri.parse(getCachePath(everydayImage));
                    sendProgressBroadcast(getString(R.string.status_downloading), true);
                    copyFile(getDownloadPath(everydayImage), getCachePath(everydayImage));
                    sendProgressBroadcast(getCompletionMessage(action), false);
                    BackgroundExecutor.getInstance().executor.execute(() -> {
                        performAction(everydayImage, 2, destinationUri, showNotification);
                        stopForeground(true);
                        showCompleteNotification(everydayImage.getName(), destinationUri);
                        // This completion notification is posted under the image hashCode, not a
                        // request hashCode.
                        updateNotification(everydayImage.hashCode());
                        processNextTask();
                    });
                }
            } else {
                BackgroundExecutor.getInstance().executor.execute(() -> {
                    sendProgressBroadcast(getString(R.string.status_please_wait), true);
                    performAction(everydayImage, action, Uri.fromFile(file), showNotification);
                    if (showNotification) {
                        sendProgressBroadcast(getCompletionMessage(action), true);
                        sendProgressBroadcast(getCompletionMessage(action), false);
                    }
                    stopForeground(true);
                    processNextTask();
                });
            }
        }
        // True tells callers the action is already under way, so they must not download.
        return file != null;
    }

    /**
     * The app-folder copy is checked before the cache copy.
     */
    private File getImageFile(EverydayImage everydayImage) {
        File file = new File(getDownloadPath(everydayImage));
        File file2 = new File(getCachePath(everydayImage));
        if (file2.exists()) {
            return file2;
        }
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Copies in 1024-byte chunks; failures are only logged, so callers carry on whether or not a
     * copy was made.
     */
    private void copyFile(String inputPath, String outputPath) {
        try {
            File localCopy = new File(getStorageDir());
            if (!localCopy.exists()) {
                boolean success = localCopy.mkdirs();
                if (success) {
                    return;
                }
            }
            InputStream in = new FileInputStream(inputPath);
            OutputStream out = new FileOutputStream(outputPath);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            in.close();
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {

            Log.e("tag", e.getMessage());
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }

    /**
     * Folder named by the app_name string at the external storage root; the save path and the
     * already-downloaded check both depend on this name.
     */
    private String getStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getString(R.string.app_name);
    }

    /**
     * showing the lifecycle downloading image
     */
    private void showDownloadNotification(int id, EverydayImage image, int action) {
        // Foreground notification under the given fixed id; its Cancel action sends that same id
        // back to onStartCommand as a "close" intent.
        notificationBuilder = new NotificationCompat.Builder(DownloadManager.this, "NEW_FOREGROUND_NOTI_NEW");
        notificationBuilder.setContentTitle(image.getName());
        notificationBuilder.setContentText(getStatusMessage(action));
        notificationBuilder.setSmallIcon(getNotificationIcon());
        //Intent
        Intent intentClose = new Intent(this, DownloadManager.class);
        intentClose.setAction("close");
        intentClose.putExtra("notificationId", id);
        // The id as request code keeps each Cancel intent with its own id; each can fire once.
        PendingIntent piClose = PendingIntent.getService(this, id, intentClose, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Cancel", piClose);
        startForeground(id, notificationBuilder.build());
    }

    private void showTaskNotification(int id, WallpaperItem wallpaperItem) {
        notificationBuilder = new NotificationCompat.Builder(DownloadManager.this, "NEW_FOREGROUND_NOTI_NEW");
        notificationBuilder.setContentTitle(wallpaperItem.getImage().getName());
        notificationBuilder.setContentText(getStatusMessage(wallpaperItem.getAction()));
        // The system download icon is used when notifications are enabled, the app icon otherwise.
        notificationBuilder.setSmallIcon(wallpaperItem.isNotificationsEnabled() ? android.R.drawable.stat_sys_download : getNotificationIcon());
        //Intent
        Intent intentClose = new Intent(this, DownloadManager.class);
        intentClose.setAction("close");
        intentClose.putExtra("notificationId", id);
        PendingIntent piClose = PendingIntent.getService(this, id, intentClose, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "Cancel", piClose);
        // The notification id is the request hashCode, so later updates reach this notification.
        startForeground(wallpaperItem.getNotificationId(), notificationBuilder.build());
    }

    private void showCompleteNotification(String title, Uri uri) {
        // Builds, but does not post, the completion notification on the download channel; callers
        // post it through updateNotification, and tapping opens the image with ACTION_VIEW.
        notificationBuilder = new NotificationCompat.Builder(this, "NEW_DOWNLOAD_CHANNEL_ID_NEW");
        Intent i = new Intent();
        i.setAction(android.content.Intent.ACTION_VIEW);
        // May insert a media store row for the file, and is null when the file is missing.
        Uri newUri = getOrInsertMediaUri(this, new File(uri.getPath()));
//        mime type of the file
        i.setDataAndType(newUri, "image/*");
        PendingIntent intent = PendingIntent.getActivity(this, 0, i, 0);
        notificationBuilder.setContentTitle(title)
                .setContentText("Download complete")
                .setOngoing(false)
                .setAutoCancel(true)
                .setContentIntent(intent)
                .setSmallIcon(android.R.drawable.stat_sys_download_done);
    }

    /**
     * Finds the media store uri of the file, inserting the file when it is not known yet.
     *
     * @return content uri of the image, or null when the file does not exist
     */
    public static Uri getOrInsertMediaUri(Context context, File targetFile) {
        // Matching is on the exact absolute path in the DATA column.
        String targetPath = targetFile.getAbsolutePath();

        ContentResolver resolver = context.getContentResolver();
        // first, try to find existing the media
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{targetPath},
                null);
        Uri contentUri = null;
        if (cursor != null && cursor.moveToFirst()) {
            // The first matching row's _ID is appended to the images content uri.
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int id = cursor.getInt(columnIndex); // get media id
            // build uri
            contentUri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else { // has not been found
            if (targetFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, targetPath);
                contentUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        // The cursor is closed on both the found and the insert branch.
        if (cursor != null) {
            cursor.close();
        }
        return contentUri;
    }

    private void shareImage(String name, Uri uri) {
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_SUBJECT, "Everyday wallpaper " + name);
        i.putExtra(Intent.EXTRA_TEXT, "\n -- via Everyday wallpaper (Download app from https://app.example/get )");
        // The file is wrapped in a content uri from the package's ".provider" FileProvider, and
        // read permission is granted to the receiver.
        Uri uri1 = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", new File(uri.getPath()));
        i.putExtra(Intent.EXTRA_STREAM, uri1);
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent share = Intent.createChooser(i, "Share images to..");
        // FLAG_ACTIVITY_NEW_TASK is required because the chooser starts from a Service context,
        // not an Activity.
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(share);
    }


    private void pingUrl(String url) {
        // Sends a GET to the url with a query parameter appended through the app-wide Volley
        // queue; success and error handlers are empty.
        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url + "?client_id=YOUR_UNSPLASH_CLIENT_ID", response -> {

        }, error -> {

        });
        AppController.getInstance().addToRequestQueue(request);
    }

    public static void clearCache(Context context) {
        // Exceptions are swallowed so pruning never disturbs onDestroy.
        try {
            File dir = context.getExternalCacheDir();

            if (dir != null && dir.isDirectory()) {
                deleteOldFiles(dir);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Deletes files in the directory that are older than three days.
     */
    public static boolean deleteOldFiles(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                File dir2 = new File(dir, children[i]);
                if (!dir2.isDirectory()) {
                    // 259200000 ms is 3 × 24 × 3600 × 1000, so a file modified 80 hours ago is
                    // deleted and one 70 hours old is kept; subdirectories are skipped, and the
                    // result is always true.
                    if (new Date().getTime() - dir2.lastModified() > 259200000L) {
                        dir2.delete();
                    }
                }
            }
        }
        return true;
    }

}
