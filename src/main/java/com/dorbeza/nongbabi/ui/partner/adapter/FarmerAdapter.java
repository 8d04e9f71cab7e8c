/*
 * Fills item_farmer rows from farmer entities; convert hands each row to bindFarmer, which a
 * subclass can override to change what a row shows.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.FarmerEntity;

import java.util.List;

/**
 * Desc:货源适配器<br>
 */

public class FarmerAdapter extends BaseQuickAdapter<FarmerEntity, BaseViewHolder> {


    public FarmerAdapter(@Nullable List<FarmerEntity> data) {
        super(R.layout.item_farmer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FarmerEntity item) {
        bindFarmer(helper, item);
    }

    protected void bindFarmer(BaseViewHolder helper, FarmerEntity item) {
        // The item_farmer_value format string receives the name first and the mobile second, so
        // its placeholders must keep that order.
        helper.setText(R.id.tv_value, mContext.getString(R.string.item_farmer_value, item.name, item.mobile));
        // Taps on the edit icon go to the adapter's item-child click listener, not the row click
        // listener.
        helper.addOnClickListener(R.id.img_edit);
    }
}
