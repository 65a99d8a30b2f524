/*
 * Text view that applies a font named in its XML attributes through FontCache. The font can come
 * from a referenced text appearance or from a direct attribute. The direct attribute is applied
 * second, so when both are given it wins.
 */
package com.telvatro.everydaywallpaper.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class FontTextView extends android.support.v7.widget.AppCompatTextView {

    public FontTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.telvatro.everydaywallpaper.pro.R.styleable.FontTextView);

        // index 0: text appearance resource, index 1: font name
        if (ta.hasValue(0)) {
            // Falls back to the platform TextAppearance style when the attribute is not a resource
            // reference.
            final int appearance = ta.getResourceId(0, android.R.style.TextAppearance);
            TypedArray appearanceAttrs = getContext()
                    .obtainStyledAttributes(appearance, com.telvatro.everydaywallpaper.pro.R.styleable.FontTextAppearance);

            // index 3 of the appearance holds the font name
            if (appearanceAttrs.hasValue(3)) {
                setFont(appearanceAttrs.getString(3));
            }

            // Each typed array is recycled once read, which returns it to the framework's pool.
            appearanceAttrs.recycle();
        }

        if (ta.hasValue(1)) {
            setFont(ta.getString(1));
        }

        ta.recycle();
    }

    public void setFont(final String name) {
        // Antialiasing is switched on before the typeface is set; the name must match an asset
        // under fonts/, or FontCache's load fails.
        setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);

        final Typeface typeface = FontCache.getTypeface(getContext(), name);
        setTypeface(typeface);
    }
}
