/*
 * Settings page with three entries, all handled in viewClick by the tapped view's id: the
 * user-rule and privacy entries both open PrivacyActivity, with 1 and 0 respectively, and the
 * feedback entry starts FeedbackActivity.
 */
package com.cytavan.film.vidfour.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.hao.kan.projec.R;
import com.cytavan.film.vidfour.activity.FeedbackActivity;
import com.cytavan.film.vidfour.activity.PrivacyActivity;
import com.cytavan.film.vidfour.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class SettingFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    /**
     * Reached through the listeners that SettingFragment_ViewBinding attaches; an id outside these
     * three falls through the switch with no effect.
     */
    @OnClick({R.id.userrule,R.id.feedback,R.id.privacy})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.userrule:
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.privacy:
                PrivacyActivity.start(getContext(),0);
                break;
        }
    }

}
