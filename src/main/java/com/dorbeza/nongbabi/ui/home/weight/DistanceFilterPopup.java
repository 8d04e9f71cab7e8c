/*
 * Builds a partial-shadow popup that lists distance filters for a guide list. onCreate finds the
 * RecyclerView, fills the option list according to type, then binds it to a FilterTextAdapter. A
 * tap marks the row selected and passes its text and index to the FilterSelectListener. Because
 * the options are built inside onCreate, setmType must run before the popup is first created.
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
 * describe: 附近的攻略选择
 */
public class DistanceFilterPopup extends PartShadowPopupView {
    private List<String> distances;
    private RecyclerView recyclerView;
    private FilterTextAdapter adapter;
    /**
     * Also gates selection: with no listener set, taps neither move the highlight nor report
     * anything.
     */
    private GuideListActivity.FilterSelectListener listener;

    public void setOnPopupItemClickListener(GuideListActivity.FilterSelectListener listener) {
        this.listener = listener;
    }

    public DistanceFilterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler);
        loadDistances();
        initRecycler();

    }

    /**
     * 加载距离
     */
    private void loadDistances() {
        distances = new ArrayList<>();
        distances.add("全部");
        // Type 4 gets the wider ranges, and every other value, including the default 0, gets the
        // 5–30km set. Either way index 0 is the "全部" entry, so for type 4 position 2 yields
        // "50km".
        if (type == 4) {
            distances.add("20km");
            distances.add("50km");
            distances.add("100km");
            distances.add("200km");
        } else {
            distances.add("5km");
            distances.add("10km");
            distances.add("20km");
            distances.add("30km");
        }
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FilterTextAdapter(distances);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The adapter parameter shadows the field, so the outer field is named
                    // explicitly.
                    DistanceFilterPopup.this.adapter.setSelectedPosition(position);
                    listener.onIndexSelected(distances.get(position), position);
                }
            }
        });
    }

    /**
     * Read only by loadDistances during onCreate, so changing it afterwards leaves the built list
     * as it was.
     */
    private int type;

    public void setmType(int type) {
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_filter_distance;
    }
}
