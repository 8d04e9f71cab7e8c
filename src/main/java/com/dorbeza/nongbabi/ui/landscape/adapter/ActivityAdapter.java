/*
 * Fills each item_activity row from an ItemEntity: a rounded thumbnail, the name, the cleaned
 * travel text, the address, the formatted distance, the time range and a status icon. convert
 * hands every row to convertActivityItem, which a subclass can override to change the binding.
 */
package com.dorbeza.nongbabi.ui.landscape.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ItemEntity, BaseViewHolder> {
  public ActivityAdapter(@Nullable List<ItemEntity> data) {
    super(R.layout.item_activity, data);
  }

  @Override protected void convert(BaseViewHolder viewHolder, ItemEntity item) {
    convertActivityItem(viewHolder, item);
  }

  protected void convertActivityItem(BaseViewHolder viewHolder, ItemEntity item) {
    GlideUtils.loadSmallRoundedImage(mContext, item.img, viewHolder.getView(R.id.img));
    viewHolder.setText(R.id.tv_title, item.name);
    // travel_arrangements goes through toHalfWidth first, and removeWhitespace then works on that
    // result.
    viewHolder.setText(R.id.tv_content, CommonUtils.removeWhitespace(CommonUtils.toHalfWidth(item.travel_arrangements)));
    viewHolder.setText(R.id.tv_place, item.address);
    // The distance is inserted into the distance_value string resource as a format argument, not
    // shown as raw text.
    viewHolder.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
    // Both times are joined as they are. For example, s_time "09:00" and e_time "17:00" give
    // "09:00-17:00".
    viewHolder.setText(R.id.tv_time, item.s_time + "-" + item.e_time);
    // Status "1" shows registration, "2" in_progress, and any other non-empty value in_finish. An
    // empty or null status clears img_type, so a recycled row shows no icon.
    if (!TextUtils.isEmpty(item.status)) {
      if (item.status.equals("1")) {
        viewHolder.setImageResource(R.id.img_type, R.mipmap.registration);
      } else if (item.status.equals("2")) {
        viewHolder.setImageResource(R.id.img_type, R.mipmap.in_progress);
      } else {
        viewHolder.setImageResource(R.id.img_type, R.mipmap.in_finish);
      }
    } else {
      viewHolder.setImageDrawable(R.id.img_type, null);
    }
  }
}
