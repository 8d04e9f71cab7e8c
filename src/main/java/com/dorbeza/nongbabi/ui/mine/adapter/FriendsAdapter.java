/*
 * Binds FansListEntity rows into item_friends, showing the avatar, nickname, signature and a
 * follow button whose state depends on the mode given at construction. In mode 0 every row shows
 * as already followed, while any other mode reads is_attent for each item. Taps on the button
 * reach the adapter's item-child click listener.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.FansListEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class FriendsAdapter extends BaseQuickAdapter<FansListEntity,BaseViewHolder> {

    private int mode;

    public FriendsAdapter(@Nullable List<FansListEntity> data,int mode) {
        super(R.layout.item_friends, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, FansListEntity item) {
        bindEntity(helper,item);
    }

    protected void bindEntity(final BaseViewHolder helper, FansListEntity item){
        GlideUtils.loadCenterCropImage(mContext,item.img,helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_name,item.nick_name);
        helper.setText(R.id.tv_content,item.signature);
        helper.setText(R.id.tv_content,item.signature);
        if (mode == 0){
            helper.setText(R.id.tv_attention,"已关注");
            helper.getView(R.id.tv_attention).setSelected(true);
        }else {
            // An is_attent of 1 selects the button and shows the followed text; any other value
            // leaves it unselected with the plain follow text.
            helper.getView(R.id.tv_attention).setSelected(item.is_attent == 1);
            if (item.is_attent == 1){
                helper.setText(R.id.tv_attention,"已关注");
            }else {
                helper.setText(R.id.tv_attention,"关注");
            }
        }
        helper.addOnClickListener(R.id.tv_attention);
    }

}
