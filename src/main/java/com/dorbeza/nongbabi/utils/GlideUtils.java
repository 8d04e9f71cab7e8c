/*
 * Wraps Glide with fixed request options for the app's image views: plain loads, fixed-size center
 * crops, rounded corners, circles and a placeholder. Each method builds its options anew and
 * starts one load into the given view. Overloads taking a View cast it to ImageView, so any other
 * view type throws ClassCastException. The small-radius methods size their corners through
 * CommonUtils.dpToPx, which reads the application singleton.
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

public class GlideUtils {
    /**
     * Glide加载图片
     *
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadImage(Context context, Object model, ImageView imageView) {
        // The model may be anything Glide can load, such as a URL string, Uri, File or resource
        // id.
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * Glide加载图片
     *
     * @param context   context
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadImage(Context context, Object model, View imageView) {
        Glide.with(context).load(model).into((ImageView) imageView);
    }

    /**
     * Glide加载图片
     *
     * @param context   context
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadImageWithSize(Context context, Object model,
                                         View imageView, int width, int height) {
        // The image is scaled and cropped to fill width by height pixels.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop().override(width, height);
        Glide.with(context).load(model).apply(requestOptions).into((ImageView) imageView);
    }

    /**
     * Glide加载RoundedImage
     *
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadRoundedImage(Context context, int width, Object model, View imageView) {
        // The width argument is used as the corner radius in pixels, with no margin. CenterCrop
        // runs first, so the corners are cut from the cropped image.
        MultiTransformation multi =
                new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(width, 0));
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .apply(RequestOptions.bitmapTransform(multi));
        Glide.with(context).load(model).apply(requestOptions).into((ImageView) imageView);
    }

    /**
     * Glide 小圆角 ImageView
     *
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadSmallRoundedImage(Context context, Object model, ImageView imageView) {
        // The corner radius is 5 dp in pixels, for example 10 px at density 2 (5 × 2 + 0.5,
        // truncated).
        MultiTransformation multi =
                new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(CommonUtils.dpToPx(5), 0));
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .apply(RequestOptions.bitmapTransform(multi));
        Glide.with(context).load(model).apply(requestOptions).into(imageView);
    }

    /**
     * Glide 小圆角 ImageView
     *
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadSmallRoundedImage(Context context, Object model, View imageView) {
        // Same as the ImageView overload above, after casting the view.
        MultiTransformation multi =
                new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(CommonUtils.dpToPx(5), 0));
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .apply(RequestOptions.bitmapTransform(multi));
        Glide.with(context).load(model).apply(requestOptions).into((ImageView) imageView);
    }

    /**
     * Glide加载变换后的图片
     *
     * @param context   Context
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadCenterCropImage(Context context, Object model, ImageView imageView) {
        // CircleCrop cuts the image to a circle around its center.
        RequestOptions requestOptions = new RequestOptions()
                .centerInside().apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(context).load(model).apply(requestOptions).into(imageView);
    }

    /**
     * Glide加载变换后的图片
     *
     * @param context   Context
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadCenterCropImage(Context context, Object model, View imageView) {
        // Circular crop, as in the ImageView overload above.
        RequestOptions requestOptions = new RequestOptions()
                .centerInside().apply(RequestOptions.bitmapTransform(new CircleCrop()));
        Glide.with(context).load(model).apply(requestOptions).into((ImageView) imageView);
    }

    /**
     * Glide加载默认图片
     *
     * @param context   context
     * @param model     Object
     * @param imageView ImageView
     */
    public static void loadPlaceholderImage(Context context, Object model, View imageView) {
        // R.drawable.placeholder shows while the load is in progress.
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.placeholder);
        Glide.with(context).load(model).apply(requestOptions).into((ImageView) imageView);
    }

}
