package com.dorbeza.nongbabi.ui.setting.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.SettingEntity;

import java.util.List;

/**
 * Rows of the settings menu: the title on the left, a value (cache size, version) on the right.
 */
public class SettingAdapter extends BaseQuickAdapter<SettingEntity, BaseViewHolder> {

    public SettingAdapter(@Nullable List<SettingEntity> data) {
        super(R.layout.item_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingEntity item) {
        helper.setText(R.id.tv_left, item.left);
        helper.setText(R.id.tv_right, item.right);
    }
}
