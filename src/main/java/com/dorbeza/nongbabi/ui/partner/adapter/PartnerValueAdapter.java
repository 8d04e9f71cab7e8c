/*
 * Lists partner benefit rates in item_partner_value rows, one row per string. Each item string is
 * the rate itself. The title, icon and description template come from three parallel arrays
 * indexed by the row's adapter position, so the list order must match the order of those arrays.
 * ButterKnife fills the custom ViewHolder's fields when it is built.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;

import java.util.List;

public class PartnerValueAdapter extends BaseQuickAdapter<String, PartnerValueAdapter.ViewHolder> {

    /**
     * titles, icons and descriptionIds run in parallel: index i describes the same benefit in all
     * three. Each array has five entries, so only positions 0 to 4 are valid.
     */
    private String[] titles = {
            "活动提点",
            "土货提点",
            "美食提点",
            "民宿提点",
            "活动报名折扣"
    };
    private int[] icons = {
            R.mipmap.partner_type_1,
            R.mipmap.partner_type_2,
            R.mipmap.partner_type_3,
            R.mipmap.partner_type_4,
            R.mipmap.partner_type_5
    };
    private int[] descriptionIds = {
            R.string.partner_1,
            R.string.partner_2,
            R.string.partner_3,
            R.string.partner_4,
            R.string.partner_5};

    public PartnerValueAdapter(@Nullable List<String> data) {
        super(R.layout.item_partner_value, data);
    }

    @Override
    protected void convert(ViewHolder helper, String item) {
        bindValue(helper, item);
    }

    protected void bindValue(ViewHolder holder, String item) {
        holder.tvPercent.setText(item);
        // The position's description resource is a format string that takes the item as its one
        // argument. An item such as "5%" is placed into that template and is also shown alone in
        // tvPercent.
        holder.tvValue.setText(mContext.getString(descriptionIds[holder.getAdapterPosition()], item));
        holder.tvTitle.setText(titles[holder.getAdapterPosition()]);
        holder.imgType.setImageResource(icons[holder.getAdapterPosition()]);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.tv_percent)
        TextView tvPercent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
