/*
 * Receives the chosen pictures as a serialized list and shows each on its own pager page through
 * CompressPicFragment. The top bar's action runs compress, which reads the quality from the seek
 * bar and decodes each picture. It writes each one as a JPEG into the app's external pictures
 * folder and builds one report entry per file in the info view: either the new path with the old
 * and new sizes, or the error.
 */
package com.cytavan.film.vidfour.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.entity.MediaModel;
import com.cytavan.film.vidfour.fragment.CompressPicFragment;
import com.hao.kan.projec.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen pictures one per page and writes each as a JPEG of the chosen quality into the
 * app's pictures folder.
 */
public class CompressPicActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Activity activity, List<MediaModel> pictures) {
            // The list is copied into an ArrayList because putExtra needs a Serializable, and
            // ArrayList is one.
            activity.startActivity(new Intent(activity, CompressPicActivity.class).putExtra("data", new ArrayList<>(pictures)));
        }
    }

    private List<MediaModel> pictures;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compress_pic;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initView() {
        pictures = (List<MediaModel>) getIntent().getSerializableExtra("data");
        initTopBar("图片压缩").addRightTextButton("压缩", R.id.action).setOnClickListener(view -> compress());
        ViewPager pager = findViewById(R.id.pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; pages that
        // scroll away may be destroyed and rebuilt later through getItem.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new CompressPicFragment(pictures.get(position).getPath());
            }

            @Override
            public int getCount() {
                return pictures.size();
            }
        });
    }

    private void compress() {
        // The seek bar's progress goes unchanged to Bitmap.compress as the JPEG quality, which
        // that call takes in the range 0 to 100.
        int quality = ((SeekBar) findViewById(R.id.quality)).getProgress();
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        StringBuilder info = new StringBuilder();
        for (MediaModel picture : pictures) {
            File source = new File(picture.getPath());
            // The name keeps the source name and adds ".jpg", so a.png compressed at millis 123
            // becomes compress_123_a.png.jpg; the time is read per file.
            File target = new File(folder, "compress_" + System.currentTimeMillis() + "_" + source.getName() + ".jpg");
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
            // try-with-resources closes the stream before target.length() is read below, so the
            // reported size is that of the finished file.
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } catch (IOException e) {
                info.append(source.getName()).append(": ").append(e.getMessage()).append('\n');
                // A failed file gets only its error line and skips the size line.
                continue;
            }
            // formatFileSize turns byte counts into readable sizes, giving lines such as "2.1 MB
            // -> 480 kB".
            info.append(target.getPath()).append('\n').append(Formatter.formatFileSize(this, source.length()))
                    .append(" -> ").append(Formatter.formatFileSize(this, target.length())).append('\n');
        }
        ((TextView) findViewById(R.id.info)).setText(info);
    }
}
