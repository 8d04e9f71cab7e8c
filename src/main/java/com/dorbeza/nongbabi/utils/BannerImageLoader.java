/*
 * Loads each banner image with Glide into the banner's ImageView, center-cropping it and rounding
 * its corners by 5 dp, with a placeholder shown while it loads.
 */
package com.dorbeza.nongbabi.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorbeza.nongbabi.R;
import com.youth.banner.loader.ImageLoader;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BannerImageLoader extends ImageLoader {
  @Override
  public void displayImage(Context context, Object path, ImageView imageView) {
    // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the view
    // rather than on the original image.
    MultiTransformation transformation =
            new MultiTransformation<>(
                    new CenterCrop(),
                    new RoundedCornersTransformation(CommonUtils.dpToPx(5.0F), 0));
    RequestOptions options = new RequestOptions().centerInside().placeholder(R.mipmap.placeholder).apply(
                    RequestOptions.bitmapTransform(transformation));
    // path goes straight to Glide's load, so it may be any source type Glide accepts, such as a
    // URL string or a resource id.
    Glide.with(context)
            .load(path)
            .apply(options)
            .into(imageView);
  }
}
