/*
 * An XPopup attach popup that lists text rows with optional icons. setItemsAndIcons must run
 * before the popup builds its content, because initPopupContent wraps items in a list for an
 * EasyAdapter. Tapping a row reports its position and text to the select listener and dismisses
 * the popup.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbeza.nongbabi.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.Arrays;

public class TrendsAttachListPopupView extends AttachPopupView {
  //内部的recyclerView
  RecyclerView recyclerView;
  //数据源
  String[] items;
  int[] iconResIds;
  private OnSelectListener selectListener;

  public TrendsAttachListPopupView(@NonNull Context context) {
    super(context);
    // Clears the attach container's background color, so only the list layout's own look shows.
    attachPopupContainer.setBackgroundColor(0);
  }

  @Override
  protected void initPopupContent() {
    super.initPopupContent();
    // This id must exist in the layout returned by getImplLayoutId.
    recyclerView = findViewById(R.id.recyclerView1);

    final EasyAdapter adapter = new EasyAdapter<String>(Arrays.asList(items), R.layout._xpopup_adapter_text) {
      @Override
      protected void convert(@NonNull ViewHolder holder, @NonNull String o, int position) {
        holder.setText(R.id.tv_text, o);
        // Rows beyond the end of iconResIds, or every row when it is null, hide the image; the
        // icon is set as the image view's background.
        if(iconResIds!=null && iconResIds.length>position){
          holder.getView(R.id.iv_image).setVisibility(VISIBLE);
          holder.getView(R.id.iv_image).setBackgroundResource(iconResIds[position]);
        }else{
          holder.getView(R.id.iv_image).setVisibility(GONE);
        }
      }
    };
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        if(selectListener!=null) {
          selectListener.onSelect(position,(String)adapter.getDatas().get(position));
        }
        // Dismisses after every tap, with or without a listener.
        dismiss();
      }
    });
    recyclerView.setAdapter(adapter);
  }

  public TrendsAttachListPopupView setItemsAndIcons(String[] data, int[] iconResIds) {
    this.items = data;
    this.iconResIds = iconResIds;
    return this;
  }

  public TrendsAttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
    this.selectListener = selectListener;
    return this;
  }

  @Override
  protected int getImplLayoutId() {
    return  R.layout._xpopup_attach_impl_list1;
  }
}
