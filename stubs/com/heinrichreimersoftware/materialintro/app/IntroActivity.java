package com.heinrichreimersoftware.materialintro.app;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the intro-slides library's activity (not served by any registry): it shows the
 * added slides one at a time, each in its own layout, whose first text view takes the title, the
 * second the description and whose first image view takes the image, on the slide's background
 * colour. A button below moves to the next slide; on the last one it shows the label given to
 * a(CharSequence) and ends the intro.
 */
public class IntroActivity extends AppCompatActivity {
    private final List<SimpleSlide> slides = new ArrayList<>();
    private FrameLayout page;
    private Button next;
    private CharSequence doneLabel = "Done";
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        page = new FrameLayout(this);
        root.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        next = new Button(this);
        next.setOnClickListener(v -> {
            if (position < slides.size() - 1) {
                show(position + 1);
            } else {
                finish();
            }
        });
        root.addView(next, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /** Whether a back button shows; this stand-in has none. */
    public void a(boolean visible) {
    }

    /** Whether a separate next button shows; the one button does both. */
    public void c(boolean visible) {
    }

    /** Whether the call-to-action button shows. */
    public void b(boolean visible) {
        next.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The button's tint mode; the button keeps the theme's look. */
    public void m(int tintMode) {
    }

    /** The label of the button on the last slide. */
    public void a(CharSequence label) {
        doneLabel = label;
    }

    /** How long a page change takes; slides change at once here. */
    public void a(long durationMs) {
    }

    /** The page change's interpolator; slides change at once here. */
    public void n(int interpolator) {
    }

    public void addSlide(SimpleSlide slide) {
        slides.add(slide);
    }

    /** Shows the first slide, once all are added. */
    public void z() {
        show(0);
    }

    private void show(int index) {
        position = index;
        SimpleSlide slide = slides.get(index);
        page.removeAllViews();
        View view = getLayoutInflater().inflate(slide.layout, page, false);
        view.setBackgroundColor(ContextCompat.getColor(this, slide.background));
        List<TextView> texts = new ArrayList<>();
        List<ImageView> images = new ArrayList<>();
        collect(view, texts, images);
        if (texts.size() > 0) {
            texts.get(0).setText(slide.title);
        }
        if (texts.size() > 1) {
            texts.get(1).setText(slide.description);
        }
        if (!images.isEmpty()) {
            images.get(0).setImageResource(slide.image);
        }
        page.addView(view);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, slide.backgroundDark));
        }
        next.setText(index == slides.size() - 1 ? doneLabel : "Next");
        next.setTextColor(Color.WHITE);
        next.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundDark));
    }

    private static void collect(View view, List<TextView> texts, List<ImageView> images) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, images);
            }
        }
    }
}
