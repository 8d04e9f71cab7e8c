package com.dorbeza.nongbabi.ui.apply.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

/**
 * Picked images (local paths or addresses), each with a delete icon reported as a child click.
 */
public class ApplyImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApplyImageAdapter(@Nullable List<String> data) {
        super(R.layout.item_apply_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtils.loadSmallRoundedImage(mContext, item, helper.getView(R.id.img));
        helper.addOnClickListener(R.id.img_delete);
    }
}
