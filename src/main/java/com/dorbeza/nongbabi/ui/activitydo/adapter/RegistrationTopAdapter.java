/*
 * Colours each row's img view with a background parsed from the item's string.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;

public class RegistrationTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected RegistrationTopAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindColor(helper, item);
    }

    protected void bindColor(BaseViewHolder helper, String item) {
        // Color.parseColor accepts forms such as "#FF0000"; a string it cannot parse throws
        // IllegalArgumentException and stops the bind.
        helper.setBackgroundColor(R.id.img, Color.parseColor(item));
    }
}
