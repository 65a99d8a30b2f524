/*
 * Bitmap helpers. Each returns a new ARGB_8888 bitmap and recycles its input, so callers must not
 * use the input afterwards. toGrayscale draws the source through a zero-saturation colour matrix.
 * scaleCrop scales the source to cover a target size, centres it, and trims what spills over.
 */
package com.telvatro.everydaywallpaper.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

public class ImageUtils {

    public static Bitmap toGrayscale(Bitmap bitmap) {
        int width, height;
        height = bitmap.getHeight();
        width = bitmap.getWidth();

        Bitmap bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bitmap, 0, 0, paint);
        // The source is recycled after drawing; the grey copy is now the only usable bitmap.
        bitmap.recycle();
        return bmpGrayscale;
    }

    /**
     * In use, newHeight is the output width and newWidth is the output height, as
     * createBitmap(newHeight, newWidth) shows. Type 0 doubles the width for landscape sources,
     * type 2 may widen it by 1.5, and other types use the size as given. A zero size returns the
     * source without recycling it.
     */
    public static Bitmap scaleCrop(Bitmap source, int newHeight, int newWidth, int type) {
        if (newHeight == 0 || newWidth == 0)
            return source;

        int sourceHeight = source.getHeight();
        int sourceWidth = source.getWidth();
        if (type == 0 && sourceWidth > sourceHeight) {
            newHeight = newHeight * 2;
        }
        boolean crop = false;
        if (type == 2)
            crop = true;

        Log.d("tag","Before width = [" + newHeight + "], height = [" + newWidth + "]");
        // Example for a 1920x1080 source with type 2: 1920*1.3 > 1080, and oneScreen =
        // round(1080/1.7778) = 608. Since 1920-608 = 1312 is not less than 608, the width is
        // multiplied by 1.5. A 1080x1920 source fails 1404 > 1920 and is left unchanged.
        if (sourceWidth * 1.3 > sourceHeight && crop) {
            int oneScreen = (int) Math.round(sourceHeight / 1.7778);
            if (sourceWidth - oneScreen < oneScreen) {
            } else {
                newHeight = (int) (newHeight * 1.5);
            }
        }

        Log.d("tag"," after [" + source + "], width = [" + newHeight + "], height = [" + newWidth + "]");


        float xScale = (float) newHeight / sourceWidth;
        float yScale = (float) newWidth / sourceHeight;
        // Taking the larger scale makes the image cover the target on both axes. The overflow is
        // split evenly on both sides through a negative left or top.
        float scale = Math.max(xScale, yScale);

        //get the resulting size after scaling
        float scaledWidth = scale * source.getWidth();
        float scaledHeight = scale * source.getHeight();
        float left = (newHeight - scaledWidth) / 2;
        float top = (newWidth - scaledHeight) / 2;

        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);
        Bitmap dest = Bitmap.createBitmap(newHeight, newWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dest);
        canvas.drawBitmap(source, null, targetRect, null);
        source.recycle();
        return dest;
    }
}
