/*
 * Bottom sheet for buying one good. setmEntity supplies the good before the popup is created, and
 * onCreate binds the views and fills in the image, name and unit price. The add and subtract
 * controls change a quantity that never drops below 1. Each change redraws the total as unit price
 * times quantity. Submit passes the quantity, the unit price and the good's image, name, seller
 * and shipping fields to the purchase screen in a bundle.
 */
package com.dorbeza.nongbabi.ui.good.weight;

import android.content.Context;
import java.math.BigDecimal;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.ui.good.activity.GoodBuyActivity;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.lxj.xpopup.core.BottomPopupView;

public class GoodDetailPopup  extends BottomPopupView implements View.OnClickListener {
    public GoodDetailPopup(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    private Context context;
    private ViewHolder viewHolder;
    private GoodDetailEntity.GoodBean goodEntity;
    /**
     * Quantity starts at 1; the subtract handler keeps it at 1 or more.
     */
    private int count = 1;
    /**
     * Unit price parsed from the entity's price string in onCreate; it stays 0 if no entity was
     * set.
     */
    private float price;
    /**
     * Must be called before the popup is created, because onCreate reads goodEntity only once.
     */
    public void setmEntity(GoodDetailEntity.GoodBean entity) {
        goodEntity = entity;
    }

    static class ViewHolder {
        @BindView(R.id.parent) RelativeLayout parent;
        @BindView(R.id.img) ImageView img;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_price) TextView tvPrice;
        @BindView(R.id.view1) View view1;
        @BindView(R.id.tv_add) TextView tvAdd;
        @BindView(R.id.tv_number) TextView tvNumber;
        @BindView(R.id.tv_subtract) TextView tvSubtract;
        @BindView(R.id.view3) View view3;
        @BindView(R.id.tv_total_money) TextView tvTotalMoney;
        @BindView(R.id.btn_submit) Button btnSubmit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup itself is the root searched for the bound ids, so they must all come from the
        // layout returned by getImplLayoutId.
        viewHolder = new ViewHolder(this);
        if(goodEntity != null)
        {
            // price must be a numeric string, or parseFloat throws, and img must hold at least one
            // entry because its first image is shown.
            price = Float.parseFloat(goodEntity.price);
            GlideUtils.loadImage(context,goodEntity.img.get(0).img,viewHolder.img);
            viewHolder.tvTitle.setText(goodEntity.name);
            viewHolder.tvPrice.setText("¥" + goodEntity.price);
            updateTotalPrice();
        }

        viewHolder.tvAdd.setOnClickListener(this);
        viewHolder.tvSubtract.setOnClickListener(this);
        viewHolder.btnSubmit.setOnClickListener(this);
    }

    private void updateTotalPrice() {
        // The float goes through Float.toString so BigDecimal gets its short decimal form, not its
        // binary expansion: price 12.5 with count 3 gives "12.5" × 3 = "37.5", shown as "¥37.5"
        // inside the HTML-formatted string resource.
        viewHolder.tvTotalMoney.setText(Html.fromHtml(context.getString(R.string.total_money_color_values,"¥"+ new BigDecimal(Float.toString(price)).multiply(BigDecimal.valueOf(count)).toPlainString())));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_food_detail;
    }

    private void initViews() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_add:
                //点击增加数量
                count = count +1;
                viewHolder.tvNumber.setText(count + "");
                updateTotalPrice();
                break;
            case R.id.tv_subtract:
                //点击减少数量
                if(count > 1)
                {
                    count = count - 1;
                    viewHolder.tvNumber.setText(count + "");
                    updateTotalPrice();
                }
                break;
            case R.id.btn_submit:
                //点击提交，跳转到购买页
                Bundle bundle = new Bundle();
                bundle.putInt("p1",count);//数量
                bundle.putFloat("p2",price);//单价
                bundle.putString("p3",goodEntity.img.get(0).img);//商品图片
                bundle.putString("p4",goodEntity.name);//商品名称
                bundle.putString("p5",goodEntity.user_id);//商家ID
                bundle.putString("p6",goodEntity.user_name);//商家名称
                bundle.putString("p7",goodEntity.user_img);//商家头像地址
                bundle.putString("p8",goodEntity.id);
                bundle.putString("p9",goodEntity.is_express);//是否快递
                NavigationHelper.startActivityWithBundle(context, GoodBuyActivity.class,bundle);
                break;
        }
    }
}
