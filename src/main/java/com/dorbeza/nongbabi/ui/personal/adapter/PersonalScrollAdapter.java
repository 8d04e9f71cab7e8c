/*
 * Binds the mixed list of a personal page into a RecyclerView, with each entry's item type
 * choosing both its layout and its binding branch. The constructor registers the type-to-layout
 * table, and the base adapter then calls convert for each visible row, which passes to bindItem.
 * Types 6 and 11 to 16 share one branch that fills a text block and an image grid, while 1 to 5
 * each bind their own card layout. The six-slot imageIds table is shared, holding post images in
 * one layout group and sign-up avatars in the landscape layout.
 */
package com.dorbeza.nongbabi.ui.personal.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 个人主页Adapter
 */
public class PersonalScrollAdapter extends BaseMultiItemQuickAdapter<TripEntity.ComplexListBean, BaseViewHolder> {
    /**
     * Slot ids in display order. Index i holds the i-th image, so at most six images are shown and
     * the fragment's click handler maps the same ids back to zoom indexes 0 to 5.
     */
    private int[] imageIds = new int[]{R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};

    @Override
    protected void convert(BaseViewHolder helper, TripEntity.ComplexListBean item) {
        bindItem(helper, item);
    }

    /**
     * A type with no registered layout gets no layout from this table. Types 6 and 11 share
     * item_mine and so bind identically.
     */
    public PersonalScrollAdapter(List data) {
        super(data);
        addItemType(6, R.layout.item_mine);
        addItemType(11, R.layout.item_mine);
        addItemType(12, R.layout.item_mine_type_2);
        addItemType(13, R.layout.item_mine_type_3);
        addItemType(14, R.layout.item_mine_type_4);
        addItemType(15, R.layout.item_mine_type_5);
        addItemType(16, R.layout.item_mine_type_6);
        addItemType(2, R.layout.item_goods_5dp);
        addItemType(1, R.layout.item_activity);
        addItemType(5, R.layout.item_landscape);
        addItemType(3, R.layout.item_food);
        addItemType(4, R.layout.item_home_stay);
    }

