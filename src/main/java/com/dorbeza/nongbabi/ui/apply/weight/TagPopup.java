/*
 * Bottom popup that lists tags in a flow layout and reports the chosen ids and names to an
 * OnItemSelectListener as comma-joined strings. The list, title, type and listener are set through
 * setters, and onCreate reads them once, so they must be set before creation. Each selection
 * change rebuilds the joined strings from the full selected set. For type 9 the selection is
 * single and reported immediately; otherwise it waits for the submit button.
 */
package com.dorbeza.nongbabi.ui.apply.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.PopupTagEntity;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * 标签选择Popup
 **/

public class TagPopup extends BottomPopupView {

    private List<PopupTagEntity> tagList;
    private TextView titleView;
    private String title;
    private TagFlowLayout flowLayout;
    private Button submitButton;

    /**
     * Comma-joined names and ids of the current selection; null until the first selection change.
     */
    private StringBuffer selectedNames;
    private StringBuffer selectedIds;
    private int type;
    private OnItemSelectListener listener;


    public void setmOnItemSelectListener(OnItemSelectListener mOnItemSelectListener) {
        this.listener = mOnItemSelectListener;
    }

    public TagPopup(@NonNull Context context) {
        super(context);
    }

    public void setmList(List<PopupTagEntity> tagList) {
        this.tagList = tagList;
    }

    public void setTvTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        flowLayout = findViewById(R.id.flowLayout);
        titleView = findViewById(R.id.tv_title);
        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submitButton = findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any selection both buffers are null, and TextUtils.isEmpty treats null as
                // empty, so submit does nothing; the same holds after every tag is deselected.
                if (TextUtils.isEmpty(selectedIds) && TextUtils.isEmpty(selectedNames)) {
                    return;
                } else {
                    // Without a listener the popup stays open after submit.
                    if (listener != null) {
                        listener.onSelect(selectedIds.toString(), selectedNames.toString());
                        dismiss();
                    }
                }
            }
        });

        titleView.setText(title);
        // With no list, the title and close button still work but no tags appear, so submit never
        // fires.
        if (tagList == null) {
            return;
        }
        // Type 9 allows one tag and hides submit because the select listener reports and closes on
        // its own; any other type passes -1, which the flow layout treats as no limit.
        if (type == 9) {
            flowLayout.setMaxSelectCount(1);
            submitButton.setVisibility(GONE);
        } else {
            flowLayout.setMaxSelectCount(-1);
            submitButton.setVisibility(VISIBLE);
        }
        flowLayout.setAdapter(new TagAdapter<PopupTagEntity>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, PopupTagEntity s) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout
                        .tv_apply_tag_15, parent, false);
                tv.setText(s.name);
                return tv;
            }
        });

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from scratch on every change, so positions {0, 2} with ids 5 and 7 and
                // names A and C give "5,7" and "A,C", in the set's iteration order.
                selectedNames = new StringBuffer();
                selectedIds = new StringBuffer();
                for (Integer position : selectPosSet) {
                    // Only the first entry is written without a leading comma.
                    if (TextUtils.isEmpty(selectedNames)) {
                        selectedNames.append(tagList.get(position).name);
                        selectedIds.append(tagList.get(position).id);
                    } else {
                        selectedNames.append(",").append(tagList.get(position).name);
                        selectedIds.append(",").append(tagList.get(position).id);
                    }
                }
                // 单选类型选中后直接回调并关闭弹窗
                if (type == 9 && listener != null) {
                    listener.onSelect(selectedIds.toString(), selectedNames.toString());
                    dismiss();
                }

            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_tag;
    }

    /**
     * Receives ids and names as parallel comma-joined strings in the same order.
     */
    public interface OnItemSelectListener {
        public void onSelect(String ids, String names);
    }


}
