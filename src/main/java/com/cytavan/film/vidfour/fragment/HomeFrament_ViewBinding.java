/*
 * Wires HomeFrament to its inflated layout. The constructor looks up the grid, image and title
 * views by id and assigns them to the target's fields, then gives each of the drama, film and good
 * views a click listener that forwards to target.onClick. Utils.findRequiredView and
 * findRequiredViewAsType throw an exception naming the field or method if an id is absent or the
 * view has the wrong type.
 */
package com.cytavan.film.vidfour.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hao.kan.projec.R;

public class HomeFrament_ViewBinding implements Unbinder {
  private View dramaView;

  private View filmView;

  private View goodView;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    View view;
    target.articleGrid = Utils.findRequiredViewAsType(source, R.id.list1, "field 'articleGrid'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drama, "method 'onClick'");
    dramaView = view;
    // DebouncingOnClickListener ignores clicks until the main thread has run the re-enable step it
    // posts after each accepted click, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through unchanged, since onClick stores its id to choose the
        // ranking later.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.film, "method 'onClick'");
    filmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.good, "method 'onClick'");
    goodView = view;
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
