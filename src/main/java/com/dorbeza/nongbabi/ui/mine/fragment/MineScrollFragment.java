/*
 * Shows a paged two-column grid of MineEntity items loaded through MinePresenter. The presenter
 * calls showMine with the first page and showMoreMine with each later page. The type and isDelete
 * arguments from newInstance shape the query, and type 6 also switches layout and behaviour:
 * full-width rows, no item decoration, no is_delete key, and removals driven by DeleteTrendsEvent.
 * Tapping a row opens a screen chosen by its item type, and the delete, edit and re-release
 * buttons go to the presenter or to a release screen. onMineRefresh posts a sticky
 * MineScrollEvent, and every registered instance with the same type then reloads its first page.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.contract.MineContract;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.data.entity.MineTopEntity;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;
import com.dorbeza.nongbabi.event.DeleteTrendsEvent;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.presenter.mine.MinePresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseActivityActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseFoodActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseGoodActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseHomeStayActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseLandscapeActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.adapter.GoodItemDecoration;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.MineAdapter;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.OnImageClickListener;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineScrollFragment extends BaseFragment<MinePresenter> implements MineContract.MineView {

    @BindView(R.id.normal)
    RecyclerView recycler;
    private MineAdapter adapter;
    /**
     * Click handlers index this list by adapter position, so it must hold the same rows in the
     * same order as the adapter. showMine swaps it for the new page's list, while showMoreMine and
     * onEvent change it and the adapter together.
     */
    private List<MineEntity.ComplexListBean> entityList;
    /**
     * Read from "param1"; the value 6 switches the span size, the decoration, the query keys and
     * the delete handling below.
     */
    private int type;
    private int isDelete;

    /**
     * Values go into the arguments Bundle so they survive the system recreating the fragment;
     * onCreate reads them back under the same keys.
     */
    public static MineScrollFragment newInstance(int type, int isDelete) {
        MineScrollFragment fragment = new MineScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putInt("param2", isDelete);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("param1");
            isDelete = getArguments().getInt("param2");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep the destroyed
        // fragment and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_scroll;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
    }

    @Override
    protected void afterInit() {
        // initView must run first because it creates the adapter and list that setupLoadMore and
        // the later showMine callback use.
        initView();
        setupLoadMore();
        loadData();
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // entityList holds every row loaded so far, not just the last page. After a full
                // first page this therefore always asks for more, and a short later page is ended
                // in showMoreMine.
                if (entityList.size() >= 10) {
                    presenter.loadNextPage();
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recycler);
    }

    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        // This is the page size, and the ">= 10" checks in setupLoadMore, showMine and
        // showMoreMine must use the same number. For example, a page of 7 ends loading, while a
        // page of 10 allows one more request.
        map.put("num", 10);
        map.put("type", type);
        // With type 6 the is_delete key is left out of the query rather than sent with some value.
        if (type != 6) {
            map.put("is_delete", isDelete);
        }
        presenter.loadMine(map, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteTrendsEvent event) {
        // Only type-6 instances react, and the same position is removed from both entityList and
        // the adapter so later clicks still match rows.
        if (type == 6) {
            entityList.remove(event.position);
            adapter.remove(event.position);
        }
    }

    private void initView() {
        entityList = new ArrayList<>();
        // Two columns; getSpanSize below decides whether an item fills one column or both.
        recycler.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new MineAdapter(entityList);
        recycler.setAdapter(adapter);
        // Inflating against the recycler with attachToRoot false gives the view layout params, so
        // its height can be set to 200 dp here; the adapter shows it when it has no rows.
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.empty_view, recycler, false);
        textView.getLayoutParams().height = CommonUtils.dpToPx(200f);
        textView.setText("暂未发布内容");
        adapter.setEmptyView(textView);
        if (type != 6) {
            recycler.addItemDecoration(new GoodItemDecoration());

        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item types 1 to 5 open a detail screen with the row id. Any other type opens
                // TrendsDetailActivity with the id and also the clicked position.
                switch (entityList.get(position).getItemType()) {
                    case 1:
                        NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, entityList.get(position).id);

                        break;
                    case 2:
                        NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, entityList.get(position).id);

                        break;
                    case 3:
                        NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, entityList.get(position).id);

                        break;
                    case 4:
                        NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class, entityList.get(position).id);

                        break;
                    case 5:
                        NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, entityList.get(position).id);

                        break;
                    default:
                        NavigationHelper.startActivityWithStringAndInt(activity, TrendsDetailActivity.class, entityList.get(position).id, position);
                        break;

                }


            }
        });

        adapter.setmOnImageClickListener(new OnImageClickListener() {
            @Override
            public void onClick(int itemPos, int itemPosition, ImageView imgView, FrameLayout frameLayout, int extra) {
                // A small_type of 2 opens the video list in VideoListEntity.MY mode. Otherwise the
                // item's image list opens in the zoom screen at the tapped image's index,
                // itemPosition.
                if (entityList.get(itemPos).small_type == 2) {
                    NavigationHelper.startActivityWithStringAndInt(activity, VideoListActivity.class, entityList.get(itemPos).id, VideoListEntity.MY);
                } else {
                    // The cast needs img_list to be a Serializable list at run time.
                    NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) entityList.get(itemPos).img_list, itemPosition);

                }

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        // Only the id goes to the presenter; the rows shown here stay unchanged
                        // until a reload or event changes them.
                        presenter.shelfItem(entityList.get(position).id);
                        break;
                    case R.id.tv_edit:
                        // Edit passes 1 and re-release below passes 2 along with the id; item
                        // types other than 1 to 5 do nothing for either button.
                        switch (entityList.get(position).getItemType()) {
                            case 1:

                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseActivityActivity.class, entityList.get(position).id, 1);
                                break;
                            case 2:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseGoodActivity.class, entityList.get(position).id, 1);

                                break;
                            case 3:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseFoodActivity.class, entityList.get(position).id, 1);

                                break;
                            case 4:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseHomeStayActivity.class, entityList.get(position).id, 1);

                                break;
                            case 5:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseLandscapeActivity.class, entityList.get(position).id, 1);

                                break;

                        }
                        break;
                    case R.id.tv_reply_release:
                        switch (entityList.get(position).getItemType()) {
                            case 1:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseActivityActivity.class, entityList.get(position).id, 2);
                                break;
                            case 2:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseGoodActivity.class, entityList.get(position).id, 2);

                                break;
                            case 3:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseFoodActivity.class, entityList.get(position).id, 2);

                                break;
                            case 4:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseHomeStayActivity.class, entityList.get(position).id, 2);

                                break;
                            case 5:
                                NavigationHelper.startActivityWithStringAndInt(activity, ReleaseLandscapeActivity.class, entityList.get(position).id, 2);

                                break;

                        }
                        break;

                }
            }
        });
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // With two columns, type 6 gives each item both spans, so one per row; any other
                // type gives one span, so two per row. For example, five items make five rows or
                // three rows.
                return type == 6 ? 2 : 1;
            }
        });
    }

    @Override
    public void showMineTop(MineTopEntity entity) {

    }

    @Override
    public void showMine(MineEntity entity) {
        // The list reference is swapped rather than filled, so entityList now follows the page
        // list and the adapter holds its own copy of the rows.
        entityList = entity.complex_list;
        adapter.replaceData(entity.complex_list);

        if (entity.complex_list.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        // Only the first page switches to the normal state; showMoreMine leaves it as it is.
        showNormalState();
    }

    @Override
    public void showMoreMine(MineEntity entity) {
        entityList.addAll(entity.complex_list);
        adapter.addData(entity.complex_list);
        // A page of 10 lets the load-more listener fire again; anything shorter, including an
        // empty page, ends loading for good.
        if (entity.complex_list.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventDelelte(MineScrollEvent event) {
        // Instances showing other types ignore the event, so only lists with the matching type
        // refetch their first page.
        if (event.type == type) {
            loadData();
        }
    }

    @Override
    public void onMineRefresh() {
        // Posted sticky, so EventBus keeps the last event and also hands it to subscribers that
        // register later; this instance reloads through onEventDelelte as well.
        EventBus.getDefault().postSticky(new MineScrollEvent(type));
    }

}
