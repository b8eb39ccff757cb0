/*
 * setupViews titles the tab and attaches the image's click handler, and onAdClosed posts
 * startCytaVanActivity to the top bar's message queue, so the activity starts on the main thread
 * after the current work.
 */
package com.cytavan.film.vidfour.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.hao.kan.projec.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytavan.film.vidfour.activity.CytaVanActivity;
import com.cytavan.film.vidfour.ads.AdFragment;

/**
 * Casting tab. Tapping the image shows an ad, and CytaVanActivity opens only once the ad is closed.
 */
@SuppressLint("NonConstantResourceId")
public class Tab3Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.touping)
    ImageView touping;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void setupViews() {
        topbar.setTitle("投屏");
        touping.setOnClickListener(this::onTouPingClicked);
    }

    @Override
    protected void onAdClosed() {
        topbar.post(this::startCytaVanActivity);
    }

    /**
     * The tapped view is not used; every tap takes the same ad path.
     */
    private void onTouPingClicked(View view) {
        showAdAfterAction();
    }

    private void startCytaVanActivity() {
        // mActivity serves as the context for the explicit intent.
        startActivity(new Intent(mActivity, CytaVanActivity.class));
    }
}
