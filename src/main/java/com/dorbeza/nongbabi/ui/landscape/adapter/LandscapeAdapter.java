/*
 * Adapter for String items that passes 0 as its layout id and binds nothing: convert calls
 * convertLandscapeItem, which has an empty body, so rows keep the content of their inflated
 * layout.
 */
package com.dorbeza.nongbabi.ui.landscape.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LandscapeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  /**
   * Protected, so only subclasses or classes in this package can create it.
   */
  protected LandscapeAdapter() {
    super(0);
  }

  @Override protected void convert(BaseViewHolder viewHolder, String item) {
    convertLandscapeItem(viewHolder, item);
  }

  protected void convertLandscapeItem(BaseViewHolder viewHolder, String item) {

  }
}
