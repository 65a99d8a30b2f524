/*
 * Intro screen built on the material-intro library. onCreate sets the library's own options, then
 * sets a title styled over its whole length with a medium sans-serif typeface. It then adds four
 * slides, which are shown in the order they are added. All four slides use the same custom layout,
 * and each uses one color for both its normal and its dark background.
 */
package com.telvatro.everydaywallpaper.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;

import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;
import com.telvatro.everydaywallpaper.pro.R;

public class IntroAppActivity extends IntroActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		a(false);
		c(false);
		b(true);

		m(1);

		String fontFamily;


		final TypefaceSpan typefaceSpan;
		// The "sans-serif-medium" family name is used only on Lollipop and newer; older versions
		// get the plain fallback name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			fontFamily = "sans-serif-medium";
		} else {
			fontFamily = "sans serif";
		}
		typefaceSpan = new TypefaceSpan(fontFamily);
		final SpannableString title = SpannableString.valueOf(getString(com.telvatro.everydaywallpaper.pro.R.string.label_intro));
		// The span runs from 0 to the full length, so the whole title gets the typeface;
		// EXCLUSIVE_EXCLUSIVE keeps text added at either end unstyled.
		title.setSpan(typefaceSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		a(title);
		a(500l);

		// The fast_out_slow_in interpolator resource exists only from Lollipop, so older devices
		// keep the default interpolator.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			n(android.R.interpolator.fast_out_slow_in);
		}

		SimpleSlide.Builder slide1 = new SimpleSlide.Builder();
		slide1.title(R.string.intro_title_1);
		slide1.description(R.string.intro_description_1);
		slide1.image(R.drawable.gallery_main);
		slide1.background(R.color.intro_color_1);
		slide1.backgroundDark(R.color.intro_color_1);
		slide1.layout(R.layout.slide_canteen);
		addSlide(slide1.build());


		SimpleSlide.Builder slide2 = new SimpleSlide.Builder();
		slide2.title(R.string.intro_title_2);
		slide2.description(R.string.intro_description_2);
		slide2.image(R.drawable.loop_logo);
		slide2.background(R.color.intro_color_2);
		slide2.backgroundDark(R.color.intro_color_2);
		slide2.layout(R.layout.slide_canteen);
		addSlide(slide2.build());


		SimpleSlide.Builder slide3 = new SimpleSlide.Builder();
		slide3.title(R.string.personalize);
		slide3.description(R.string.intro_description_3);
		slide3.image(R.drawable.pesonalize);
		slide3.background(R.color.intro_color_3);
		slide3.backgroundDark(R.color.intro_color_3);
		slide3.layout(R.layout.slide_canteen);
		addSlide(slide3.build());


		SimpleSlide.Builder slide4 = new SimpleSlide.Builder();
		slide4.title(R.string.intro_title_4);
		slide4.description(R.string.intro_description_4);
		slide4.image(R.drawable.intro_4);
		slide4.background(R.color.intro_color_4);
		slide4.backgroundDark(R.color.intro_color_4);
		slide4.layout(R.layout.slide_canteen);
		addSlide(slide4.build());

		z();
	}
}
