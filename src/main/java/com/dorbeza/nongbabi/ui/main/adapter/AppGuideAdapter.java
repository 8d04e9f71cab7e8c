/*
 * Shows a list of drawable resource ids as images. Each id fills one row of the item_app_guide
 * layout and is loaded through GlideUtils into the view with id img.
 */
package com.dorbeza.nongbabi.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class AppGuideAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public AppGuideAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_app_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        loadImage(helper, item);
    }

    /**
     * This is protected, so a subclass can override how each image is loaded without changing
     * convert.
     */
    protected void loadImage(BaseViewHolder helper, Integer item) {
        GlideUtils.loadImage(mContext, item, helper.getView(R.id.img));
    }
}
