/*
 * Loads each ImageEntity's picture into an item_landscape_top_img row at the full screen width.
 * When the entity has a scale, it also fixes the height as that width divided by scale; otherwise
 * the loader picks the size.
 */
package com.dorbeza.nongbabi.ui.landscape.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class TopImageAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {
  /**
   * Screen metrics are read once when the adapter is built and reused for every row.
   */
  private DisplayMetrics displayMetrics;

  public TopImageAdapter(@Nullable List<ImageEntity> data) {
    super(R.layout.item_landscape_top_img, data);
    displayMetrics = NongBaBiApp.getInstance().getDisplayMetrics();
  }

  @Override protected void convert(BaseViewHolder viewHolder, ImageEntity item) {
    convertTopImageItem(viewHolder, item);
  }

  protected void convertTopImageItem(BaseViewHolder viewHolder, ImageEntity item) {
    // The scale text is parsed as a float, so a value that is not a number throws
    // NumberFormatException. As an example, width 1080 with scale "1.78" gives 1080 / 1.78 =
    // 606.74, truncated to a height of 606.
    if (!TextUtils.isEmpty(item.scale)) {
      GlideUtils.loadImageWithSize(mContext, item.img, viewHolder.getView(R.id.img), displayMetrics.widthPixels,
          (int) (displayMetrics.widthPixels / Float.parseFloat(item.scale)));
    } else {
      GlideUtils.loadImage(mContext, item.img, viewHolder.getView(R.id.img));
    }
  }
}
