package com.cytavan.film.vidfour.fragment;

import android.view.View;

import com.hao.kan.projec.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.cytavan.film.vidfour.ViewIds;
import com.cytavan.film.vidfour.activity.JqActivity;
import com.cytavan.film.vidfour.base.BaseFragment;

import java.util.HashMap;

/**
 * Rotation options for JqActivity. The four buttons pass 1 to 4 to activity.rotate.
 */
public final class RotateFragment extends BaseFragment {
    private HashMap viewCache;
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
        activity = (JqActivity) requireActivity();
        ((QMUIAlphaTextView) findCachedView(ViewIds.rotateOption1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The number passed is the only thing that distinguishes these buttons. Changing
                // it changes which rotation JqActivity applies.
                RotateFragment.this.activity.rotate(1);
            }
        });
        ((QMUIAlphaTextView) findCachedView(ViewIds.rotateOption2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateFragment.this.activity.rotate(2);
            }
        });
        ((QMUIAlphaTextView) findCachedView(ViewIds.rotateOption3)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RotateFragment.this.activity.rotate(3);
            }
        });
        ((QMUIAlphaTextView) findCachedView(ViewIds.rotateOption4)).setOnClickListener(new View.OnClickListener() {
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
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // With no view yet, or none left, this returns null and caches nothing.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so that a recreated view is looked up afresh.
        clearViewCache();
    }
}
