package com.dorbeza.nongbabi.ui.apply.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ApplyItemEntity;

import java.util.List;

/**
 * The rows of a release form (region, address, time, price ...), each an icon and its current
 * text. A screen replaces a row with setData once the value is picked.
 */
public class ApplyActivityAdapter extends BaseQuickAdapter<ApplyItemEntity, BaseViewHolder> {

    public ApplyActivityAdapter(@Nullable List<ApplyItemEntity> data) {
        super(R.layout.item_apply_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyItemEntity item) {
        helper.setImageResource(R.id.img, item.imgs);
        helper.setText(R.id.tv_title, item.title);
    }
}
