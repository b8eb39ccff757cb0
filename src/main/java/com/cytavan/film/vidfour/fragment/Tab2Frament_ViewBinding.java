/*
 * Binds Tab2Frament to its layout. The constructor assigns the top bar field by id and gives each
 * of the five tool buttons a click listener that forwards to target.onClick. Because the target
 * tells buttons apart only by view id, each listener passes the tapped view through unchanged. A
 * missing id, or a top bar of the wrong type, makes the Utils lookups throw during binding.
 */
package com.cytavan.film.vidfour.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hao.kan.projec.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  private View tpPicView;

  private View tpVidView;

  private View ysPicView;

  private View ysVidView;

  private View clipView;

  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tp_pic, "method 'onClick'");
    tpPicView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled
    // clicks after the last accepted one, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tp_vid, "method 'onClick'");
    tpVidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ys_pic, "method 'onClick'");
    ysPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ys_vid, "method 'onClick'");
    ysVidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clip, "method 'onClick'");
    clipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
