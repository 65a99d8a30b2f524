/*
 * Resolves a queued wallpaper to a local JPEG named by the image id. findExistingFile prefers a
 * copy in an app-named folder at the external storage root over one in the external cache dir. If
 * neither exists and the image has a URL, getOrDownloadFile downloads it with OkHttp into the
 * cache, writing to a temporary name first and renaming it when complete. The instance is created
 * lazily and has no state.
 */
package com.telvatro.everydaywallpaper.work;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.telvatro.everydaywallpaper.dataobject.EverydayImage;
import com.telvatro.everydaywallpaper.dataobject.NextWallpaperImage;
import com.telvatro.everydaywallpaper.pro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageDownloader {

    private static ImageDownloader instance;

    private ImageDownloader() {

    }

    public static ImageDownloader getInstance() {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        return instance;
    }

    /**
     * When both copies exist, the public copy wins; null means neither file exists.
     */
    private File findExistingFile(EverydayImage everydayImage, Context context) {
        File file = new File(getCacheFilePath(everydayImage, context));
        File publicFile = new File(getPublicFilePath(everydayImage, context));
        if (publicFile.exists()) {
            return publicFile;
        } else if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * The folder sits at the external storage root and is named after the app_name string
     * resource.
     */
    private String getWallpaperDirPath(Context context) {
        return Environment
                .getExternalStorageDirectory().getAbsolutePath() + File.separator
                + context.getString(R.string.app_name);
    }

    private String getCacheFilePath(EverydayImage everydayImage, Context context) {
        return context.getExternalCacheDir() == null ? ""
                : context.getExternalCacheDir().toString() + File.separator +
                everydayImage.getId() + ".jpg";
    }

    /**
     * Creates the folder as a side effect of building the path; mkdir creates only the last
     * directory level and its result is not checked.
     */
    private String getPublicFilePath(EverydayImage everydayImage, Context context) {
        String wallpaperDirPath = getWallpaperDirPath(context);
        File dir = new File(wallpaperDirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return wallpaperDirPath + File.separator + everydayImage.getId() + ".jpg";
    }


    /**
     * Returns null when there is no file and no URL, when the server answers with an error or
     * no body, or on IOException.
     */
    public File getOrDownloadFile(NextWallpaperImage nextWallpaperImage, Context context) {

        File existing;
        // The assignment inside the condition keeps the lookup result for the else branch.
        // Downloading happens only when no file exists and the URL is non-empty, and the else
        // branch returns existing, which is null when there is no file and no URL.
        if ((existing = findExistingFile(nextWallpaperImage, context)) == null &&
                (nextWallpaperImage != null && !TextUtils.isEmpty(nextWallpaperImage.getUrl()))) {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(nextWallpaperImage.getUrl());
            Request request = builder.build();
            try {
                Response response = okHttpClient.newCall(request).execute();
                // A non-successful response or an empty body falls through to the final null
                // return.
                if (response != null && response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        InputStream inputStream = body.byteStream();
                        String destinationFile = getCacheFilePath(nextWallpaperImage, context);
                        // Download into a temporary file first, then rename it when complete
                        String tempFileLoc = destinationFile.replace(".jpg", "_undownloaded");
                        File undownloadedFile = new File(tempFileLoc);
                        // Clears a leftover temporary file so the new download starts from empty.
                        if (undownloadedFile.exists()) {
                            undownloadedFile.delete();
                        }

                        FileOutputStream fileOutputStream = new FileOutputStream(
                                undownloadedFile);

                        // Copies the body in 1 KB chunks until read returns -1 at end of stream.
                        byte[] transferBytes = new byte[1024];
                        int count;

                        while ((count = inputStream.read(transferBytes)) != -1) {
                            fileOutputStream.write(transferBytes, 0, count);
                        }

                        fileOutputStream.flush();
                        fileOutputStream.close();
                        inputStream.close();


                        File downloadedFile = new File(destinationFile);

                        // Only after the whole body is written does the file take its .jpg name.
                        undownloadedFile.renameTo(downloadedFile);

                        return downloadedFile;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On an IOException, any file at the destination .jpg path is removed before the
                // method returns null.
                String destinationFile = getCacheFilePath(nextWallpaperImage, context);
                File filePosition = new File(destinationFile);
                if (filePosition.exists()) {
                    filePosition.delete();

                }
            }
        } else {
            return existing;
        }

        return null;


    }


}
