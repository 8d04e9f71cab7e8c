/*
 * Binds people from SignUpEntity into item_add_people rows showing a name with an adult or child
 * label and an ID code. When editMode is 1, the row shows a clickable edit icon in place of the
 * check icon.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;

import java.util.List;

public class TravelPeopleAdapter extends BaseQuickAdapter<SignUpEntity.TravelListBean, BaseViewHolder> {

    private int editMode = 0;

    public TravelPeopleAdapter(@Nullable List<SignUpEntity.TravelListBean> data) {
        super(R.layout.item_add_people, data);
    }

    public TravelPeopleAdapter(@Nullable List<SignUpEntity.TravelListBean> data, int editMode) {
        this(data);
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignUpEntity.TravelListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, SignUpEntity.TravelListBean item) {
        // Type "1" is labelled as adult and any other value as child; the formatted resource
        // string is parsed as HTML before it is shown.
        helper.setText(R.id.tv_name, Html.fromHtml(mContext.getString(R.string.add_people_type_vales, item.name, item.type.equals("1") ? "成人" : "儿童")));
        helper.setText(R.id.tv_id_card, item.code);

        // In mode 1, setGone hides the check icon, shows the edit icon and registers the edit icon
        // so its taps reach the adapter's child click listener. In any other mode the row keeps
        // its layout defaults.
        if (editMode == 1) {
            helper.setGone(R.id.img_check, false);
            helper.setGone(R.id.img_edit, true);
            helper.addOnClickListener(R.id.img_edit);
        }

    }
}
