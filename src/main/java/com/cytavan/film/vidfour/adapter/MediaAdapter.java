/*
 * Binds each MediaModel to a thumbnail loaded with Glide and a number mark. The public chosen list
 * is changed by PickerMediaActivity, and each item's place in that list decides the number shown.
 */
package com.cytavan.film.vidfour.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytavan.film.vidfour.entity.MediaModel;
import com.hao.kan.projec.R;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    /**
     * The items chosen in the picker, in the order chosen; each shows its number.
     */
    public final List<MediaModel> chosen = new ArrayList<>();

    public MediaAdapter() {
        super(R.layout.item_media);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.thumb));
        // indexOf gives -1 for an item not chosen, which hides the mark; the second chosen item
        // shows "2".
        int index = chosen.indexOf(item);
        holder.setText(R.id.mark, String.valueOf(index + 1)).setGone(R.id.mark, index < 0);
    }
}
