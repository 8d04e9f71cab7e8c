/*
 * Renders MineGuideEntity items into item_mine_guide rows, each showing the entity's title and an
 * image.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MineGuideEntity;

import java.util.List;

public class MineGuideAdapter extends BaseQuickAdapter<MineGuideEntity,BaseViewHolder>{

    public MineGuideAdapter(@Nullable List<MineGuideEntity> data) {
        super(R.layout.item_mine_guide, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineGuideEntity item) {
        bindGuide(helper,item);
    }


    protected void bindGuide(BaseViewHolder helper,MineGuideEntity entity) {
        helper.setText(R.id.tv_title,entity.title);
        // The entity's id is passed straight through as a drawable resource id, so it must hold a
        // valid resource reference.
        helper.setImageResource(R.id.img,entity.id);
    }
}
