/*
 * Base for the fragments. onAttach keeps the context and host activity, onCreateView inflates
 * getLayoutId and binds ButterKnife fields, and onViewCreated calls initView and then setupViews,
 * both empty unless a subclass overrides them.
 */
package com.cytavan.film.vidfour.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void setupViews() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding follows inflation so bound views exist before initView runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before setupViews, so setup can rely on whatever initView prepared.
        initView();
        setupViews();
    }
}
