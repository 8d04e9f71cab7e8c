/*
 * Screen for creating, editing or republishing an activity listing: it gathers title, travel plan,
 * images, tags, a province-city-area location, a detailed address, start and end times, head
 * count, prices and notes, then hands them to the presenter. Seven fixed rows open pickers or a
 * keyboard-driven input panel. Each choice is written both to a field and to the matching row, and
 * editType tells the keyboard callback which panel to show. With an id in the intent,
 * showReleaseForm fills these fields, and whichever of it or showEditTagList arrives second
 * applies the tag selection. Publishing validates, compresses images with Luban, uploads them
 * through the presenter, and showUploadedImage then calls submitRelease.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.release.contract.EditReleaseContract;
import com.dorbeza.nongbabi.presenter2.ReleaseEditPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.ApplyItemEntity;
import com.dorbeza.nongbabi.data.entity.CityEntity;
import com.dorbeza.nongbabi.data.entity.DeviceListEntity;
import com.dorbeza.nongbabi.data.entity.EditReleaseEntity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.RoomTypeEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyActivityAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyImageAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ImageItemDecoration;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.KeyboardChangeListener;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description: 发起（编辑）活动
 */

public class ReleaseActivityActivity extends BaseActivity<ReleaseEditPresenter>
        implements EditReleaseContract.EditReleaseView {

    /**
     * Views below are bound by ButterKnife annotations; recycler holds the seven setting rows and
     * mRecyclerImg the horizontal image strip.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    /**
     * Bottom input panel holding tv, tv1, tv2 and the number, price and notice fields; the
     * keyboard callback makes only the fields for the current editType visible.
     */
    @BindView(R.id.parent_input)
    RelativeLayout parentInput;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.edt_adult_price)
    EditText edtAdultPrice;
    @BindView(R.id.edt_child_price)
    EditText edtChildPrice;
    @BindView(R.id.edt_notice)
    EditText edtNotice;
    /**
     * Dim overlay behind the input panel; tapping it hides the keyboard, and the keyboard callback
     * then closes the panel.
     */
    @BindView(R.id.view_mask)
    View viewMask;
    @BindView(R.id.edt_travel)
    EditText edtTravel;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.recycler_img)
    RecyclerView mRecyclerImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    /**
     * Set by showUploadedImage; only a new listing sends it as the img value.
     */
    private String uploadedImageJson;//上传后的图片链接
    private OptionsPickerView cityPicker;//城市选择器
    private TimePickerView timePicker;
    private ApplyActivityAdapter activityAdapter;
    /**
     * The seven rows built in initData; positions 0 to 6 are city, detailed address, start, end,
     * head count, price and notes, and the click switch and every items.set call rely on that
     * order.
     */
    private List<ApplyItemEntity> items;
    /**
     * -1 means no row input is active, so a keyboard opened from the title or travel field shows
     * no panel.
     */
    private int editType = -1;//1-人数 2-价格 3-注意事项
    /**
     * Values sent by submitRelease; null until picked or loaded, and the publish checks reject
     * empty ones.
     */
    private String province, city, area, address, startTime, endTime, maxNumber, adultPrice,
            childPrice, notice,longitude,latitude;

    private CityEntity cityEntity;
    /**
     * Parallel lists for the three-level picker: cityLists.get(p) holds province p's cities and
     * areaLists.get(p).get(c) that city's areas, so the picker's three indexes address all three
     * lists.
     */
    private List<CityEntity.ProvinceBean> provinceList;
    private List<List<CityEntity.ProvinceBean.CityBean>> cityLists;
    private List<List<List<CityEntity.ProvinceBean.CityBean.AreaBean>>> areaLists;

    /**
     * Tells the shared time picker callback whether the chosen date is the start or the end.
     */
    private boolean isStartTimeSelecting = true;
    /**
     * Zero until a time is picked on this screen; the ordering checks skip while either side is
     * zero, which includes times that showReleaseForm loaded only as strings.
     */
    private long startMillis;
    private long endMillis;
    private int uploadCount = 0;//已压缩的图片数
    /**
     * Luban output for the current publish attempt, cleared at each start and passed as a whole to
     * uploadImages.
     */
    private List<File> compressedFiles;
    private ApplyImageAdapter imageAdapter;
    /**
     * Entries shown in the image strip; for a new listing all are local picks, while in edit mode
     * they start with the loaded image URLs.
     */
    private List<String> imagePaths;
    /**
     * Local picks added in edit or republish mode; these are the only images compressed and
     * uploaded there, and the list is cleared once their upload result is merged.
     */
    private List<String> editImagePaths;
    /**
     * Images of the loaded listing; deletions remove from it and upload results are appended to
     * it, and submitRelease sends it as JSON whenever releaseId is set.
     */
    private List<ImageEntity> existingImages;
    /**
     * Intent extra p1; empty means a new listing, otherwise it is the listing to load.
     */
    private String releaseId;
    private int mode = 0;// 2-再次发布 1-编辑 0-新增
    /**
     * Tag ids toggled in the flow layout or restored by selectTags; as a set, a second tap on a
     * tag removes its id.
     */
    private Set<String> selectedTagIds;
    private StringBuffer tagIdBuffer;

    private List<TagListEntity> tagList;
    /**
     * Kept so showEditTagList can reapply the saved tags if the tag list arrives after the form.
     */
    private EditReleaseEntity releaseEntity;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("发起活动");
        toolbarRight.setText("发布");
        toolbarRight.setTextColor(Color.WHITE);
        // Builds the pill behind the publish button in code: main-color fill, 20 dp corners and
        // white text.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ActivityCompat.getColor(activity, R.color.mainColor));
        drawable.setCornerRadius(CommonUtils.dpToPx(20));
        toolbarRight.setBackground(drawable);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initUI() {
        initKeyboardListener();
        // Builds the row adapter from items, so initData must already have filled that list.
        initRecycler();
        initImageList();
        // The tag list arrives later through showEditTagList.
        mPresenter.loadTags(1);
        initFlowLayout();

        // An id means edit (mode 1) or republish (mode 2); the page stays in its loading state
        // until showReleaseForm calls showNormal, and publish taps are ignored meanwhile.
        if (!TextUtils.isEmpty(releaseId)) {
            if (mode == 1) {
                // Only edit mode renames the toolbar; republish keeps the create wording.
                toolbarRight.setText("编辑");
                toolbarTitle.setText("编辑活动");
            }
            mPresenter.loadReleaseInfo(1, releaseId);
        } else {
            showNormal();
        }
    }

    private void initFlowLayout() {
        //流式布局
        selectedTagIds = new HashSet<>();
        tagList = new ArrayList<>();
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Guards clicks made before showEditTagList replaces the empty list; the position
                // indexes tagList, the same list the flow adapter shows.
                if (tagList.size() > 0) {
                    if (selectedTagIds.contains(tagList.get(position).lags_id))
                        selectedTagIds.remove(tagList.get(position).lags_id);
                    else selectedTagIds.add(tagList.get(position).lags_id);
                }
                return false;
            }
        });
    }

    private void initImageList() {
        compressedFiles = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // Horizontal strip; the adapter starts on imagePaths, and the picks made later are added
        // through addData or replaceData.
        mRecyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ApplyImageAdapter(imagePaths);
        mRecyclerImg.setAdapter(imageAdapter);
        mRecyclerImg.addItemDecoration(new ImageItemDecoration());

        // Footer add button. Its params start 106 dp wide, but the width is reset to 96, so it is
        // a 96 by 96 dp square placed after the images.
        ImageView view = new ImageView(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(CommonUtils.dpToPx(106), CommonUtils.dpToPx(96));
        lp.width = CommonUtils.dpToPx(96);
        view.setLayoutParams(lp);
        view.setImageResource(R.mipmap.apply_add_img);
        imageAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon acts. Edit-mode example: with 3 loaded images, position 1
                // removes existingImages index 1 and position 4 removes editImagePaths index 1;
                // the adapter row goes in both cases.
                if (view.getId() == R.id.img_delete) {
                    // In edit mode the loaded images come first, in existingImages order, and the
                    // newly picked ones follow them in editImagePaths.
                    if (TextUtils.isEmpty(releaseId)) imagePaths.remove(position);
                    else if (position < existingImages.size()) existingImages.remove(position);
                    else editImagePaths.remove(position - existingImages.size());
                    imageAdapter.remove(position);
                }
            }
        });

    }

    private void initKeyboardListener() {
        new KeyboardLayoutHelper(activity).setKeyboardListener(new KeyboardChangeListener.Callback() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                AppLog.logPotato("" + isShow);
                if (isShow) {
                    // The row click sets editType before calling showSoftInput, so a keyboard
                    // opened from the title or travel field (editType -1) leaves the panel hidden.
                    if (editType == -1) return;
                    viewMask.setVisibility(View.VISIBLE);
                    // The mask fades in over 200 ms, and the panel becomes visible once the fields
                    // for this type are set.
                    viewMask.animate().alpha(1.0f).setDuration(200).start();
                    switch (editType) {
                        case 1://人数
                            tv.setText("人数");
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            edtAdultPrice.setVisibility(View.GONE);
                            edtChildPrice.setVisibility(View.GONE);
                            edtNotice.setVisibility(View.GONE);
                            edtNumber.setVisibility(View.VISIBLE);
                            edtNumber.setFocusable(true);
                            edtNumber.setFocusableInTouchMode(true);
                            edtNumber.requestFocus();
                            break;
                        case 2://成人/儿童价格
                            tv.setText("活动价格");
                            tv1.setVisibility(View.VISIBLE);
                            tv2.setVisibility(View.VISIBLE);
                            edtAdultPrice.setVisibility(View.VISIBLE);
                            edtChildPrice.setVisibility(View.VISIBLE);
                            edtNotice.setVisibility(View.GONE);
                            edtNumber.setVisibility(View.GONE);
                            // Price input opens on the adult field; the child field is made
                            // focusable so the user can move into it.
                            edtAdultPrice.setFocusable(true);
                            edtAdultPrice.setFocusableInTouchMode(true);
                            edtAdultPrice.requestFocus();
                            edtChildPrice.setFocusable(true);
                            edtChildPrice.setFocusableInTouchMode(true);
                            break;
                        case 3://注意事项
                            tv.setText("注意事项");
                            tv1.setVisibility(View.GONE);
                            tv2.setVisibility(View.GONE);
                            edtAdultPrice.setVisibility(View.GONE);
                            edtChildPrice.setVisibility(View.GONE);
                            edtNotice.setVisibility(View.VISIBLE);
                            edtNumber.setVisibility(View.GONE);
                            edtNotice.setFocusable(true);
                            edtNotice.setFocusableInTouchMode(true);
                            edtNotice.requestFocus();
                            break;
                    }
                    parentInput.setVisibility(View.VISIBLE);
                } else {
                    // Any keyboard hide ends the row edit: editType resets and the mask, panel and
                    // all panel fields are hidden, so the next row click starts clean. Text typed
                    // into the fields is kept.
                    editType = -1;
                    viewMask.animate().alpha(0).setDuration(200).start();
                    viewMask.setVisibility(View.GONE);
                    parentInput.setVisibility(View.GONE);
                    tv.setText("");
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    edtAdultPrice.setVisibility(View.GONE);
                    edtChildPrice.setVisibility(View.GONE);
                    edtNotice.setVisibility(View.GONE);
                    edtNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecycler() {
        // The layout manager refuses vertical scrolling, so the seven rows never scroll inside
        // their own list.
        recycler.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        activityAdapter = new ApplyActivityAdapter(items);
        recycler.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides any open keyboard first, so a picker or a new panel does not open over an
                // earlier input.
                SoftKeyboardUtils.hideSoftInput(edtTravel, activity);
                switch (position) {
                    case 0://地址
                        showCityPicker();
                        break;
                    case 1://具体地址
                        // onActivityResult reads the detailed address from a result with request
                        // code 1001 and result code 200.
                        NavigationHelper.startActivityForResult(activity, AddTagActivity.class);
                        break;
                    case 2://开始时间
                        isStartTimeSelecting = true;
                        showTimePicker();
                        break;
                    case 3://结束时间
                        isStartTimeSelecting = false;
                        showTimePicker();
                        break;
                    case 4://人数
                        // editType is set before the keyboard opens because the keyboard callback
                        // picks the panel from it.
                        editType = 1;
                        SoftKeyboardUtils.showSoftInput(edtNumber, activity);
                        break;
                    case 5://价格
                        editType = 2;
                        SoftKeyboardUtils.showSoftInput(edtAdultPrice, activity);
                        break;
                    case 6://注意事项
                        editType = 3;
                        SoftKeyboardUtils.showSoftInput(edtNotice, activity);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_activity;
    }

    @Override
    protected void initData() {
        // p1 is the listing id and p2 the mode, which defaults to 0 (new).
        releaseId = getIntent().getStringExtra("p1");
        mode = getIntent().getIntExtra("p2", 0);
        editImagePaths = new ArrayList<>();
        items = new ArrayList<>();
        // Titles start as placeholders; pickers and the input panel replace them with the chosen
        // values at the same index.
        items.add(new ApplyItemEntity("请选择地址", R.mipmap.apply_activity_city));
        items.add(new ApplyItemEntity("请输入具体地址", R.mipmap.apply_activity_address));
        items.add(new ApplyItemEntity("开始时间", R.mipmap.apply_activity_time));
        items.add(new ApplyItemEntity("结束时间", R.mipmap.apply_activity_time));
        items.add(new ApplyItemEntity("活动人数", R.mipmap.apply_activity_number));
        items.add(new ApplyItemEntity("活动价格", R.mipmap.apply_activity_price));
        items.add(new ApplyItemEntity("注意事项", R.mipmap.apply_activity_notice));
    }

    private void openImagePicker() {
        // Matisse picker for JPEG, PNG, BMP and WEBP images with numbered selection and camera
        // capture through the app's file provider authority.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG,MimeType.BMP,MimeType.WEBP))
                .countable(true)
                .capture(true)
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "com.dorbeza.nongbabi.fileprovider"))
                .maxSelectable(20)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(23);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Address result: extra p6 is the address, and p1 and p2 are the longitude and latitude,
        // later sent as longitude2 and latitude2.
        if (requestCode == 1001 && resultCode == 200) {
            if (data != null) {
                address = data.getStringExtra("p6");
                longitude = data.getStringExtra("p1");
                latitude = data.getStringExtra("p2");
                // Both items and the adapter are updated so the row list and the display hold the
                // same value.
                items.set(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
                activityAdapter.setData(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // New listing: picks go into imagePaths, appended when some already exist; otherwise
            // the picker's list becomes imagePaths and replaces the adapter data.
            if (TextUtils.isEmpty(releaseId)) {
                if (imagePaths.size() > 0) {
                    imagePaths.addAll(Matisse.obtainPathResult(data));
                    imageAdapter.addData(Matisse.obtainPathResult(data));
                } else {
                    imagePaths = Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(Matisse.obtainPathResult(data));
                    AppLog.logPotato(imagePaths.get(0));
                }
            } else {
                // Edit or republish: picks go to editImagePaths so only they are uploaded, while
                // the adapter shows them after the loaded images.
                if (imagePaths.size() > 0) {
                    editImagePaths.addAll(Matisse.obtainPathResult(data));
                    imageAdapter.addData(Matisse.obtainPathResult(data));
                } else {
                    editImagePaths = Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(Matisse.obtainPathResult(data));
                }
            }
        }
    }


    private void showCityPicker() {
        // city.json from the assets is parsed once and cached in cityEntity.
        if (cityEntity == null) {
            String json = CommonUtils.readAssetFile("city.json", activity);
            if (!TextUtils.isEmpty(json)) {
                cityEntity = new Gson().fromJson(json, CityEntity.class);
            }
        }
        // The picker is built on first use and reused afterwards.
        if (cityPicker == null) initCityPicker();
        cityPicker.show();
    }

    private void initCityPicker() {
        provinceList = cityEntity.province;
        cityLists = new ArrayList<>();
        areaLists = new ArrayList<>();
        // Flattens the province tree into the parallel lists: each province adds its city list,
        // plus one list of area lists, one per city.
        for (CityEntity.ProvinceBean item : cityEntity.province) {
            List<List<CityEntity.ProvinceBean.CityBean.AreaBean>> provinceAreaList = new ArrayList<>();
            cityLists.add(item.city);
            for (CityEntity.ProvinceBean.CityBean city : item.city) {
                provinceAreaList.add(city.area);
            }
            areaLists.add(provinceAreaList);
        }
        cityPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = provinceList.get(options1).name;
                city = cityLists.get(options1).get(options2).name;
                area = areaLists.get(options1).get(options2).get(options3).name;
                items.set(0, new ApplyItemEntity(province + "-" + city + "-" + area, R.mipmap.apply_activity_city));
                activityAdapter.setData(0, new ApplyItemEntity(province + "-" + city + "-" + area, R.mipmap.apply_activity_city));
            }
        }).build();
        cityPicker.setPicker(provinceList, cityLists, areaLists);
    }

    private void showTimePicker() {
        // One picker serves both time rows; isStartTimeSelecting, set by the row click, routes the
        // result.
        if (timePicker == null) {
            timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    if (isStartTimeSelecting) {
                        long millis = date.getTime();
                        // A start is rejected when an end is already set at or before it. Example:
                        // with end 10:00, a start of 10:00 or later shows the error and keeps the
                        // old start.
                        if (endMillis > 0 && millis > 0 && endMillis <= millis) {
                            CommonUtils.showToast(activity, getString(R.string.start_end_time_error));
                            return;
                        }
                        startMillis = millis;
                        startTime = formatTime(date);
                        items.set(2, new ApplyItemEntity(startTime, R.mipmap.apply_activity_time));
                        activityAdapter.setData(2, new ApplyItemEntity(startTime, R.mipmap.apply_activity_time));
                    } else {
                        long millis = date.getTime();
                        // The end must not be in the past and must fall after any chosen start; a
                        // rejected pick leaves endMillis and endTime unchanged.
                        if (millis < System.currentTimeMillis()) {
                            CommonUtils.showToast(activity, getString(R.string.end_time_error));
                            return;
                        }
                        if (millis > 0 && startMillis > 0 && millis <= startMillis) {
                            CommonUtils.showToast(activity, getString(R.string.start_end_time_error));
                            return;

                        }
                        endMillis = millis;
                        endTime = formatTime(date);
                        items.set(3, new ApplyItemEntity(endTime, R.mipmap.apply_activity_time));
                        activityAdapter.setData(3, new ApplyItemEntity(endTime, R.mipmap.apply_activity_time));
                    }
                }
            }).isDialog(true).setType(new boolean[]{true, true, true, true, true, false}).setLabel("", "月", "日", "", "", "").build();

        }
        timePicker.show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch down, while no panel field is showing, a touch that
        // CommonUtils.isTouchOutsideEditText reports as outside the focused view hides the
        // keyboard; the event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (edtAdultPrice.getVisibility() == View.GONE
                    && edtNotice.getVisibility() == View.GONE
                    && edtNumber.getVisibility() == View.GONE && CommonUtils.isTouchOutsideEditText(v, ev))
                SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
        }
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.view_mask, R.id.tv_save, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_mask://点击mask
                SoftKeyboardUtils.hideSoftInput(edtAdultPrice, activity);
                break;
            case R.id.tv_save:
                // Commits the panel value for the active row into its field and into row 4, 5 or
                // 6; an empty value shows a toast and returns before the keyboard is hidden.
                switch (editType) {
                    case 1:
                        maxNumber = edtNumber.getText().toString().trim();
                        if (TextUtils.isEmpty(maxNumber)) {
                            CommonUtils.showToast(activity, getString(R.string.empty_activity_number));
                            return;
                        }
                        items.set(4, new ApplyItemEntity("人数：" + maxNumber, R.mipmap.apply_activity_number));
                        activityAdapter.setData(4, new ApplyItemEntity("人数：" + maxNumber, R.mipmap.apply_activity_number));
                        break;
                    case 2:
                        adultPrice = edtAdultPrice.getText().toString().trim();
                        childPrice = edtChildPrice.getText().toString().trim();
                        // Both prices are required together; neither is checked here for being
                        // numeric.
                        if (TextUtils.isEmpty(adultPrice) || TextUtils.isEmpty(childPrice)) {
                            CommonUtils.showToast(activity, getString(R.string.empty_price));
                            return;
                        }
                        items.set(5, new ApplyItemEntity("成人：" + adultPrice + "\t儿童：" + childPrice, R.mipmap.apply_activity_price));
                        activityAdapter.setData(5, new ApplyItemEntity("成人：" + adultPrice + "\t儿童：" + childPrice, R.mipmap.apply_activity_price));
                        break;
                    case 3:
                        notice = edtNotice.getText().toString().trim();
                        if (TextUtils.isEmpty(notice)) {
                            CommonUtils.showToast(activity, getString(R.string.empty_activity_notice));
                            return;
                        }
                        items.set(6, new ApplyItemEntity(notice, R.mipmap.apply_activity_notice));
                        activityAdapter.setData(6, new ApplyItemEntity(notice, R.mipmap.apply_activity_notice));
                        break;
                }
                // Hiding the keyboard lets the keyboard callback's hidden branch close the panel
                // and reset editType.
                SoftKeyboardUtils.hideSoftInput(edtAdultPrice, activity);
                break;
            case R.id.toolbar_right:
                // Ignored while the loading view still covers the form, so a listing whose load
                // has not finished cannot be published.
                if (mNormalView.getVisibility() == View.GONE) return;
                // Rebuilt on every tap by joining selectedTagIds with commas; ids 3 and 7 become
                // "3,7" or "7,3", since a HashSet keeps no order.
                tagIdBuffer = new StringBuffer();
                for (String item : selectedTagIds) {
                    if (TextUtils.isEmpty(tagIdBuffer)) {
                        tagIdBuffer.append(item);
                    } else {
                        tagIdBuffer.append(",").append(item);
                    }
                }
                // Checks run in display order and stop at the first missing value. In edit mode,
                // imagePaths starts with the loaded images.
                if (TextUtils.isEmpty(edtTitle.getText().toString())) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_title));
                    return;
                }
                if (TextUtils.isEmpty(edtTravel.getText().toString())) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_travel));
                    return;
                }
                if (imagePaths.size() == 0) {
                    CommonUtils.showToast(activity, "请选择图片");
                    return;
                }
                if (TextUtils.isEmpty(address) || TextUtils.isEmpty(area)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_address));
                    return;
                }
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_time));
                    return;
                }
                if (TextUtils.isEmpty(maxNumber)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_number));
                    return;
                }
                if (TextUtils.isEmpty(tagIdBuffer)) {
                    CommonUtils.showToast(activity, "请选择标签");
                    return;
                }

                if (TextUtils.isEmpty(adultPrice) || TextUtils.isEmpty(childPrice)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_activity_price));
                    return;
                }
                if (TextUtils.isEmpty(notice)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_activity_notice));
                    return;
                }
                // A new listing compresses every picked image. Edit or republish uploads only new
                // picks, and with none it submits at once using existingImages.
                if (TextUtils.isEmpty(releaseId)) {
                    compressAndUpload(imagePaths);
                } else {
                    if (editImagePaths.size() == 0) submitRelease();
                    else compressAndUpload(editImagePaths);
                }
                break;
        }
    }

    /**
     * Formats in the default time zone at minute precision; this is the form sent as s_time and
     * e_time.
     */
    private String formatTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * The counter and output list persist across publish attempts, so both are reset before Luban
     * starts.
     */
    private <T> void compressAndUpload(final List<T> images) {
        compressedFiles.clear();
        uploadCount = 0;
        Luban.with(this)
                .load(images)
                .ignoreBy(100)
                .setTargetDir(CommonUtils.getImageDirectory())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression.
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        compressedFiles.add(file);
                        uploadCount++;
                        // The upload starts once the success count equals the input size. Example:
                        // three images give three onSuccess calls, and the third call sends all
                        // three compressed files.
                        if (uploadCount == images.size()) {
                            uploadCount = 0;
                            AppLog.logVerbose("" + images.size());
                            mPresenter.uploadImages(compressedFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error closes the progress dialog, resets the count,
                        // reports to Umeng analytics and shows the error text as a toast; nothing
                        // is uploaded.
                        cancelProgress();
                        uploadCount = 0;
                        MobclickAgent.reportError(activity, e);
                        CommonUtils.showToast(activity, e.toString());
                    }
                }).launch();
    }


    private void submitRelease() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", edtTitle.getText().toString());//    	活动名称
        map.put("type", "1");//type    1:发起活动
        map.put("s_time", startTime);//    	活动开始时间
        map.put("e_time", endTime);//    	活动结束时间
        map.put("max_number", maxNumber);//    	活动人数
        map.put("adult_price", adultPrice);//    	成人价格
        map.put("child_price", childPrice);//    	儿童价格
        // Comma-joined ids built in the publish click.
        map.put("lag_list_id", tagIdBuffer);//    	活动标签id  多个 ‘,’逗号分隔
        map.put("province", province);//    	省
        map.put("city", city);//    	市
        map.put("area", area);//    	区
        map.put("address", address);//    	详细地址
        map.put("longitude2",longitude);
        map.put("latitude2",latitude);
        map.put("travel_arrangements", edtTravel.getText().toString());//行程安排说明
        map.put("precautions", notice);//    	注意事项
        // A new listing sends the uploaded JSON. Otherwise the id and existingImages, which
        // already includes new uploads, are sent; mode 2 republishes through publishRelease, and
        // any other mode edits.
        if (TextUtils.isEmpty(releaseId)) {
            map.put("img", uploadedImageJson);// 	图片集合
            mPresenter.publishRelease(1, map);
        } else {
            map.put("id", releaseId);
            map.put("img", new Gson().toJson(existingImages));
            if (mode == 2) mPresenter.publishRelease(1, map);
            else mPresenter.editRelease(1, map);
        }
    }

    @Override
    public void showUploadedImage(String json) {
        // Presenter callback after uploadImages; an empty result submits nothing.
        this.uploadedImageJson = json;
        if (!TextUtils.isEmpty(uploadedImageJson)) {
            if (TextUtils.isEmpty(releaseId)) submitRelease();
            else {
                List<ImageEntity> uploadImages = new Gson().fromJson(uploadedImageJson,
                        new TypeToken<List<ImageEntity>>() {
                        }.getType());
                // Uploaded images join the loaded ones and editImagePaths is cleared, so a retry
                // after a failed submit sends them without uploading again.
                existingImages.addAll(uploadImages);
                editImagePaths.clear();
                submitRelease();
            }
        }
    }

    @Override
    public void showPublishSuccess() {
        // The sticky event with value 1 is posted before finishing, so a subscriber that registers
        // later still receives it.
        EventBus.getDefault().postSticky(new MineScrollEvent(1));
        finish();
    }

    /**
     * The device and room-type callbacks of this contract are left empty on this screen.
     */
    @Override
    public void showDeviceList(List<DeviceListEntity> list) {

    }

    @Override
    public void showRoomTypeList(List<RoomTypeEntity> list) {

    }

    @Override
    public void showEditTagList(List<TagListEntity> list) {
        // Replaces the placeholder list so tag clicks index the same list the adapter shows.
        this.tagList = list;
        flowLayout.setAdapter(new TagAdapter<TagListEntity>(list) {
            @Override
            public View getView(FlowLayout parent, int position, TagListEntity tagListEntity) {
                return createTagView(parent, position, tagListEntity);
            }

            public View createTagView(FlowLayout parent, int position, TagListEntity tagListEntity) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_apply_tag, parent, false);
                tv.setText("# " + tagListEntity.name);
                return tv;
            }
        });
        // If the form loaded first, its saved tags are applied now that the tags exist.
        if (releaseEntity!=null)selectTags(releaseEntity.lag_list_id);
    }

    @Override
    public void showReleaseForm(EditReleaseEntity entity) {
        this.releaseEntity = entity;
        longitude = entity.longitude;
        latitude = entity.latitude;
        province = entity.province;
        city = entity.city;
        area = entity.area;
        address = entity.address;
        startTime = entity.s_time;
        endTime = entity.e_time;
        maxNumber = entity.max_number;
        adultPrice = entity.adult_price;
        childPrice = entity.child_price;
        notice = entity.precautions;

        edtTitle.setText(entity.name);
        edtTravel.setText(entity.travel_arrangements);

        // Row titles are edited in place and redrawn with notifyDataSetChanged; here row 0 joins
        // province, city and area with no separators.
        items.get(0).title = province + city + area;
        items.get(1).title = address;
        items.get(2).title = startTime;
        items.get(3).title = endTime;
        items.get(4).title = "人数：" + maxNumber;
        items.get(5).title = "成人：" + adultPrice + "\t儿童：" + childPrice;
        items.get(6).title = notice;
        activityAdapter.notifyDataSetChanged();

        // Loaded images back both existingImages and the first entries of imagePaths, and the
        // delete handler's index mapping relies on that.
        existingImages = entity.img;
        for (ImageEntity item : entity.img) {
            imagePaths.add(item.img);
        }
        imageAdapter.notifyDataSetChanged();

        // Tags may not be loaded yet; in that case showEditTagList repeats this selection when
        // they arrive.
        selectTags(entity.lag_list_id);
        // Ends the loading state, which also enables publishing.
        showNormal();
    }

    private void selectTags(String tagIds) {
        // Example: ids "2,5" with tag ids 1, 2 and 5 mark positions 1 and 2 and add 2 and 5 to
        // selectedTagIds; ids not found in tagList are ignored.
        String[] ids = tagIds.split(",");
        Set<Integer> checked = new HashSet<>();
        if (ids.length > 0 && tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                for (int j = 0; j < ids.length; j++) {
                    if (tagList.get(i).lags_id.equals(ids[j])) {
                        checked.add(i);
                        selectedTagIds.add(ids[j]);
                    }
                }
            }
            // Checked positions reach the flow layout only once its adapter exists.
            if (flowLayout.getAdapter() != null) flowLayout.getAdapter().setSelectedList(checked);
        }
    }

    @Override
    public void showEditSuccess() {
        // Same finish path as publishing: posts the sticky event and closes.
        EventBus.getDefault().postSticky(new MineScrollEvent(1));
        finish();
    }
}
