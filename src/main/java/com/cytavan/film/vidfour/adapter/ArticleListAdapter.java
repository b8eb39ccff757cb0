/*
 * Binds each DataModel to an article row, setting the title text and loading the image with Glide,
 * for ShareActivity's list.
 */
package com.cytavan.film.vidfour.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytavan.film.vidfour.entity.DataModel;
import com.hao.kan.projec.R;

import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleListAdapter(List<DataModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.title, item.getTitle());
        // getContext is the adapter's context once it is attached to a RecyclerView; Glide loads
        // the image asynchronously.
        Glide.with(getContext()).load(item.getImg()).into((ImageView) holder.getView(R.id.img));
    }
}
