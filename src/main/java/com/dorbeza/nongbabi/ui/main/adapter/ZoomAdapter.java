/*
 * Shows a list of ImageEntity rows in item_zoom_img, loading each entity's img value through
 * GlideUtils into the view with id img.
 */
package com.dorbeza.nongbabi.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class ZoomAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ImageEntity item) {
        loadImage(helper, item);
    }

    public ZoomAdapter(@Nullable List<ImageEntity> data) {
        super(R.layout.item_zoom_img, data);
    }

    /**
     * The item must be non-null because its img field is read directly. A subclass can override
     * this to change how the image is loaded.
     */
    protected void loadImage(BaseViewHolder helper, ImageEntity item) {
        GlideUtils.loadImage(mContext, item.img, helper.getView(R.id.img));
    }
}
