/*
 * Binds each item_landscape row with a fixed title, activity and comment counts, one rounded main
 * image and four center-cropped images. The string item is not read; every row shows the same
 * resource text, the count "200" and the placeholder image.
 */
package com.dorbeza.nongbabi.ui.landscape.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class GuideLandscapeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  /**
   * Corner radius in pixels. It is computed once from 5 dp in the constructor, so every bind
   * reuses the same value.
   */
  private int radius;

  public GuideLandscapeAdapter(@Nullable List<String> data) {
    super(R.layout.item_landscape, data);
    radius = CommonUtils.dpToPx(5.0F);
  }

  @Override protected void convert(BaseViewHolder viewHolder, String item) {
    convertGuideItem(viewHolder, item);
  }

  protected void convertGuideItem(BaseViewHolder viewHolder, String item) {
    viewHolder.setText(R.id.tv_title, R.string.test_title);
    // "200" fills the format argument of activity_number_values; the comment count line below does
    // the same with its own resource.
    viewHolder.setText(R.id.tv_activity_number, mContext.getString(R.string.activity_number_values, "200"));
    viewHolder.setText(R.id.tv_comment_number, mContext.getString(R.string.comment_number_values, "200"));
    // Only the main img view gets rounded corners with radius; the other four are loaded
    // center-cropped.
    GlideUtils.loadRoundedImage(mContext, radius, R.mipmap.placeholder, viewHolder.getView(R.id.img));
    GlideUtils.loadCenterCropImage(mContext, R.mipmap.placeholder, viewHolder.getView(R.id.img1));
    GlideUtils.loadCenterCropImage(mContext, R.mipmap.placeholder, viewHolder.getView(R.id.img2));
    GlideUtils.loadCenterCropImage(mContext, R.mipmap.placeholder, viewHolder.getView(R.id.img3));
    GlideUtils.loadCenterCropImage(mContext, R.mipmap.placeholder, viewHolder.getView(R.id.img4));
  }
}
