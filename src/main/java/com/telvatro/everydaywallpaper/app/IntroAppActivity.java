package com.telvatro.everydaywallpaper.app;

import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;

import b.e.a.a.g;
import b.e.a.b.d_2;

/**
 * Intro screen that shows four slides, each with title, description, image, two colours and the
 * same layout.
 */
public class IntroAppActivity extends g {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		a(false);
		c(false);
		b(true);

		m(1);

		String fontFamily;


		final TypefaceSpan typefaceSpan;
		// The medium font family is used only from Lollipop on; older devices fall back to the
		// plain family name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			fontFamily = "sans-serif-medium";
		} else {
			fontFamily = "sans serif";
		}
		typefaceSpan = new TypefaceSpan(fontFamily);
	final SpannableString title = SpannableString.valueOf(getString(com.telvatro.everydaywallpaper.pro.R.string.label_intro));
	// The span covers the whole title, from 0 to its length.
	title.setSpan(typefaceSpan, 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		a(title);
		// Passes 500 milliseconds to the intro screen.
		a(500l);

		// The fast_out_slow_in interpolator resource exists only from Lollipop, so it is set only
		// there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		n(android.R.interpolator.fast_out_slow_in);
	}
	
	d_2.a_2 slide1 = new d_2.a_2();
		slide1.f(com.telvatro.everydaywallpaper.pro.R.string.intro_title_1);
		slide1.c(com.telvatro.everydaywallpaper.pro.R.string.intro_description_1);
		slide1.d(com.telvatro.everydaywallpaper.pro.R.drawable.gallery_main);
		slide1.a(com.telvatro.everydaywallpaper.pro.R.color.intro_color_1);
		slide1.b(com.telvatro.everydaywallpaper.pro.R.color.intro_color_1);
		slide1.e(com.telvatro.everydaywallpaper.pro.R.layout.slide_canteen);
		a(slide1.a());
		
		
		d_2.a_2 slide2 = new d_2.a_2();
		slide2.f(com.telvatro.everydaywallpaper.pro.R.string.intro_title_2);
		slide2.c(com.telvatro.everydaywallpaper.pro.R.string.intro_description_2);
		slide2.d(com.telvatro.everydaywallpaper.pro.R.drawable.loop_logo);
		slide2.a(com.telvatro.everydaywallpaper.pro.R.color.intro_color_2);
		slide2.b(com.telvatro.everydaywallpaper.pro.R.color.intro_color_2);
		slide2.e(com.telvatro.everydaywallpaper.pro.R.layout.slide_canteen);
		a(slide2.a());


	d_2.a_2 slide3 = new d_2.a_2();
		slide3.f(com.telvatro.everydaywallpaper.pro.R.string.personalize);
		slide3.c(com.telvatro.everydaywallpaper.pro.R.string.intro_description_3);
		slide3.d(com.telvatro.everydaywallpaper.pro.R.drawable.pesonalize);
		slide3.a(com.telvatro.everydaywallpaper.pro.R.color.intro_color_3);
		slide3.b(com.telvatro.everydaywallpaper.pro.R.color.intro_color_3);
		slide3.e(com.telvatro.everydaywallpaper.pro.R.layout.slide_canteen);
		a(slide3.a());


	d_2.a_2 slide4 = new d_2.a_2();
		slide4.f(com.telvatro.everydaywallpaper.pro.R.string.intro_title_4);
		slide4.c(com.telvatro.everydaywallpaper.pro.R.string.intro_description_4);
		slide4.d(com.telvatro.everydaywallpaper.pro.R.drawable.intro_4);
		slide4.a(com.telvatro.everydaywallpaper.pro.R.color.intro_color_4);
		slide4.b(com.telvatro.everydaywallpaper.pro.R.color.intro_color_4);
		slide4.e(com.telvatro.everydaywallpaper.pro.R.layout.slide_canteen);
		a(slide4.a());

		// Called after all four slides are added.
		z();
	}
}
