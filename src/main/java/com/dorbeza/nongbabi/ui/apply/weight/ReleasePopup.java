/*
 * Bottom popup that shows one release entry as a card and lets the user save that card as an image
 * or share it to WeChat, WeChat Moments or QQ. The entity is set from outside and written into the
 * views once, in onCreate through bindData. The first click on any of the four action buttons
 * renders the card view into a rounded bitmap. That bitmap is cached in shareBitmap for later
 * clicks and is recycled in onDismiss. The constructor's context doubles as the Activity for
 * sharing.
 */
package com.dorbeza.nongbabi.ui.apply.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ReleaseEntity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.ImageSaver;
import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 发布Popup
 **/
public class ReleasePopup extends BottomPopupView implements View.OnClickListener {
    private ViewHolder holder;
    private Context context;
    /**
     * Rounded snapshot of parentView, built lazily by onClick and released in onDismiss; null
     * means it has to be rebuilt.
     */
    private Bitmap shareBitmap;

    /**
     * bindData reads entity only from onCreate, so it must be set before the popup is created;
     * later calls do not refresh the shown views.
     */
    public void setmEntity(ReleaseEntity mEntity) {
        this.entity = mEntity;
    }

    private ReleaseEntity entity;

    public ReleasePopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the holder against the popup itself, so every id must exist in popup_release.
        holder = new ViewHolder(this);
        holder.tvSave.setOnClickListener(this);
        holder.tvWechat.setOnClickListener(this);
        holder.tvWechatCircle.setOnClickListener(this);
        holder.tvQq.setOnClickListener(this);
        // Cancel only closes the popup and never touches shareBitmap, unlike the other four
        // buttons, which go through onClick.
        holder.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        bindData();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Recycling and nulling here makes the next onClick render a fresh snapshot instead of
        // reusing a freed bitmap.
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    /**
     * With no entity, the card fields keep their layout defaults, but the tip text is still set.
     */
    private void bindData() {
        if (entity != null) {
            holder.tvName.setText(entity.nick_name);
            holder.tvPlace.setText("在 " +entity.address);
            // Whitespace is stripped from the content before it is converted to half-width.
            holder.tvContent.setText(CommonUtils.toHalfWidth(CommonUtils.removeWhitespace(entity.content)));
            // Expects entity.img to hold at least one element; only the first picture is shown.
            GlideUtils.loadImage(context, entity.img.get(0).img, holder.img);
            GlideUtils.loadImage(context, entity.qrcode, holder.imgCode);
            GlideUtils.loadImage(context, entity.user_img, holder.imgIcon);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder(context.getString(R.string.release_popup_tip));
        // Sets characters at index 2 up to (not including) 5 of the tip to 14, with the size read
        // as dp because the second argument is true.
        builder.setSpan(new AbsoluteSizeSpan(14, true), 2, 5, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvTip.setText(builder);
    }


    @Override
    public void onClick(View v) {
        // The snapshot is taken at the first click and reused, so later changes to the card, such
        // as images that finish loading afterward, show up only after a dismiss clears it.
        if (shareBitmap == null) {
            shareBitmap = createRoundedBitmap(holder.parentView);
        }
        switch (v.getId()) {
            case R.id.tv_save:
                ImageSaver.saveBitmapToGallery(context, shareBitmap);
                break;
            case R.id.tv_wechat:
                UMImage image = new UMImage(context, shareBitmap);
                // Casting requires that the popup was constructed with an Activity; any other
                // Context throws ClassCastException here.
                new ShareAction(((Activity)context))
                         .setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
                break;
            case R.id.tv_wechat_circle:
                image = new UMImage(context, shareBitmap);
                new ShareAction(((Activity)context))
                         .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
                break;
            case R.id.tv_qq:
                image = new UMImage(context, shareBitmap);
                new ShareAction(((Activity)context))
                        .setPlatform(SHARE_MEDIA.QQ).withMedia(image).share();
                break;
        }
    }

    /**
     * Field holder bound by ButterKnife; each field maps to the id in its annotation.
     */
    static
    class ViewHolder {
        @BindView(R.id.img_icon)
        RoundedImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_code)
        ImageView imgCode;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.parent_view)
        ConstraintLayout parentView;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_save)
        TextView tvSave;
        @BindView(R.id.tv_wechat)
        TextView tvWechat;
        @BindView(R.id.tv_wechat_circle)
        TextView tvWechatCircle;
        @BindView(R.id.tv_qq)
        TextView tvQq;
        @BindView(R.id.parent_share)
        ConstraintLayout parentShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 将视图绘制为圆角位图，用于保存和分享
    private Bitmap createRoundedBitmap(View mView) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw. RGB_565 has no alpha, so this copy is opaque.
        Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.RGB_565);
        mView.draw(new Canvas(bitmap));

        // CLAMP is enough because the rounded rect below covers exactly the bitmap's bounds, so no
        // tiling is ever sampled.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // ARGB_8888 keeps an alpha channel, so the pixels outside the rounded corners stay
        // transparent.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(bitmapShader);

        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Both corner radii are 8 dp converted to pixels, giving circular corners.
        canvas.drawRoundRect(rect, CommonUtils.dpToPx(8), CommonUtils.dpToPx(8), paint);

        // The opaque intermediate is freed once drawn; only the rounded result is returned.
        bitmap.recycle();

        return result;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_release;
    }
}
