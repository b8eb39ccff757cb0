/*
 * Plays the video passed under the extra "media" in a VideoView. When the extra "type" is 0 and
 * App holds a current receiver, it also sends the same path to that receiver.
 */
package com.cytavan.film.vidfour.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.VideoView;

import com.cytavan.film.vidfour.App;
import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.entity.MediaModel;
import com.cytavan.lib.screening.model.ScreenDevice;
import com.hao.kan.projec.R;

/**
 * Shows a video; type 0 also casts it to the connected receiver.
 */
public class EditvedioActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, int type, MediaModel media) {
            context.startActivity(new Intent(context, EditvedioActivity.class).putExtra("type", type).putExtra("media", media));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editvedio;
    }

    @Override
    protected void initView() {
        MediaModel media = (MediaModel) getIntent().getSerializableExtra("media");
        initTopBar("视频投屏");
        VideoView video = findViewById(R.id.video);
        video.setVideoPath(media.getPath());
        video.start();
        ScreenDevice device = App.getContext().getCurrentDevice();
        // A missing "type" reads as 0, so casting happens unless the caller passes another value;
        // with no receiver chosen the device is null and only local playback runs.
        if (getIntent().getIntExtra("type", 0) == 0 && device != null) {
            // Passes 2 as play's second argument, where TpActivity passes its "curitemtype" extra.
            device.play(media.getPath(), 2);
        }
    }
}
