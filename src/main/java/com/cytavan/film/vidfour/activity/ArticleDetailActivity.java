/*
 * Opens the article passed as a serialized DataModel under the extra "model", and fills the image,
 * title and text views from it; the article's ranking becomes the top bar title.
 */
package com.cytavan.film.vidfour.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.entity.DataModel;
import com.hao.kan.projec.R;

/**
 * One film article: its image, title and text.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, DataModel model) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("model", model));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        // start always puts this extra; opened without it, getSerializableExtra returns null and
        // the next line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        initTopBar(model.getRanking());
        Glide.with(this).load(model.getImg()).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.title)).setText(model.getTitle());
        ((TextView) findViewById(R.id.text)).setText(model.getText());
    }
}
