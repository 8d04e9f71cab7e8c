/*
 * Lists guide entries of one type, read from the launching intent's p1 extra, with keyword search,
 * pull-to-refresh, paged load-more and three filter popups. Every search, refresh or filter choice
 * rebuilds the same query in loadData from the current keyword and filter strings and asks the
 * presenter for page 0. The presenter answers through showGuideList, which replaces the list, or
 * showMoreGuides, which appends a page. tripList backs the span-size lookup, click routing and the
 * load-more size check. Tag options come from the presenter, except for types 3 and 4, which use
 * fixed price bands.
 */
package com.dorbeza.nongbabi.ui.home.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.home.GuideContract;
import com.dorbeza.nongbabi.data.entity.GuideListEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.home2.GuideListPresenter;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.home.adapter.GuideListAdapter;
import com.dorbeza.nongbabi.ui.home.weight.DistanceFilterPopup;
import com.dorbeza.nongbabi.ui.home.weight.SortFilterPopup;
import com.dorbeza.nongbabi.ui.home.weight.TagFilterPopup;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideListActivity extends BaseActivity<GuideListPresenter> implements GuideContract.GuideView {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.img_back)
    ImageButton imgBack;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.img_search)
    ImageButton imgSearch;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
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

    /**
     * Chosen once in initLayoutManager from type, and it must exist before initRecycler attaches
     * it to the list.
     */
    private RecyclerView.LayoutManager layoutManager;
    private GuideListAdapter adapter;

    /**
     * Read from the intent in initData; 3 and 4 switch the screen to a single column with price
     * filtering, while other values give a two-column grid.
     */
    private int type;
    /**
     * The search box and search button overwrite it, and every later load sends the latest value.
     */
    private String keyword;
    /**
     * Holds the items shown; getSpanSize and the click handler index into it by adapter position,
     * and load-more checks its size to decide whether another page can exist.
     */
    private List<GuideListEntity.ListBean> tripList;

    //筛选条件的弹窗
    private TagFilterPopup tagFilterPopup;
    private DistanceFilterPopup distanceFilterPopup;
    private SortFilterPopup sortFilterPopup;


    //距离筛选
    private String distanceFilter = "";
    //排序筛选
    private String sortFilter = "";
    //标签筛选
    private String tagFilter = "";

    /**
     * Options for the tag popup: filled by showGuideTagList, or replaced by fixed price bands for
     * types 3 and 4 each time the tag filter is tapped; null until one of these happens.
     */
    private List<TagListEntity> tagList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_list;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        //设置沉浸式
        StatusBarUtils.setTransparent(activity);
        //给AppBarLayout设置Padding
        StatusBarUtils.setAppBarPadding(activity, appBarLayout, CommonUtils.dpToPx(5.0F));
    }

    @Override
    protected void initUI() {
        //设置布局管理器
        initLayoutManager();

        //初始化RecyclerView
        initRecycler();

        initSearch();
        // Must follow initRecycler, because it registers the load-more listener on the adapter
        // created there.
        initRefreshAndLoadMore();

        // Set before the first load so the query carries an empty keyword rather than null.
        keyword = "";

        //获取数据
        loadData();

        //预加载标签数据
        mPresenter.loadTags(type + "");
    }

    /**
     * 根据类型切换布局管理器
     */
    private void initLayoutManager() {
        // Types 3 and 4 take a single column; anything else, including the 0 that a missing extra
        // gives, takes two columns.
        if (type == 4 || type == 3) {
            //类型3、4为线性布局
            layoutManager = new LinearLayoutManager(activity);
            //标签筛选改为价格筛选
            tvFilterTag.setText("价格区间");
        } else {
            //其他为网格布局
            layoutManager = new GridLayoutManager(activity, 2);
            tvFilterTag.setText("筛选");
        }
    }

    private void initSearch() {
        //软件盘监听搜索，确认搜索内容，调用接口
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on an Enter key event; event is null
                // for plain editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty text is ignored, but the action is still reported as handled by
                    // returning true.
                    if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                        keyword = edtSearch.getText().toString();
                        loadData();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initRefreshAndLoadMore() {
        //设置下拉刷新监听
        mRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // A pull reloads page 0 with the current keyword and filters; showGuideList ends the
            // refresh animation when the data arrives.
            loadData();
        });
        //设置上拉加载监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A first page shorter than 10 means no further page exists: for example 7 items
                // ends loading at once, while 10 asks the presenter for the next page, which
                // arrives through showMoreGuides.
                if (tripList.size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    mPresenter.loadNextPage(true);
                }
            }
        }, mRecycler);
    }


    /**
     * 获取数据，刷新用
     */
    private void loadData() {
        // Every call requests page 0 of 10 items, so any new search or filter starts from the top;
        // the tag filter string is sent under both the lags_id and price keys, and the sort and
        // distance filters go out as index strings.
        Map<String, String> map = new HashMap<>();
        map.put("page", 0 + "");
        map.put("num", 10 + "");
        map.put("keyword", keyword);
        map.put("lags_id", tagFilter);
        map.put("price", tagFilter);
        map.put("limit", sortFilter);
        map.put("distance", distanceFilter);
        mPresenter.loadGuideList(type, map, false);
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // Starts empty; the adapter is built over this list, and the empty-collection view shows
        // while it has no entries.
        tripList = new ArrayList<>();
        mRecycler.setLayoutManager(layoutManager);
        adapter = new GuideListAdapter(tripList);
        mRecycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_collection, mRecycler);
        //网格布局设置SpanSizeLookup
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return tripList.get(position).getSpanSize();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each of item types 2 to 5 opens its own detail activity with the entry id passed
                // as a string extra; any other type ignores the tap.
                switch (tripList.get(position).getItemType()) {
                    case 2:
                        NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, tripList.get(position).id);
                        break;
                    case 3:
                        NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, tripList.get(position).id);
                        break;
                    case 4:
                        NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class, tripList.get(position).id);
                        break;
                    case 5:
                        NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, tripList.get(position).id);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Must run before initUI reads type; a missing p1 extra gives 0, which selects the grid
        // layout.
        type = getIntent().getIntExtra("p1", 0);
    }

    @OnClick({R.id.img_back, R.id.img_search, R.id.tv_filter_distance, R.id.tv_filter_sort, R.id.tv_filter_tag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // Unlike the keyboard search, the button accepts empty text, which clears the
                // keyword and reloads without it.
                keyword = edtSearch.getText().toString();
                showLoading();
                loadData();
                break;
            case R.id.tv_filter_distance:
                // Each popup is built on its first tap, anchored at viewLin, and then reused with
                // the same listener on later taps.
                if (distanceFilterPopup == null) {
                    distanceFilterPopup = (DistanceFilterPopup) new XPopup.Builder(activity)
                            .atView(viewLin)
                            .asCustom(new DistanceFilterPopup(activity));
                    distanceFilterPopup.setOnPopupItemClickListener(new FilterSelectListener() {
                        @Override
                        public void onTextSelected(String text) {

                        }

                        @Override
                        public void onIndexSelected(String text, int index) {
                            // The chosen row index becomes the filter, e.g. index 2 sends distance
                            // "2"; the button takes the row text and a selected look.
                            distanceFilter = index + "";
                            tvFilterDistance.setText(text);
                            tvFilterDistance.setSelected(true);
                            distanceFilterPopup.dismiss();
                            showLoading();
                            loadData();
                        }
                    });
                }
                distanceFilterPopup.show();
                break;
            case R.id.tv_filter_tag:
                //先判断类型，改对应的类别
                if (type == 4 || type == 3) {
                    // For types 3 and 4 a fresh list of six fixed price bands, all unselected, is
                    // built on each tap, so tagList is never null for them.
                    tagList = new ArrayList<>();
                    tagList.add(new TagListEntity("1", "150以下", false));
                    tagList.add(new TagListEntity("2", "150-300", false));
                    tagList.add(new TagListEntity("3", "300-500", false));
                    tagList.add(new TagListEntity("4", "500-800", false));
                    tagList.add(new TagListEntity("5", "800-1500", false));
                    tagList.add(new TagListEntity("6", "1500以上", false));
                }
                // For other types tagList stays null until showGuideTagList delivers the tags
                // requested in initUI; until then a toast is shown and no popup opens.
                if (tagList == null) {
                    CommonUtils.showToast(activity, "请先等待数据加载完成");
                    return;
                }
                if (tagFilterPopup == null) {
                    tagFilterPopup = (TagFilterPopup) new XPopup.Builder(activity)
                            .atView(viewLin)
                            .asCustom(new TagFilterPopup(activity));
                    // The option list is passed once, when the popup is first built; later taps
                    // show this same popup and list.
                    tagFilterPopup.setmList(tagList);
                    //单选标签
                    if (type == 4 || type == 3) {
                        tagFilterPopup.setSelectOnlyOne(true);
                    }
                    tagFilterPopup.setmOnPopupItemClickListener(new FilterSelectListener() {
                        @Override
                        public void onTextSelected(String text) {
                            // The popup reports its choice as one string; an empty string clears
                            // the tag filter and the highlight but still triggers a reload without
                            // it.
                            tagFilter = text;
                            if (TextUtils.isEmpty(text)) {
                                tvFilterTag.setSelected(false);
                            } else {
                                tvFilterTag.setSelected(true);
                            }
                            tagFilterPopup.dismiss();
                            showLoading();
                            loadData();
                        }

                        @Override
                        public void onIndexSelected(String text, int index) {

                        }
                    });
                }
                tagFilterPopup.show();
                break;
            case R.id.tv_filter_sort:
                if (sortFilterPopup == null) {
                    sortFilterPopup = (SortFilterPopup) new XPopup.Builder(activity)
                            .atView(viewLin)
                            .asCustom(new SortFilterPopup(activity));
                    sortFilterPopup.setType(type);
                    sortFilterPopup.setOnPopupItemClickListener(new FilterSelectListener() {
                        @Override
                        public void onTextSelected(String text) {

                        }

                        @Override
                        public void onIndexSelected(String text, int index) {
                            // As with distance, the selected row index is sent as the sort value,
                            // e.g. index 0 becomes "0".
                            sortFilter = index + "";
                            tvFilterSort.setSelected(true);
                            tvFilterSort.setText(text);
                            sortFilterPopup.dismiss();
                            showLoading();
                            loadData();
                        }
                    });
                }
                sortFilterPopup.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void showGuideList(GuideListEntity entity) {
        // A reply to pull-to-refresh ends the refresh animation; replies to searches and filters
        // find it closed and skip this.
        if (mRefresh.getState().isOpening)
            mRefresh.finishRefresh();
        // The entity's list becomes tripList and replaceData loads those entries into the adapter,
        // so span and click lookups read the new data.
        tripList = entity.trip_list;
        adapter.replaceData(tripList);
        // Marks any pending load-more as finished once the new first page is shown.
        adapter.loadMoreComplete();
        showNormal();
    }

    @Override
    public void showMoreGuides(GuideListEntity entity) {
        tripList.addAll(entity.trip_list);
        adapter.addData(entity.trip_list);
        // A page shorter than 10 is taken as the last one, e.g. 4 new entries end load-more, while
        // a full 10 allows another request.
        if (entity.trip_list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showGuideTagList(List<TagListEntity> tags) {
        // Only stored here; the tag popup reads it when first opened, and for types 3 and 4 a tap
        // on the tag filter replaces it with price bands.
        this.tagList = tags;
    }

    /**
     * Shared callback for the three filter popups: the distance and sort listeners act on a row
     * text and index, while the tag listener acts on a single text.
     */
    public interface FilterSelectListener {
        void onTextSelected(String tag);

        void onIndexSelected(String text, int position);
    }
}
