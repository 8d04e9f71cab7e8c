/*
 * Shows the cover candidates cut from a video as a list of bitmaps, each row putting its bitmap
 * straight into the item layout's image view.
 */
package com.dorbeza.nongbabi.ui.apply.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;

import java.util.List;

/**
 * The cover candidates taken from a video, one thumbnail per row.
 */
public class CoverAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public CoverAdapter(@Nullable List<Bitmap> data) {
        super(R.layout.item_cover, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {
        // The bitmap is set as given, with no image loader in between, unlike the picked-image
        // adapter.
        ImageView img = helper.getView(R.id.img);
        img.setImageBitmap(item);
    }
}
