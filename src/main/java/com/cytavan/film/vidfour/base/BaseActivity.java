/*
 * Base for every screen. onCreate sets the layout from getLayoutId, binds ButterKnife fields and
 * then calls initView, which subclasses use to fill views. initTopBar and initTabs are shared
 * helpers. onActivityResult routes the result for i_2.REQUEST_CODE to checkPermissions, which
 * subclasses may override.
 */
package com.cytavan.film.vidfour.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.hao.kan.projec.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import butterknife.ButterKnife;

import e.c.a.i_2;

public abstract class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity and context both point to this instance for subclasses and listeners.
        activity = this;
        context = this;
        // The layout is set before binding and initView so the views they look up exist.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Titles the screen's top bar and gives it a back button.
     */
    protected QMUITopBarLayout initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topBar.setTitle(title);
        return topBar;
    }

    /**
     * Each tab view shows its fragment in the container when tapped; the first shows at once.
     */
    protected void initTabs(int containerId, Fragment[] fragments, int... tabIds) {
        for (int i = 0; i < tabIds.length; i++) {
            // Copied into a final local so the click lambda captures this tab's index and not the
            // loop variable.
            int index = i;
            findViewById(tabIds[i]).setOnClickListener(view -> {
                for (int tabId : tabIds) {
                    // Only the tapped tab is marked selected; all the others are cleared.
                    findViewById(tabId).setSelected(tabId == tabIds[index]);
                }
                // commitNow replaces the container's fragment at once; the same fragment instances
                // are swapped in and out on each tap.
                getSupportFragmentManager().beginTransaction().replace(containerId, fragments[index]).commitNow();
            });
        }
        // Clicks the first tab to show its fragment at once; tabIds must not be empty.
        findViewById(tabIds[0]).performClick();
    }

    /**
     * Called when the user comes back from the permission settings page that i_2.j opened.
     */
    protected void checkPermissions() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == i_2.REQUEST_CODE) {
            checkPermissions();
        }
    }
}
