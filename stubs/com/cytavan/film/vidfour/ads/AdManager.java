/*
 * Stand-in for the ad service: it shows no ad and reports each ad closed at once on EventBus.
 */
package com.cytavan.film.vidfour.ads;

import android.app.Activity;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
    }

    public void showBanner(ViewGroup bannerContainer) {
    }

    public void showDialogAd() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    public void showInterstitialAd() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    public void showDefaultAd() {
        EventBus.getDefault().post(new AdCloseEvent());
    }
}
