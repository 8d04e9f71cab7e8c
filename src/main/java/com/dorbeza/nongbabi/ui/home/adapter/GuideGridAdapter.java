/*
 * Fills item_guide rows from HomeEntity.CountryGuideListBean entries: name goes into the title,
 * lag into the content line, and img is loaded into the image through GlideUtils.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

/**
 *    fileName : GuideGridAdapter
 *    desc     : 首页游记阵列
 */
public class GuideGridAdapter extends BaseQuickAdapter<HomeEntity.CountryGuideListBean,BaseViewHolder> {
    public GuideGridAdapter(@Nullable List<HomeEntity.CountryGuideListBean> data) {
        super(R.layout.item_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.CountryGuideListBean item) {
        convertGuide(helper, item);
    }

    /**
     * Every call writes both text views, so a recycled row never keeps the previous entry's title
     * or content.
     */
    protected void convertGuide(BaseViewHolder helper, HomeEntity.CountryGuideListBean item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_content, item.lag);
        GlideUtils.loadImage(mContext, item.img, helper.getView(R.id.img));
    }
}
