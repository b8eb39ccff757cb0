/*
 * Video tool tab whose five buttons each lead, after an ad and a storage permission request, to a
 * media task. A tap saves the button id in pendingViewId and calls showAdAfterAction, and
 * onAdClosed posts requestStoragePermission. When its callback reports the permission as granted,
 * it either starts CytaVanActivity with a type or launches the media picker. The picker result
 * comes back to handlePickerResult, which uses the request code set at launch to choose
 * JqActivity, CompressPicActivity or CompressVidActivity.
 */
package com.cytavan.film.vidfour.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hao.kan.projec.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytavan.film.vidfour.activity.CompressPicActivity;
import com.cytavan.film.vidfour.activity.CompressVidActivity;
import com.cytavan.film.vidfour.activity.JqActivity;
import com.cytavan.film.vidfour.activity.CytaVanActivity;
import com.cytavan.film.vidfour.ads.AdFragment;
import com.cytavan.film.vidfour.entity.PickerMediaParameter;
import com.cytavan.film.vidfour.entity.PickerMediaResutl;
import com.cytavan.film.vidfour.view.PickerMediaContract;

import e.c.a.c_2;
import e.c.a.i_2;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Tab2Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Set in onAttach, and launch is valid only after that registration.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickerLauncher;
    private Intent launchIntent;
    /**
     * Id of the tool button tapped, or -1 when none is pending.
     */
    private int pendingViewId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void setupViews() {
        topBar.setTitle("视频工具");
    }

    @Override
    protected void onAdClosed() {
        // Posting runs the permission request on the main thread once the current work is
        // finished.
        topBar.post(this::requestStoragePermission);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // registerForActivityResult must be called before the fragment is created, so it happens
        // here and not when a button is clicked.
        pickerLauncher = registerForActivityResult(new PickerMediaContract(), this::handlePickerResult);
    }

    @OnClick({R.id.iv_clip, R.id.iv_ys_pic, R.id.iv_tp_vid, R.id.iv_tp_pic, R.id.iv_ys_vid})
    public void onClick(View view) {
        pendingViewId = view.getId();
        showAdAfterAction();
    }

    private void requestStoragePermission() {
        i_2.n(mContext).g("android.permission.MANAGE_EXTERNAL_STORAGE").h(new c_2() {
            @Override
            public void b(List<String> list, boolean isGranted) {
                // Only the boolean named isGranted is checked; the list argument is not read.
                if (isGranted) {
                    if (pendingViewId != -1) {
                        switch (pendingViewId) {
                            case R.id.iv_tp_pic:
                                launchIntent = new Intent(mActivity, CytaVanActivity.class);
                                launchIntent.putExtra("type", 1);
                                startActivity(launchIntent);
                                break;
                            case R.id.iv_tp_vid:
                                launchIntent = new Intent(mActivity, CytaVanActivity.class);
                                launchIntent.putExtra("type", 2);
                                startActivity(launchIntent);
                                break;
                            case R.id.iv_ys_pic:
                                // Request codes 1, 2 and 3 tie each launch to a branch in
                                // handlePickerResult; pictures and videos for compression allow up
                                // to 20 items, and the clip picture exactly one.
                                pickerLauncher.launch(new PickerMediaParameter().picture().max(20).requestCode(2));
                                break;
                            case R.id.iv_ys_vid:
                                pickerLauncher.launch(new PickerMediaParameter().video().max(20).requestCode(3));
                                break;
                            case R.id.iv_clip:
                                pickerLauncher.launch(new PickerMediaParameter().picture().requestCode(1).max(1));
                                break;
                        }
                    }
                    // Cleared only on the granted path; after a denial the id stays until the next
                    // tap overwrites it.
                    pendingViewId = -1;
                } else {
                    Toast.makeText(mContext, "无法访问本地存储!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void handlePickerResult(PickerMediaResutl result) {
        // Results where isPicker is false, and request codes other than 1 to 3, are ignored.
        if (result.isPicker()) {
            switch (result.getRequestCode()) {
                case 1:
                    launchIntent = new Intent(mActivity, JqActivity.class);
                    // Code 1 was launched with max(1) and only the first item's path is passed on,
                    // so the result list must hold at least one entry.
                    launchIntent.putExtra("picturePath", result.getResultData().get(0).getPath());
                    launchIntent.putExtra("type", 5);
                    startActivity(launchIntent);
                    break;
                case 2:
                    // The whole list of picked items is handed over, up to the 20 allowed at
                    // launch.
                    CompressPicActivity.Companion.start(mActivity, result.getResultData());
                    break;
                case 3:
                    CompressVidActivity.Companion.start(mActivity, result.getResultData());
                    break;
            }
        }
    }
}
