/*
 * Lets the user pick a place from an AMap point-of-interest search in AppConfig.city and returns
 * it to the caller. With no keyword, the search is limited to 1000 m around the stored location;
 * otherwise it is unbounded and uses the keyword. Each text change, search key press and
 * pull-to-refresh calls searchPois, which builds a new query and PoiSearch each time. Each
 * successful result replaces the list. Tapping a row puts that place's fields into the launching
 * intent, sets result code 200 and finishes.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.presenter2.DataPresenter;
import com.dorbeza.nongbabi.release.contract.PublishTagContract;
import com.dorbeza.nongbabi.ui.conversation.adapter.LocationAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddTagActivity extends BaseActivity<DataPresenter> implements TextWatcher, PublishTagContract {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.edit_search)
    EditText editSearch;

    private LocationAdapter adapter;
    private List<PoiItem> poiItems;

    /**
     * Both are replaced on every search, so each holds only the latest request.
     */
    private PoiSearch poiSearch;
    private PoiSearch.Query query;

    // 关键词
    private String keyword;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_tag;
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);

        toolbarTitle.setText("添加地点");
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setStatusBarStyle(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);

        initRecycler();

        editSearch.addTextChangedListener(this);

        setRefreshListener();
        // The first search has no keyword, so it lists places near the stored location.
        searchPois("");

        setEditorActionListener();
    }

    private void setPoiSearchListener() {
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // On an error code or a null result, the previous list stays on screen and only
                // the normal state is restored.
                if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null) {
                    showNormal();
                    return;
                }
                poiItems = result.getPois();
                adapter.replaceData(poiItems);
                showNormal();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    private void searchPois(String keyword) {
        // Asks for the first page (number 0) of up to 20 places, sorted by distance, with an empty
        // type filter.
        query = new PoiSearch.Query(keyword,"", AppConfig.city);
        query.setPageSize(20);
        query.setPageNum(0);
        query.setDistanceSort(true);

        poiSearch = new PoiSearch(this,query);
        // 无关键词时只搜索当前位置附近
        if (TextUtils.isEmpty(keyword)) {
            // AppConfig.latitude and longitude are parsed here, so both must hold numbers or
            // parseDouble throws. The radius is 1000 meters.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(Double.parseDouble(AppConfig.latitude),Double.parseDouble(AppConfig.longitude)),1000));
        } else {
            poiSearch.setBound(null);
        }

        poiSearch.searchPOIAsyn();

        setPoiSearchListener();
    }

    private void setEditorActionListener() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME actions can arrive with a null KeyEvent, so the Enter check tests for null
                // first. Returning true consumes the action.
                if(i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    // Only this path stores the keyword; typing alone does not, so pull-to-refresh
                    // repeats the last submitted search.
                    keyword = editSearch.getText().toString();
                    searchByKeyword();

                    return true;
                }

                return false;
            }
        });
    }

    private void searchByKeyword() {
        searchPois(keyword);
    }

    private void setRefreshListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Until a search is submitted, keyword is null. TextUtils.isEmpty treats null as
                // empty, so a refresh then repeats the nearby search.
                searchPois(keyword);
            }
        });
    }

    private void initRecycler() {
        poiItems = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Rows need no check mark: a tap returns the place at once.
        adapter = new LocationAdapter(poiItems, true);
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The launching intent is reused as the result. Longitude and latitude are sent as
                // strings in p1 and p2, followed by the province, city, AdName, title and snippet
                // in p3 to p7.
                Intent intent = getIntent();
                intent.putExtra("p1",poiItems.get(position).getLatLonPoint().getLongitude()+"");
                intent.putExtra("p2",poiItems.get(position).getLatLonPoint().getLatitude()+"");
                intent.putExtra("p3",poiItems.get(position).getProvinceName());
                intent.putExtra("p4",poiItems.get(position).getCityName());
                intent.putExtra("p5",poiItems.get(position).getAdName());
                intent.putExtra("p6",poiItems.get(position).getTitle());
                intent.putExtra("p7",poiItems.get(position).getSnippet());

                AppLog.logVerbose("点击前：" + poiItems.get(position).getLatLonPoint().getLongitude());

                // The result code is 200 rather than RESULT_OK, so the caller has to check for
                // 200.
                AddTagActivity.this.setResult(200,intent);
                AddTagActivity.this.finish();
            }
        });
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each keystroke starts a new search with the full current text. Clearing the field goes
        // back to the nearby search.
        searchPois(charSequence.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
