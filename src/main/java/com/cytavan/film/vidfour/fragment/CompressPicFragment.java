/*
 * Shows one picture whose path arrives through the fragment arguments. The one-argument
 * constructor stores the path in a Bundle, and initView reads it back and hands it to Glide, which
 * loads it into the image view found through findCachedView. The view cache is filled lazily and
 * emptied in onDestroyView, so a rebuilt view is searched afresh.
 */
package com.cytavan.film.vidfour.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.hao.kan.projec.R;
import com.cytavan.film.vidfour.ViewIds;
import com.cytavan.film.vidfour.base.BaseFragment;

import java.util.HashMap;

public final class CompressPicFragment extends BaseFragment {
    /**
     * Maps view ids to found views; stays null until the first lookup.
     */
    private HashMap<Integer, View> viewCache;
    private String picPath;

    public CompressPicFragment() {
        super();
    }

    public CompressPicFragment(String pic) {
        super();
        Bundle arguments = new Bundle();
        // Arguments survive recreation, whereas a plain field set here would be lost when the
        // platform rebuilds the fragment through the empty constructor.
        arguments.putString("picPath", pic);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_compress_pic;
    }

    @Override
    protected void initView() {
        picPath = requireArguments().getString("picPath");
        Glide.with(this)
                .load(this.picPath)
                .into((ImageView) findCachedView(ViewIds.compressPicImage));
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
            // Before the view exists or after it is destroyed getView is null, so the call returns
            // null without caching anything.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null result is stored too, but it reads back as absent, so a missing id is
            // searched again on every call.
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
