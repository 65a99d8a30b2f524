/*
 * Settings screen that mirrors stored wallpaper preferences in switches and spinners and writes
 * each change back through AppPreferences. onCreateView restores the stored state into the widgets
 * before attaching this fragment as their listener. The three listener methods then route events
 * by view id: switches and spinners update preferences, and the auto, Wi-Fi and frequency settings
 * also call WallpaperHelper.rescheduleIfEnabled, while row clicks either run a helper action or
 * open another activity. The frequency spinner maps position to delay as delay = position + 1, and
 * onResume refreshes the count of specific times from TimeDataCache.
 */
package com.telvatro.everydaywallpaper.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvatro.everydaywallpaper.activity.AboutActivity;
import com.telvatro.everydaywallpaper.activity.CategoryActivity;
import com.telvatro.everydaywallpaper.activity.DetailedActivity;
import com.telvatro.everydaywallpaper.activity.TimeActivity;
import com.telvatro.everydaywallpaper.base.BaseFragment;
import com.telvatro.everydaywallpaper.pro.R;
import com.telvatro.everydaywallpaper.utils.AppPreferences;
import com.telvatro.everydaywallpaper.utils.TimeDataCache;
import com.telvatro.everydaywallpaper.utils.WallpaperHelper;

public class SettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    Spinner timeSpinner;
    SwitchCompat autoWallpaperSwitch, wifiOnlySwitch, randomGreyScaleSwitch;
    LinearLayout frequencyLayout;
    RelativeLayout lockLayout;
    private RelativeLayout recommendLayout, rateUsLayout, buyLayout, personaliseLayout, aboutUsLayout, specificTimeLayout, wallpaperHistoryLayout, likeUsLayout, feedbackLayout;
    Spinner spinnerLock, spinneraAplyType;
    private TextView tvTime;
    /**
     * The lock-screen row is shown only when this returns true, that is on API level 24 or newer.
     */
    private boolean isNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_more, container, false);

        timeSpinner = view.findViewById(R.id.timeSpinner);
        autoWallpaperSwitch = view.findViewById(R.id.autoWallpaperSwitch);

        wifiOnlySwitch = view.findViewById(R.id.wifiOnly);
        randomGreyScaleSwitch = view.findViewById(R.id.randomGreyScale);

        frequencyLayout = view.findViewById(R.id.frequencyLayout);
        lockLayout = view.findViewById(R.id.lockLayout);

        recommendLayout = view.findViewById(R.id.recommendLayout);
        buyLayout = view.findViewById(R.id.buyLayout);
        rateUsLayout = view.findViewById(R.id.rateUsLayout);
        personaliseLayout = view.findViewById(R.id.personaliseLayout);
        feedbackLayout = view.findViewById(R.id.feedbackLayout);
        aboutUsLayout = view.findViewById(R.id.aboutUsLayout);
        likeUsLayout = view.findViewById(R.id.likeUsLayout);
        wallpaperHistoryLayout = view.findViewById(R.id.wallpaper_history);
        TextView tvVersion = view.findViewById(R.id.tv_pro);


        specificTimeLayout = view.findViewById(R.id.layout_specfic_time);
        tvTime = view.findViewById(R.id.tv_specific_time);


        spinnerLock = (Spinner) view.findViewById(R.id.spinnerLock);

        spinneraAplyType = (Spinner) view.findViewById(R.id.spinneraAplyType);
        tvVersion.setText(R.string.pro_version);

        // Checked states are restored before the listeners below are attached, so restoring them
        // does not run onCheckedChanged and does not rewrite preferences or reschedule.
        autoWallpaperSwitch.setChecked(AppPreferences.isPeriodicEnabled(getContext()));

        wifiOnlySwitch.setChecked(AppPreferences.isRunOnWifi(getContext()));

        randomGreyScaleSwitch.setChecked(AppPreferences.isGrayMode(getContext()));

        autoWallpaperSwitch.setOnCheckedChangeListener(this);

        wifiOnlySwitch.setOnCheckedChangeListener(this);

        randomGreyScaleSwitch.setOnCheckedChangeListener(this);

        personaliseLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        buyLayout.setOnClickListener(this);
        likeUsLayout.setOnClickListener(this);
        specificTimeLayout.setOnClickListener(this);
        wallpaperHistoryLayout.setOnClickListener(this);
        view.findViewById(R.id.blog_layout).setOnClickListener(this);
        // The blog row gets a click listener but is hidden, as is the buy row, so their onClick
        // cases are not reached while the rows stay gone.
        view.findViewById(R.id.blog_layout).setVisibility(View.GONE);
        lockLayout.setVisibility(isNougat() ? View.VISIBLE : View.GONE);
        buyLayout.setVisibility(View.GONE);

        // Adapters must be in place before the stored selections below are applied, since
        // setSelection picks positions from those lists.
        populateSpinners();

        if (AppPreferences.isPeriodicEnabled(getContext())) {
            // Delays start at 1 and positions at 0, so a stored delay of 3 selects position 2;
            // with auto wallpaper off the spinner keeps its default position.
            timeSpinner.setSelection(AppPreferences.getPeriodicTime(getContext()) - 1);
        }

        // Lock type and apply type are stored as raw spinner positions, so their values follow the
        // item order of lock_array and type_array.
        spinnerLock.setSelection(AppPreferences.getLockScreenType(getContext()));
        spinneraAplyType.setSelection(AppPreferences.getApplyWallpaperType(getContext()));

        timeSpinner.setOnItemSelectedListener(this);
        spinnerLock.setOnItemSelectedListener(this);
        spinneraAplyType.setOnItemSelectedListener(this);

        // The frequency row is visible only while auto wallpaper is on; onCheckedChanged keeps it
        // in step afterwards.
        frequencyLayout.setVisibility(autoWallpaperSwitch.isChecked() ? View.VISIBLE : View.GONE);

        setHasOptionsMenu(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows how many specific times TimeDataCache holds and hides the label when there are
        // none; doing this in onResume keeps the count current after returning from TimeActivity.
        tvTime.setText(String.valueOf(TimeDataCache.getTimeData().getTimes().size()));
        tvTime.setVisibility(TimeDataCache.getTimeData().getTimes().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.autoWallpaperSwitch:

                // Turning on stores a delay of 3 and selects its position 2, so onItemSelected
                // then finds that delay already stored and returns without rescheduling a second
                // time.
                if (isChecked) {
                    AppPreferences.setPeriodicTime(getContext(), 3);
                    // spinner position of the default delay
                    timeSpinner.setSelection(2);
                } else {
                    AppPreferences.resetPeriodicTime(getContext());
                }
                // Runs after the preference change in either direction, so the schedule reflects
                // the new switch state.
                WallpaperHelper.rescheduleIfEnabled(getActivity());
                frequencyLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.wifiOnly:
                AppPreferences.setRunOnWifi(getContext(), isChecked);
                WallpaperHelper.rescheduleIfEnabled(getActivity());
                break;
            case R.id.randomGreyScale:
                // Grey-scale mode only changes a stored flag, so nothing is rescheduled.
                AppPreferences.setGrayMode(getContext(), isChecked);
                break;
        }
    }

    @Override
    public void onClick(final View v) {

        Intent intent = null;

        // Cases that return finish their work directly; cases that break leave an intent that is
        // started after the switch, and an unmatched id leaves it null so nothing starts.
        switch (v.getId()) {

            case R.id.personaliseLayout:
                intent = new Intent(getActivity(), CategoryActivity.class);

                break;
            case R.id.recommendLayout:
                WallpaperHelper.shareApp(getContext());
                WallpaperHelper.trackEvent("Recommend app ", "clicked");
                return;
            case R.id.rateUsLayout:
                WallpaperHelper.openProStore(getContext());
                WallpaperHelper.trackEvent("Rate Us Playstor", "clicked");
                return;
            case R.id.feedbackLayout:

                WallpaperHelper.sendFeedback(getContext());

                return;
            case R.id.aboutUsLayout:
                intent = new Intent(getActivity(), AboutActivity.class);

                break;

            case R.id.buyLayout:

                WallpaperHelper.showDonateDialog(getActivity());

                return;
            case R.id.likeUsLayout:

                WallpaperHelper.showSocialDialog(getActivity());

                return;
            case R.id.blog_layout:
                WallpaperHelper.trackEvent("Blogs Clicked", "MoreStory");
                intent = new Intent(getContext(), TimeActivity.class);
                break;
            case R.id.wallpaper_history:

                intent = new Intent(getContext(), DetailedActivity.class);
                // DetailedActivity receives a fixed id string, the history title and isLocal set
                // to true for this row.
                intent.putExtra("id", "xxxWallHistoryxxx");
                intent.putExtra("title", getString(R.string.wallpaper_history));
                intent.putExtra("isLocal", true);
                break;

            case R.id.layout_specfic_time:
                intent = new Intent(getContext(), TimeActivity.class);

                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {

        switch (parent.getId()) {
            case R.id.timeSpinner:

                // The spinner's first child is the view showing the current selection; it is
                // recoloured with the accent colour and may be null before layout.
                TextView v = (TextView) parent.getChildAt(0);
                if (v != null) {
                    v.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                }

                int delay = position + 1;
                // Skips the write and the reschedule when the selection already matches the stored
                // delay, as happens when the spinner reports a selection made in code.
                if (delay == AppPreferences.getPeriodicTime(getContext())) {
                    return;
                }

                AppPreferences.setPeriodicTime(getContext(), delay);
                WallpaperHelper.rescheduleIfEnabled(getActivity());
                break;

            case R.id.spinnerLock:
                AppPreferences.setLockScreenType(getContext(), position);
                break;
            case R.id.spinneraAplyType:
                AppPreferences.setApplyWallpaperType(getContext(), position);
                break;
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    private void populateSpinners() {
        // Time labels come from WallpaperHelper.DELAY_LABELS, whose order must match the position
        // + 1 delay mapping used in onItemSelected.
        ArrayAdapter<String> timeDataAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, WallpaperHelper.DELAY_LABELS);

        timeSpinner.setAdapter(timeDataAdapter);
        ArrayAdapter<CharSequence> aAdp = new ArrayAdapter<CharSequence>(getActivity(), R.layout.spinner_item, getResources().getStringArray(R.array.type_array));
        spinneraAplyType.setAdapter(aAdp);

        ArrayAdapter<CharSequence> adp = new ArrayAdapter<CharSequence>(getActivity(), R.layout.spinner_item, getResources().getStringArray(R.array.lock_array));
        spinnerLock.setAdapter(adp);


    }
}
