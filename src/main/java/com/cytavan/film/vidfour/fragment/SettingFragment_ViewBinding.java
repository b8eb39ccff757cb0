/*
 * Connects SettingFragment's layout to its viewClick handler. The constructor finds the feedback,
 * privacy and user-rule views by id and gives each a DebouncingOnClickListener that passes the
 * tapped view on. findRequiredView throws if any of the three ids is missing from the layout, and
 * no fields of the target are assigned here.
 */
package com.cytavan.film.vidfour.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hao.kan.projec.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private View feedbackView;

  private View privacyView;

  private View userruleView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    feedbackView = view;
    // Each listener forwards the view itself, so viewClick tells the three entries apart only by
    // id; the debouncing ignores clicks until the main thread has re-enabled them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'viewClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userrule, "method 'viewClick'");
    userruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
