/*
 * Loads the picture at the extra "picturePath" into a CropImageView and offers two tabs,
 * CropFragment and RotateFragment, through BaseActivity.initTabs. Those fragments call back into
 * setCropMode and rotate, and both change the shared cropImageView. The top bar's save action
 * writes the current crop as a JPEG into the app's external pictures folder.
 */
package com.cytavan.film.vidfour.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.fragment.CropFragment;
import com.cytavan.film.vidfour.fragment.RotateFragment;
import com.hao.kan.projec.R;
import com.yyx.beautifylib.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the picture at the extra "picturePath": a ratio tab, a turn tab, and a save action that
 * writes the cropped picture into the app's pictures folder.
 */
public class JqActivity extends BaseActivity {
    /**
     * Each row holds the rotation in degrees, the x scale and the y scale for options 1 to 4; for
     * example, row 3, {0, -1, 1}, leaves the angle alone and flips x.
     */
    private static final float[][] TURNS = {{-90, 1, 1}, {90, 1, 1}, {0, -1, 1}, {0, 1, -1}};
    /**
     * The fragments are made once per activity and reused each time their tab is tapped.
     */
    private final Fragment[] fragments = {new CropFragment(), new RotateFragment()};
    private CropImageView cropImageView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jq;
    }

    @Override
    protected void initView() {
        initTopBar("图片裁剪").addRightTextButton("保存", R.id.action).setOnClickListener(view -> save());
        cropImageView = findViewById(R.id.crop);
        cropImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("picturePath")));
        // initTabs selects the first tab at once, so the crop tab shows first.
        initTabs(R.id.jq_container, fragments, R.id.tab_crop, R.id.tab_rotate);
    }

    public void setCropMode(CropImageView.CropMode mode) {
        cropImageView.setCropMode(mode);
    }

    /**
     * 1 turns left 90°, 2 right 90°, 3 mirrors left-right, 4 mirrors top-bottom.
     */
    public void rotate(int option) {
        // Option 1 to 4 maps to rows 0 to 3; any other value throws
        // ArrayIndexOutOfBoundsException.
        float[] turn = TURNS[option - 1];
        Matrix matrix = new Matrix();
        // postRotate runs before postScale, so the rotation is applied first and the flip after
        // it.
        matrix.postRotate(turn[0]);
        matrix.postScale(turn[1], turn[2]);
        cropImageView.transform(matrix);
    }

    private void save() {
        File target = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "crop_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            // Saved at JPEG quality 95; the toast shows the full target path.
            cropImageView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 95, out);
            Toast.makeText(this, "已保存到 " + target.getPath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(this, "保存失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
