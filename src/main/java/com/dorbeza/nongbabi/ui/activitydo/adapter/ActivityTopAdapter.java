/*
 * Binds TopListEntity items into fixed-width cards with a rounded cover image, a title, a type
 * label with an optional price, and up to three user avatars. createBaseViewHolder forces the
 * constructor's width onto each new row view, and bindItem then fills the content for each item.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TopListEntity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class ActivityTopAdapter extends BaseQuickAdapter<TopListEntity, BaseViewHolder> {

    private int itemWidth;
    /**
     * Corner radius in pixels, converted once from 5 dp in the constructor.
     */
    private int imageRadius;
    private int[] imageIds = {R.id.img1, R.id.img2, R.id.img3};

    public ActivityTopAdapter(@Nullable List<TopListEntity> data, int width) {
        super(R.layout.item_activity_index_top, data);
        itemWidth = width;
        imageRadius = CommonUtils.dpToPx(5.0f);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopListEntity item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, TopListEntity item) {

        GlideUtils.loadRoundedImage(mContext, imageRadius, item.img, helper.getView(R.id.img));

        helper.setText(R.id.tv_title, item.name);

        // Type "2" shows the food label and a price built from price and unit; any other type
        // shows the activity label and hides the price. Visibility is set in both branches because
        // a reused view may still hold the other state.
        if (item.type.equals("2")) {
            helper.setText(R.id.tv_type, R.string.in_hot_food);
            helper.setText(R.id.tv_price, mContext.getString(R.string.top_price_values, item.price, item.unit));
            helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_type, R.string.in_progress_activity);
            helper.getView(R.id.tv_price).setVisibility(View.GONE);
        }
        if (item.user_img.size() != 0) {
            // Loads at most imageIds.length, which is three, avatars: extra user images are
            // ignored, and slots past the list's size are not touched.
            for (int i = 0; i < item.user_img.size() && i < imageIds.length; i++) {
                GlideUtils.loadImage(mContext, item.user_img.get(i).img, helper.getView(imageIds[i]));
            }
        }
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Overwrites the inflated width with itemWidth before the holder is built, so every card
        // gets the width passed to the constructor.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = itemWidth;
        view.setLayoutParams(params);
        return super.createBaseViewHolder(view);
    }
}
