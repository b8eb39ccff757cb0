/*
 * Gives the host JqActivity four rotation buttons. initView stores the host, then finds each
 * option view through findCachedView and attaches a listener that calls activity.rotate with that
 * button's fixed code, from 1 to 4. The id-to-view cache is built lazily and cleared in
 * onDestroyView, so views from a destroyed layout are not reused.
 */
package com.cytavan.film.vidfour.fragment;

import android.view.View;

import com.hao.kan.projec.R;
import com.cytavan.film.vidfour.ViewIds;
import com.cytavan.film.vidfour.activity.JqActivity;
import com.cytavan.film.vidfour.base.BaseFragment;

import java.util.HashMap;

public final class RotateFragment extends BaseFragment {
    private HashMap<Integer, View> viewCache;
    private JqActivity activity;

    public RotateFragment() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rotate;
    }

    @Override
    protected void initView() {
        // requireActivity throws if the fragment is not attached, and the cast throws unless the
        // host is a JqActivity.
        activity = (JqActivity) requireActivity();
        // findCachedView returns null while getView is null, so these calls need the view to exist
        // by the time initView runs.
        findCachedView(ViewIds.rotateOption1).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateFragment.this.activity.rotate(1);
            }
        });
        findCachedView(ViewIds.rotateOption2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateFragment.this.activity.rotate(2);
            }
        });
        findCachedView(ViewIds.rotateOption3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateFragment.this.activity.rotate(3);
            }
        });
        findCachedView(ViewIds.rotateOption4).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateFragment.this.activity.rotate(4);
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Without a view there is nothing to search, so null is returned and nothing is
                // cached.
                return null;
            }
            view = root.findViewById(id);
            // A cached null reads back as absent, so a missing id is searched again on each call.
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass so the next inflated layout starts with an empty cache.
        clearViewCache();
    }
}