    /**
     * Chooses the branch from the holder's view type rather than the item. The type was fixed when
     * the row was created, so it matches the layout inflated for it.
     */
    protected void bindItem(BaseViewHolder helper, TripEntity.ComplexListBean item) {
        switch (helper.getItemViewType()) {
            case 6:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            // All seven post types bind here. Their layouts must contain tv_place, tv_time,
            // tv_content and the six img slots, plus tv_number and img_video_img where those are
            // touched.
            case 11:
                helper.setText(R.id.tv_place, item.address);
                helper.setText(R.id.tv_time, item.add_time);
                helper.setText(R.id.tv_content, item.content);
                if (item.img_list != null) {
                    // Loads only the first six images and makes each loaded slot clickable, so an
                    // item with nine images fills img1 to img6 and ignores the rest.
                    for (int i = 0; i < item.img_list.size(); i++) {
                        if (i < 6) {
                            GlideUtils.loadImage(mContext, item.img_list.get(i).img, helper.getView(imageIds[i]));
                            helper.addOnClickListener(imageIds[i]);
                        }
                    }
                    // A lone image is resized in place: 185dp high when small_type is 2, with the
                    // video marker shown, and 144dp otherwise, with the marker hidden.
                    if (item.img_list.size() == 1) {
                        ViewGroup.LayoutParams params = ((ImageView) helper.getView(R.id.img1)).getLayoutParams();
                        if (item.small_type == 2) {
                            params.height = CommonUtils.dpToPx(185.0F);
                            helper.setGone(R.id.img_video_img, true);
                        } else {
                            params.height = CommonUtils.dpToPx(144.0F);
                            helper.setGone(R.id.img_video_img, false);
                        }
                        //处理大于6张图片问题
                    }
                    // With more than six images the counter shows the total, so 9 images give the
                    // string formatted with 9. With exactly six it is hidden, and below six its
                    // visibility is left as the recycled view had it.
                    if (item.img_list.size() > 6) {
                        helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_number, mContext.getString(R.string.trends_list_img_number, item.img_list.size()));
                    } else if (item.img_list.size() == 6) {
                        helper.getView(R.id.tv_number).setVisibility(View.GONE);
                    }
                }
                break;
            case 1:
                // Activity card: the cover is the first entry of img, the time line joins s_time
                // and e_time through one format string, and distance goes through a shared format.
                GlideUtils.loadImage(mContext, item.img.get(0).img, helper.getView(R.id.img));
                helper.setText(R.id.tv_content, item.travel_arrangements);
                helper.setText(R.id.tv_title, item.name);
                helper.setText(R.id.tv_place, item.address);
                helper.setText(R.id.tv_time, mContext.getString(R.string.activity_tag_time_values, item.s_time, item.e_time));
                helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
                break;
            case 5:
                // Landscape card: rounded cover, like, comment and view counts, optional tags and
                // a row of sign-up avatars in the img slots.
                GlideUtils.loadSmallRoundedImage(mContext, item.img.get(0).img, helper.getView(R.id.img));
                helper.setText(R.id.tv_title, item.name);
                helper.setText(R.id.tv_activity_number, mContext.getString(R.string.praise_number_values, item.like));
                helper.setText(R.id.tv_comment_number, mContext.getString(R.string.comment_number_values, item.comment));
                helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
                helper.setText(R.id.tv_look, "浏览" + item.view_times);

                if (item.signup_img != null) {
                    // Loads at most as many avatars as there are slots, stopping at whichever of
                    // the list or imageIds ends first.
                    for (int i = 0; i < item.signup_img.size() && i < imageIds.length; i++)
                        GlideUtils.loadCenterCropImage(mContext, item.signup_img.get(i).img, helper.getView(imageIds[i]));
                }
                // lag is a comma-separated tag list. Each piece becomes one inflated TextView in
                // the flow layout, so "a,b" gives two tags, and an empty or null lag hides the
                // layout entirely.
                if (!TextUtils.isEmpty(item.lag)) {
                    String[] tag = item.lag.split(",");
                    helper.getView(R.id.flowLayout).setVisibility(View.VISIBLE);
                    ((TagFlowLayout) helper.getView(R.id.flowLayout)).setAdapter(new TagAdapter<String>(Arrays.asList(tag)) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_trip_right_4dp, parent, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                } else {
                    helper.getView(R.id.flowLayout).setVisibility(View.GONE);
                }
                // Worked through for two avatars: at i=0 slot 0 is shown and slots 5 down to 1 are
                // hidden, then at i=1 slot 1 is shown and slots 5 down to 2 are hidden, leaving
                // slots 0 and 1 visible. When signup_img is null the slots and tv keep their
                // recycled state.
                if (item.signup_img != null) {
                    if (item.signup_img.size() > 0) {
                        helper.setText(R.id.tv, "正在进行活动");
                        // show the filled avatar slots and hide the remaining ones
                        for (int i = 0; i < item.signup_img.size() && i < imageIds.length; i++) {
                            AppLog.logVerbose("显示：" + i);
                            helper.getView(imageIds[i]).setVisibility(View.VISIBLE);
                            for (int j = imageIds.length - 1; j > i; j--) {
                                AppLog.logVerbose("隐藏：" + j);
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
            case 2:
                // Goods card, laid out half width by the fragment's span lookup. buy is turned
                // into a string before formatting.
                GlideUtils.loadSmallRoundedImage(mContext, item.img.get(0).img, helper.getView(R.id.img));
                helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
                helper.setText(R.id.tv_title, item.name);
                helper.setText(R.id.tv_place, item.address);
                helper.setText(R.id.tv_number, mContext.getString(R.string.buy_value, item.buy + ""));
                if (!TextUtils.isEmpty(item.price)) {
                    // Enlarges only the whole-number part of the price. For "12.50" the text is "¥
                    // 12.50" and dot is 2, so the 14dp span covers indexes 1 to 4, which is " 12".
                    // A price with no dot enlarges everything after the currency sign.
                    int dot = item.price.indexOf(".");
                    SpannableString price = new SpannableString("¥ " + item.price);
                    price.setSpan(new AbsoluteSizeSpan(14, true), 1, (dot < 0 ? item.price.length() : dot) + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price, price);
                }
                break;
            case 3:
                // The cover is loaded only when img has entries, so an empty list leaves the image
                // untouched.
                if (item.img.size() > 0) {
                    GlideUtils.loadSmallRoundedImage(mContext, item.img.get(0).img, helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_title, item.name);
                helper.setText(R.id.tv_flag, item.lag);
                helper.setText(R.id.tv_place, item.address);
                helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
                // Here the 18dp span covers the space and the whole price. For "88" the text "¥
                // 88" has length 4 and the span runs from index 1 to 4, leaving only the sign at
                // normal size.
                if (!TextUtils.isEmpty(item.price)) {
                    SpannableString price1 = new SpannableString("¥ " + item.price);
                    price1.setSpan(new AbsoluteSizeSpan(18, true), 1, item.price.length() + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price, price1);
                }
                break;
            case 4:
                if (item.img.size() > 0) {
                    GlideUtils.loadImage(mContext, item.img.get(0).img, helper.getView(R.id.img));
                }
                // Homestay card: adds the owner's avatar from user_img, the room type and a review
                // count next to the same price styling as food.
                GlideUtils.loadCenterCropImage(mContext, item.user_img, helper.getView(R.id.img_icon));
                helper.setText(R.id.tv_title, item.name);
                helper.setText(R.id.tv_flag, item.room_type);
                helper.setText(R.id.tv_comment, item.comment + "条评价");
                helper.setText(R.id.tv_place, item.address);
                helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
                if (!TextUtils.isEmpty(item.price)) {
                    SpannableString price1 = new SpannableString("¥ " + item.price);
                    price1.setSpan(new AbsoluteSizeSpan(18, true), 1, item.price.length() + 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price, price1);
                }
                break;
            default:
                break;
        }
    }
}
