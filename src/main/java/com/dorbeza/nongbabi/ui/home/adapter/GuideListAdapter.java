/*
 * Binds GuideListEntity.ListBean entries to one of four row layouts by item type: 2 uses
 * item_goods_5dp, 5 item_landscape, 4 item_home_stay and 3 item_food. convertBean switches on the
 * view type and fills the fields of that layout. Most cases share a pattern of image, title,
 * address and a formatted distance, and three of them add a price whose digits are drawn larger
 * than the currency sign. Type 5 also fills up to six picture slots from signup_img, sets which
 * slots are visible, and rebuilds a tag row from the comma-separated lag_list.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.GuideListEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 *  游记列表
 */

public class GuideListAdapter extends BaseMultiItemQuickAdapter<GuideListEntity.ListBean, BaseViewHolder> {

    /**
     * Slots for sign-up pictures, where entry i fills slot i. Every slot is also shown or
     * hidden below.
     */
    private int[] imageIds= {R.id.img1,R.id.img2,R.id.img3,R.id.img4,R.id.img5,R.id.img6};


    /**
     * The base adapter picks a layout by matching each entry's item type against these
     * registrations, so every type the data carries needs an entry here.
     */
    public GuideListAdapter(@Nullable List data) {
        super(data);
            addItemType(2,R.layout.item_goods_5dp);
            addItemType(5,R.layout.item_landscape);
            addItemType(4,R.layout.item_home_stay);
            addItemType(3,R.layout.item_food);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideListEntity.ListBean item) {
        convertBean(helper,item);
    }

