/*
 * Binds trip items into a list that uses one layout, choosing which views to fill by the layout
 * resource id the adapter was built with. convert casts each item to a TripEntity.ComplexListBean
 * and passes it to bindItem, which handles item_activity and item_landscape; for any other layout
 * id, no views are set.
 */
package com.dorbeza.nongbabi.ui.trip.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;

public class TripScrollAdapter extends BaseQuickAdapter {
    /**
     * Six avatar slots that the landscape branch fills in order, with slot i taking signup_img
     * entry i.
     */
    private int[] imageIds = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
    private int layoutId;

    /**
     * Protected, so only a subclass or a class in the same package can create it; the layout id is
     * stored so bindItem can branch on it.
     */
    protected TripScrollAdapter(int layoutResId) {
        super(layoutResId);
        this.layoutId = layoutResId;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        TripEntity.ComplexListBean bean = (TripEntity.ComplexListBean) item;
        bindItem(helper, bean);
    }

    protected void bindItem(BaseViewHolder helper, TripEntity.ComplexListBean bean) {
        // The switch uses the fixed layout id rather than a per-item type, so every row of one
        // adapter binds the same way; the ids must be compile-time constants to serve as case
        // labels.
        switch (layoutId) {
            case R.layout.item_activity:
                GlideUtils.loadSmallRoundedImage(mContext, bean.img.get(0).img, helper.getView(R.id.img));
                helper.setText(R.id.tv_title, bean.name);
                // Unlike the activity card in TripAdapter, the arrangements text is shown as
                // received, without whitespace or width conversion.
                helper.setText(R.id.tv_content, bean.travel_arrangements);
                helper.setText(R.id.tv_place, bean.address);
                helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, bean.distance));
                helper.setText(R.id.tv_time, bean.s_time + "-" + bean.e_time);
                break;
            case R.layout.item_landscape:
                GlideUtils.loadSmallRoundedImage(mContext, bean.img.get(0).img, helper.getView(R.id.img));
                helper.setText(R.id.tv_title, bean.name);
                helper.setText(R.id.tv_activity_number, mContext.getString(R.string.praise_number_values, bean.like));
                helper.setText(R.id.tv_comment_number, mContext.getString(R.string.comment_number_values, bean.comment));
                if (bean.signup_img != null) {
                    for (int i = 0; i < bean.signup_img.size(); i++) {
                        GlideUtils.loadCenterCropImage(mContext, bean.signup_img.get(i).img, helper.getView(imageIds[i]));
                    }
                }

                // Comma-separated tags become one inflated tag view each, e.g. a,b,c gives three;
                // an empty value leaves the flow layout's adapter unchanged.
                if (!TextUtils.isEmpty(bean.lag)) {
                    String[] data = bean.lag.split(",");

                    ((TagFlowLayout) helper.getView(R.id.flowLayout)).setAdapter(new TagAdapter<String>(Arrays.asList(data)) {

                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_trip_right_4dp,
                                    parent, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }

                break;
        }
    }
}
