package com.cytavan.film.vidfour.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hao.kan.projec.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CytaVanActivity_ViewBinding implements Unbinder {
  /**
   * findRequiredViewAsType throws when an id is missing from the layout or the view has another
   * type. Each id must exist in activity_cytavan as the declared class, and the target fields must
   * stay non-private for these assignments.
   */
  public CytaVanActivity_ViewBinding(CytaVanActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.picList = Utils.findRequiredViewAsType(source, R.id.picList, "field 'picList'", RecyclerView.class);
    target.videoList = Utils.findRequiredViewAsType(source, R.id.videoList, "field 'videoList'", RecyclerView.class);
    target.cl_ly = Utils.findRequiredViewAsType(source, R.id.cl_ly, "field 'cl_ly'", ConstraintLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.qib_lb = Utils.findRequiredViewAsType(source, R.id.qib_lb, "field 'qib_lb'", QMUIAlphaImageButton.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }

}
