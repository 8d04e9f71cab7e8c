/*
 * Full-screen guide of four drawable images, shown one page at a time in a horizontal list.
 * initData builds the image list, initUI builds the list view from it and marks the guide as seen.
 * Tapping the last page opens the main screen and closes this one.
 */
package com.dorbeza.nongbabi.ui.main.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.main.adapter.AppGuideAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private AppGuideAdapter guideAdapter;
    /**
     * Drawable resource ids in display order. Filled in initData and read by both the adapter and
     * the click listener.
     */
    private List<Integer> guideImages;

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initUI() {
        initRecycler();
        // The guide is marked as seen as soon as it is shown, not when it is finished.
        // WelcomeActivity therefore skips it on the next launch even if the user leaves early.
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setGuide(true);
    }

    private void initRecycler() {
        // Needs guideImages already built by initData; otherwise the adapter receives null.
        guideAdapter = new AppGuideAdapter(guideImages);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(guideAdapter);
        // Snaps each fling to a single item, so the list pages like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recycler);
        // Taps on earlier pages are ignored. With four images, only position 3 leads on.
        guideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //Click the last page to enter

                if (position == guideImages.size() - 1) {
                    NavigationHelper.startActivity(activity, MainActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The order of the adds is the page order.
        guideImages = new ArrayList<>();
        guideImages.add(R.drawable.app_guide_1);
        guideImages.add(R.drawable.app_guide_2);
        guideImages.add(R.drawable.app_guide_3);
        guideImages.add(R.drawable.app_guide_4);
    }


    @Override
    protected boolean isFull() {
        // Returns true for the base class's full-screen option.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initInject() {

    }
}
