/*
 * Shows a home stay's facilities, one FacilityBean per item_device cell, each with the facility's
 * name and an image loaded through GlideUtils from its img value.
 */
package com.dorbeza.nongbabi.ui.homestay.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.HomeStayEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<HomeStayEntity.HomestayBean.FacilityBean,BaseViewHolder> {
    public DeviceAdapter(@Nullable List<HomeStayEntity.HomestayBean.FacilityBean> data) {
        super(R.layout.item_device, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeStayEntity.HomestayBean.FacilityBean item) {
        bindFacility(helper, item);
    }

    /**
     * The name goes straight into the text view with id tv. The image is handed to GlideUtils
     * together with the adapter's mContext and the ImageView with id img.
     */
    protected void bindFacility(BaseViewHolder baseViewHolder, HomeStayEntity.HomestayBean.FacilityBean facilityBean) {
        baseViewHolder.setText(R.id.tv, facilityBean.name);
        GlideUtils.loadImage(mContext, facilityBean.img, baseViewHolder.getView(R.id.img));
    }
}
