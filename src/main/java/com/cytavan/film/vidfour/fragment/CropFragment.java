/*
 * Binds a radio group to the crop shape of the host activity. initView keeps the host as a
 * JqActivity and registers a listener that maps the checked id to one CropImageView.CropMode and
 * passes it to setCropMode. Views come from findCachedView, a lazy id-to-view map that
 * onDestroyView empties so that a recreated layout is looked up fresh.
 */
package com.cytavan.film.vidfour.fragment;

import android.view.View;
import android.widget.RadioGroup;

import com.hao.kan.projec.R;
import com.cytavan.film.vidfour.ViewIds;
import com.cytavan.film.vidfour.activity.JqActivity;
import com.cytavan.film.vidfour.base.BaseFragment;
import com.yyx.beautifylib.view.CropImageView;

import java.util.HashMap;

/**
 * Crop ratio picker for JqActivity. Each radio button sets one crop mode on the host activity.
 */
public final class CropFragment extends BaseFragment {
    /**
     * Lazily created map from view id to found view, emptied when the view is destroyed.
     */
    private HashMap<Integer, View> viewCache;
    private JqActivity activity;

    public CropFragment() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    protected void initView() {
        // requireActivity throws if the fragment is not attached, and the cast throws unless the
        // host is a JqActivity; the listener below relies on this stored reference.
        activity = (JqActivity) requireActivity();
        ((RadioGroup) findCachedView(ViewIds.cropRatioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_crop1:
                        CropFragment.this.activity.setCropMode(CropImageView.CropMode.RATIO_FREE);
                        return;
                    case R.id.rb_crop2:
                        CropFragment.this.activity.setCropMode(CropImageView.CropMode.RATIO_1_1);
                        return;
                    case R.id.rb_crop3:
                        CropFragment.this.activity.setCropMode(CropImageView.CropMode.RATIO_4_3);
                        return;
                    case R.id.rb_crop4:
                        CropFragment.this.activity.setCropMode(CropImageView.CropMode.RATIO_3_4);
                        return;
                    case R.id.rb_crop5:
                        CropFragment.this.activity.setCropMode(CropImageView.CropMode.RATIO_16_9);
                        return;
                    case R.id.rb_crop6:
                        CropFragment.this.activity.setCropMode(CropImageView.CropMode.RATIO_9_16);
                        return;
                    // Any other id, including the -1 a RadioGroup reports when its check is
                    // cleared, leaves the crop mode unchanged.
                    default:
                        return;
                }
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
            // No view yet, or it is already destroyed: return null without caching, so a later
            // call can still succeed.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A null found here is cached but reads back as absent, so the id is searched again
            // next time.
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here keeps views from the destroyed hierarchy from being handed out
        // once the layout is inflated again.
        clearViewCache();
    }
}
