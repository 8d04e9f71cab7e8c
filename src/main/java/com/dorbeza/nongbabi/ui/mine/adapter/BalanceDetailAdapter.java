/*
 * Fills one item_balance_detail row for each BalanceDetailEntity, and the mode fixed at
 * construction decides which fields feed the type and amount texts. Mode 0 uses type and money,
 * mode 1 uses cause and integral, and mode 2 shows a fixed label, the content line and money
 * prefixed with a minus sign.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.BalanceDetailEntity;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter<BalanceDetailEntity,BaseViewHolder> {

    private int mode;

    public BalanceDetailAdapter(@Nullable List<BalanceDetailEntity> data,int mode) {
        super(R.layout.item_balance_detail, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceDetailEntity item) {
        bindDetail(helper,item);
    }

    protected void bindDetail(BaseViewHolder helper, BalanceDetailEntity item){
        helper.setText(R.id.tv_time,item.add_time);
        // status is placed directly before the amount with no separator; any mode other than 0, 1
        // or 2 sets only the time.
        if (mode == 0){
            helper.setText(R.id.tv_type,item.type);
            helper.setText(R.id.tv_money,item.status + item.money);
        }else if (mode ==1){
            helper.setText(R.id.tv_type,item.cause);
            helper.setText(R.id.tv_money,item.status + item.integral);
        }else if (mode == 2){
            helper.setText(R.id.tv_type,"余额提现");
            helper.setText(R.id.tv_content,item.content);
            // setGone with true makes tv_content visible; modes 0 and 1 never touch its
            // visibility.
            helper.setGone(R.id.tv_content,true);
            helper.setText(R.id.tv_money,"-"+item.money);
            // A state of "3" draws the content in red (#FF0000); every other state uses dark grey
            // (#333333).
            if (item.state.equals("3")){
                ((TextView)helper.getView(R.id.tv_content)).setTextColor(Color.parseColor("#FF0000"));
            }else {
                ((TextView)helper.getView(R.id.tv_content)).setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
