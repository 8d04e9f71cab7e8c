/*
 * Binds landscape search results into rows showing a rounded image, the name and a view count.
 */
package com.dorbeza.nongbabi.ui.search.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.SearchEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class SearchLandscapeAdapter extends BaseQuickAdapter<SearchEntity.ListBean, BaseViewHolder> {

    public SearchLandscapeAdapter(@Nullable List<SearchEntity.ListBean> data) {
        super(R.layout.item_search_landscape, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchEntity.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, SearchEntity.ListBean item) {
        GlideUtils.loadSmallRoundedImage(mContext, item.img, holder.getView(R.id.img));
        holder.setText(R.id.tv_title, item.name);
        // The view count is formatted into a string resource and then parsed as HTML, so any
        // markup in that resource is rendered as styled text rather than shown literally.
        holder.setText(R.id.tv_number, Html.fromHtml(mContext.getString(R.string.search_landscape_number, item.view_times)));
    }
}
