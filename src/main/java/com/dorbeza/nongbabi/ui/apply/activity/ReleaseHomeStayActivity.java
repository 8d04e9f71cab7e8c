/*
 * Screen for publishing or editing a home-stay listing, with two text fields, a ten-row form whose
 * rows open pickers, input popups or other screens, and a horizontal strip of images. initData
 * reads the edit id and mode from the intent and builds the rows; initUI wires the views, asks the
 * presenter for the tag, facility and room-type lists, and in edit mode for the existing listing,
 * which showReleaseForm copies into the fields. Each selection writes a field and rewrites the row
 * title at the same index in itemList and the adapter. Publishing validates the fields, compresses
 * new images with Luban and uploads them through the presenter, and then submitRelease sends one
 * parameter map to publish or edit; a success callback posts a sticky event and closes the screen.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.dorbeza.nongbabi.data.entity.PopupTagEntity;
import com.dorbeza.nongbabi.data.entity.RoomTypeEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyActivityAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyImageAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ImageItemDecoration;
import com.dorbeza.nongbabi.ui.apply.weight.InputPopup;
import com.dorbeza.nongbabi.ui.apply.weight.TagPopup;
import com.dorbeza.nongbabi.ui.partner.activity.FarmerActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 民宿发布
 */
public class ReleaseHomeStayActivity extends BaseActivity<ReleaseEditPresenter> implements EditReleaseContract.EditReleaseView {
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_travel)
    EditText edtTravel;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_img)
    RecyclerView mRecyclerImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    /**
     * Number of compressed files received in the current compression batch. It is compared with
     * the batch size to decide when to upload, and is reset to 0 at the start of a batch, on
     * completion and on error.
     */
    private int uploadCount = 0;
    /**
     * 已压缩图片List
     */
    private List<File> compressedFiles;
    /**
     * 图片路径List
     */
    private List<String> imagePaths;
    /**
     * Listing id from intent extra "p1". Empty or null means a new listing; any non-empty value
     * switches initial loading, image handling and submission to edit mode.
     */
    private String editId;
    /**
     * Mode from intent extra "p2", default 0. A value of 1 relabels the toolbar for editing, and 2
     * makes an existing listing submit through publishRelease instead of editRelease.
     */
    private int type = 0;
    /**
     * Paths picked locally while editing. Only these are compressed and uploaded, and their upload
     * result is appended after the kept editImages in submitRelease.
     */
    private List<String> editImagePaths;
    /**
     * 选择图片适配器
     */
    private ApplyImageAdapter imageAdapter;
    /**
     * 表单项列表
     */
    private List<ApplyItemEntity> itemList;
    /**
     * Adapter for itemList; a row change writes the same index in itemList and in this adapter.
     */
    private ApplyActivityAdapter adapter;
    /**
     * 省市区选择
     */
    private OptionsPickerView cityPicker;
    /**
     * 解析JSON
     */
    private CityEntity cityEntity;
    /**
     * 省份列表
     */
    private List<CityEntity.ProvinceBean> provinceList;
    /**
     * Cities of each province, indexed in parallel with provinceList, so the picker index options1
     * selects that province's city list.
     */
    private List<List<CityEntity.ProvinceBean.CityBean>> cityList;
    /**
     * Areas indexed as [province][city], matching provinceList and cityList, so the picker's three
     * indices address all three lists consistently.
     */
    private List<List<List<CityEntity.ProvinceBean.CityBean.AreaBean>>> areaList;
    /**
     * 输入弹窗
     */
    private InputPopup inputPopup;
    /**
     * 输入类型 4:价格 5:房间数量 6:入住须知 7:退订须知
     */
    private int inputType;
    /**
     * 省
     */
    private String province;
    /**
     * 市
     */
    private String city;
    /**
     * 区
     */
    private String area;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 详细地址
     */
    private String address;
    /**
     * 所属农户
     */
    private String farmerId;
    /**
     * Farmer name returned together with farmerId; it is shown in row 9 but not sent on submit.
     */
    private String farmerName;
    /**
     * 标签弹窗
     */
    private TagPopup lagPopup;
    /**
     * 房间设施弹窗
     */
    private TagPopup facilityPopup;
    /**
     * Id chosen in the room-position popup of row 5, sent as lag_list_id and required before
     * submit.
     */
    private String lagListId;
    /**
     * Id chosen in the facilities popup of row 6, sent as facility_list_id and required before
     * submit.
     */
    private String facilityId;
    /**
     * 标签列表
     */
    private List<PopupTagEntity> lagList;
    /**
     * 设施列表
     */
    private List<PopupTagEntity> facilityList;
    /**
     * 上传成功后返回的图片
     */
    private String imgUrls;
    /**
     * Room price text from the input popup (inputType 4), sent as entered under price.
     */
    private String price;
    /**
     * Room count text from the input popup (inputType 5), sent under stock.
     */
    private String stock;
    /**
     * 入住须知
     */
    private String checkIn;
    /**
     * 退订须知
     */
    private String checkOut;
    /**
     * 编辑返回的数据
     */
    private EditReleaseEntity editEntity;
    /**
     * 编辑民宿原有图片
     */
    private List<ImageEntity> editImages;
    /**
     * Room-type options; null until showRoomTypeList arrives, and row 4 only shows a wait toast
     * while it is null.
     */
    private List<PopupTagEntity> roomTypeList;
    /**
     * Created on the first tap of row 4 and reused afterwards, so it keeps the roomTypeList it was
     * given at that point.
     */
    private TagPopup roomTypePopup;
    /**
     * Selected room-type id, sent as room_type_id and required before submit.
     */
    private String roomTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_home_stay;
    }

    /**
     * Makes the status bar transparent and pads the toolbar below it, then styles the right text
     * as a white-on-mainColor pill with 20dp corners. Its default labels are for publishing;
     * initUI replaces them when type is 1.
     */
    @Override
    protected void initToolbar() {
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setPaddingTop(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("发布民宿");
        toolbarRight.setText("发布");
        toolbarRight.setTextColor(Color.WHITE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ActivityCompat.getColor(activity, R.color.mainColor));
        gradientDrawable.setCornerRadius(CommonUtils.dpToPx(20));
        toolbarRight.setBackground(gradientDrawable);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    /**
     * Injects this activity's dependencies through mActivityComponent.
     */
    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    /**
     * Relies on initData having run first, because it reads editId and type and hands itemList to
     * the form adapter. The three lookup lists are requested before the listing, and rows 4-6 stay
     * locked until each list arrives. In new mode the content is shown at once; in edit mode
     * showNormal waits for showReleaseForm.
     */
    @Override
    protected void initUI() {
        initWindow();
        initApplyList();
        initImageView();
        // 请求标签list
        mPresenter.loadTags(4);
        // Uses the same category 4 as loadTags, every other presenter call in this class and the
        // "type" parameter sent on submit.
        mPresenter.loadDevices(4);
        mPresenter.loadRoomTypes();
        // 编辑模式
        if (!TextUtils.isEmpty(editId)) {
            // type 1 only relabels the toolbar; whether the listing loads depends on editId.
            if (type == 1) {
                toolbarRight.setText("编辑");
                toolbarTitle.setText("编辑民宿");
            }
            mPresenter.loadReleaseInfo(4, editId);
        } else {
            showNormal();
        }
    }

    /**
     * Creates compressedFiles and imagePaths, so it must run before anything adds to them. It then
     * sets up the horizontal image strip over imagePaths, with an add button as footer that opens
     * the picker.
     */
    private void initImageView() {
        compressedFiles = new ArrayList<>();
        imagePaths = new ArrayList<>();
        mRecyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ApplyImageAdapter(imagePaths);
        mRecyclerImg.setAdapter(imageAdapter);
        mRecyclerImg.addItemDecoration(new ImageItemDecoration());
        ImageView footerView = new ImageView(activity);
        // The width is overwritten just below, so the footer ends up 96dp square.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(CommonUtils.dpToPx(106), CommonUtils.dpToPx(96));
        layoutParams.width = CommonUtils.dpToPx(96);
        footerView.setLayoutParams(layoutParams);
        footerView.setImageResource(R.mipmap.apply_add_img);
        imageAdapter.addFooterView(footerView);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker();
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A new listing removes from imagePaths. In edit mode the kept server images come
                // first, in editImages order, and the newly picked ones follow in editImagePaths.
                if (view.getId() == R.id.img_delete) {
                    if (TextUtils.isEmpty(editId)) {
                        imagePaths.remove(position);
                    } else if (position < editImages.size()) {
                        editImages.remove(position);
                    } else {
                        // Example: with 2 kept images, deleting at position 3 removes
                        // editImagePaths index 1.
                        editImagePaths.remove(position - editImages.size());
                    }
                    imageAdapter.remove(position);
                }
            }
        });
    }

    private void initWindow() {
        KeyboardLayoutHelper.assistActivity(activity);
    }

    /**
     * Builds the ten-row form over itemList. Each row index maps to one action in the click
     * switch, and the same indices are used wherever a row title is rewritten.
     */
    private void initApplyList() {
        // Vertical scrolling is switched off, so the form list does not scroll on its own.
        recycler.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new ApplyActivityAdapter(itemList);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Hides the keyboard before any row opens a picker, popup or screen.
                SoftKeyboardUtils.hideSoftInput(edtTravel, activity);
                switch (position) {
                    case 0 :
                        // 打开省市区选择
                        showCityPicker();
                        break;
                    case 1 :
                        // The street address and its coordinates are read back in onActivityResult
                        // from request 1001 with result 200.
                        NavigationHelper.startActivityForResult(activity, AddTagActivity.class);
                        break;
                    case 2 :
                        // 房间价格
                        inputType = 4;
                        // inputType must be set before showInputPopup, which hands it to the
                        // shared popup; the current price prefills the input.
                        showInputPopup(price);
                        break;
                    case 3 :
                        // 房间数量
                        inputType = 5;
                        showInputPopup(stock);
                        break;
                    case 4 :
                        // 选择房间类型
                        if (roomTypeList == null) {
                            CommonUtils.showToast(activity, "请先等待数据加载完成");
                            return;
                        }
                        // The popup is built once with the list current at that time and is reused
                        // on later taps.
                        if (roomTypePopup == null) {
                            roomTypePopup = (TagPopup) new XPopup.Builder(activity).asCustom(new TagPopup(activity));
                            roomTypePopup.setmOnItemSelectListener(new TagPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(String id, String name) {
                                    roomTypeId = id;
                                    // The title and the id are kept apart: the title shows the
                                    // chosen name, while roomTypeId holds what is submitted.
                                    itemList.set(4, new ApplyItemEntity("房间类型：" + name, R.mipmap.release_room_type));
                                    adapter.setData(4, new ApplyItemEntity("房间类型：" + name, R.mipmap.release_room_type));
                                }
                            });
                            roomTypePopup.setmList(roomTypeList);
                            roomTypePopup.setTvTitle("房间类型");
                            roomTypePopup.setType(9);
                        }
                        roomTypePopup.show();
                        break;
                    case 5 :
                        // 房型选择
                        if (lagList == null) {
                            CommonUtils.showToast(activity, "请先等待数据加载完成");
                            return;
                        }
                        // Same build-once pattern as row 4, here over the room-position list.
                        if (lagPopup == null) {
                            lagPopup = (TagPopup) new XPopup.Builder(activity).asCustom(new TagPopup(activity));
                            lagPopup.setmOnItemSelectListener(new TagPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(String id, String name) {
                                    lagListId = id;
                                    itemList.set(5, new ApplyItemEntity("房型选择：" + name, R.mipmap.release_room_position));
                                    adapter.setData(5, new ApplyItemEntity("房型选择：" + name, R.mipmap.release_room_position));
                                }
                            });
                            lagPopup.setmList(lagList);
                            lagPopup.setTvTitle("房型选择");
                            lagPopup.setType(10);
                        }
                        lagPopup.show();
                        break;
                    case 6 :
                        // 设施
                        if (facilityList == null) {
                            CommonUtils.showToast(activity, "请先等待数据加载完成");
                            return;
                        }
                        // Same build-once pattern as row 4, here over the facilities list.
                        if (facilityPopup == null) {
                            facilityPopup = (TagPopup) new XPopup.Builder(activity).asCustom(new TagPopup(activity));
                            facilityPopup.setmOnItemSelectListener(new TagPopup.OnItemSelectListener() {
                                @Override
                                public void onSelect(String id, String name) {
                                    facilityId = id;
                                    itemList.set(6, new ApplyItemEntity("房间设施：" + name, R.mipmap.apply_activity_tag));
                                    adapter.setData(6, new ApplyItemEntity("房间设施：" + name, R.mipmap.apply_activity_tag));
                                }
                            });
                            facilityPopup.setmList(facilityList);
                            facilityPopup.setTvTitle("房间设施");
                            facilityPopup.setType(8);
                        }
                        facilityPopup.show();
                        break;
                    case 7 :
                        // 入住须知
                        inputType = 6;
                        showInputPopup(checkIn);
                        break;
                    case 8 :
                        // 退订须知
                        inputType = 7;
                        showInputPopup(checkOut);
                        break;
                    case 9 :
                        // 选择农户
                        NavigationHelper.startActivityForResult(activity, FarmerActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * Opens the one InputPopup shared by rows 2, 3, 7 and 8. It passes the current inputType and
     * the field's existing value. On save the popup returns the type it was given, so the listener
     * writes the value to the matching field and row. Example: tapping row 3 sets inputType 5, and
     * saving "6" sets stock to "6" and row 3 to "房间数量：6".
     */
    private void showInputPopup(String value) {
        if (inputPopup == null) {
            // Built once, with the soft keyboard opening automatically; the save listener is
            // attached only at creation.
            inputPopup = (InputPopup) new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(new InputPopup(activity));
            inputPopup.setmOnSaveListener(new InputPopup.OnSaveListener() {
                @Override
                public void onSave(int inputType, String value) {
                    switch (inputType) {
                        case 4 :
                            // 房间价格
                            price = value;
                            itemList.set(2, new ApplyItemEntity("房间价格：" + value, R.mipmap.apply_activity_price));
                            adapter.setData(2, new ApplyItemEntity("房间价格：" + value, R.mipmap.apply_activity_price));
                            break;
                        case 5 :
                            // 房间数量
                            stock = value;
                            itemList.set(3, new ApplyItemEntity("房间数量：" + value, R.mipmap.release_room_number));
                            adapter.setData(3, new ApplyItemEntity("房间数量：" + value, R.mipmap.release_room_number));
                            break;
                        case 6 :
                            // 入住须知
                            checkIn = value;
                            itemList.set(7, new ApplyItemEntity("入住须知：" + value, R.mipmap.apply_activity_notice));
                            adapter.setData(7, new ApplyItemEntity("入住须知：" + value, R.mipmap.apply_activity_notice));
                            break;
                        case 7 :
                            // 退订须知
                            checkOut = value;
                            itemList.set(8, new ApplyItemEntity("退订须知：" + value, R.mipmap.apply_activity_notice));
                            adapter.setData(8, new ApplyItemEntity("退订须知：" + value, R.mipmap.apply_activity_notice));
                            break;
                    }
                    // Closes the popup and hides the keyboard after every save, including one
                    // whose type matches no case.
                    inputPopup.dismiss();
                    SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
                }
            });
        }
        inputPopup.setInputType(inputType);
        inputPopup.setValue(value);
        inputPopup.show();
    }

    /**
     * On each ACTION_DOWN, hides the keyboard when the touch lands outside the focused EditText.
     * It then always passes the event on, so taps still reach their views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isTouchOutsideEditText(v, ev)) {
                SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard whenever the screen returns to the foreground, for example after the
        // image picker or another screen closes.
        SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
    }

    /**
     * Reads editId from extra "p1" and type from extra "p2". It then creates the ten rows in the
     * fixed order that every index in this class depends on: 0 region, 1 street address, 2 price,
     * 3 count, 4 room type, 5 room position, 6 facilities, 7 check-in notes, 8 cancellation notes,
     * 9 farmer.
     */
    @Override
    protected void initData() {
        editId = getIntent().getStringExtra("p1");
        type = getIntent().getIntExtra("p2", 0);
        editImagePaths = new ArrayList<>();
        itemList = new ArrayList<>();
        itemList.add(new ApplyItemEntity("请选择地址", R.mipmap.apply_activity_city));
        itemList.add(new ApplyItemEntity("请输入具体地址", R.mipmap.apply_activity_address));
        itemList.add(new ApplyItemEntity("房间价格", R.mipmap.apply_activity_price));
        itemList.add(new ApplyItemEntity("房间数量", R.mipmap.release_room_number));
        itemList.add(new ApplyItemEntity("房间类型", R.mipmap.release_room_type));
        itemList.add(new ApplyItemEntity("房型选择", R.mipmap.release_room_position));
        itemList.add(new ApplyItemEntity("房间设施", R.mipmap.apply_activity_tag));
        itemList.add(new ApplyItemEntity("入住须知", R.mipmap.apply_activity_notice));
        itemList.add(new ApplyItemEntity("退订须知", R.mipmap.apply_activity_notice));
        itemList.add(new ApplyItemEntity("所属农户", R.mipmap.apply_activity_farmer));
    }

    /**
     * Opens the Matisse picker for JPEG, PNG, BMP and WEBP images, with camera capture and up to
     * 20 images per pick. Its result comes back with request code 23.
     */
    private void openImagePicker() {
        com.zhihu.matisse.Matisse.from(activity).choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)).countable(true).capture(true).showSingleMediaType(true).captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.dorbeza.nongbabi.fileprovider")).maxSelectable(20).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).restrictOrientation(-1).thumbnailScale(0.85f).imageEngine(new GlideEngine()).forResult(23);
    }

    /**
     * Handles three results: the address (request 1001, result 200), picked images (request 23,
     * RESULT_OK) and the farmer (request 1001, result 1000). Request 1001 is shared, so only the
     * result code tells the address from the farmer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 200) {
            // 返回地址坐标
            if (data != null) {
                address = data.getStringExtra("p6");
                longitude = data.getStringExtra("p1");
                latitude = data.getStringExtra("p2");
                // Row 1 shows the address text as it is, without a label.
                itemList.set(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
                adapter.setData(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // 选中图片
            if (TextUtils.isEmpty(editId)) {
                // New listing: all picks go to imagePaths. If it already has entries, the picks
                // are appended; otherwise the picker's list replaces both imagePaths and the
                // adapter's data.
                if (imagePaths.size() > 0) {
                    imagePaths.addAll(com.zhihu.matisse.Matisse.obtainPathResult(data));
                    imageAdapter.addData(com.zhihu.matisse.Matisse.obtainPathResult(data));
                } else {
                    imagePaths = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(com.zhihu.matisse.Matisse.obtainPathResult(data));
                }
            } else {
                // Edit mode: picks go to editImagePaths, so kept server images are not uploaded
                // again. While kept images are shown, imagePaths is non-empty and the picks are
                // appended after them.
                if (imagePaths.size() > 0) {
                    editImagePaths.addAll(com.zhihu.matisse.Matisse.obtainPathResult(data));
                    imageAdapter.addData(com.zhihu.matisse.Matisse.obtainPathResult(data));
                } else {
                    editImagePaths = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(com.zhihu.matisse.Matisse.obtainPathResult(data));
                }
            }
        } else if (requestCode == 1001 && resultCode == 1000) {
            // 返回农户
            farmerId = data.getStringExtra("p1");
            // Row 9 then shows the farmer name alone.
            farmerName = data.getStringExtra("p2");
            itemList.set(9, new ApplyItemEntity(farmerName, R.mipmap.apply_activity_notice));
            adapter.setData(9, new ApplyItemEntity(farmerName, R.mipmap.apply_activity_notice));
        }
    }

    /**
     * Parses city.json from assets once and caches the entity, then builds the picker on first use
     * and reuses it. initCityPicker reads cityEntity, so the file must have parsed to a non-null
     * entity.
     */
    private void showCityPicker() {
        // 先解析JSON
        if (cityEntity == null) {
            String json = CommonUtils.readAssetFile("city.json", activity);
            if (!TextUtils.isEmpty(json)) {
                cityEntity = new Gson().fromJson(json, CityEntity.class);
            }
        }
        // 创建弹窗
        if (cityPicker == null) {
            initCityPicker();
        }
        cityPicker.show();
    }

    /**
     * Flattens the parsed tree into the three parallel lists the picker needs: province i's cities
     * become cityList[i], and city j's areas become areaList[i][j].
     */
    private void initCityPicker() {
        // 省份列表
        provinceList = cityEntity.province;
        // 城市列表
        cityList = new ArrayList<>();
        // 区县列表
        areaList = new ArrayList<>();
        for (CityEntity.ProvinceBean provinceBean : cityEntity.province) {
            List<List<CityEntity.ProvinceBean.CityBean.AreaBean>> tempAreaList = new ArrayList<>();
            cityList.add(provinceBean.city);
            for (CityEntity.ProvinceBean.CityBean cityBean : provinceBean.city) {
                tempAreaList.add(cityBean.area);
            }
            areaList.add(tempAreaList);
        }
        // On confirm, the three indices read names from the same nested lists. Example: options
        // (1, 0, 2) gives provinceList[1], cityList[1][0] and areaList[1][0][2], and row 0 shows
        // them joined with dashes.
        cityPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = provinceList.get(options1).name;
                city = cityList.get(options1).get(options2).name;
                area = areaList.get(options1).get(options2).get(options3).name;
                itemList.set(0, new ApplyItemEntity(province + "-" + city + "-" + area, R.mipmap.apply_activity_city));
                adapter.setData(0, new ApplyItemEntity(province + "-" + city + "-" + area, R.mipmap.apply_activity_city));
            }
        }).build();
        cityPicker.setPicker(provinceList, cityList, areaList);
    }

    /**
     * Ignores taps while mNormalView is gone, which in edit mode lasts until showReleaseForm calls
     * showNormal. It then checks the fields in a fixed order, shows a toast for the first missing
     * one and stops there.
     */
    @OnClick({R.id.toolbar_right})
    public void onViewClicked() {
        if (mNormalView.getVisibility() == View.GONE) {
            return;
        }

        if (TextUtils.isEmpty(edtTitle.getText().toString())) {
            CommonUtils.showToast(activity, getString(R.string.please_input_title2));
            return;
        }
        if (TextUtils.isEmpty(edtTravel.getText().toString())) {
            CommonUtils.showToast(activity, getString(R.string.please_input_content));
            return;
        }
        if (TextUtils.isEmpty(facilityId)) {
            CommonUtils.showToast(activity, "请选择房间设施");
            return;
        }
        if (TextUtils.isEmpty(lagListId)) {
            CommonUtils.showToast(activity, "请选择房型");
            return;
        }
        if (TextUtils.isEmpty(roomTypeId)) {
            CommonUtils.showToast(activity, "请选择房间类型");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            CommonUtils.showToast(activity, "请输入价格");
            return;
        }
        if (TextUtils.isEmpty(stock)) {
            CommonUtils.showToast(activity, "请输入房间数量");
            return;
        }
        if (TextUtils.isEmpty(checkIn)) {
            CommonUtils.showToast(activity, "请输入入住须知");
            return;
        }
        if (TextUtils.isEmpty(checkOut)) {
            CommonUtils.showToast(activity, "请输入退订须知");
            return;
        }
        if (imagePaths.size() == 0) {
            CommonUtils.showToast(activity, "请选择图片");
            return;
        }
        // area is set only by the region picker or by showReleaseForm, so the region must be
        // chosen as well as the street address.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(area)) {
            CommonUtils.showToast(activity, getString(R.string.please_input_address));
            return;
        }
        if (TextUtils.isEmpty(farmerId)) {
            CommonUtils.showToast(activity, "请选择所属农户");
            return;
        }
        // A new listing compresses every picked image. In edit mode only new picks are compressed;
        // with none, the kept images are submitted directly.
        if (TextUtils.isEmpty(editId)) {
            compressImages(imagePaths);
        } else {
            if (editImagePaths.size() == 0) {
                submitRelease();
            } else {
                compressImages(editImagePaths);
            }
        }
    }

    /**
     * Compresses the given paths with Luban into the app image directory, leaving GIFs and empty
     * names out of compression, and collects the results in compressedFiles. Uploading starts only
     * when the success count equals the number of inputs. Example: three paths give three
     * onSuccess calls, and the third, with uploadCount at 3, uploads all three files.
     */
    private <T> void compressImages(final List<T> images) {
        // Clears state from any earlier attempt, so a retry after an error starts from zero.
        compressedFiles.clear();
        uploadCount = 0;
        Luban.with(this)
                .load(images)
                .ignoreBy(100)
                .setTargetDir(CommonUtils.getImageDirectory())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String s) {
                        // gif不压缩
                        return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Files are added in callback order, which is the order in which
                        // compressedFiles is uploaded.
                        compressedFiles.add(file);
                        uploadCount++;
                        // 当图片全部压缩完成全部上传
                        if (uploadCount == images.size()) {
                            // Reset before uploading, so a later batch counts from zero.
                            uploadCount = 0;
                            mPresenter.uploadImages(compressedFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression error closes the progress dialog, resets the count,
                        // reports the exception to MobclickAgent and shows its text. The form is
                        // left as it is, so the user can try again.
                        cancelProgress();
                        uploadCount = 0;
                        MobclickAgent.reportError(activity, e);
                        CommonUtils.showToast(activity, e.toString());
                    }
                }).launch();
    }

    /**
     * Receives the upload result as a string. When it is non-empty, the listing is submitted in
     * both modes; an empty result submits nothing.
     */
    @Override
    public void showUploadedImage(String images) {
        imgUrls = images;
        if (!TextUtils.isEmpty(imgUrls)) {
            if (TextUtils.isEmpty(editId)) {
                submitRelease();
            } else {
                // In edit mode submitRelease parses the upload result as a JSON list of
                // ImageEntity and sends it after the kept images as JSON under "img", while a
                // new listing sends the raw string.
                submitRelease();
            }
        }
    }

    /**
     * Builds the request from the fields. "type" is "4", like every presenter call here, and
     * "small_type" is "1"; the coordinates go under longitude2 and latitude2.
     */
    private void submitRelease() {
        Map<String,Object> params = new HashMap<>();
        params.put("name", edtTitle.getText().toString());
        params.put("type", "4");
        params.put("small_type", "1");
        params.put("facility_list_id", facilityId);
        params.put("lag_list_id", lagListId);
        params.put("room_type_id", roomTypeId);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        params.put("longitude2", longitude);
        params.put("latitude2", latitude);
        params.put("price", price);
        params.put("stock", stock);
        params.put("check_in", checkIn);
        params.put("check_out", checkOut);
        params.put("content", edtTravel.getText().toString());
        params.put("farmer_id", farmerId);
        // New listing: img is the upload result string as received, sent through publishRelease.
        if (TextUtils.isEmpty(editId)) {
            params.put("img", imgUrls);
            mPresenter.publishRelease(4, params);
        } else {
            // Edit: id names the listing, and img becomes a JSON array of the kept ImageEntity
            // items followed by the uploaded ones. With two kept images and one upload, the array
            // has three entries in that order.
            params.put("id", editId);
            List<ImageEntity> allImages = new ArrayList<>(editImages);
            if (editImagePaths.size() > 0) {
                // Parsed only when new images were picked, since imgUrls is set only by an upload.
                List<ImageEntity> tempImages = new Gson().fromJson(imgUrls, new TypeToken<List<ImageEntity>>() {}.getType());
                allImages.addAll(tempImages);
            }
            String json = new Gson().toJson(allImages);
            params.put("img", json);
            AppLog.logVerbose(json);
            // type 2 sends the existing data, id included, as a new publication; any other type
            // edits in place.
            if (type == 2) {
                mPresenter.publishRelease(4, params);
            } else {
                mPresenter.editRelease(4, params);
            }
        }
    }

    /**
     * Posts a sticky MineScrollEvent(4), so a subscriber that registers later still receives it,
     * then closes the screen.
     */
    @Override
    public void showPublishSuccess() {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MineScrollEvent(4));
        finish();
    }

    /**
     * Converts tags to id/name pairs for the room-position popup; once the list is non-null, the
     * guard on row 5 lets the popup open.
     */
    @Override
    public void showEditTagList(List<TagListEntity> list) {
        lagList = new ArrayList<>();
        for (TagListEntity entity : list) {
            PopupTagEntity popupTagEntity = new PopupTagEntity(entity.lags_id, entity.name);
            lagList.add(popupTagEntity);
        }
    }

    /**
     * Converts facilities to id/name pairs for the row 6 popup, which unlocks that row.
     */
    @Override
    public void showDeviceList(List<DeviceListEntity> list) {
        facilityList = new ArrayList<>();
        for (DeviceListEntity entity : list) {
            PopupTagEntity popupTagEntity = new PopupTagEntity(entity.facility_id, entity.name);
            facilityList.add(popupTagEntity);
        }
    }

    /**
     * Converts room types to id/name pairs for the row 4 popup, which unlocks that row.
     */
    @Override
    public void showRoomTypeList(List<RoomTypeEntity> list) {
        roomTypeList = new ArrayList<>();
        for (RoomTypeEntity entity : list) {
            PopupTagEntity popupTagEntity = new PopupTagEntity(entity.room_type_id, entity.name);
            roomTypeList.add(popupTagEntity);
        }
    }

    /**
     * Copies an existing listing into the fields and row titles. The ids go into the selection
     * fields, so validation passes without changes, while rows 4-6 show the names sent with the
     * listing. The titles are set in place and refreshed with one notifyDataSetChanged.
     */
    @Override
    public void showReleaseForm(EditReleaseEntity entity) {
        editEntity = entity;
        longitude = entity.longitude;
        latitude = entity.latitude;
        province = entity.province;
        city = entity.city;
        area = entity.area;
        address = entity.address;
        stock = entity.stock;
        price = entity.price;
        farmerId = entity.farmer_id;
        farmerName = entity.farmer_name;
        facilityId = entity.facility_list_id;
        lagListId = entity.lag_list_id;
        roomTypeId = entity.room_type_id;
        edtTitle.setText(entity.name);
        edtTravel.setText(entity.content);
        checkIn = entity.check_in;
        checkOut = entity.check_out;
        // 列表显示的是title
        itemList.get(0).title = province + city + area;
        itemList.get(1).title = address;
        itemList.get(2).title = "房间价格：" + price;
        itemList.get(3).title = "房间数量：" + stock;
        itemList.get(4).title = "房间类型：" + entity.room_type;
        itemList.get(5).title = "房型选择：" + entity.lag_list;
        itemList.get(6).title = "房间设施：" + entity.facility_list;
        itemList.get(7).title = "入住须知：" + checkIn;
        itemList.get(8).title = "退订须知：" + checkOut;
        // Row 9 gets the "所属农户：" label here, while a farmer chosen later shows the name alone.
        itemList.get(9).title = "所属农户：" + farmerName;
        adapter.notifyDataSetChanged();
        // This refers to entity.img itself, so later deletions are applied to that list.
        editImages = entity.img;
        // Adds each kept image URL to imagePaths, so the strip shows the server images before any
        // new picks, in editImages order.
        for (ImageEntity imageEntity : entity.img) {
            imagePaths.add(imageEntity.img);
        }
        imageAdapter.notifyDataSetChanged();
        // Only now is the form shown, which also lets onViewClicked go ahead.
        showNormal();
    }

    /**
     * Same as publish success: a sticky MineScrollEvent(4), then the screen closes.
     */
    @Override
    public void showEditSuccess() {
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MineScrollEvent(4));
        finish();
    }
}
