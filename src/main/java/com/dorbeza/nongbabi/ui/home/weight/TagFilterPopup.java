/*
 * Builds a partial-shadow popup that shows tags in a three-column grid with reset and confirm
 * buttons. The tag list and the single-choice flag come in through setmList and setSelectOnlyOne
 * and are read when onCreate builds the FilterTagAdapter, so both must be set beforehand. Taps on
 * grid cells only change the selection in the adapter, and nothing is reported until a button is
 * pressed. Reset clears the selection and reports an empty string, while confirm reports the
 * chosen tag ids as text to the FilterSelectListener.
 */
package com.dorbeza.nongbabi.ui.home.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.ui.home.activity.GuideListActivity;
import com.dorbeza.nongbabi.ui.home.adapter.FilterTagAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.weight.GridSpacingItemDecoration;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 标签筛选
 */
public class TagFilterPopup extends PartShadowPopupView implements View.OnClickListener {
    private List<TagListEntity> tags;
    private RecyclerView recyclerView;
    private TextView resetView;
    private TextView sureView;
    private FilterTagAdapter adapter;
    private GuideListActivity.FilterSelectListener listener;

    /**
     * Passed to the adapter at creation and read again by onClick to choose how the selection is
     * cleared and collected.
     */
    private boolean selectOnlyOne = false;

    public TagFilterPopup(@NonNull Context context) {
        super(context);
    }

    public void setmOnPopupItemClickListener(GuideListActivity.FilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recycler);
        resetView = findViewById(R.id.tv_reset);
        sureView = findViewById(R.id.tv_sure);
        resetView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        initRecycler();
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        // Falls back to an empty list when setmList was not called, so the adapter gets an empty
        // grid rather than null.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new FilterTagAdapter(tags, selectOnlyOne);
        recyclerView.setAdapter(adapter);
        // Adds 14dp spacing across the three grid columns. The decoration is added on each
        // onCreate call.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                CommonUtils.dpToPx(14.0F), true));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // How a tap changes the selection is left to the adapter. The popup reads the
                // resulting state later, from isCheck flags or from selectedPosition.
                TagFilterPopup.this.adapter.selectItem(position);
            }
        });
    }

    public void setmList(List<TagListEntity> tags) {
        this.tags = tags;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // When no listener is set, both buttons do nothing at all, not even clearing the
                // selection.
                if (listener != null) {
                    if (selectOnlyOne == false) {
                        // In multi-select mode the selection lives in each item's isCheck flag, so
                        // clearing every flag and refreshing the grid empties it.
                        for (TagListEntity item : adapter.getData()) {
                            if (item.isCheck) {
                                item.isCheck = false;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        // In single-choice mode, -1 is passed as a position that matches no item.
                        // The confirm branch then treats it as no selection.
                        adapter.selectItem(-1);
                        adapter.notifyDataSetChanged();
                    }
                    listener.onTextSelected("");
                }

                break;
            case R.id.tv_sure:
                if (listener != null) {
                    if (selectOnlyOne == false) {
                        StringBuffer sb = new StringBuffer();
                        for (TagListEntity item : adapter.getData()) {
                            if (item.isCheck) {
                                // The first id is appended bare and later ones with a leading
                                // comma, so checked ids 3 and 7 give "3,7", and no checked items
                                // give "".
                                if (TextUtils.isEmpty(sb)) {
                                    sb.append(item.lags_id);
                                } else {
                                    sb.append(",");
                                    sb.append(item.lags_id);
                                }
                            }
                        }
                        AppLog.logVerbose("选中的标签"+sb.toString());
                        listener.onTextSelected(sb.toString());
                    }else {
                        // With no valid selection (e.g. -1 after reset), "" is reported, meaning
                        // no tag filter.
                        int position = adapter.selectedPosition;
                        // The index is checked against tags, the list handed to the adapter, so an
                        // out-of-range position never reaches get.
                        if (position >= 0 && position < tags.size()) {
                            listener.onTextSelected(tags.get(position).lags_id);
                        } else {
                            listener.onTextSelected("");
                        }
                    }
                }
                break;
        }
    }

    public void setSelectOnlyOne(boolean selectOnlyOne) {
        this.selectOnlyOne = selectOnlyOne;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_filter_tag;
    }

}
