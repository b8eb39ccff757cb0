/*
 * Lists the articles from DataSource whose ranking equals the extra "type", which is also the
 * screen's title. Tapping an article opens ArticleDetailActivity for it.
 */
package com.cytavan.film.vidfour.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytavan.film.vidfour.adapter.ArticleListAdapter;
import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.data.DataSource;
import com.cytavan.film.vidfour.entity.DataModel;
import com.hao.kan.projec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of the ranking named by the extra "type".
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra("type");
        initTopBar(type);
        List<DataModel> ranking = new ArrayList<>();
        for (DataModel model : DataSource.getDataList()) {
            // An exact string match; a type that no article has, or a null extra, gives an empty
            // list.
            if (model.getRanking().equals(type)) {
                ranking.add(model);
            }
        }
        ArticleListAdapter adapter = new ArticleListAdapter(ranking);
        // The adapter is built on the same filtered list, so a click position indexes it directly.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> ArticleDetailActivity.start(this, ranking.get(position)));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
