/*
 * Renders a mixed list of MyCollectionEntity favourites and picks each row's layout from the
 * item's type code. Codes 1, 5 and 6 have their own layouts, while 2, 3 and 4 share the goods
 * layout and differ only in labels and extra text. Every row registers img_check as a child-click
 * target, and setEditMode shows or hides that check box on all rows by rebinding the list.
 * bindEntity branches on the holder's view type, loads the first image when there is one, and
 * fills the title, type label and price or counters for that kind. These type codes are the same
 * ones CollectionFragmentAdapter assigns to its tabs.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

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
import com.dorbeza.nongbabi.data.entity.MyCollectionEntity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;

public class CollectionAdapter extends BaseMultiItemQuickAdapter<MyCollectionEntity,BaseViewHolder> {

    /**
     * Read on every bind and changed only by setEditMode; it starts false, so check boxes stay
     * hidden until edit mode is turned on.
     */
    private boolean editMode;

    public CollectionAdapter(List list) {
        super(list);
        addItemType(6, R.layout.item_collection_trends);
        addItemType(1, R.layout.item_collection_activity);
        addItemType(5, R.layout.item_collection_landscape);
        addItemType(2, R.layout.item_collection_goods);
        addItemType(3, R.layout.item_collection_goods);
        addItemType(4, R.layout.item_collection_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionEntity item) {
        bindEntity(helper,item);
    }

    protected void bindEntity(BaseViewHolder helper,MyCollectionEntity item){
        // Taps on img_check go to the adapter's item-child click listener, not to the row click
        // listener.
        helper.addOnClickListener(R.id.img_check);
        if (editMode){
            helper.getView(R.id.img_check).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.img_check).setVisibility(View.GONE);
        }
        // The view type comes from the item's type through the addItemType registrations; a type
        // with no case here gets only the check box handling.
        switch (helper.getItemViewType()){
            case 6:
                // An empty image list skips the load, so no new picture is set into img.
                if (item.img.size() > 0){
                    GlideUtils.loadImage(mContext,item.img.get(0).img,helper.getView(R.id.img));
                }
                // long user names are cut to 8 characters
                if (item.user_name.length() > 8){
                    // A name of exactly 8 characters is shown in full; a 9-character name keeps
                    // its first 8 characters and gets "..." before the suffix.
                    helper.setText(R.id.tv_title,item.user_name.substring(0, 8) + "...的动态");
                }else {
                    helper.setText(R.id.tv_title,item.user_name + "的动态");
                }
                helper.setText(R.id.tv_content, CommonUtils.toHalfWidth(CommonUtils.removeWhitespace(item.content)));
                helper.setText(R.id.tv_type,"动态");
                helper.setText(R.id.tv_collection_number,item.collect +"收藏");
                break;
            case 2:
                helper.setText(R.id.tv_type,"土货");
                if (item.img.size() > 0){
                    GlideUtils.loadSmallRoundedImage(mContext,item.img.get(0).img,helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_title,item.name);
                // A null or empty price skips this block, so tv_price keeps the text it already
                // had.
                if (!TextUtils.isEmpty(item.price)){
                    // The span runs from index 1 to price.length()+2, so it covers the space and
                    // the whole price but not the currency sign. For price "128" the text "¥ 128"
                    // has length 5, and characters 1 to 5 are drawn at 18, where true means the
                    // size is in density-independent pixels.
                    SpannableString spannableString = new SpannableString("¥ " + item.price);
                    spannableString.setSpan(new AbsoluteSizeSpan(18,
                            true), 1, item.price.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price,spannableString);
                }
                break;
            case 1:
                if (item.img.size() > 0){
                    GlideUtils.loadImage(mContext,item.img.get(0).img,helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_type,"活动");
                helper.setText(R.id.tv_title,item.name);
                // The activity row reuses tv_price to show the start and end times joined by a
                // hyphen.
                helper.setText(R.id.tv_price,item.s_time + "-" + item.e_time);
                break;
            case 3:
                helper.setText(R.id.tv_type,"美食");
                if (item.img.size() > 0){
                    GlideUtils.loadSmallRoundedImage(mContext,item.img.get(0).img,helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_title,item.name);
                // lag is shown here as plain text, whereas the type 5 case splits it into separate
                // tags.
                helper.setText(R.id.tv_flag,item.lag);
                if (!TextUtils.isEmpty(item.price)){
                    SpannableString spannableString = new SpannableString("¥ " + item.price);
                    spannableString.setSpan(new AbsoluteSizeSpan(18,
                            true), 1, item.price.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price,spannableString);
                }
                break;
            case 5:
                if (item.img.size() > 0){
                    GlideUtils.loadImage(mContext,item.img.get(0).img,helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_type,"景点");
                helper.setText(R.id.tv_title,item.name);
                // The like and comment counts are formatted through string resources that contain
                // a placeholder.
                helper.setText(R.id.tv_activity_number,mContext.getString(R.string.praise_number_values,item.like));
                helper.setText(R.id.tv_comment_number,mContext.getString(R.string.comment_number_values,item.comment));
                // The loop stops at the shorter of signup_img and imgIds, so at most six sign-up
                // images are loaded.
                if (item.signup_img != null){
                    for (int j = 0; j < item.signup_img.size() && j < imgIds.length; j++){
                        GlideUtils.loadCenterCropImage(mContext,item.signup_img.get(j).img,helper.getView(imgIds[j]));
                    }
                }
                if (!TextUtils.isEmpty(item.lag)){
                    // lag is split on commas and each piece becomes one tag inflated from
                    // tag_trip_right_4dp; for example "a,b" gives two tags. A new TagAdapter is
                    // set on every bind.
                    final String[] datas = item.lag.split(",");
                    helper.getView(R.id.flowLayout).setVisibility(View.VISIBLE);
                    ((TagFlowLayout)helper.getView(R.id.flowLayout)).setAdapter(new TagAdapter(Arrays.asList(datas)) {
                        @Override
                        public View getView(FlowLayout parent, int position, Object t) {
                            TextView tv = createTagView(parent, position, (String) t);
                            return tv;
                        }

                        public TextView createTagView(FlowLayout parent, int position, String d) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                                    R.layout.tag_trip_right_4dp, parent, false);
                            tv.setText(d);
                            return tv;
                        }
                    });
                }else {
                    helper.getView(R.id.flowLayout).setVisibility(View.GONE);
                }
                // A null signup_img leaves both the tv_activity text and the visibility of the
                // image slots unchanged.
                if (item.signup_img != null){
                    if (item.signup_img.size() > 0){
                        helper.setText(R.id.tv_activity,"正在进行活动");
                        // Each pass shows slot j and hides slots 3 down to j+1, so after the last
                        // pass slots 0 to n-1 are visible and n to 3 hidden. With two images, pass
                        // 0 shows img1 and hides img4, img3 and img2, then pass 1 shows img2 and
                        // hides img4 and img3. The hiding reaches only the first four ids.
                        for (int j = 0; j < item.signup_img.size() && j < imgIds.length; j++){
                            helper.getView(imgIds[j]).setVisibility(View.VISIBLE);
                            for (int k = 3; k > j;k-- ){
                                helper.getView(imgIds[k]).setVisibility(View.GONE);
                            }
                        }
                    }else {
                        helper.setText(R.id.tv_activity,"查看更多活动");
                        // An empty sign-up list hides the first four image slots.
                        for (int j = 0; j <= 3; j++){
                            helper.getView(imgIds[j]).setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 4:
                helper.setText(R.id.tv_type,"民宿");
                if (item.img.size() > 0){
                    GlideUtils.loadSmallRoundedImage(mContext,item.img.get(0).img,helper.getView(R.id.img));
                }
                helper.setText(R.id.tv_title,item.name);
                // The room type and the comment count share tv_flag, separated by a padded bar.
                helper.setText(R.id.tv_flag,item.room_type + "  |  " +item.comment + "条评价");
                if (!TextUtils.isEmpty(item.price)){
                    SpannableString spannableString = new SpannableString("¥ " + item.price);
                    spannableString.setSpan(new AbsoluteSizeSpan(18,
                            true), 1, item.price.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_price,spannableString);
                }
                break;
        }
    }

    /**
     * View ids of the image slots, indexed by image position; its length of six caps how many
     * images a row can show.
     */
    private int[] imgIds = {R.id.img1,R.id.img2,R.id.img3,R.id.img4,
            R.id.img5,R.id.img6};

    /**
     * notifyDataSetChanged rebinds every row, so bindEntity applies the new check box visibility
     * to all of them.
     */
    public void setEditMode(boolean mode){
        editMode = mode;
        notifyDataSetChanged();
    }

}
