/*
 * Static helpers that start Glide loads into image views with different request options: plain,
 * fixed-size center crop, rounded corners, circle, or placeholder. Every overload taking a View
 * casts it to ImageView, so passing any other view type throws ClassCastException. Each call
 * starts an asynchronous load and returns at once.
 */
package com.dorbeza.nongbabi.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorbeza.nongbabi.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtil {


    /**
     * object goes straight to Glide's load, so it can be any model Glide accepts, such as a URL
     * string, Uri, File or resource id.
     */
    public static void loadImage(Context mContext, Object object,
                                         ImageView imageView){
        Glide.with(mContext)
                .load(object)
                .into(imageView);
    }

    public static void loadImage(Context mContext, Object object,
                                         View view) {
        Glide.with(mContext)
                .load(object)
                .into((ImageView) view);
    }

    /**
     * w and h are the target size in pixels; centerCrop fills that box and crops whichever side
     * overflows.
     */
    public static void loadImageWithSize(final Context context, Object object, final View view, int w, int h) {
        RequestOptions requestOptions = new RequestOptions().centerCrop().override(w, h);
        Glide.with(context).load(object)
                .apply(requestOptions)
                .into((ImageView) view);

    }


    /**
     * radius goes straight to RoundedCornersTransformation, where the 0 is its margin, unlike
     * loadRoundedCornerImage, which uses a fixed 5 dp.
     */
    public static void loadRoundedImage(Context context, int radius, Object object, View view) {

        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(radius,0));

        RequestOptions options = new RequestOptions().circleCrop().apply(RequestOptions.bitmapTransform(multi));
        Glide.with(context)
                .load(object)
                .apply(options)
                .into((ImageView) view);
    }

    /**
     * 5 dp is converted to pixels by CommonUtils.dpToPx before being used as the corner radius.
     */
    public static void loadRoundedCornerImage(Context context,Object object,ImageView imageView){
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(CommonUtils.dpToPx(5.0F),0));

        RequestOptions options = new RequestOptions().circleCrop().apply(RequestOptions.bitmapTransform(multi));

        Glide.with(context).load(object).apply(options).into(imageView);
    }

    /**
     * Same request as the ImageView overload, after casting view.
     */
    public static void loadRoundedCornerImage(Context context,Object object,View view){
        MultiTransformation multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(CommonUtils.dpToPx(5.0F),0));

        RequestOptions options = new RequestOptions().circleCrop().apply(RequestOptions.bitmapTransform(multi));

        Glide.with(context).load(object).apply(options).into((ImageView) view);
    }

    /**
     * The image is cropped to a circle within the view's bounds.
     */
    public static void loadCircleImage(Context context,Object object,ImageView imageView) {
        RequestOptions options = new RequestOptions().circleCrop().apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(context).load(object).apply(options).into(imageView);
    }

    public static void loadCircleImage(Context context,Object object,View view) {
        RequestOptions options = new RequestOptions().circleCrop().apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(context).load(object).apply(options).into((ImageView) view);
    }

    /**
     * Shows the shape_placeholder drawable until the load finishes; no error drawable is set, so a
     * failed load leaves nothing drawn from it.
     */
    public static void loadPlaceholderImage(Context context,Object object,View view) {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.shape_placeholder);
        Glide.with(context).load(object).apply(options).into((ImageView) view);
    }

}
