/*
 * A bottom popup that shows a grid of entries whose count depends on AppConfig.category. Tapping
 * an entry reports its position to the listener and closes the popup. initPopupContent turns off
 * dragging, builds the entry list, wires the close button and the adapter, and rotates the close
 * icon to 90 degrees. dismiss rotates the icon to -90 degrees before closing. closeButton is
 * assigned only in initPopupContent, so dismiss depends on that having run.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.main.adapter.ApplyPopupAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class MainApplyPopup extends BottomPopupView implements View.OnClickListener {

    private MainApplyPopup.OnApplyItemClickListener itemClickListener;

    public MainApplyPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private List<String> applyItems;
    private ImageView closeButton;
    private RecyclerView recyclerView;

    private Context context;

    @Override
    protected void initPopupContent() {

        // Turns off drag-to-dismiss for this popup, set before the base class initialises.
        popupInfo.enableDrag = false;
        super.initPopupContent();
        initApplyItems();
        closeButton = this.findViewById(R.id.img_close);
        recyclerView = this.findViewById(R.id.recycler);

        closeButton.animate().rotation(90f).setDuration(300).start();
        closeButton.setOnClickListener(this);

        // Two entries give two columns. Three or seven entries give three.
        recyclerView.setLayoutManager(new GridLayoutManager(context, applyItems.size() == 2 ? 2 : 3));
        ApplyPopupAdapter applyPopupAdapter = new ApplyPopupAdapter(applyItems);
        recyclerView.setAdapter(applyPopupAdapter);

        applyPopupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemSelected(position);
                }
                // Closes after every tap, whether or not a listener is set.
                dismiss();
            }
        });
    }

    private void initApplyItems() {

        // Rebuilt on each call. Category 1 gives 2 entries, category 3 gives 3, and any other
        // value gives 7.
        applyItems = new ArrayList<>();
        applyItems.add("");
        applyItems.add("");
        if (AppConfig.category != 1) {

            applyItems.add("");

            if (AppConfig.category != 3) {

                applyItems.add("");
                applyItems.add("");
                applyItems.add("");
                applyItems.add("");
            }
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_close) {
            dismiss();

        }
    }

    public MainApplyPopup setOnApplyItemClickListener(MainApplyPopup.OnApplyItemClickListener listener) {

        itemClickListener = listener;
        return this;
    }

    /**
     * position is the adapter position of the tapped entry, counted from 0.
     */
    public interface OnApplyItemClickListener {

        public void onItemSelected(int position);
    }

    @Override
    public void dismiss() {

        // -90 is an absolute angle, so the icon turns past its start rather than back to 0, over
        // 200 ms while the popup closes.
        closeButton.animate().rotation(-90f).setDuration(200).start();
        super.dismiss();

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_apply;
    }
}
