/*
 * Builds the home page from DataSource: one featured article at the top and a three-column grid of
 * further articles. Every tap, whether on the featured image, a grid item or one of three ranking
 * buttons, only records the choice in a field and calls showAdAfterAction. Navigation happens
 * later in onAdClosed, which reads those fields, opens the matching screen and resets them all.
 * Only one pending choice is acted on, checked in the order grid item, ranking button, featured
 * image.
 */
package com.cytavan.film.vidfour.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hao.kan.projec.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.cytavan.film.vidfour.activity.ArticleDetailActivity;
import com.cytavan.film.vidfour.activity.ShareActivity;
import com.cytavan.film.vidfour.adapter.ArticleListAdapter;
import com.cytavan.film.vidfour.ads.AdFragment;
import com.cytavan.film.vidfour.data.DataSource;
import com.cytavan.film.vidfour.decoration.GridSpacingItemDecoration;
import com.cytavan.film.vidfour.entity.DataModel;

import java.util.List;

@SuppressLint("all")
public class HomeFrament extends AdFragment {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.list1)
    RecyclerView articleGrid;
    @BindView(R.id.name)
    TextView name;

    private DataModel featuredItem;
    /**
     * Grid item picked before the ad; when non-null it wins over the other pending choices.
     */
    private DataModel selectedItem;
    private ArticleListAdapter adapter;
    private Intent launchIntent;

    /**
     * Id of the ranking button tapped, or -1 when none is pending.
     */
    private int pendingViewId = -1;
    /**
     * Set to 1 while a tap on the featured image waits, otherwise -1.
     */
    private int pendingFeaturedClick = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void setupViews() {
        List<DataModel> articles = DataSource.getDataList();
        // The list must hold at least one entry, or get(0) throws; the first entry becomes the
        // featured item.
        featuredItem = articles.get(0);
        Glide.with(getContext()).load(featuredItem.getImg()).into(img);
        name.setText(featuredItem.getTitle());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingFeaturedClick = 1;
                showAdAfterAction();
            }
        });

        articleGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Both spacing arguments are 10 dp, converted to pixels for the current screen density.
        articleGrid.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));
        // Takes items 5 through 64, sixty in all; the list must have at least 65 entries or
        // subList throws.
        adapter = new ArticleListAdapter(articles.subList(5, 65));
        articleGrid.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedItem = HomeFrament.this.adapter.getItem(position);
                showAdAfterAction();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // Posting defers the navigation to the grid's message queue, so it runs on the main thread
        // after the current work finishes.
        articleGrid.post(new Runnable() {
            @Override
            public void run() {
                if (selectedItem != null) {
                    ArticleDetailActivity.start(getContext(), selectedItem);
                } else if (pendingViewId != -1) {
                    switch (pendingViewId) {
                        case R.id.film:
                            launchIntent = new Intent(getContext(), ShareActivity.class);
                            launchIntent.putExtra("type", "热片榜");
                            break;
                        case R.id.drama:
                            launchIntent = new Intent(getContext(), ShareActivity.class);
                            launchIntent.putExtra("type", "热剧榜");
                            break;
                        case R.id.good:
                            launchIntent = new Intent(getContext(), ShareActivity.class);
                            launchIntent.putExtra("type", "口碑榜");
                            break;
                    }
                    startActivity(launchIntent);
                } else if (pendingFeaturedClick == 1) {
                    ArticleDetailActivity.start(getContext(), featuredItem);
                }
                // All three markers are reset together, so a later ad close without a new tap
                // opens nothing.
                pendingFeaturedClick = -1;
                pendingViewId = -1;
                selectedItem = null;
            }
        });
    }

    @OnClick({R.id.drama, R.id.film, R.id.good})
    public void onClick(View view) {
        // The id must be stored before the ad is shown, because onAdClosed reads it afterwards.
        pendingViewId = view.getId();
        showAdAfterAction();
    }
}
