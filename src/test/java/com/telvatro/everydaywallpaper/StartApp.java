/*
 * Drives the app's launcher activity through Robolectric, with native graphics on a phone-sized
 * screen, and records what it shows. The first-launch flag is cleared before the activity is
 * built, so the intro is skipped. The test then waits for the home list to hold more than one item
 * and draws the decor view for five seconds so that images can arrive. It saves the last frame as
 * a PNG and walks the view tree for visible text.
 */
package com.telvatro.everydaywallpaper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvatro.everydaywallpaper.pro.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: runs the app from its launcher (as a returning user, after the
 * intro), waits for the home screen's photos, writes a screenshot to target/home.png and prints
 * the texts on screen. The normal test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        // commit writes synchronously, so the flag is stored before the activity below reads it.
        app.getSharedPreferences("EVERYDAY_PREF", 0).edit().putBoolean("APP_FIRST_LAUNCH", false).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes by name from the launch intent's component rather than being
        // fixed, and setup takes it through create, start and resume.
        Activity home = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        until(() -> {
            RecyclerView list = home.findViewById(R.id.homeRecycler);
            // A list with a single item does not count as loaded; two or more are needed.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's size as laid out for the configured screen, and it is
        // reused for every frame.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Turns the main looper and draws a frame each turn, as a display would, for five seconds.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.shadowMainLooper().idleFor(100, TimeUnit.MILLISECONDS);
            // Measuring and laying out again on each turn lets views that changed when images
            // arrived take their new sizes before they are drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            // Each pass draws over the same bitmap, so the saved file holds only the last frame.
            root.draw(new Canvas(shot));
            Thread.sleep(100);
        }
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
