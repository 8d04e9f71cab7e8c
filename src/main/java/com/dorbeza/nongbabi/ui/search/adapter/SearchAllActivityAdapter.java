/*
 * Binds search-result entries into cards that show an image, the name, and either a status label
 * or a price. The constructor's viewType fixes which of the two each adapter shows.
 */
package com.dorbeza.nongbabi.ui.search.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.SearchEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class SearchAllActivityAdapter extends BaseQuickAdapter<SearchEntity.ListBean, BaseViewHolder> {
    /**
     * 0 selects the status label; any other value selects the price. It never changes after
     * construction.
     */
    private int viewType;

    public SearchAllActivityAdapter(@Nullable List<SearchEntity.ListBean> data, int viewType) {
        super(R.layout.item_search_all_activity, data);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchEntity.ListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, SearchEntity.ListBean item) {
        GlideUtils.loadSmallRoundedImage(mContext, item.img, holder.getView(R.id.img));
        holder.setText(R.id.tv_title, item.name);
        // Because viewType is fixed per adapter, the visibility changes made in the price branch
        // never need undoing on recycled holders. Status 1 gives the sign-up label, 2 gives
        // in-progress, and every other value gives ended.
        if (viewType == 0) {
            if (item.status == 1) {
                holder.setText(R.id.tv_type, mContext.getString(R.string.activity_sign_up));
            } else if (item.status == 2) {
                holder.setText(R.id.tv_type, mContext.getString(R.string.activity_in_progress));
            } else {
                holder.setText(R.id.tv_type, mContext.getString(R.string.activity_end));
            }
        } else {
            holder.getView(R.id.tv_price).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_type).setVisibility(View.GONE);
            holder.setText(R.id.tv_price, mContext.getString(R.string.top_price_values, item.price, item.unit));
        }
    }
}
