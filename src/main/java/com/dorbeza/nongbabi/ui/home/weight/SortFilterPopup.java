/*
 * Builds a partial-shadow popup that lists sort orders. onCreate locates the RecyclerView, fills
 * the names according to sortType and binds them to a FilterTextAdapter. Tapping a row highlights
 * it and reports its text and index to the listener. setType therefore has to be called before the
 * popup is first created.
 */
package com.dorbeza.nongbabi.ui.home.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.home.activity.GuideListActivity;
import com.dorbeza.nongbabi.ui.home.adapter.FilterTextAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 排序方式
 */
public class SortFilterPopup extends PartShadowPopupView {
    private List<String> sortNames;
    private RecyclerView recyclerView;
    private FilterTextAdapter adapter;
    private GuideListActivity.FilterSelectListener listener;
    /**
     * Zero until setType runs, and only consulted while the option list is built in onCreate.
     */
    private int sortType;

    public void setType(int sortType) {
        this.sortType = sortType;
    }

    public void setOnPopupItemClickListener(GuideListActivity.FilterSelectListener listener) {
        this.listener = listener;
    }

    public SortFilterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler);
        loadSortOptions();
        initRecycler();

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FilterTextAdapter(sortNames);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Highlighting happens only inside the listener check, so without a listener a
                    // tap changes nothing.
                    SortFilterPopup.this.adapter.setSelectedPosition(position);
                    listener.onIndexSelected(sortNames.get(position), position);
                }
            }
        });
    }

    /**
     * 加载排序规则
     */
    private void loadSortOptions() {
        sortNames = new ArrayList<>();
        sortNames.add("离我最近");
        sortNames.add("浏览最多");
        sortNames.add("评价最多");
        // The empty branch leaves sortType 2, 3 and 4 with three entries. Any other value appends
        // a fourth, so index 3 exists only then.
        if (sortType == 4 || sortType == 3 || sortType ==2 ){}else{
            sortNames.add("点赞最多");
        }

    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_filter_sort;
    }
}
