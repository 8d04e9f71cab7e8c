/*
 * Full-screen image viewer that pages horizontally through a list of images passed in the intent,
 * starting at a given index. initData reads the list and the start index, and initUI builds the
 * pager and the position counter. A scroll listener keeps currentPosition and the counter in step.
 * Tapping an image closes the viewer, and the save button stores the image at currentPosition to
 * the gallery.
 */
package com.dorbeza.nongbabi.ui.main.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.ui.main.adapter.ZoomAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.ImageSaver;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.List;

/**
 * 图片浏览器
 */
public class ZoomImgActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    private List<ImageEntity> images;
    private ZoomAdapter imageAdapter;

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTranslucent(activity);
        setupGallery();
        // Shows the start page one-based. For example, startPosition 2 with 5 images passes 3 and
        // 5 into the string.
        tvNumber.setText(getString(R.string.img_number_values,startPosition+1,images.size()));
    }

    /**
     * Index used by save. It changes only in onScrolled, so it stays 0 until the list first
     * scrolls.
     */
    private int currentPosition = 0;
    private int startPosition; //开始切图的位置

    private void setupGallery() {
        imageAdapter = new ZoomAdapter(images);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(imageAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recycler);
        // Jumps to the start index after the snap helper is attached.
        CommonUtils.scrollToItem(manager, recycler, startPosition);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                finish();
            }
        });
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int start = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int end = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Takes the midpoint of the visible range. With snapping, start and end are
                // usually equal, so 4 and 4 give 4; mid-swipe, 3 and 4 give 3 by integer division.
                int current = (start + end) / 2;
                if (currentPosition != current) {
                    currentPosition = current;
                }
                // The counter is rewritten on every scroll event, even when the index is
                // unchanged.
                tvNumber.setText(getString(R.string.img_number_values,currentPosition+1,images.size()));
            }
        });

    }

    @Override
    protected void initData() {
        // Unchecked cast of the "p1" extra. It is null if the extra is missing, which makes initUI
        // fail at images.size().
        images = (List<ImageEntity>) getIntent().getSerializableExtra("p1");
        // Defaults to the first image when "p2" is absent.
        startPosition = getIntent().getIntExtra("p2", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zoom_img;
    }

    @Override
    protected void initInject() {

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Saves from the img field of the entity at currentPosition.
        ImageSaver.saveUrlToGallery(activity, images.get(currentPosition).img);
    }
}
