/*
 * Binds each ScreenDevice to a row showing its name. The row at selectedPosition gets white text
 * on the primary colour, and the others get the text colour on white.
 */
package com.cytavan.film.vidfour.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytavan.lib.screening.model.ScreenDevice;
import com.hao.kan.projec.R;

/**
 * The receivers found; the selected one is drawn white on blue.
 */
public class DeviceAdapter extends BaseQuickAdapter<ScreenDevice, BaseViewHolder> {
    /**
     * -1 means no row is selected, since no layout position equals it.
     */
    private int selectedPosition = -1;

    public DeviceAdapter() {
        super(R.layout.item_device);
    }

    /**
     * Only stores the position; the caller must notify the adapter for the rows to be redrawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScreenDevice item) {
        // Compared against the holder's layout position, so the highlight follows positions, not
        // devices.
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        holder.setText(R.id.name, item.getName())
                .setTextColor(R.id.name, selected ? Color.WHITE : getContext().getResources().getColor(R.color.text))
                .setBackgroundResource(R.id.name, selected ? R.color.primary : R.color.white);
    }
}
