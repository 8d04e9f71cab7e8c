/*
 * Builds a filter drop-down entirely in code: a white horizontal row holding two lists, both
 * filled from DataListFactory placeholders. Each column stores the tapped position in its own
 * adapter. show sets which columns are visible and raises the dim view before dropping the window
 * below an anchor. The dismiss listener lowers the dim view again, whichever way the popup closes.
 */
package com.dorbeza.nongbabi.ui.landscape.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.ui.landscape.adapter.FilterLeftAdapter;
import com.dorbeza.nongbabi.ui.landscape.adapter.FilterRightAdapter;
import com.dorbeza.nongbabi.utils.DataListFactory;

/**
 * Drop-down filter below the tab bar: page 0 shows a left and a right column, pages 1 and 2 the
 * right column only. The dim view behind it is shown while it is open. A pick in the right column
 * closes it.
 */
public class FilterPopup extends PopupWindow {
    private final View dimView;
    private final RecyclerView leftRecycler;
    private final FilterLeftAdapter leftAdapter;
    private final FilterRightAdapter rightAdapter;

    /**
     * dimView may be null. Both show and the dismiss listener check for null before touching it.
     */
    public FilterPopup(Activity activity, View dimView) {
        super(activity);
        this.dimView = dimView;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setBackgroundColor(Color.WHITE);

        leftRecycler = new RecyclerView(activity);
        leftRecycler.setLayoutManager(new LinearLayoutManager(activity));
        leftAdapter = new FilterLeftAdapter(DataListFactory.getPlaceholderList());
        leftRecycler.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only marks the chosen row. A left-column tap neither closes the popup nor
                // changes the data in the right column.
                leftAdapter.setPosition(position);
            }
        });

        RecyclerView rightRecycler = new RecyclerView(activity);
        rightRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rightAdapter = new FilterRightAdapter(DataListFactory.getPlaceholderList());
        rightRecycler.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the row, then closes; closing runs the dismiss listener, which hides the
                // dim view.
                rightAdapter.setPosition(position);
                dismiss();
            }
        });

        // Width 0 with weights 1 and 2 splits the row one third to two thirds. When the left
        // column is GONE, the right column takes the whole width.
        content.addView(leftRecycler, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(rightRecycler, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setOutsideTouchable(true) lets a touch outside the
        // window close it. setFocusable(false) keeps the popup from taking focus away from the
        // activity.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(false);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (FilterPopup.this.dimView != null) {
                    FilterPopup.this.dimView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void show(View anchor, int page) {
        // Visibility is set on every call. A popup shown for page 1 after page 0 therefore hides
        // the left column again, and page 0 brings it back.
        leftRecycler.setVisibility(page == 0 ? View.VISIBLE : View.GONE);
        if (dimView != null) {
            dimView.setVisibility(View.VISIBLE);
        }
        // showAsDropDown places the window's top-left corner under the anchor's bottom-left
        // corner.
        showAsDropDown(anchor);
    }
}
