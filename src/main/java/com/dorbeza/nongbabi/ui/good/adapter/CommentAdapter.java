/*
 * Binds comment rows: avatar, name, time and text, plus a three-column image grid that is rebuilt
 * on each bind with its own adapter. Tapping an image opens a zoom screen with the comment's whole
 * image list and the tapped position. Tapping the avatar opens the commenter's personal page by
 * user id.
 */
package com.dorbeza.nongbabi.ui.good.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.ui.activitydo.adapter.CommentImgAdapter;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.weight.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<GoodDetailEntity.CommentBean, BaseViewHolder> {

    private int[] imageIds = new int[]{R.id.img1, R.id.img2, R.id.img3};
    private int imageSpacing = CommonUtils.dpToPx(5);

    public CommentAdapter(@Nullable List<GoodDetailEntity.CommentBean> data) {
        super(R.layout.item_food_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodDetailEntity.CommentBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder helper, final GoodDetailEntity.CommentBean item) {
        GlideUtils.loadCenterCropImage(mContext, item.user_img, helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_title, item.user_name);
        helper.setText(R.id.tv_time, item.add_time);
        helper.setText(R.id.tv_content, item.content);

        // Recycled rows reuse this nested RecyclerView, so its layout manager, decoration and
        // adapter are reset on every bind.
        RecyclerView recycler = helper.getView(R.id.recycler);
        CommentImgAdapter imgAdapter = new CommentImgAdapter(item.img);
        // Horizontal scrolling is turned off so the grid does not take sideways swipes.
        recycler.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // Removes the decoration added on an earlier bind; otherwise each rebind would stack
        // another spacing decoration. This holds only while the spacing decoration is the sole one
        // added.
        if (recycler.getItemDecorationCount() > 0) {
            recycler.removeItemDecorationAt(0);
        }
        recycler.addItemDecoration(new GridSpacingItemDecoration(3, CommonUtils.dpToPx(3),
                CommonUtils.dpToPx(3), true));
        recycler.setAdapter(imgAdapter);

        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast requires item.img's runtime list to be Serializable, or it throws
                // ClassCastException. The position tells the zoom screen which image to show
                // first.
                NavigationHelper.startActivityWithSerializableAndInt(mContext,
                        ZoomImgActivity.class, (Serializable) item.img, position);
            }
        });

        helper.getView(R.id.img_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final, so each listener captures the comment of the bind that created
                // it, not a later one.
                NavigationHelper.startActivityWithString(mContext, PersonalHomeActivity.class,
                        item.user_id);
            }
        });
    }

}
