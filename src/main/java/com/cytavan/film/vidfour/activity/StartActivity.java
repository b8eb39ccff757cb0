/*
 * Entry screen that forwards to LauncherActivity, going through the privacy dialog when
 * PrivacyDialog.showPrivacy reports that it is showing. Accepting opens LauncherActivity, and
 * declining just finishes.
 */
package com.cytavan.film.vidfour.activity;

import android.content.Intent;

import com.hao.kan.projec.R;
import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.view.PrivacyDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initView() {
        // When showPrivacy returns false, LauncherActivity starts at once and this screen
        // finishes; otherwise the dialog's buttons decide what happens.
        if (!PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onNegtiveClick() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
