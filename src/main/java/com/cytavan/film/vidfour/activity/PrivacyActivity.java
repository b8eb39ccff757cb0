/*
 * Shows the privacy policy or the user agreement from string resources, chosen by the extra
 * "type": 1 gives the agreement and any other value the privacy policy.
 */
package com.cytavan.film.vidfour.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cytavan.film.vidfour.base.BaseActivity;
import com.hao.kan.projec.R;

/**
 * Type 0 shows the privacy policy, 1 the user agreement.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, so the default is the privacy policy.
        boolean agreement = getIntent().getIntExtra("type", 0) == 1;
        initTopBar(getString(agreement ? R.string.agreement_title : R.string.privacy_title));
        ((TextView) findViewById(R.id.text)).setText(agreement ? R.string.agreement_text : R.string.privacy_text);
    }
}
