/*
 * Binds each HomestayOption to a date cell in two passes. The first pass picks text visibility,
 * colours and background from the tap state and, for plain days, from the selected flag. The
 * second pass recolours the date text of unselected plain days according to the checked flag.
 */
package com.dorbeza.nongbabi.ui.homestay.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.homestay.dates.HomestayOption;

import java.util.List;

/**
 * Date cells for choosing a stay. Appearance depends on tapState (0 plain day, 1 check-in label,
 * 2 leaving label) and on the selected and checked flags.
 */
public class StayDateAdapter extends BaseQuickAdapter<HomestayOption, BaseViewHolder> {


    /**
     * Cells use the adapter_hotel_select_date_child layout, which must contain tv_date, tv_status
     * and ll_bg, the three views bindDate looks up.
     */
    public StayDateAdapter(@Nullable List<HomestayOption> data) {
        super(R.layout.adapter_hotel_select_date_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomestayOption item) {
        bindDate(helper, item);
    }

    protected void bindDate(BaseViewHolder baseViewHolder, HomestayOption item) {
        // The name is set in every case, before any styling.
        baseViewHolder.setText(R.id.tv_date, item.getName());
        // Every branch sets the visibility and colours of both texts, because holders are reused.
        // Tap states other than 0, 1 and 2 change only the date text, and everything else stays as
        // the reused holder last showed it.
        if (item.getTapState() == 0) {
            // A selected plain day gets the same white text on the main colour as the tap-state 1
            // and 2 cells, but with the status label hidden.
            if (item.isSelected()) {
                baseViewHolder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tv_status).setVisibility(View.GONE);
                ((TextView) baseViewHolder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.white));
                baseViewHolder.getView(R.id.ll_bg).setBackgroundColor(mContext.getResources().getColor(R.color.mainColor));
            } else {
                baseViewHolder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.tv_status).setVisibility(View.GONE);
                ((TextView) baseViewHolder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.black));
                baseViewHolder.getView(R.id.ll_bg).setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
        } else if (item.getTapState() == 1) {
            baseViewHolder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            // The status text is replaced on every bind, because a reused holder may still carry
            // the other label.
            baseViewHolder.setText(R.id.tv_status, "入住");
            baseViewHolder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            ((TextView) baseViewHolder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView) baseViewHolder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.white));
            baseViewHolder.getView(R.id.ll_bg).setBackgroundColor(mContext.getResources().getColor(R.color.mainColor));
        } else if (item.getTapState() == 2) {
            baseViewHolder.getView(R.id.tv_date).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_status, "离开");
            baseViewHolder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            ((TextView) baseViewHolder.getView(R.id.tv_status)).setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView) baseViewHolder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.white));
            baseViewHolder.getView(R.id.ll_bg).setBackgroundColor(mContext.getResources().getColor(R.color.mainColor));
        }

        // This second pass overrides the date colour chosen above, but only for unselected plain
        // days. Selected days and tap states 1 and 2 keep their white text.
        if (!item.isSelected()) {
            if ((item.getTapState() == 0)) {
                // Example: tapState 0 with selected false and checked false gives black text on
                // white in the first pass, then text_enable here. With checked true the text stays
                // black, the same colour the first pass set.
                if (!item.isChecked()) {
                    ((TextView) baseViewHolder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.text_enable));
                } else {
                    ((TextView) baseViewHolder.getView(R.id.tv_date)).setTextColor(mContext.getResources().getColor(R.color.black));

                }
            }
        }

    }
}