    protected void convertBean(BaseViewHolder helper, GuideListEntity.ListBean item) {
        // Switches on the same view type that chose the layout, so each case only looks up ids its
        // own layout contains.
        switch (helper.getItemViewType()){
            case 2:
                GlideUtils.loadSmallRoundedImage(mContext,item.img,helper.getView(R.id.img));
                // distance_value is a format resource that takes the distance as its argument; the
                // same format is used by the other row types.
                helper.setText(R.id.tv_distance,mContext.getString(R.string.distance_value,item.distance));
                helper.setText(R.id.tv_title,item.name);
                helper.setText(R.id.tv_place,item.address);
                // buy is joined with an empty string to pass it to the buy_value format as text.
                helper.setText(R.id.tv_number,mContext.getString(R.string.buy_value,item.buy+""));
                // With an empty or null price, tv_price is not written and keeps whatever text it
                // had before.
                if (!TextUtils.isEmpty(item.price)) {
                    SpannableString spannableString = new SpannableString("¥ "+item.price);
                    // The text is "¥ " plus the price, and the span runs from index 1 to
                    // price.length()+2, which covers the space and every price character and
                    // leaves the sign at default size. For "99" the text is "¥ 99" and the span
                    // covers indices 1 to 4, drawn at 14dp; the true argument means the size is in
                    // dip.
                    spannableString.setSpan(new AbsoluteSizeSpan(14,true),1,item.price.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price, spannableString);
                }
                break;
        case 5:
            GlideUtils.loadSmallRoundedImage(mContext,item.img,helper.getView(R.id.img));
            helper.setText(R.id.tv_title,item.name);
            helper.setText(R.id.tv_activity_number,mContext.getString(R.string.praise_number_values,item.like));
            helper.setText(R.id.tv_comment_number,mContext.getString(R.string.comment_number_values,item.comment));
            helper.setText(R.id.tv_distance,mContext.getString(R.string.distance_value,item.distance));
            // Unlike the counts above, view_times is appended to a fixed prefix instead of going
            // through a format resource.
            helper.setText(R.id.tv_look,"浏览"+item.view_times);

            if (item.signup_img!=null){
                // Loads one picture per slot, and the bound stops at the sixth slot, so entries
                // after the sixth are ignored.
                for (int i = 0; i < Math.min(item.signup_img.size(), imageIds.length); i++) {
                    GlideUtils.loadCenterCropImage(mContext,item.signup_img.get(i).img,helper.getView(imageIds[i]));
                }
            }
            if (!TextUtils.isEmpty(item.lag_list)) {
                // Splits lag_list on commas, so "a,b" gives two tag views. A new TagAdapter is set
                // on every bind, replacing the tags a recycled row held.
                final String[] tagStrings=  item.lag_list.split(",");
                TagFlowLayout flowLayout = helper.getView(R.id.flowLayout);
                flowLayout.setAdapter(new TagAdapter<String>(Arrays.asList(tagStrings)) {
                    @Override
                    public View getView(FlowLayout parent, int position, String item) {
                        TextView tv = createTagView(parent, position, item);
                        return tv;
                    }
                    public TextView createTagView(FlowLayout parent, int position, String item) {
                        // Inflates with the parent but unattached, because the flow layout adds
                        // the returned view itself.
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_trip_right_4dp,parent,false);
                        tv.setText(item);
                        return tv;
                    }
                });
            } else {
                TagFlowLayout flowLayout = helper.getView(R.id.flowLayout);
                // With no tags, the old tag views are removed, so a recycled row does not show
                // another entry's tags.
                flowLayout.removeAllViews();
            }
            // When there are entries, every slot past the last entry is hidden. For
            // example, two entries show img1 and img2 and hide img3 to img6. With an empty list,
            // all slots are hidden.
            if (item.signup_img!=null){
                //是否在进行活动
                if (item.signup_img.size() > 0) {
                    // tv and the slot visibility change only in this branch and the empty one
                    // below; a null signup_img leaves both as they were.
                    helper.setText(R.id.tv, "正在进行活动");
                    for (int i = 0; i < Math.min(item.signup_img.size(), imageIds.length); i++) {
                        helper.getView(imageIds[i]).setVisibility(View.VISIBLE);
                        // Each pass hides every slot above i, and later passes show slots hidden
                        // earlier. With 2 entries: i=0 shows img1 and hides img2 to img6, then i=1
                        // shows img2 and hides img3 to img6. With six or more entries nothing is
                        // hidden.
                        for (int j = imageIds.length - 1; j > i; j--) {
                            helper.getView(imageIds[j]).setVisibility(View.GONE);
                        }
                    }
                } else {
                    helper.setText(R.id.tv, "查看更多活动");
                    for (int i = 0; i < imageIds.length; i++) {
                        helper.getView(imageIds[i]).setVisibility(View.GONE);
                    }
                }
            }
            break;
        case 4:
            // Only the first homestay picture is used; a homestay with none shows no picture.
            if (item.homestay_img.size() > 0) {
                GlideUtils.loadImage(mContext,item.homestay_img.get(0).img,helper.getView(R.id.img));
            }
            // The user icon is loaded center-cropped, separately from the homestay picture above.
            GlideUtils.loadCenterCropImage(mContext,item.user_img,helper.getView(R.id.img_icon));
            helper.setText(R.id.tv_title,item.name);
            helper.setText(R.id.tv_flag,item.room_type);
            // The review count is joined to a fixed suffix, not passed through a format resource.
            helper.setText(R.id.tv_comment,item.comment+"条评价");
            helper.setText(R.id.tv_place,item.address);
            helper.setText(R.id.tv_distance,mContext.getString(R.string.distance_value,item.distance));
            if (!TextUtils.isEmpty(item.price)) {
                SpannableString spannableString = new SpannableString("¥ "+item.price);
                // Same span as in the goods case but at 18dp: for "128" the text is "¥ 128" and
                // the span covers indices 1 to 5.
                spannableString.setSpan(new AbsoluteSizeSpan(18,true),1,item.price.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_price, spannableString);
            }
            break;
        case 3:
            GlideUtils.loadSmallRoundedImage(mContext,item.img,helper.getView(R.id.img));
            helper.setText(R.id.tv_title,item.name);
            // Food rows put lag in tv_flag, where homestay rows use room_type.
            helper.setText(R.id.tv_flag,item.lag);
            helper.setText(R.id.tv_place,item.address);
            helper.setText(R.id.tv_distance,mContext.getString(R.string.distance_value,item.distance));
            if (!TextUtils.isEmpty(item.price)) {
                SpannableString spannableString = new SpannableString("¥ "+item.price);
                spannableString.setSpan(new AbsoluteSizeSpan(18,true),1,item.price.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_price, spannableString);
            }
            break;
        }
    }

}
