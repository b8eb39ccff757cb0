/*
 * Binds Tab3Fragment's top bar and casting image to its fields by id and throws if either is
 * missing or of the wrong type; no click listeners are attached here, since setupViews sets the
 * image's handler itself.
 */
package com.cytavan.film.vidfour.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hao.kan.projec.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab3Fragment_ViewBinding implements Unbinder {
  public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
    target.touping = Utils.findRequiredViewAsType(source, R.id.touping, "field 'touping'", ImageView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
