package com.dorbeza.nongbabi.ui.good.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class GoodHotAdapter extends BaseQuickAdapter<ItemEntity, BaseViewHolder> {
    public GoodHotAdapter(@Nullable List<ItemEntity> data) {
        super(R.layout.item_index_food, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ItemEntity item) {
        GlideUtils.loadSmallRoundedImage(mContext, item.img, helper.getView(R.id.img));
        helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_place, item.address);

        // The empty-string concatenation turns the numeric count into a string for the format
        // argument.
        helper.setText(R.id.tv_number, mContext.getString(R.string.buy_value, "" + item.buy));

        // The span runs from index 1 to the decimal point's index in price plus 2, counted in the
        // prefixed text. With price "12.50" that is 1 to 4, so " 12" (the space and the whole
        // part) is drawn at 14dp. This relies on the two-character "¥ " prefix. Without a
        // decimal point the span runs to the end of the text.
        String price = item.price == null ? "" : item.price;
        SpannableString ss = new SpannableString("¥ " + price);
        int dot = price.indexOf(".");
        ss.setSpan(new AbsoluteSizeSpan(14, true), 1,
                dot < 0 ? ss.length() : dot + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_price, ss);
    }

}
