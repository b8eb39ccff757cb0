/*
 * Shows the picture at the extra "path" with Glide and, when App holds a current receiver, sends
 * the same path to it.
 */
package com.cytavan.film.vidfour.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytavan.film.vidfour.App;
import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.lib.screening.model.ScreenDevice;
import com.hao.kan.projec.R;

/**
 * Shows the picture at the extra "path" and casts it to the connected receiver.
 */
public class TpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tp;
    }

    @Override
    protected void initView() {
        String path = getIntent().getStringExtra("path");
        initTopBar("图片投屏");
        Glide.with(this).load(path).into((ImageView) findViewById(R.id.img));
        ScreenDevice device = App.getContext().getCurrentDevice();
        if (device != null) {
            // The second argument is the extra "curitemtype", or 1 when it is missing.
            device.play(path, getIntent().getIntExtra("curitemtype", 1));
        }
    }
}
