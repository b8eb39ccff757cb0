/*
 * Receives the chosen videos as a serialized list and shows them in a three-column grid through
 * MediaAdapter. The top bar's action runs compress. It hands each video to VideoEncoder.encode
 * with the seek bar's quality and a new file in the app's external movies folder, and lists each
 * target path or error in the info view.
 */
package com.cytavan.film.vidfour.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavan.film.vidfour.adapter.MediaAdapter;
import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.entity.MediaModel;
import com.cytavan.lib.encoder.VideoEncoder;
import com.hao.kan.projec.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the chosen videos and writes a copy of each, encoded at the chosen quality, into the app's
 * movies folder.
 */
public class CompressVidActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Activity activity, List<MediaModel> videos) {
            // Copied into an ArrayList so the extra is Serializable.
            activity.startActivity(new Intent(activity, CompressVidActivity.class).putExtra("data", new ArrayList<>(videos)));
        }
    }

    private List<MediaModel> videos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compress_vid;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        videos = (List<MediaModel>) getIntent().getSerializableExtra("data");
        initTopBar("视频压缩").addRightTextButton("压缩", R.id.action).setOnClickListener(view -> compress());
        MediaAdapter adapter = new MediaAdapter();
        adapter.setList(videos);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
    }

    private void compress() {
        int quality = ((SeekBar) findViewById(R.id.quality)).getProgress();
        File folder = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        StringBuilder info = new StringBuilder();
        for (MediaModel video : videos) {
            File source = new File(video.getPath());
            // The target keeps the source's file name and extension behind a compress_ and
            // millisecond prefix, taken fresh for each video.
            File target = new File(folder, "compress_" + System.currentTimeMillis() + "_" + source.getName());
            try {
                VideoEncoder.encode(source.getPath(), target.getPath(), quality);
                info.append(target.getPath()).append('\n');
            } catch (IOException e) {
                // A failure on one video is reported and the loop carries on with the next.
                info.append(source.getName()).append(": ").append(e.getMessage()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.info)).setText(info);
    }
}
