/*
 * Fragment counterpart of AdActivity, covering interstitial ads only, with the same EventBus
 * registration tied to onCreate and onDestroy. It writes its class name into
 * AdActivity.lastActivityName, one slot shared with the activities. A later request from any ad
 * screen therefore replaces a pending one, and only the last requester gets onAdClosed.
 */
package com.cytavan.film.vidfour.ads;

import android.os.Bundle;

import com.cytavan.film.vidfour.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 含广告的Fragment
 * 需要在合适时机调用showInterstitialAd显示插屏广告
 */
public abstract class AdFragment extends BaseFragment {

    private boolean adShowing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }



    protected void onAdClosed() {
    }

    /**
     * 显示广告
     */
    protected void showInterstitialAd() {
        if (AppConfig.adsDisabled) {
            onAdClosed();
            return;
        }
        AdActivity.lastActivityName = getClass().getName();
        if (AppConfig.adType != 0) {
            AdManager adService = AdManager.getInstance();
            // getActivity() is null while the fragment is detached, so this should only be called
            // while it is attached.
            adService.setActivity(getActivity());
            adService.showInterstitialAd();
        } else {
            AdManager adService = AdManager.getInstance();
            adService.setActivity(getActivity());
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
        // The name is matched against the slot shared with AdActivity, so a pending activity
        // request is not consumed by a fragment of another class.
        if (getClass().getName().equals(AdActivity.lastActivityName)) {
            AdActivity.lastActivityName = null;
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
