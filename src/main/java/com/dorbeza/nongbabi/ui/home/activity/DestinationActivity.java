/*
 * Shows a two-pane destination picker: a left list of rows and a right three-column grid whose
 * content depends on the chosen row. Row 0 shows sectioned data with the GPS views visible; any
 * other row swaps in a flat placeholder grid and hides them. The selected row is kept in
 * selectedPosition, and on each change the right adapter and its single spacing decoration are
 * both replaced.
 */
package com.dorbeza.nongbabi.ui.home.activity;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.home.adapter.DestinationLeftAdapter;
import com.dorbeza.nongbabi.ui.home.adapter.DestinationRightAdapter;
import com.dorbeza.nongbabi.ui.home.adapter.DestinationRightOtherAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.DataListFactory;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.dorbeza.nongbabi.weight.GridSectionAverageGapItemDecoration;
import com.dorbeza.nongbabi.weight.GridSpacingItemDecoration;

public class DestinationActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_search)
    DrawableCenterTextView tvSearch;

    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;

    @BindView(R.id.tv_gps)
    TextView tvGps;
    @BindView(R.id.tv_address_gps)
    TextView tvAddressGps;

    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;

    /**
     * Starts at 0 because initUI first fills the right grid with the sectioned data that belongs
     * to row 0.
     */
    private int selectedPosition = 0;

    private DestinationLeftAdapter leftAdapter;

    private DestinationRightAdapter rightAdapter;
    private DestinationRightOtherAdapter rightOtherAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_destination;
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(R.string.change_destination);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initUI() {
        StatusBarUtils.setStatusBarColor(activity, Color.TRANSPARENT, 0f);
        StatusBarUtils.setToolbarPadding(activity, toolbar);


        // Both right-side adapters share this three-column grid, which is why the other-list
        // decoration is also built for 3 spans.
        recyclerRight.setLayoutManager(new GridLayoutManager(activity, 3));
        initLeftList();
        initRightList();
    }

    private void initRightList() {

        rightAdapter = new DestinationRightAdapter(R.layout.item_destination, R.layout.item_destination_header, DataListFactory.getDestinationSections());
        recyclerRight.setAdapter(rightAdapter);
        // This decoration sits at index 0 of the right list; the click handler removes index 0
        // before each rebuild so spacing from the previous adapter does not stack with the new
        // one.
        recyclerRight.addItemDecoration(new GridSectionAverageGapItemDecoration(10.0F, 10.0F, 0.0F, 0.0F));
    }

    private void initLeftList() {
        recyclerLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new DestinationLeftAdapter(DataListFactory.getPlaceholderList());
        recyclerLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the row already shown does nothing, leaving the adapter and decoration
                // untouched.
                if (position == selectedPosition) {

                    return;
                }


                leftAdapter.setSelectedPosition(position);

                // Example: from row 0, tapping row 2 drops the section decoration, installs a
                // fresh placeholder adapter and hides the GPS views; tapping row 3 next rebuilds
                // the placeholder grid again, since any change of row recreates the adapter.
                if (position == 0) {
                    if (selectedPosition!=position) {
                        recyclerRight.removeItemDecorationAt(0);
                        initRightList();
                    }
                    tvAddressGps.setVisibility(View.VISIBLE);
                    tvGps.setVisibility(View.VISIBLE);
                } else {
                    if (selectedPosition!=position) {
                        recyclerRight.removeItemDecorationAt(0);
                        initRightOtherList();
                    }
                    tvAddressGps.setVisibility(View.GONE);
                    tvGps.setVisibility(View.GONE);
                }

                // Recorded only after the swap so the early return above compares against the row
                // currently on screen.
                selectedPosition = position;
            }
        });
    }

    private void initRightOtherList() {
        // A new adapter and decoration are made on every switch to a non-zero row; the previous
        // ones are dropped, not reused.
        rightOtherAdapter = new DestinationRightOtherAdapter(DataListFactory.getPlaceholderList());
        recyclerRight.setAdapter(rightOtherAdapter);
        recyclerRight.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtils.dpToPx(10.0F), CommonUtils.dpToPx(20.0F), true));
    }
}
