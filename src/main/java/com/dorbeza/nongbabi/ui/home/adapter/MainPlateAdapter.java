/*
 * Binds plate entries into fixed rows of a title and an image: the list library calls convert for
 * each row, which passes to bindPlate, and GlideUtils loads the item's img into the row's img
 * view.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class MainPlateAdapter extends BaseQuickAdapter<HomeEntity.PlateBean, BaseViewHolder> {

    public MainPlateAdapter(@Nullable List data) {
        super(R.layout.layout_item_main_plate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.PlateBean item) {
        bindPlate(helper, item);
    }

    protected void bindPlate(BaseViewHolder helper, final HomeEntity.PlateBean item) {
        helper.setText(R.id.tv_title, item.title);
        GlideUtils.loadImage(mContext,item.img,(ImageView) helper.getView(R.id.img));
    }
}
