/*
 * Shows purchasable partner grades as cards in item_partner_card rows, using a custom ViewHolder
 * whose fields ButterKnife fills when each holder is built. bindGrade sets the name and price,
 * then picks the card background by the row's adapter position. The look of a card therefore
 * depends on its place in the list, not on the grade it shows.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.PartnerBuyEntity;

import java.util.List;

public class PartnerCardAdapter extends BaseQuickAdapter<PartnerBuyEntity.GradeListBean, PartnerCardAdapter.ViewHolder> {
    /**
     * Backgrounds for positions 0, 1 and 2 in order. The adapter position indexes this array
     * directly, so the list must hold no more than three grades.
     */
    private int[] cardBackgrounds = {
            R.mipmap.partner_card_1,
            R.mipmap.partner_card_2,
            R.mipmap.partner_card_3
    };

    public PartnerCardAdapter(@Nullable List<PartnerBuyEntity.GradeListBean> data) {
        super(R.layout.item_partner_card, data);
    }

    @Override
    protected void convert(ViewHolder helper, PartnerBuyEntity.GradeListBean item) {
        bindGrade(helper, item);
    }

    protected void bindGrade(ViewHolder holder, PartnerBuyEntity.GradeListBean item) {
        holder.tvTitle.setText(item.name2);
        // The price gets a yen sign in front, so a money of 99 shows as "¥99".
        holder.tvPrice.setText("¥" + item.money);
        holder.parent.setBackgroundResource(cardBackgrounds[holder.getAdapterPosition()]);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.parent)
        ConstraintLayout parent;

        /**
         * The holder is built from the inflated row view. Binding here sets tvTitle, tvPrice and
         * parent before bindGrade uses them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
