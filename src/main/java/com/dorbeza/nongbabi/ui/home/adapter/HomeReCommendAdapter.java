/*
 * Binds HomeEntity.ComplexListBean entries to two layouts by item type: 1 uses item_home_activity
 * and 2 uses item_home. Type-1 rows show the arrangements, address, start time, distance and a
 * user icon. Type-2 rows give the main image the width passed to the constructor and a height
 * taken from the entry's scale, load it with Glide, and fill in the author, title, content, like
 * state and picture count. tv_praise is registered as a child click target, so taps on it go to
 * the adapter's item child click listener.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

/**
 * Main homeRecycleview Adapter
 */

public class HomeReCommendAdapter extends BaseMultiItemQuickAdapter<HomeEntity.ComplexListBean,BaseViewHolder> {
    /**
     * width is the pixel width at which every type-2 image is both laid out and decoded.
     */
    public HomeReCommendAdapter(List<HomeEntity.ComplexListBean> data, int width) {
        super(data);
        addItemType(2,R.layout.item_home);
        addItemType(1,R.layout.item_home_activity);
        this.imageWidth = width;
    }
    private int imageWidth;
    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.ComplexListBean item) {
        convertBean(helper,item);
    }
    protected void convertBean(BaseViewHolder helper, HomeEntity.ComplexListBean item) {
        switch (helper.getItemViewType()){
            //活动
            case 1:
                helper.setText(R.id.tv_content,item.travel_arrangements);
                helper.setText(R.id.tv_address,item.address);
                helper.setText(R.id.tv_time,item.s_time);
                // Logs the distance exactly as received before it is shown with a fixed prefix.
                AppLog.logVerbose(item.distance);
                helper.setText(R.id.tv_distance,"距你"+item.distance);
                GlideUtils.loadImage(mContext,item.user_img,helper.getView(R.id.img_icon));
                break;
            case 2:
                // scale is treated as width divided by height; a missing value is replaced with
                // "1" on the item itself, which gives a square image.
                if (TextUtils.isEmpty(item.scale)){
                    item.scale="1";
                }
                float scale = Float.parseFloat(item.scale);
                ViewGroup.LayoutParams layoutParams = helper.getView(R.id.img).getLayoutParams();
                // Height is width divided by scale: a width of 540 and a scale of "1.5" give 360.
                // The layout params and the Glide override use the same numbers, so the decoded
                // bitmap matches the view's size.
                layoutParams.height = (int) ((float) imageWidth / scale);
                layoutParams.width = imageWidth;
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.placeholder);
                // A placeholder shows while loading, and center crop fills the sized view without
                // stretching.
                options.centerCrop();
                options.override(imageWidth, (int)((float) imageWidth/scale));
                Glide.with(mContext).load(item.img).apply(options).into(ImageView.class.cast(helper.getView(R.id.img)));
                GlideUtils.loadImage(mContext,item.user_img,helper.getView(R.id.img_icon));
                // setGone here takes a visibility flag: img_video is visible when small_type is 2
                // and gone otherwise.
                if (item.small_type==2){
                    helper.setGone(R.id.img_video,true);
                }else {
                    helper.setGone(R.id.img_video,false);
                }
                // The title view is hidden when there is no name, so the row closes up instead of
                // leaving an empty line.
                if (!TextUtils.isEmpty(item.name)){
                    helper.setText(R.id.tv_title,item.name);
                    helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_title).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_name,item.user_name);
                helper.setText(R.id.tv_time,item.add_time);
                // type "1" shows travel_arrangements as HTML. Otherwise content is shown when
                // present, and an empty content clears tv_content. type must not be
                // null.
                if (item.type.equals("1")){
                    helper.setText(R.id.tv_content, (Html.fromHtml(item.travel_arrangements)));
                }else if (!TextUtils.isEmpty(item.content)){
                    helper.setText(R.id.tv_content, (Html.fromHtml(item.content)));
                }else {
                    helper.setText(R.id.tv_content, "");
                }
                // Marks tv_praise as selected when is_like is 1, so its look reflects the user's
                // own like.
                helper.getView(R.id.tv_praise).setSelected(item.is_like==1);
                // A count of "0" shows empty text instead of a zero.
                if (item.like.equals("0")){
                    helper.setText(R.id.tv_praise,"");
                }else {
                    helper.setText(R.id.tv_praise,item.like);
                }
                helper.addOnClickListener(R.id.tv_praise);
                // The count only appears when there is more than one picture; for example,
                // total_img 3 shows it through the trends_list_img_number format.
                if (item.total_img>1) {
                    helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_number,mContext.getString(R.string.trends_list_img_number,item.total_img));
                }else {
                    helper.getView(R.id.tv_number).setVisibility(View.GONE);
                }
                break;
        }
    }
}
