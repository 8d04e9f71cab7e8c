/*
 * Shows a user's own MineEntity.ComplexListBean items in two families of layouts. Codes 1 to 5
 * share one layout with distance, address, title, a cover image and the tv_delete,
 * tv_reply_release and tv_edit actions. Codes 11 to 16 each have their own layout with up to six
 * images, place, time and content. Action taps go to the adapter's item-child click listener, and
 * image taps go to an optional OnImageClickListener set through setmOnImageClickListener.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.OnImageClickListener;

import java.util.List;

public class MineAdapter extends BaseMultiItemQuickAdapter<MineEntity.ComplexListBean, BaseViewHolder> {

    public MineAdapter(List data) {
        super(data);
        addItemType(1,R.layout.item_mine_activity);
        addItemType(5,R.layout.item_mine_activity);
        addItemType(3,R.layout.item_mine_activity);
        addItemType(4,R.layout.item_mine_activity);
        addItemType(2,R.layout.item_mine_activity);
        addItemType(11,R.layout.item_mine);
        addItemType(12,R.layout.item_mine_type_2);
        addItemType(13,R.layout.item_mine_type_3);
        addItemType(14,R.layout.item_mine_type_4);
        addItemType(15,R.layout.item_mine_type_5);
        addItemType(16,R.layout.item_mine_type_6);
    }


    /**
     * May stay null; each image click checks it at tap time, so it can be set before or after rows
     * are bound.
     */
    private OnImageClickListener imageClickListener;

    public void setmOnImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MineEntity.ComplexListBean item) {
        int type = helper.getItemViewType();
        switch (type){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                helper.setText(R.id.tv_distance,item.distance);
                helper.setText(R.id.tv_place,item.address);
                helper.setText(R.id.tv_title,item.name);
                GlideUtils.loadImage(mContext,item.img_list.get(0).img,helper.getView(R.id.img));
                helper.addOnClickListener(R.id.tv_delete);
                helper.addOnClickListener(R.id.tv_reply_release);
                helper.addOnClickListener(R.id.tv_edit);
                // The tv_delete label follows is_delete: "0" gets the first text and any other
                // value gets the second.
                if (item.is_delete.equals("0")){
                    helper.setText(R.id.tv_delete,"下架");
                }else {
                    helper.setText(R.id.tv_delete,"上架");
                }
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                // A null img_list skips all image handling, but place, time and content are still
                // set below.
                if (item.img_list != null){
                    for (int j = 0; j < item.img_list.size(); j++){
                        // Only the first six images get a slot, which matches the length of
                        // imgIds.
                        if (j >= 6){
                            break;
                        }
                        final ImageView imageView = helper.getView(imgIds[j]);
                        GlideUtils.loadPlaceholderImage(mContext, item.img_list.get(j).img,imageView);
                        // A final copy of j lets the anonymous listener report which slot was
                        // tapped.
                        final int index = j;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (imageClickListener != null) {
                                    // The position is read at tap time and reduced by the header
                                    // count, which gives the item's index in the data list rather
                                    // than in the RecyclerView.
                                    imageClickListener.onClick(helper.getLayoutPosition() - getHeaderLayoutCount(), index, imageView, (FrameLayout) helper.getView(R.id.img_layout), imgIds[index]);
                                }
                            }
                        });
                    }

                    // A single image gets a fixed height on img1. When small_type is 2 it is 185dp
                    // and the video marker is shown; otherwise it is 144dp and the marker is
                    // hidden.
                    if (item.img_list.size() == 1){
                        ViewGroup.LayoutParams layoutParams = ((ImageView)helper.getView(R.id.img1)).getLayoutParams();
                        if (item.small_type == 2){
                            layoutParams.height = CommonUtils.dpToPx(185);
                            helper.setGone(R.id.img_video_img,true);
                        }else {
                            layoutParams.height = CommonUtils.dpToPx(144);
                            helper.setGone(R.id.img_video_img,false);
                        }
                    }

                    // With more than six images, tv_number shows the full count; for example nine
                    // images fill six slots and the text carries 9. Exactly six images hide it,
                    // and fewer leave it as it was.
                    if (item.img_list.size() > 6){
                        helper.getView(R.id.tv_number).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_number,mContext.getString(R.string.trends_list_img_number, item.img_list.size()));
                    }else if (item.img_list.size() == 6) {
                        helper.getView(R.id.tv_number).setVisibility(View.GONE);
                    }
                }
                helper.setText(R.id.tv_place,item.address);
                helper.setText(R.id.tv_time,item.add_time);
                helper.setText(R.id.tv_content,item.content);
                break;
        }
    }

    /**
     * Slot ids in display order: image j of img_list is drawn in imgIds[j] and that id is passed
     * back in the click callback.
     */
    private int[] imgIds = {R.id.img1,R.id.img2,R.id.img3,R.id.img4,
            R.id.img5,R.id.img6};
}
