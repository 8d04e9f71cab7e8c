/*
 * Shows one tab of trip content as a pull-to-refresh, load-more list and routes taps to detail,
 * image, video, profile, share, follow and like actions. The type worked out in onCreate decides
 * the behaviour: type 1 reloads each time it becomes visible while a token exists and shows an
 * inline login prompt instead of leaving the screen, while types 3 and 4 show a distance, sort and
 * tag filter bar. requestList always asks the presenter for the first page using the current
 * filter ids; the presenter answers through the View callbacks, which replace or append rows,
 * update one row's follow or like state, store tags or report that login is needed. items mirrors
 * the adapter's rows and is what every click handler indexes into.
 */
package com.dorbeza.nongbabi.ui.trip.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.tagtrip.TripTagContract;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.presenter.trip.TripPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.home.activity.GuideListActivity;
import com.dorbeza.nongbabi.ui.home.weight.DistanceFilterPopup;
import com.dorbeza.nongbabi.ui.home.weight.SortFilterPopup;
import com.dorbeza.nongbabi.ui.home.weight.TagFilterPopup;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.ui.trip.adapter.TripAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripScrollFragment extends BaseFragment<TripPresenter> implements TripTagContract.View {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout normal;
    @BindView(R.id.lin_not_login)
    LinearLayout linNotLogin;
    @BindView(R.id.parent_not_login)
    NestedScrollView parentNotLogin;

    /**
     * This is one more than the index passed to newInstance, so argument 0 gives type 1; it is
     * sent to the server as the list type and selects the filter and login handling.
     */
    private int type;
    private String title;
    private TripAdapter adapter;
    private boolean loaded = false;

    /**
     * These are the rows the click handlers and update callbacks index into; they are replaced on
     * a fresh load and extended on load-more, in step with the adapter's data.
     */
    private List<TripEntity.ComplexListBean> items;
    private DistanceFilterPopup distanceFilterPopup;
    private SortFilterPopup sortFilterPopup;
    private TagFilterPopup tagFilterPopup;
    /**
     * These filter values go out with every request and stay empty until the user picks a
     * distance, sort or tag.
     */
    private String distanceId = "";
    private String sortId = "";
    private String tagId = "";
    /**
     * This stays null until the presenter delivers tags, which is only requested for types 3 and
     * 4; the tag filter refuses to open before then.
     */
    private List<TagListEntity> tagList;
    @BindView(R.id.tv_filter_distance)
    DrawableCenterTextView tvFilterDistance;
    @BindView(R.id.tv_filter_sort)
    DrawableCenterTextView tvFilterSort;
    @BindView(R.id.tv_filter_tag)
    DrawableCenterTextView tvFilterTag;
    @BindView(R.id.view)
    View viewLin;
    @BindView(R.id.parent_filter)
    LinearLayout parentFilter;

    private int[] itemLayouts = new int[]{R.layout.item_landscape, R.layout.item_landscape, R.layout.item_landscape, R.layout.item_activity, R.layout.item_landscape};

    public static TripScrollFragment newInstance(int param1, String param2) {
        TripScrollFragment fragment = new TripScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Example: newInstance(2, title) yields type 3, which turns on the filter bar.
            type = getArguments().getInt("param1") + 1;
            title = getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trip_scroll;
    }


    @Override
    protected void initPresenter() {
        // The presenter is supplied by injection; nothing else in this class creates it.
        fragmentComponent.inject(this);
    }

    @Override
    protected void afterInit() {
        // The adapter must exist before setupListeners attaches load-more to it and before any
        // result callback fills it.
        setupAdapter();
        if (type == 3 || type == 4) {
            parentFilter.setVisibility(View.VISIBLE);
            viewLin.setVisibility(View.VISIBLE);
            // Tags are requested with "1" for type 4 and "5" for type 3; the reply arrives in
            // showTags.
            presenter.loadTags((type == 4 ? 1 : 5) + "");
        } else {
            parentFilter.setVisibility(View.GONE);
            viewLin.setVisibility(View.GONE);
        }
        setupListeners();
        // The first page loads once here; later reloads come from pull-to-refresh, filter choices
        // or onSupportVisible.
        requestList();
    }


    @Override
    protected void initListeners() {

    }

    private void setupListeners() {
        normal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh reuses requestList, so it restarts from page 0 with the current filters
                // and the reply replaces the list.
                requestList();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Paging continues only when the list holds at least one full page of 10 rows; a
                // first load of 7 rows ends paging at once.
                if (items.size() >= 10) {
                    presenter.loadMore(type);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recycler);
    }

    private void setupAdapter() {
        items = new ArrayList<>();
        adapter = new TripAdapter(activity, items);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        // This view shows whenever the adapter has no rows, including after a reply with an empty
        // list.
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item types 1 to 5 open their own detail screens. Any other type opens the trends
                // detail.
                switch (items.get(position).getItemType()) {
                    case 1:
                        NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, items.get(position).id);
                        break;
                    case 2:
                        NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, items.get(position).id);
                        break;
                    case 3:
                        NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, items.get(position).id);
                        break;
                    case 4:
                        NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class, items.get(position).id);
                        break;
                    case 5:
                        NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, items.get(position).id);
                        break;
                    default:
                        NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class, items.get(position).id);
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img1:
                        // With small_type 1 the first tile opens the image viewer at image 0; any
                        // other value opens the video list for the item instead.
                        if (items.get(position).small_type == 1) {
                            NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) items.get(position).img, 0);
                        } else {
                            NavigationHelper.startActivityWithString(activity, VideoListActivity.class, items.get(position).id);
                        }
                        break;
                    case R.id.img2:
                        // The tiles img2 to img6 open the same image list at positions 1 to 5,
                        // matching the tile tapped.
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) items.get(position).img, 1);
                        break;
                    case R.id.img3:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) items.get(position).img, 2);
                        break;
                    case R.id.img4:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) items.get(position).img, 3);
                        break;
                    case R.id.img5:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) items.get(position).img, 4);
                        break;
                    case R.id.img6:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) items.get(position).img, 5);
                        break;
                    case R.id.img_share:
                        // The share uses content as both title and description and the first image
                        // as thumbnail, so it reads img.get(0) and needs a non-empty img list.
                        NavigationHelper.shareInvitePage(activity, "api/dynamic.html?app=1&complex_id=", items.get(position).id, items.get(position).content, items.get(position).content, items.get(position).img.get(0).img);
                        break;
                    case R.id.img_icon:
                        NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, items.get(position).user_id);
                        break;
                    case R.id.tv_attention:
                        // The position is sent along so showFollowResult can update the same row
                        // when the reply arrives; liking works the same way.
                        presenter.toggleAttention(items.get(position).user_id, position);
                        break;
                    case R.id.tv_like:
                        presenter.toggleLike(items.get(position).id, position);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    private void requestList() {
        // The request always asks for page 0 with 10 rows; tagId, sortId and distanceId travel
        // under lags_id, limit and distance.
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("num", "10");
        params.put("type", type + "");
        params.put("lags_id", tagId);
        params.put("limit", sortId);
        params.put("distance", distanceId);

        presenter.loadTripList(params, false);
    }


    @Override
    public void showTripDetail(TripEntity entity) {
        // A list hidden by gotoLogin is shown again, and the login prompt hidden, once data
        // arrives.
        if (recycler.getVisibility() == View.GONE) {
            recycler.setVisibility(View.VISIBLE);
            parentNotLogin.setVisibility(View.GONE);
        }

        // The pull-to-refresh animation is ended only when one is running, since loads also start
        // from filters and onSupportVisible.
        if (normal.getState().isOpening) {
            normal.finishRefresh();
        }
        // items now points at the reply's list while replaceData loads the same rows into the
        // adapter, so both hold one page.
        items = entity.complex_list;
        adapter.replaceData(entity.complex_list);
        // A full page of 10 rows leaves load-more open; fewer rows mark the end of the list.
        if (entity.complex_list.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        showNormalState();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Only type 1 reloads on each return to view, and only with a non-empty token, so coming
        // back to it after logging in fetches its list.
        if (type == 1 && !TextUtils.isEmpty(com.dorbeza.nongbabi.app.AppConfig.token)) {
            requestList();
        }
    }

    @Override
    public void appendTripDetail(TripEntity entity) {
        // The page is appended to both items and the adapter so positions stay aligned for the
        // click handlers and the follow or like updates.
        items.addAll(entity.complex_list);
        adapter.addData(entity.complex_list);
        if (entity.complex_list.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showFollowResult(boolean is_attent, int position) {
        // The flag is stored as 1 or 0, and only the changed row is redrawn.
        items.get(position).is_attent = is_attent ? 1 : 0;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showLikeResult(boolean is_like, int position, int likeCount) {
        items.get(position).is_like = is_like ? 1 : 0;
        // The like count comes from the reply and is stored as text.
        items.get(position).like = likeCount + "";
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showTags(List<TagListEntity> list) {
        this.tagList = list;
    }

    @Override
    public void gotoLogin() {
        // Type 1 swaps the list for an inline login prompt; any other type opens the login screen
        // directly.
        if (type == 1) {
            parentNotLogin.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            showNormalState();
        } else
            NavigationHelper.startActivity(activity, LoginActivity.class);
    }

    @OnClick(R.id.lin_not_login)
    public void onViewClicked() {
        NavigationHelper.startActivity(activity, LoginActivity.class);
    }

    @OnClick({R.id.tv_filter_distance, R.id.tv_filter_sort, R.id.tv_filter_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_distance:
                // Each popup is built on first tap, anchored at viewLin, and reused on later taps.
                if (distanceFilterPopup == null) {
                    distanceFilterPopup = (DistanceFilterPopup) new XPopup.Builder(activity)
                            .atView(viewLin)
                            .asCustom(new DistanceFilterPopup(activity));
                    // The popup receives type only once, when it is built.
                    distanceFilterPopup.setmType(type);
                    distanceFilterPopup.setOnPopupItemClickListener(new GuideListActivity.FilterSelectListener() {
                        @Override
                        public void onIndexSelected(String str, int position) {

                            // The chosen position, as text, becomes the distance sent with the
                            // next request; for example, position 2 sends "2".
                            distanceId = position + "";
                            tvFilterDistance.setText(str);
                            tvFilterDistance.setSelected(true);
                            distanceFilterPopup.dismiss();
                            // This reloads page 0 with the new filter, then shows the loading
                            // state until showTripDetail restores the normal state.
                            requestList();
                            showLoadingState();
                        }

                        @Override
                        public void onTextSelected(String tag) {

                        }
                    });
                }
                distanceFilterPopup.show();
                break;
            case R.id.tv_filter_sort:
                if (sortFilterPopup == null) {
                    sortFilterPopup = (SortFilterPopup) new XPopup.Builder(activity)
                            .atView(viewLin)
                            .asCustom(new SortFilterPopup(activity));
                    sortFilterPopup.setOnPopupItemClickListener(new GuideListActivity.FilterSelectListener() {
                        @Override
                        public void onIndexSelected(String str, int position) {

                            sortId = position + "";
                            // Picking the "默认" entry restores the "综合排序" label and the unselected
                            // look, while sortId still takes that entry's position.
                            if (str.equals("默认")) {
                                tvFilterSort.setText("综合排序");
                                tvFilterSort.setSelected(false);
                            } else {
                                tvFilterSort.setSelected(true);
                                tvFilterSort.setText(str);
                            }
                            sortFilterPopup.dismiss();
                            requestList();
                            showLoadingState();
                        }

                        @Override
                        public void onTextSelected(String tag) {

                        }
                    });
                }
                sortFilterPopup.show();
                break;
            case R.id.tv_filter_tag:
                // The popup needs the tags from showTags before it can be built; until they arrive
                // a toast is shown and nothing opens.
                if (tagList == null) {
                    CommonUtils.showToast(activity, "请先等待数据加载完成");
                    return;
                }
                if (tagFilterPopup == null) {
                    tagFilterPopup = (TagFilterPopup) new XPopup.Builder(activity)
                            .atView(viewLin)
                            .asCustom(new TagFilterPopup(activity));
                    // The tag list is handed over only once, when the popup is first built.
                    tagFilterPopup.setmList(tagList);
                    tagFilterPopup.setmOnPopupItemClickListener(new GuideListActivity.FilterSelectListener() {
                        @Override
                        public void onIndexSelected(String tag, int position) {

                        }

                        @Override
                        public void onTextSelected(String tag) {
                            // The tag popup reports a text value rather than an index; an empty
                            // value clears the tag filter and unselects the button.
                            tagId = tag;
                            if (TextUtils.isEmpty(tag))
                                tvFilterTag.setSelected(false);
                            else
                                tvFilterTag.setSelected(true);
                            // This reloads page 0 with the chosen tag before the popup is
                            // dismissed.
                            requestList();
                            tagFilterPopup.dismiss();
                        }
                    });
                }
                tagFilterPopup.show();
                break;
        }
    }
}
