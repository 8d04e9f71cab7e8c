/*
 * Binds home-feed items, all of one bean type, into list rows whose layout and binding depend on a
 * style number fixed at construction. The list library calls convert for each row it shows, which
 * forwards to bindItem, and bindItem switches on style. Styles 0, 1, 4 and 5 bind a sized cover
 * image with author, title, text, like count and image count. Style 2 binds an event card with a
 * status icon, and style 3 binds a rounded image with distance, sales and a price whose whole part
 * is enlarged. The layout id given must hold the view ids that its style reads.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class HomeScrollAdapter extends BaseQuickAdapter<HomeEntity.ComplexListBean, BaseViewHolder> {
    /**
     * Picks the branch in bindItem; any value outside 0 to 5 leaves rows unbound.
     */
    private int style;
    /**
     * Cover width in pixels for styles 0, 1, 4 and 5, used for both the view size and the decode
     * size; the three-argument constructor leaves it at 0.
     */
    private int imageWidth;

    public HomeScrollAdapter(int layoutResId, @Nullable List<HomeEntity.ComplexListBean> data, int style) {
        super(layoutResId, data);
        this.style = style;
    }

    public HomeScrollAdapter(int layoutResId, @Nullable List<HomeEntity.ComplexListBean> data, int style, int imageWidth) {
        super(layoutResId, data);
        this.style = style;
        this.imageWidth = imageWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ComplexListBean item) {
        bindItem(helper, item);
    }

    /**
     * Rows are reused, so most toggles here set both states (shown and hidden, selected and not)
     * instead of changing a view only one way.
     */
    protected void bindItem(BaseViewHolder helper, final HomeEntity.ComplexListBean item) {
        switch (style) {
            case 0:
            case 1:
            case 4:
            case 5:
                // scale is width over height, parsed from text. A null or empty value gives a
                // square image, and a non-numeric value throws here. Example: width 300 and
                // scale 1.5 give a height of 200.
                float scale = TextUtils.isEmpty(item.scale) ? 1f : Float.parseFloat(item.scale);
                // The params are edited in place before loading, and the same size goes to
                // override, so the view and the decoded bitmap match and centerCrop fills the box.
                ViewGroup.LayoutParams lp = helper.getView(R.id.img).getLayoutParams();
                lp.height = (int) (imageWidth / scale);
                lp.width = imageWidth;
                if (item.small_type == 2) {
                    helper.setGone(R.id.img_video, true);
                } else {
                    helper.setGone(R.id.img_video, false);
                }

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.shape_placeholder)
                        .override(imageWidth, (int) (imageWidth / scale))
                        .centerCrop();
                Glide.with(mContext).load(item.img).apply(options).into((ImageView) helper.getView(R.id.img));

                GlideUtils.loadImage(mContext, item.user_img, helper.getView(R.id.img_icon));
                if (!TextUtils.isEmpty(item.name)) {
                    helper.setText(R.id.tv_title, item.name);
                    helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_title).setVisibility(View.GONE);

                }
                helper.setText(R.id.tv_name, item.user_name);
                helper.setText(R.id.tv_time, item.add_time);
                // type must be non-null because equals is called on it; type "1" shows
                // travel_arrangements as HTML, and any other value uses content.
                if (item.type.equals("1")) {
                    helper.setText(R.id.tv_content, Html.fromHtml(item.travel_arrangements));
                } else {
                    if (!TextUtils.isEmpty(item.content)) {
                        helper.setText(R.id.tv_content, Html.fromHtml(item.content));

                    } else {
                        // An empty string clears text left over from an earlier item in this
                        // reused row.
                        helper.setText(R.id.tv_content, "");
                    }
                }
                // An is_like of 1 marks the praise view selected; like must also be non-null, and
                // a count of "0" shows as blank text.
                helper.getView(R.id.tv_praise).setSelected(item.is_like == 1);
                if (item.like.equals("0")) {
                    helper.setText(R.id.tv_praise, "");
                } else {
                    helper.setText(R.id.tv_praise, item.like);
                }
                // Clicks on the praise view go to the adapter's child click listener, with the row
                // position, for the caller to handle.
                helper.addOnClickListener(R.id.tv_praise);
                // The image count shows only for more than one image; for example, 3 fills the
                // trends_list_img_number string with 3.
                if (item.total_img > 1) {
                    helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_number, mContext.getString(R.string.trends_list_img_number, item.total_img));
                } else {
                    helper.getView(R.id.tv_number).setVisibility(View.GONE);
                }
                break;
            // Style 2 shows its text fields as given, without HTML parsing.
            case 2:
                GlideUtils.loadImage(mContext, item.img, helper.getView(R.id.img));
                helper.setText(R.id.tv_content, item.travel_arrangements);
                helper.setText(R.id.tv_title, item.name);
                helper.setText(R.id.tv_place, item.address);
                helper.setText(R.id.tv_time, item.add_time);
                helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
                // status "1" and "2" each pick their own icon and any other value picks the third;
                // status must be non-null.
                if (item.status.equals("1")) {
                    helper.setImageResource(R.id.img_type, R.mipmap.activity_status_1);
                } else if (item.status.equals("2")) {
                    helper.setImageResource(R.id.img_type, R.mipmap.activity_status_2);
                } else {
                    helper.setImageResource(R.id.img_type, R.mipmap.activity_status_3);
                }
                break;
            // Style 3 shows sale items; the price view is set only when price is non-empty.
            case 3:

                GlideUtils.loadSmallRoundedImage(mContext, item.img, helper.getView(R.id.img));
                helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
                helper.setText(R.id.tv_title, item.name);
                helper.setText(R.id.tv_place, item.address);
                helper.setText(R.id.tv_number, mContext.getString(R.string.buy_value, item.buy));
                if (!TextUtils.isEmpty(item.price)) {
                    SpannableString spannableString = new SpannableString("¥ " + item.price);
                    // Enlarges the space and the whole-number digits to 14 dp. Example: price
                    // "12.50" gives "¥ 12.50". The dot is at 2 in price, so the span runs from 1
                    // to 4 and covers " 12". Without a decimal point the span runs to the end.
                    int dot = item.price.indexOf(".");
                    spannableString.setSpan(new AbsoluteSizeSpan(14, true), 1, dot < 0 ? spannableString.length() : 2 + dot, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price, spannableString);
                }
                break;
            default:
                break;
        }
    }
}
