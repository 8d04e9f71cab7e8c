/*
 * Shows one category's goods in a two-column grid with paged loading. The category id and title
 * arrive through the fragment arguments, afterInit builds the grid and asks the presenter for the
 * first page, and the presenter answers through showItemList and later showMoreItems. A page of
 * ten or more items means more may follow, so load-more stays armed, and a shorter page ends it.
 * Tapping a tile opens the detail screen with that item's id.
 */
package com.dorbeza.nongbabi.ui.good.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.goods.FoodIndexContract;
import com.dorbeza.nongbabi.presenter.food.FoodPresenter;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.data.entity.FoodIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.adapter.GoodHotAdapter;
import com.dorbeza.nongbabi.ui.good.adapter.GoodItemDecoration;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodScrollFragment extends BaseFragment<FoodPresenter> implements FoodIndexContract.FoodIndexView {
    @BindView(R.id.normal) RecyclerView recycler;
    private GoodHotAdapter adapter;
    /**
     * Puts the category id and title into the arguments bundle, which onCreate reads back under
     * the same two keys.
     */
    public static GoodScrollFragment newInstance(int i, String s) {
        GoodScrollFragment fragment = new GoodScrollFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, i);
        args.putString(ARG_PARAM2, s);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private int categoryId;
    private String categoryTitle;
    /**
     * Backing list for the grid; the click handler reads the tapped item from it by adapter
     * position, so it must keep the adapter's order.
     */
    private List<ItemEntity> items;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_food_scroll;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, categoryId stays 0 and categoryTitle stays null, so the first request
        // in afterInit is made for "0".
        if (getArguments() != null) {
            categoryId = getArguments().getInt(ARG_PARAM1);
            categoryTitle = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
    }
    @Override
    protected void afterInit() {
        items = new ArrayList<>();
        // Two tiles per row; GoodItemDecoration adds the spacing between them.
        recycler.setLayoutManager(new GridLayoutManager(activity, 2));
        recycler.addItemDecoration(new GoodItemDecoration());
        adapter = new GoodHotAdapter(items);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, items.get(position).id);
            }
        });
        // First page request for this category, sent as a string id; the result comes back through
        // showItemList.
        presenter.loadFoodIndexType(categoryId+"",false);
        setupLoadMore();
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Ten is treated as a full page: with 7 items loaded the first page was already
                // short, so the footer is closed instead of asking the presenter for more.
                if(items.size() >= 10) {
                    presenter.loadMoreFoodIndexType(categoryId+"");
                } else {
                    adapter.loadMoreEnd();
                }
            }
        },recycler);
    }

    @Override
    protected void initListeners() {

    }
    @Override
    protected void initData() {

    }

    @Override
    public void showFoodIndex(FoodIndexEntity entity) {
        //无交互，不实现
    }

    @Override
    public void showItemList(List<ItemEntity> itemEntities) {
        // A fresh load replaces the list and drops earlier pages; 10 items call loadMoreComplete
        // and keep paging on, while 4 items call loadMoreEnd.
        items = itemEntities;
        adapter.replaceData(items);
        if(itemEntities.size() >= 10 )
        {
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }
        showNormalState();
    }

    @Override
    public void showMoreItems(List<ItemEntity> itemEntities) {
        // Appends the next page, and the same ten-item rule decides whether paging goes on, so a
        // page of 3 ends it.
        items.addAll(itemEntities);
        adapter.addData(itemEntities);
        if(itemEntities.size() >= 10 )
        {
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }
    }
}
