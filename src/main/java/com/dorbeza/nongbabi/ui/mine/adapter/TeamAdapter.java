/*
 * Renders invited team members into item_team rows. Each row shows a shortened nickname with the
 * mobile number, the join time, an avatar, and a badge chosen from the member's category and
 * grade.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TeamEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class TeamAdapter extends BaseQuickAdapter<TeamEntity.InviteListBean,BaseViewHolder> {
    /**
     * City-partner badges, indexed by grade_id minus one, so grades 1 to 3 are covered.
     */
    private int[] cityIcons = {R.mipmap.partner_city_1,R.mipmap.partner_city_2,R.mipmap.partner_city_3};

    public TeamAdapter(@Nullable List<TeamEntity.InviteListBean> data) {
        super(R.layout.item_team, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamEntity.InviteListBean item) {
        bindMember(helper,item);
    }

    protected void bindMember(BaseViewHolder helper,TeamEntity.InviteListBean entity) {
        // A name over ten characters is cut to its first eight plus "...". For example, a
        // 12-character name shows 8 characters, then "...(" and the mobile number. A name of
        // exactly ten characters is kept whole.
        if (entity.nick_name.length()>10){
            helper.setText(R.id.tv_title,entity.nick_name.substring(0,8)+"...("+entity.mobile+")");
        }else {
            helper.setText(R.id.tv_title,entity.nick_name+"("+entity.mobile+")");
        }
        helper.setText(R.id.tv_time,entity.add_time);
        GlideUtils.loadImage(mContext,entity.img, helper.getView(R.id.img_icon));
        // The badge shows for every category except 1, and the checks below choose its image.
        helper.setVisible(R.id.img_type,entity.category!=1);
        if (entity.category==2){//乡合伙人
            helper.setImageResource(R.id.img_type, R.mipmap.partner_rural);
        }else if (entity.category==4){//官方
            helper.setImageResource(R.id.img_type,R.mipmap.partner_official);
        }else if (entity.category==3&&entity.grade_id>0&&entity.grade_id<=cityIcons.length){//城市合伙人
            helper.setImageResource(R.id.img_type,cityIcons[entity.grade_id-1]);
        }
    }
}
