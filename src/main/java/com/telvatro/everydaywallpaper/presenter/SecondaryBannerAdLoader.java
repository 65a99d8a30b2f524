/*
 * Second banner loader with its own singleton instance, ad unit ids and ready queue. Requests,
 * sizing and fallback are inherited unchanged from BannerAdLoader, so its secondary id also gets
 * the 90-high banner.
 */
package com.telvatro.everydaywallpaper.presenter;

public class SecondaryBannerAdLoader extends BannerAdLoader {

    private static SecondaryBannerAdLoader instance;

    public static SecondaryBannerAdLoader getInstance() {
        if (instance == null) {
            instance = new SecondaryBannerAdLoader();
        }
        return instance;
    }

    @Override
    String getPrimaryUnitId() {
        return "YOUR_SECONDARY_BANNER_AD_UNIT_ID_PRIMARY";
    }

    @Override
    String getSecondaryUnitId() {
        return "YOUR_SECONDARY_BANNER_AD_UNIT_ID_SECONDARY";
    }

    @Override
    String getTertiaryUnitId() {
        return "YOUR_SECONDARY_BANNER_AD_UNIT_ID_TERTIARY";
    }

}
