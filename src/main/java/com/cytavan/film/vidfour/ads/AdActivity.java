/*
 * Base activity that adds banner and interstitial ads on top of BaseActivity, driven by the static
 * AppConfig switches and the AdManager singleton. Each instance registers with the default
 * EventBus in onCreate and unregisters in onDestroy, so ad close events reach it on the main
 * thread while it lives. lastActivityName is shared with AdFragment and records which class last
 * asked for an interstitial, so only that class receives onAdClosed.
 */
package com.cytavan.film.vidfour.ads;

import android.os.Bundle;
import android.view.ViewGroup;

import com.cytavan.film.vidfour.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 含广告的Activity
 * 通过showBannerAd设置banner广告容器
 * 需要在合适时机调用showInterstitialAd显示插屏广告
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * This is static and shared by all ad activities and fragments. It holds a class name rather
     * than an instance, so two live instances of the same class would both react.
     */
    public static String lastActivityName = null;

    protected boolean adShowing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }



    /**
     * 显示横幅广告
     *
     * @param bannerContainer 广告容器
     */
    protected void showBannerAd(ViewGroup bannerContainer) {
        // prepareAd runs before the banner load, so a dialog ad is requested first whenever adType
        // is non-zero.
        prepareAd();
        loadAdInto(bannerContainer);
    }

    /**
     * 加载横幅广告
     *
     * @param bannerContainer 广告容器
     */
    private void loadAdInto(ViewGroup bannerContainer) {
        if (AppConfig.adsDisabled) {
            return;
        }
        AdManager adService = AdManager.getInstance();
        // setActivity is called before every show so the singleton manager targets the current
        // screen.
        adService.setActivity(this);
        adService.showBanner(bannerContainer);
    }


    /**
     * 准备广告
     */
    protected void prepareAd() {
        // A dialog ad is shown only when ads are enabled and adType is non-zero. adShowing is set
        // here and cleared by adDialogClose.
        if (!AppConfig.adsDisabled && AppConfig.adType != 0) {
            this.adShowing = true;
            AdManager adService = AdManager.getInstance();
            adService.setActivity(this);
            adService.showDialogAd();
        }
    }


    protected void onAdClosed() {
    }

    /**
     * 显示广告
     */
    protected void showInterstitialAd() {
        // With ads disabled, onAdClosed runs at once, so subclasses continue without waiting for
        // an event.
        if (AppConfig.adsDisabled) {
            onAdClosed();
            return;
        }
        lastActivityName = getClass().getName();
        // adType 0 selects showDefaultAd, and any other value selects showInterstitialAd.
        if (AppConfig.adType != 0) {
            AdManager adService = AdManager.getInstance();
            adService.setActivity(this);
            adService.showInterstitialAd();
        } else {
            AdManager adService = AdManager.getInstance();
            adService.setActivity(this);
            adService.showDefaultAd();
        }
    }

    /**
     * 显示用户动作后的广告
     */
    protected void showAdAfterAction() {
        showInterstitialAd();
    }

    /**
     * 广告关闭消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        // Only the class that made the last request handles the event. Resetting the name to null
        // makes a second close event do nothing.
        if (getClass().getName().equals(lastActivityName)) {
            lastActivityName = null;
            onAdClosed();
        }
    }

    /**
     * 广告窗口关闭消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adShowing) {
            this.adShowing = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
