/*
 * Same single-selection list as the left filter, but using the item_filter_right layout. Selection
 * lives in position, and setPosition refreshes every row so that exactly one row shows as
 * selected.
 */
package com.dorbeza.nongbabi.ui.landscape.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;

import java.util.List;

public class FilterRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  private int position = 0;

  public FilterRightAdapter(@Nullable List<String> data) {
    super(R.layout.item_filter_right, data);
  }

  @Override protected void convert(BaseViewHolder viewHolder, String item) {
    convertRightItem(viewHolder, item);
  }

  protected void convertRightItem(BaseViewHolder viewHolder, String item) {
    // getAdapterPosition is compared with position on every bind, so after a refresh only the
    // matching row gets setSelected(true).
    if (position == viewHolder.getAdapterPosition()) {
      viewHolder.getView(R.id.tv).setSelected(true);
    } else {
      viewHolder.getView(R.id.tv).setSelected(false);
    }
    viewHolder.setText(R.id.tv, R.string.test_title);
  }

  public void setPosition(int position) {
    this.position = position;
    // Rebinding all rows is what clears the old highlight. Changing the field without this call
    // would leave the screen stale.
    notifyDataSetChanged();
  }

  public int getPosition() {
    return position;
  }
}
