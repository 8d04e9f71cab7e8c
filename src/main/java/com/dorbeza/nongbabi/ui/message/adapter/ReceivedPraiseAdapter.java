/*
 * Binds received-praise entities to a row: convert forwards each item to convertPraise, which
 * loads the user's avatar center-cropped, hides the secondary image, and fills name, content and
 * time from the entity.
 */
package com.dorbeza.nongbabi.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MsgReceivedEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

public class ReceivedPraiseAdapter extends BaseQuickAdapter<MsgReceivedEntity, BaseViewHolder> {

    protected ReceivedPraiseAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgReceivedEntity item) {
        convertPraise(helper, item);
    }

    protected void convertPraise(BaseViewHolder helper, MsgReceivedEntity item) {
        GlideUtils.loadCenterCropImage(mContext,item.user_img, helper.getView(R.id.img_icon));
        // setGone with false sets the view to GONE, so the row also drops the space the image
        // would take.
        helper.setGone(R.id.img,false);
        helper.setText(R.id.tv_name, item.user_name);
        helper.setText(R.id.tv_content, item.content);
        helper.setText(R.id.tv_time, item.add_time);
    }
}
