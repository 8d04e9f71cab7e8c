/*
 * Bottom popup that shows bitmaps in a horizontal list and puts the tapped one into a larger
 * preview image. Callers add bitmaps with addBitmap and then call init, which builds the adapter
 * over that same list. The views init relies on are found in initPopupContent, so init has to run
 * after that.
 */
package com.dorbeza.nongbabi.ui.apply.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.apply.adapter.CoverAdapter;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 封面选择Popup
 **/
public class SelectCoverPopup extends BottomPopupView {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Created on the first addBitmap; the adapter shares this list rather than copying it.
     */
    public List<Bitmap> bitmaps;
    private ImageView previewImage;
    private ImageView cancelImage;
    private ImageView okImage;
    private CoverAdapter adapter;


    @Override
    protected void initPopupContent() {
        // Turns off dragging on the popup settings before the base class builds the content.
        popupInfo.enableDrag = false;
        super.initPopupContent();
        recyclerView = findViewById(R.id.recycler);
        previewImage = findViewById(R.id.img);
        cancelImage = findViewById(R.id.img_cancel);
        okImage = findViewById(R.id.img_ok);
    }

    public SelectCoverPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // If addBitmap was never called, the adapter receives null here.
        adapter = new CoverAdapter(bitmaps);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes bitmaps directly, which matches the adapter because
                // both use the same list.
                GlideUtils.loadImage(context, bitmaps.get(position), previewImage);
            }
        });
    }

    public void addBitmap(Bitmap bitmap) {
        if (bitmaps == null) {
            bitmaps = new ArrayList<>();
        }
        bitmaps.add(bitmap);
    }

    /**
     * Call once after all addBitmap calls; each call replaces the layout manager and the adapter.
     */
    public void init() {
        setupRecycler();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_cover;
    }
}
