/*
 * Abstract activity base that implements UiView for its subclasses. onCreate sets the subclass
 * layout unless getLayoutResId returns -1, then builds a transparent, non-cancellable progress
 * dialog and loads the slide-up and slide-down animations. Pause and resume report to
 * AppController's static state, and a resume less than three seconds after a marked launch
 * finishes the activity. onCreate has to run before the progress and slide methods are called,
 * because they use objects made there.
 */
package com.telvatro.everydaywallpaper.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import com.telvatro.everydaywallpaper.app.AppController;
import com.telvatro.everydaywallpaper.pro.R;

abstract public class BaseActivity extends AppCompatActivity implements UiView {


    public Handler handler;
    private Animation slideUpAnimation;
    private Animation slideDownAnimation;
    /**
     * Returning -1 skips setContentView, so a subclass can set its own content.
     */
    protected abstract int getLayoutResId();

    MaterialDialog progressDialog;

    /**
     * The window background is made transparent, so only the custom layout is visible. Back
     * presses and outside touches can't cancel the dialog, so it stays until hideProgress is
     * called.
     */
    private void createProgressDialog() {
        View dialog = getLayoutInflater().inflate(R.layout.dialog, null);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.customView(dialog, true);
        dialogBuilder.cancelable(false);
        dialogBuilder.backgroundColorRes(R.color.transparent);
        dialogBuilder.canceledOnTouchOutside(false);
        progressDialog = dialogBuilder.build();
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

    }

    @Override
    public void hideProgress() {
        // If the dialog hasn't been built yet, or it fails to dismiss, the exception is ignored.
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showToast(int text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    protected void setupToolbar(Toolbar toolbar, String title) {
    setSupportActionBar(toolbar);
		/* Set title and icon */
    setTitle(title);
    toolbar.setTitleTextColor(this.getResources().getColor(
        android.R.color.white));
    toolbar.setTitleTextColor(android.support.v4.content.ContextCompat.getColor(this,
        android.R.color.white));
    // Without an action bar the up arrow isn't enabled, but the click listener is still set.
    android.support.v7.app.ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
    }
    toolbar.setNavigationOnClickListener(new BackClickListener(this));
  }


  /**
   * The result is truncated, not rounded: 16 dp at density 2.75 gives 44.0, and 44 px is returned;
   * at density 1.5, 3 dp gives 4.5, and 4 px is returned.
   */
  @Override public int dpToPx(int dp) {
    return (int) (dp * getDensity());
  }

  @Override
  public void showProgress() {
    try {
      progressDialog.show();
    } catch (Exception e) {

    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getLayoutResId() != -1) {
      setContentView(getLayoutResId());
    }
    handler = new Handler();
    createProgressDialog();
    slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
    slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
  }

  @Override protected void onPause() {
    super.onPause();
    // Records the pause time in AppController's static state.
    AppController.markPaused();
  }

  @Override protected void onResume() {
    super.onResume();
    // A resume less than 3000 ms after markLaunched closes this activity instead of marking it
    // resumed.
    if (AppController.wasRecentlyLaunched()) {
      this.finish();


    } else {
      AppController.markResumed();

    }
  }

  public void startSlideDownAnimation(final View view) {
    // The listener is set again on the shared animation at each call, replacing the one before, so
    // the view is hidden once its slide ends.
    slideDownAnimation.setAnimationListener(new HideOnAnimationEnd(this, view));
    view.startAnimation(slideDownAnimation);
  }

  public void startSlideUpAnimation(View view) {
    // The view is made visible first so that the slide-in can be seen.
    view.setVisibility(View.VISIBLE);
    view.startAnimation(slideUpAnimation);
  }

  public float getDensity() {
    return getResources().getDisplayMetrics().density;
  }


}
