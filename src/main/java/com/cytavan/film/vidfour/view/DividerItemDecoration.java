/*
 * Reserves a strip of fixed height under every list item and paints it in one colour:
 * getItemOffsets makes the room and onDraw fills that same room for each child on screen.
 */
package com.cytavan.film.vidfour.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a horizontal divider of the given height and colour below each item of a list; the app
 * asks for orientation 0 (horizontal lines) only.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int height, int color) {
        this.height = height;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom inset is set, so the first item has no line above it and the last item
        // still gets one below it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Only attached children are drawn, not every adapter item. The strip starts at the
            // child's bottom edge, so a bottom of 200 and a height of 2 fill y 200 to 202, which
            // is exactly the room that getItemOffsets left.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
