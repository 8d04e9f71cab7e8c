/*
 * Drives a screen that lists entries in a vertical RecyclerView and offers a back button plus
 * three tabs that open or close one shared FilterPopup. The layout comes from getLayoutId. initUI
 * then works on the view fields that the companion view binding fills in, so those fields must be
 * bound before it runs. initUI sets up the status bar, the list and the popup, and onViewClicked
 * uses that popup for every tab tap, so clicks rely on initUI having run first.
 */
package com.dorbeza.nongbabi.ui.landscape.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.landscape.adapter.GuideLandscapeAdapter;
import com.dorbeza.nongbabi.ui.landscape.weight.FilterPopup;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.DataListFactory;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuideLandscapeActivity extends BaseActivity {


    @BindView(R.id.img_back)
    ImageButton imgBack;
    @BindView(R.id.tv_place)
    DrawableCenterTextView tvPlace;
    @BindView(R.id.tv_filter)
    DrawableCenterTextView tvFilter;
    @BindView(R.id.tv_sequence)
    DrawableCenterTextView tvSequence;
    @BindView(R.id.parent_top)
    AppBarLayout parentTop;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_black)
    View viewBlack;
    private GuideLandscapeAdapter adapter;

    /**
     * A single popup instance serves all three tabs; it is built in initUI together with
     * viewBlack, so it is null until then.
     */
    private FilterPopup filterPopup;


    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_landscape;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setPaddingTop(activity, parentTop);
        initRecycler();
        filterPopup=new FilterPopup(activity,viewBlack);
        showNormal();
    }

    private void initRecycler() {
        // The list starts from DataListFactory's placeholder data, and nothing in this class swaps
        // in other items.
        adapter = new GuideLandscapeAdapter(DataListFactory.getPlaceholderList());
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
    }

    // All filter popups are anchored below the place tab; the int selects the popup's page.
    @OnClick({R.id.img_back, R.id.tv_place, R.id.tv_filter, R.id.tv_sequence})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_place:
                AppLog.logVerbose(filterPopup.isShowing()+"ttt");
                // This acts as a toggle, and an open page is closed rather than switched: with
                // page 0 showing, a tap on tv_filter only dismisses it, and a second tap opens
                // page 1.
                if (filterPopup.isShowing()) filterPopup.dismiss();
                else
                    filterPopup.show(tvPlace,0);

                break;
            case R.id.tv_filter:
                if (filterPopup.isShowing()) filterPopup.dismiss();
                else
                    filterPopup.show(tvPlace,1);
                break;
            case R.id.tv_sequence:
                if (filterPopup.isShowing()) filterPopup.dismiss();
                else
                    filterPopup.show(tvPlace,2);
                break;
        }
    }
}
