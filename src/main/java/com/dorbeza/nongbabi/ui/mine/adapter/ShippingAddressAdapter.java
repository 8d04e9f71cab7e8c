/*
 * Renders shipping addresses into item_shipping_address rows. Each row shows the name, the mobile
 * number, the name's first character as an avatar, and the full address. A default address gets a
 * marker icon drawn before its text, through one VerticalImageSpan built in the constructor and
 * shared by all rows.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.SpannableString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.AddressListEntity;
import com.dorbeza.nongbabi.weight.VerticalImageSpan;

import java.util.List;

public class ShippingAddressAdapter extends BaseQuickAdapter<AddressListEntity,BaseViewHolder>{
    private Context context;
    private Drawable defaultIcon;
    private VerticalImageSpan addressSpan;

    public ShippingAddressAdapter(@Nullable List<AddressListEntity> data,Context context) {
        super(R.layout.item_shipping_address, data);
        this.context = context;
        defaultIcon = context.getResources().getDrawable(R.mipmap.default_address);
        // Drawable bounds start empty, so they are set to the icon's minimum size before the span
        // draws it.
        defaultIcon.setBounds(0, 0,defaultIcon.getMinimumWidth(),defaultIcon.getMinimumHeight());
        addressSpan = new VerticalImageSpan(defaultIcon);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListEntity item) {
        bindAddress(helper,item);
    }

    protected void bindAddress(BaseViewHolder helper,AddressListEntity entity) {
        // The edit button's click is registered with the adapter, so the hosting screen handles
        // editing.
        helper.addOnClickListener(R.id.btn_edit);
        helper.setText(R.id.tv_name,entity.name);
        helper.setText(R.id.tv_mobile,entity.mobile);
        // substring(0,1) requires a non-empty name; an empty name throws.
        helper.setText(R.id.tv_icon,entity.name.substring(0,1));
        // defaultX is compared with the string "1" and must not be null.
        if (entity.defaultX.equals("1")){
            // The leading space is a placeholder that the span over characters 0 to 1 replaces
            // with the icon. The text is province, city, area and address joined together.
            SpannableString spannableString = new SpannableString(" "+entity.province+entity.city+entity.area+entity.address);
            spannableString.setSpan(addressSpan,0,1, 1);
            helper.setText(R.id.tv_content,spannableString);
        }else {
            helper.setText(R.id.tv_content, entity.province+entity.city+entity.area+entity.address);
        }
    }
}
