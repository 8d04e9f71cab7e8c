/*
 * Shows a list of AMap points of interest as rows with a title, a subtitle joined from
 * getCityName, getAdName and getSnippet, and a check mark. One row index counts as selected, and
 * only that row shows the check unless the adapter was built with hideCheck. BaseQuickAdapter
 * inflates item_location for each row and calls convert, which hands off to bindPoi.
 */
package com.dorbeza.nongbabi.ui.conversation.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<PoiItem, LocationAdapter.ViewHolder>
{
    /**
     * Index of the checked row, starting at 0; setting it only stores the index, so rows show a
     * change only when they are bound again.
     */
    private int selectedPosition = 0;
    private boolean hideCheck;

    @Override
    protected void convert(ViewHolder helper, PoiItem item)
    {
        bindPoi(helper, item);
    }

    public LocationAdapter(@Nullable List<PoiItem> data, boolean hideCheck)
    {
        super(R.layout.item_location, data);
        this.hideCheck = hideCheck;
    }

    protected void bindPoi(ViewHolder holder, PoiItem poiItem)
    {
        int position = holder.getAdapterPosition();
        holder.textTitle.setText(poiItem.getTitle());
        holder.textSubTitle.setText(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        // GONE when hideCheck, so the row reserves no space for it; otherwise unchecked rows use
        // INVISIBLE, which keeps the same space as the checked row.
        holder.imageCheck.setVisibility(hideCheck ? View.GONE : position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        // Only row 0 with POI id "regeo" hides its subtitle; getPoiId is read only for row 0
        // because && stops at the position test.
        holder.textSubTitle.setVisibility(position == 0 && poiItem.getPoiId().equals("regeo") ? View.GONE : View.VISIBLE);
    }

    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition()
    {
        return selectedPosition;
    }

    static class ViewHolder extends BaseViewHolder
    {
        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_title_sub)
        TextView textSubTitle;
        @BindView(R.id.image_check)
        ImageView imageCheck;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
