/*
 * Lists the device's pictures or videos, as the PickerMediaParameter extra asks, in a three-column
 * grid. Tapping an item toggles it in the adapter's chosen list, up to max, and the title shows
 * the count. Confirming returns RESULT_OK with the request code and the chosen items in order.
 */
package com.cytavan.film.vidfour.activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavan.film.vidfour.adapter.MediaAdapter;
import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.entity.MediaModel;
import com.cytavan.film.vidfour.entity.PickerMediaParameter;
import com.cytavan.film.vidfour.util.MediaQuery;
import com.hao.kan.projec.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

/**
 * Lets the user choose up to max of the device's pictures or videos; confirming returns them with
 * the request code.
 */
public class PickerMediaActivity extends BaseActivity {
    private PickerMediaParameter parameter;
    private MediaAdapter adapter;
    private QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        parameter = (PickerMediaParameter) getIntent().getSerializableExtra("parameter");
        topBar = initTopBar("");
        topBar.addRightTextButton("确定", R.id.action).setOnClickListener(view -> {
            // The request code is echoed in the result extras so the caller can tell its requests
            // apart; chosen is copied into an ArrayList so it is Serializable.
            setResult(RESULT_OK, new Intent().putExtra("requestCode", parameter.getRequestCode())
                    .putExtra("data", new ArrayList<>(adapter.chosen)));
            finish();
        });
        adapter = new MediaAdapter();
        if (parameter.isVideo()) {
            // MediaQuery calls back with the full list before returning, so the adapter is filled
            // here.
            MediaQuery.loadVideos(this, adapter::setList);
        } else {
            MediaQuery.loadImages(this, adapter::setList);
        }
        adapter.setOnItemClickListener((baseAdapter, view, position) -> choose(adapter.getItem(position)));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        // Shows "0/max" before anything is picked.
        showCount();
    }

    private void choose(MediaModel media) {
        // MediaModel does not override equals, so contains and remove compare object identity,
        // which works because the same loaded objects are tapped each time.
        if (adapter.chosen.contains(media)) {
            adapter.chosen.remove(media);
        } else if (adapter.chosen.size() < parameter.getMax()) {
            adapter.chosen.add(media);
        } else {
            Toast.makeText(this, "最多选择" + parameter.getMax() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every cell is redrawn because removing an item renumbers later ones: removing the first
        // of three turns marks 2 and 3 into 1 and 2.
        adapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        topBar.setTitle("已选 " + adapter.chosen.size() + "/" + parameter.getMax());
    }
}
