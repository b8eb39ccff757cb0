/*
 * The main screen: four tab views, each swapping its fragment into the container through
 * BaseActivity.initTabs, with the first tab shown at start.
 */
package com.cytavan.film.vidfour.activity;

import androidx.fragment.app.Fragment;

import com.cytavan.film.vidfour.base.BaseActivity;
import com.cytavan.film.vidfour.fragment.HomeFrament;
import com.cytavan.film.vidfour.fragment.SettingFragment;
import com.cytavan.film.vidfour.fragment.Tab2Frament;
import com.cytavan.film.vidfour.fragment.Tab3Fragment;
import com.hao.kan.projec.R;

/**
 * The main screen: four tabs, each showing its fragment.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * The order of the fragments must match the order of the tab ids passed below: tab1 shows
     * HomeFrament, and so on.
     */
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Fragment(), new SettingFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        initTabs(R.id.container, fragments, R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4);
    }
}
