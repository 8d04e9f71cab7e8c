/*
 * Binds trip feed rows of several kinds into a RecyclerView through a multi-item quick adapter.
 * The constructor maps each view type number to a layout. convert casts every item to a
 * TripEntity.ComplexListBean and hands it to bindItem, which branches on the holder's view type.
 * Types 1 to 5 each fill a card layout of their own. Types 6 and 11 to 16 share one branch that
 * binds up to six images, the author, and like and follow state. The displayMode fixed at
 * construction hides or flattens parts of the rows, and the landscape and post branches share the
 * imageIds slots.
 */
package com.dorbeza.nongbabi.ui.trip.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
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
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.AppLog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class TripAdapter extends BaseMultiItemQuickAdapter {
    /**
     * Used for string resources, image loading, inflating tag views and starting the profile
     * screen.
     */
    private Context context;
    /**
     * Six image view ids filled in order, with index i holding the i-th image or avatar, so the
     * branches that use them cap their loops at six.
     */
    private int[] imageIds = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
    /**
     * Starts at 0, and bindItem checks only two values. With 1, post rows hide the follow button,
     * distance, place and share icon. With 10, cards lose their shadow, the activity badge is
     * hidden and the follow button is hidden.
     */
    private int displayMode = 0;

    /**
     * The number each item reports as its type picks the layout registered here and the case in
     * bindItem; 6 and 11 both map to item_trip and fall into the same case.
     */
    public TripAdapter(Context context, List<TripEntity.ComplexListBean> data) {
        super(data);
        this.context = context;

        addItemType(6, R.layout.item_trip);
        addItemType(1, R.layout.item_activity);
        addItemType(5, R.layout.item_landscape);
        addItemType(3, R.layout.item_food);
        addItemType(4, R.layout.item_home_stay);
        addItemType(2, R.layout.item_goods_5dp);

        addItemType(11, R.layout.item_trip);
        addItemType(12, R.layout.item_trip_type_2);
        addItemType(13, R.layout.item_trip_type_3);
        addItemType(14, R.layout.item_trip_type_4);
        addItemType(15, R.layout.item_trip_type_5);
        addItemType(16, R.layout.item_trip_type_6);
    }

    /**
     * Runs the main constructor first so every type is registered, then stores the mode that
     * bindItem reads on every bind.
     */
    public TripAdapter(Context context, List<TripEntity.ComplexListBean> data, int displayMode) {
        this(context, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // With the raw base type, items arrive as Object, and any item that is not a
        // ComplexListBean fails here with a ClassCastException.
        TripEntity.ComplexListBean bean = (TripEntity.ComplexListBean) item;
        bindItem(helper, bean);
    }

    /**
     * Branches on the holder's view type rather than on the bean, so the case chosen always
     * matches the layout that was inflated for that holder.
     */
    protected void bindItem(BaseViewHolder helper, TripEntity.ComplexListBean bean) {
        switch (helper.getItemViewType()) {
            case 1:
                // Mode 10 removes the card shadow and hides the status badge; the badge image set
                // further down still runs, but the view stays gone.
                if (displayMode == 10) {
                    CardView cardView = helper.getView(R.id.card_view);
                    cardView.setCardElevation(0);
                    helper.getView(R.id.img_type).setVisibility(View.GONE);
                }
                // Only statuses 1–3 set a badge below. Any other status clears img_type, so a
                // recycled holder shows no badge.
                if (bean.img.size() > 0) {
                    GlideUtils.loadSmallRoundedImage(context, bean.img.get(0).img, helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_title, bean.name);
                // The arrangements text is passed through removeWhitespace and then toHalfWidth
                // before display.
                helper.setText(R.id.tv_content, CommonUtils.toHalfWidth(CommonUtils.removeWhitespace(bean.travel_arrangements)));
                helper.setText(R.id.tv_place, bean.address);
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_value, bean.distance));
                // Start and end are joined with a hyphen, e.g. 9:00 and 17:00 show as 9:00-17:00.
                helper.setText(R.id.tv_time, bean.s_time + "-" + bean.e_time);
                if (bean.status == 1) {
                    helper.setImageResource(R.id.img_type, R.mipmap.registration);
                } else if (bean.status == 2) {
                    helper.setImageResource(R.id.img_type, R.mipmap.in_progress);
                } else if (bean.status == 3) {
                    helper.setImageResource(R.id.img_type, R.mipmap.in_finish);
                } else {
                    helper.setImageDrawable(R.id.img_type, null);
                }
                break;
            case 2:
                if (displayMode == 10) {
                    CardView cardView = helper.getView(R.id.card_view);
                    cardView.setCardElevation(0);
                }
                if (bean.img.size() > 0) {
                    GlideUtils.loadSmallRoundedImage(context, bean.img.get(0).img, helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_value, bean.distance));
                helper.setText(R.id.tv_title, bean.name);
                helper.setText(R.id.tv_place, bean.address);
                // buy is concatenated with an empty string so the format argument is a String,
                // e.g. 3 becomes 3 as text.
                helper.setText(R.id.tv_number, context.getString(R.string.buy_value, bean.buy + ""));
                // A null or empty price leaves tv_price with whatever text it already had.
                if (!TextUtils.isEmpty(bean.price)) {
                    // The span starts at index 1 (the space after ¥) and ends just past the
                    // integer part, so only that part is enlarged. For example, price "12.50"
                    // gives "¥ 12.50". indexOf(".") is 2, so the end is 4 and the span covers "
                    // 12". Without a decimal point the span runs to the end of the text.
                    SpannableString spannableString = new SpannableString("¥ " + bean.price);
                    int dot = bean.price.indexOf(".");
                    spannableString.setSpan(new AbsoluteSizeSpan(14, true), 1, dot < 0 ? spannableString.length() : dot + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price, spannableString);
                }
                break;
            case 3:
                if (bean.img.size() > 0) {
                    GlideUtils.loadSmallRoundedImage(context, bean.img.get(0).img, helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_title, bean.name);
                helper.setText(R.id.tv_flag, bean.lag);
                helper.setText(R.id.tv_place, bean.address);
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_value, bean.distance));

                if (!TextUtils.isEmpty(bean.price)) {
                    SpannableString spannableString = new SpannableString("¥ " + bean.price);
                    // The span runs from the space after ¥ to the end, so the whole price is
                    // enlarged to 18sp; for price 88 the text ¥ 88 has length 4 and the span
                    // covers indices 1 to 4.
                    spannableString.setSpan(new AbsoluteSizeSpan(18, true), 1, (bean.price.length() + 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price, spannableString);
                }
                break;
            case 4:
                if (bean.img.size() > 0) {
                    // The cover goes through loadImage instead of the rounded loader used by the
                    // other cards, and bean.user_img goes to img_icon through loadCenterCropImage.
                    GlideUtils.loadImage(context, bean.img.get(0).img, helper.getView(R.id.img));
                }
                GlideUtils.loadCenterCropImage(context, bean.user_img, helper.getView(R.id.img_icon));
                helper.setText(R.id.tv_title, bean.name);
                helper.setText(R.id.tv_flag, bean.room_type);
                // The comment count gets a fixed suffix appended in code rather than through a
                // string resource.
                helper.setText(R.id.tv_comment, bean.comment + "条评价");
                helper.setText(R.id.tv_place, bean.address);
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_value, bean.distance));

                if (!TextUtils.isEmpty(bean.price)) {
                    SpannableString spannableString = new SpannableString("¥ " + bean.price);
                    spannableString.setSpan(new AbsoluteSizeSpan(18, true), 1, (bean.price.length() + 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price, spannableString);
                }
                break;
            case 5:
                if (bean.img.size() > 0) {
                    GlideUtils.loadSmallRoundedImage(context, bean.img.get(0).img, helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_title, bean.name);
                helper.setText(R.id.tv_activity_number, context.getString(R.string.praise_number_values, bean.like));
                helper.setText(R.id.tv_comment_number, context.getString(R.string.comment_number_values, bean.comment));
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_value, bean.distance));
                // view_times is appended directly after a fixed prefix label.
                helper.setText(R.id.tv_look, "浏览" + bean.view_times);
                if (bean.signup_img != null) {
                    // Loads avatars until either the list or the six slots run out, so at most six
                    // are loaded; which slots are visible is decided further down.
                    for (int i = 0; i < bean.signup_img.size() && i < imageIds.length; i++) {
                        GlideUtils.loadCenterCropImage(context, bean.signup_img.get(i).img, helper.getView(imageIds[i]));
                    }
                }
                if (!TextUtils.isEmpty(bean.lag)) {
                    String[] data = bean.lag.split(",");
                    helper.getView(R.id.flowLayout).setVisibility(View.VISIBLE);
                    ((TagFlowLayout) helper.getView(R.id.flowLayout)).setAdapter(new TagAdapter<String>(Arrays.asList(data)) {

                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_trip_right_4dp,
                                    parent, false);
                            tv.setText(s);
                            return tv;
                        }
                    });
                } else {
                    helper.getView(R.id.flowLayout).setVisibility(View.GONE);
                }
                // Every slot is managed here. With n avatars, the nested loops end with slots
                // 0..n-1 visible and the rest gone. For example, 2 avatars leave img1 and img2
                // visible and img3 to img6 gone. An empty list hides all six and switches the
                // label.
                if (bean.signup_img != null) {
                    if (bean.signup_img.size() > 0) {
                        helper.setText(R.id.tv, "正在进行活动");
                        for (int i = 0; i < bean.signup_img.size() && i < imageIds.length; i++) {
                            AppLog.logVerbose("显示：" + i);
                            helper.getView(imageIds[i]).setVisibility(View.VISIBLE);
                            for (int x = imageIds.length - 1; x > i; x--) {
                                AppLog.logVerbose("隐藏：" + x);
                                helper.getView(imageIds[x]).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        helper.setText(R.id.tv, "查看更多活动");
                        for (int x = 0; x < imageIds.length; x++) {
                            helper.getView(imageIds[x]).setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 6:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                // In mode 1 these four views are hidden and nothing here shows them again, which
                // holds because displayMode only changes in the constructor.
                if (displayMode == 1) {
                    helper.getView(R.id.tv_attention).setVisibility(View.GONE);
                    helper.getView(R.id.tv_distance).setVisibility(View.GONE);
                    helper.getView(R.id.tv_place).setVisibility(View.GONE);
                    helper.getView(R.id.img_share).setVisibility(View.GONE);
                }
                if (bean.img != null) {
                    // Each image up to the sixth goes into its slot, and the slot is registered as
                    // a child click target so the caller's item-child click listener receives the
                    // tapped slot's id; images past the sixth are skipped.
                    for (int i = 0; i < bean.img.size(); i++) {
                        if (i < 6) {
                            GlideUtils.loadPlaceholderImage(context, bean.img.get(i).img, helper.getView(imageIds[i]));
                            helper.addOnClickListener(imageIds[i]);
                        }
                    }
                    // With a single image, img1 gets a fixed height written into its existing
                    // LayoutParams: 185dp when small_type is 2, otherwise 144dp. small_type also
                    // decides the flag passed to setGone for img_video_img.
                    if (bean.img.size() == 1) {
                        ViewGroup.LayoutParams params = ((ImageView) helper.getView(R.id.img1)).getLayoutParams();
                        if (bean.small_type == 2) {
                            params.height = CommonUtils.dpToPx(185);
                            helper.setGone(R.id.img_video_img, true);
                        } else {
                            params.height = CommonUtils.dpToPx(144);
                            helper.setGone(R.id.img_video_img, false);
                        }
                    }
                    // More than six images shows tv_number with the total count, e.g. 9 images
                    // format trends_list_img_number with 9; exactly six hides it.
                    if (bean.img.size() > 6) {
                        helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_number, context.getString(R.string.trends_list_img_number,
                                bean.img.size()));
                    } else if (bean.img.size() == 6) {
                        helper.getView(R.id.tv_number).setVisibility(View.GONE);
                    }
                }
                // tv_like is selected when is_like is 1 and unselected for any other value.
                if (bean.is_like == 1) {
                    helper.getView(R.id.tv_like).setSelected(true);
                } else {
                    helper.getView(R.id.tv_like).setSelected(false);
                }
                helper.addOnClickListener(R.id.tv_like);
                helper.addOnClickListener(R.id.img_share);
                // A fresh listener is set on each bind and replaces the previous one, so a
                // recycled holder opens PersonalHomeActivity with the current bean's user_id.
                helper.getView(R.id.img_icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigationHelper.startActivityWithString(context, PersonalHomeActivity.class, bean.user_id);
                    }
                });
                GlideUtils.loadCenterCropImage(context, bean.user_img, helper.getView(R.id.img_icon));
                helper.setText(R.id.tv_name, bean.user_name);
                helper.setText(R.id.tv_time, bean.add_time);
                helper.setText(R.id.tv_title, CommonUtils.toHalfWidth(CommonUtils.removeWhitespace(bean.content)));
                helper.setText(R.id.tv_place, bean.address);
                helper.setText(R.id.tv_distance, context.getString(R.string.distance_value, bean.distance));
                helper.setText(R.id.tv_like, bean.like);
                helper.setText(R.id.tv_comment, bean.total_comment + "");

                // When is_attent is 1 the button shows the in_attention text and is selected; any
                // other value shows un_attention and is unselected.
                if (bean.is_attent == 1) {
                    helper.setText(R.id.tv_attention, R.string.in_attention);
                    helper.getView(R.id.tv_attention).setSelected(true);
                } else {
                    helper.setText(R.id.tv_attention, R.string.un_attention);
                    helper.getView(R.id.tv_attention).setSelected(false);
                }

                // Mode 10 hides the follow button only after its text and state are set, so only
                // its visibility differs from the other modes.
                if (displayMode == 10) {
                    helper.getView(R.id.tv_attention).setVisibility(View.GONE);
                }
                helper.addOnClickListener(R.id.tv_attention);
                // Only the first comma-separated tag is shown, with a # prefix, e.g. food,lake
                // gives # food; without a comma the whole value is used.
                if (!TextUtils.isEmpty(bean.lag)) {
                    if (bean.lag.contains(",")) {
                        helper.setText(R.id.tv_tag, "# " + bean.lag.split(",")[0]);
                    } else {
                        helper.setText(R.id.tv_tag, "# " + bean.lag);
                    }
                }

                int category = bean.category;
                // Category 1 makes the badge invisible while keeping its space in the layout; any
                // other category is passed with grade_id to setPartnerIcon to fill img_type.
                if (category != 1) {
                    CommonUtils.setPartnerIcon((ImageView) helper.getView(R.id.img_type), category, bean.grade_id);
                } else {
                    helper.getView(R.id.img_type).setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
