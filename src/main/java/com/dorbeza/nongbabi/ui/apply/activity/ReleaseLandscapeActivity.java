/*
 * Builds and submits a scenic-spot listing, either new or an edit of a saved one, through
 * ReleaseEditPresenter and the EditReleaseView callbacks. initData reads the edit ID and mode from
 * the intent. initUI then wires the address rows, the horizontal image strip and the tag and
 * facility flows, and asks the presenter for tags, facilities and, when editing, the saved
 * listing. Tapping the toolbar button validates the form, compresses the pending images with Luban
 * and uploads them; showUploadedImage then calls submitRelease, which sends the field map to
 * publish or edit. Tag and facility choices live in two ID sets that chip taps toggle and
 * restoreSelection refills, and restoreSelection runs from all three load callbacks so the
 * selection is restored in whatever order they arrive.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.release.contract.EditReleaseContract;
import com.dorbeza.nongbabi.data.entity.ApplyItemEntity;
import com.dorbeza.nongbabi.data.entity.CityEntity;
import com.dorbeza.nongbabi.data.entity.DeviceListEntity;
import com.dorbeza.nongbabi.data.entity.EditReleaseEntity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.RoomTypeEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.presenter2.ReleaseEditPresenter;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyActivityAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyImageAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ImageItemDecoration;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.KeyboardChangeListener;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 景点发布
 */

public class ReleaseLandscapeActivity extends BaseActivity<ReleaseEditPresenter> implements EditReleaseContract.EditReleaseView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.edt_travel)
    EditText edtTravel;
    @BindView(R.id.tv2)
    TextView tv2;
    /**
     * Tag chips; each tap toggles the chip's lags_id in selectedTagIds.
     */
    @BindView(R.id.flowLayout_tag)
    TagFlowLayout mTagFlow;
    /**
     * Facility chips; each tap toggles the chip's facility_id in selectedDeviceIds.
     */
    @BindView(R.id.flowLayout_device)
    TagFlowLayout mDeviceFlow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.edt_notice)
    EditText edtNotice;
    @BindView(R.id.edt_adult_price)
    EditText edtAdultPrice;
    @BindView(R.id.edt_child_price)
    EditText edtChildPrice;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.parent_input)
    RelativeLayout parentInput;
    @BindView(R.id.view_mask)
    View viewMask;
    /**
     * Horizontal image strip; its adapter shows the image paths followed by an add-image footer.
     */
    @BindView(R.id.recycler_img)
    RecyclerView mRecyclerImg;
    /**
     * Sets, so repeated restoreSelection calls never store an ID twice; onViewClicked joins them
     * into tagIdsJoined and deviceIdsJoined on submit.
     */
    private Set<String> selectedTagIds; //选中的标签ID
    private Set<String> selectedDeviceIds; //选中的设施ID

    /**
     * 城市数据
     */
    private CityEntity cityData;
    /**
     * 标签数据
     */
    private List<TagListEntity> tagList;
    /**
     * 设施数据
     */
    private List<DeviceListEntity> deviceList;
    /**
     * Counts per-file compression successes in compressAndUpload. The upload starts when the count
     * reaches the number of images passed in, and the count is reset to 0 then and on error.
     */
    private int uploadIndex = 0;
    private ApplyActivityAdapter activityAdapter;
    /**
     * The two address rows, created in initData and given to activityAdapter: index 0 is
     * province-city-area and index 1 is the street address.
     */
    private List<ApplyItemEntity> addressItems;
    private OptionsPickerView pickerView;
    /**
     * Parallel picker data: cityLists.get(i) holds the cities of provinces.get(i), and
     * areaLists.get(i).get(j) the areas of city j in province i, so the three picker indexes
     * address all three lists.
     */
    private List<CityEntity.ProvinceBean> provinces;
    private List<List<CityEntity.ProvinceBean.CityBean>> cityLists;
    private List<List<List<CityEntity.ProvinceBean.CityBean.AreaBean>>> areaLists;
    private ApplyImageAdapter imageAdapter;
    /**
     * Luban output for the current upload run, cleared at the start of each compressAndUpload.
     */
    private List<File> compressedFiles;
    /**
     * Paths shown in the strip: picked local paths when creating, or the saved image URLs added by
     * showReleaseForm when editing.
     */
    private List<String> imagePaths;
    /**
     * Location values sent by submitRelease. They are set by the picker, by the address result or
     * by showReleaseForm, and areaName and address must both be non-empty to pass validation.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String address;
    private String longitude;
    private String latitude;
    /**
     * 图片路径的json
     */
    private String imageJson;
    /**
     * 提交时拼接的标签、设施ID
     */
    private StringBuffer tagIdsJoined;
    private StringBuffer deviceIdsJoined;
    /**
     * 编辑编号
     */
    private String editId;
    /**
     * 编辑时新选择的图片路径
     */
    private List<String> editImagePaths;
    /**
     * 编辑图片数据
     */
    private List<ImageEntity> editImages;
    /**
     * Kept so that tag or facility lists arriving after the saved listing can still restore its
     * selection.
     */
    private EditReleaseEntity editRelease;
    /**
     * 0 新增  1编辑 2编辑后重新发布
     */
    private int editMode = 0;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_landscape;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("发布景点");
        toolbarRight.setText("发布");
        toolbarRight.setTextColor(Color.WHITE);
        // Gives the right-hand publish button a filled main-color background with 20dp rounded
        // corners.
        GradientDrawable background = new GradientDrawable();
        background.setColor(ActivityCompat.getColor(activity, R.color.mainColor));
        background.setCornerRadius(CommonUtils.dpToPx(20));
        toolbarRight.setBackground(background);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initUI() {
        initKeyboardListener();
        //初始化查看地址的列表
        initRecyclerView();
        //初始化图片列表
        initImageList();
        //初始化标签和设施
        initTagFlows();
        // No edit ID means a new listing, so the form is shown at once. Otherwise showNormal waits
        // until showReleaseForm has filled the fields, and onViewClicked ignores taps while
        // mNormalView is GONE.
        if (TextUtils.isEmpty(editId)) {
            showNormal();
        } else {
            // Mode 2 keeps the publish labels.
            if (editMode == 1) {
                //编辑模式
                toolbarRight.setText("编辑");
                toolbarTitle.setText("编辑景点");
            }
            // The same 5 is passed to every presenter call and used as the submitted type.
            mPresenter.loadReleaseInfo(5, editId);
        }
    }

    /**
     * Sets up the image strip with a fixed add button as its footer, and handles the per-item
     * delete button.
     */
    private void initImageList() {
        compressedFiles = new ArrayList<>();
        imagePaths = new ArrayList<>();
        mRecyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ApplyImageAdapter(imagePaths);
        mRecyclerImg.setAdapter(imageAdapter);
        mRecyclerImg.addItemDecoration(new ImageItemDecoration());
        ImageView footerView = new ImageView(activity);
        // The 106dp width is replaced by 96dp on the next line, so the add button ends up 96x96dp.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(CommonUtils.dpToPx(106), CommonUtils.dpToPx(96));
        params.width = CommonUtils.dpToPx(96);
        footerView.setLayoutParams(params);
        footerView.setImageResource(R.mipmap.apply_add_img);
        imageAdapter.addFooterView(footerView);
        // Only the footer opens the picker; image items react just to their delete child view.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开图片选择
                openImagePicker();
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_delete) {
                    // In edit mode the strip shows saved images first and newly picked ones after
                    // them, so the position is split across two lists. With 3 saved and 2 new
                    // images, deleting position 4 removes editImagePaths index 4 - 3 = 1.
                    if (TextUtils.isEmpty(editId)) {
                        imagePaths.remove(position);
                    } else if (position < editImages.size()) {
                        editImages.remove(position);
                    } else {
                        //编辑时新选择的图片排在原图片之后
                        editImagePaths.remove(position - editImages.size());
                    }
                    imageAdapter.remove(position);
                }
            }
        });
    }

    /**
     * Opens Matisse for up to 20 still images (JPEG, PNG, BMP, WEBP), with camera capture through
     * the app's file provider. The result returns to onActivityResult under request code 23.
     */
    private void openImagePicker() {
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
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

    /**
     * 地址选择和图片选择回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Treated as the address pick: extras p6, p1 and p2 carry the address text, longitude and
        // latitude, and row 1 is updated in both addressItems and the adapter.
        if (requestCode == 1001 && resultCode == 200) {
            if (data != null) {
                //地址选择
                address = data.getStringExtra("p6");
                longitude = data.getStringExtra("p1");
                latitude = data.getStringExtra("p2");
                addressItems.set(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
                activityAdapter.setData(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
            }

        } else if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            //选择图片
            if (TextUtils.isEmpty(editId)) {
                //普通模式
                if (imagePaths.size() > 0) {
                    // With images already shown, the new paths are appended to imagePaths and to
                    // the adapter; otherwise Matisse's returned list becomes imagePaths.
                    imagePaths.addAll(Matisse.obtainPathResult(data));
                    imageAdapter.addData(Matisse.obtainPathResult(data));
                } else {
                    imagePaths = Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(Matisse.obtainPathResult(data));
                }
            } else {
                //编辑模式
                if (imagePaths.size() > 0) {
                    // When editing, new picks go only into editImagePaths, so onViewClicked
                    // uploads just these while the saved images stay in editImages. The adapter
                    // appends them after the saved ones, which matches the delete indexing.
                    editImagePaths.addAll(Matisse.obtainPathResult(data));
                    imageAdapter.addData(Matisse.obtainPathResult(data));
                } else {
                    editImagePaths = Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(Matisse.obtainPathResult(data));
                }
            }
        }
    }

    /**
     * Creates the empty selection sets and lists before any chip tap can reach the listeners, then
     * requests both lists. Their results arrive in showEditTagList and showDeviceList.
     */
    private void initTagFlows() {
        selectedTagIds = new HashSet<>();
        selectedDeviceIds = new HashSet<>();
        tagList = new ArrayList<>();
        deviceList = new ArrayList<>();
        mTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The size check ignores taps made before showEditTagList supplies the list. A tap
                // removes the chip's ID if it is already selected and adds it otherwise.
                if (tagList.size() > 0) {
                    //保存标签ID
                    if (selectedTagIds.contains(tagList.get(position).lags_id)) {
                        selectedTagIds.remove(tagList.get(position).lags_id);
                    } else {
                        selectedTagIds.add(tagList.get(position).lags_id);
                    }
                }
                return false;
            }
        });
        mDeviceFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same toggle for facilities, keyed by facility_id.
                if (deviceList.size() > 0) {
                    if (selectedDeviceIds.contains(deviceList.get(position).facility_id)) {
                        selectedDeviceIds.remove(deviceList.get(position).facility_id);
                    } else {
                        selectedDeviceIds.add(deviceList.get(position).facility_id);
                    }
                }
                return false;
            }
        });
        mPresenter.loadTags(5);
        mPresenter.loadDevices(5);
    }

    /**
     * 点击键盘外层区域隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden once per touch, when the touch
        // lands outside the focused EditText. The event is always passed on, so the tap still
        // reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (CommonUtils.isTouchOutsideEditText(view, event)) {
                SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private void initKeyboardListener() {
        KeyboardLayoutHelper helper = new KeyboardLayoutHelper(activity);
        helper.setKeyboardListener(new KeyboardChangeListener.Callback() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
            }
        });
    }

    private void initRecyclerView() {
        // Vertical scrolling is disabled so the two fixed rows do not scroll on their own inside
        // the form.
        recycler.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // addressItems must already hold its two rows from initData, because the picker and the
        // address result later replace entries 0 and 1 by index.
        activityAdapter = new ApplyActivityAdapter(addressItems);
        recycler.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides the keyboard first so it does not cover the picker or linger over the next
                // screen.
                SoftKeyboardUtils.hideSoftInput(edtTravel, activity);
                switch (position) {
                    case 0:
                        //地址选择
                        showAddressPicker();
                        break;
                    case 1:
                        //新增标签
                        NavigationHelper.startActivityForResult(activity, AddTagActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * 选择城市
     */
    private void showAddressPicker() {
        // city.json is read from assets and parsed only once, then cached in cityData; the picker
        // is likewise built on first use and reused afterwards.
        if (cityData == null) {
            String jsonStr = CommonUtils.readAssetFile("city.json", activity);
            if (!TextUtils.isEmpty(jsonStr)) {
                cityData = new Gson().fromJson(jsonStr, CityEntity.class);
            }
        }
        if (pickerView == null) {
            initAddressPicker();
        }
        pickerView.show();
    }

    /**
     * Flattens cityData into the three nested lists OptionsPickerView expects, with one city list
     * per province and one area list per city, in cityData's order.
     */
    private void initAddressPicker() {
        provinces = cityData.province;
        cityLists = new ArrayList<>();
        areaLists = new ArrayList<>();
        for (CityEntity.ProvinceBean item : cityData.province) {
            List<List<CityEntity.ProvinceBean.CityBean.AreaBean>> temArea;
            temArea = new ArrayList<>();
            cityLists.add(item.city);
            for (CityEntity.ProvinceBean.CityBean city : item.city) {
                temArea.add(city.area);
            }
            areaLists.add(temArea);
        }

        //条件选择器
        pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three indexes walk the parallel lists: options (2, 0, 1) select the third
                // province, its first city and that city's second area. Row 0 then shows the three
                // names joined with hyphens.
                provinceName = provinces.get(options1).name;
                cityName = cityLists.get(options1).get(options2).name;
                areaName = areaLists.get(options1).get(options2).get(options3).name;
                addressItems.set(0, new ApplyItemEntity(provinceName + "-" + cityName + "-" + areaName, R.mipmap.apply_activity_city));
                activityAdapter.setData(0, new ApplyItemEntity(provinceName + "-" + cityName + "-" + areaName, R.mipmap.apply_activity_city));
            }
        }).build();
        pickerView.setPicker(provinces, cityLists, areaLists);
    }

    @Override
    protected void initData() {
        // p1 is the ID of the listing to edit and p2 the edit mode. No p1 means a new listing, and
        // the mode defaults to 0.
        editId = getIntent().getStringExtra("p1");
        editMode = getIntent().getIntExtra("p2", 0);
        // Created here so that the image result and delete handlers can use it in edit mode before
        // any upload.
        editImagePaths = new ArrayList<>();
        addressItems = new ArrayList<>();
        addressItems.add(new ApplyItemEntity("请选择地址", R.mipmap.apply_activity_city));
        addressItems.add(new ApplyItemEntity("请输入具体地址", R.mipmap.apply_activity_address));
    }

    /**
     * 图片压缩+上传
     */
    private <T> void compressAndUpload(List<T> images) {
        // Resets the per-run state so that files from an earlier or failed run are not uploaded
        // again.
        compressedFiles.clear();
        uploadIndex = 0;
        // Luban leaves files under 100 KB uncompressed and writes its output to the app image
        // directory. The filter excludes empty paths and GIFs from compression.
        Luban.with(this).load(images).ignoreBy(100).setTargetDir(CommonUtils.getImageDirectory()).setFocusAlpha(false).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(File file) {
                // onSuccess runs once per file, and the collected files go to the presenter in a
                // single call once the count equals images.size(), for example after the third
                // success for three images.
                compressedFiles.add(file);
                uploadIndex++;
                if (uploadIndex == images.size()) {
                    uploadIndex = 0;
                    mPresenter.uploadImages(compressedFiles);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Dismisses the progress dialog, resets the counter so a retry starts from zero,
                // reports the error to analytics and shows it as a toast.
                cancelProgress();
                uploadIndex = 0;
                MobclickAgent.reportError(activity, e);
                CommonUtils.showToast(activity, e.toString());
            }
        }).launch();
    }

    /**
     * Validates the form and submits it; the tap does nothing while mNormalView is GONE.
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        if (mNormalView.getVisibility() == View.GONE) {
            return;
        }
        // Joins the selected IDs with commas, so {"3","7"} gives "3,7". HashSet iteration order is
        // unspecified, so the order of the IDs may vary. Both buffers stay in fields for
        // submitRelease.
        tagIdsJoined = new StringBuffer();
        Iterator<String> it = selectedTagIds.iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (TextUtils.isEmpty(tagIdsJoined)) {
                tagIdsJoined.append(str);
            } else {
                tagIdsJoined.append(",").append(str);
            }
        }

        deviceIdsJoined = new StringBuffer();
        it = selectedDeviceIds.iterator();
        while (it.hasNext()) {
            String str = it.next();
            if (TextUtils.isEmpty(deviceIdsJoined)) {
                deviceIdsJoined.append(str);
            } else {
                deviceIdsJoined.append(",").append(str);
            }
        }

        // The checks run in form order and stop at the first failure, showing a toast.
        if (TextUtils.isEmpty(edtTitle.getText().toString())) {
            CommonUtils.showToast(activity, getString(R.string.please_input_title2));
            return;
        }
        if (TextUtils.isEmpty(edtTravel.getText().toString())) {
            CommonUtils.showToast(activity, getString(R.string.please_input_content));
            return;
        }
        if (TextUtils.isEmpty(tagIdsJoined)) {
            CommonUtils.showToast(activity, "请选择标签");
            return;
        }
        if (TextUtils.isEmpty(deviceIdsJoined)) {
            CommonUtils.showToast(activity, "请选择配套设施");
            return;
        }
        // In edit mode imagePaths holds the saved image URLs from showReleaseForm, so this check
        // also applies there.
        if (imagePaths.size() == 0) {
            CommonUtils.showToast(activity, "请选择图片");
            return;
        }
        // areaName is set only by the picker or showReleaseForm, and address only by the address
        // result or showReleaseForm.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(areaName)) {
            CommonUtils.showToast(activity, getString(R.string.please_input_address));
            return;
        }
        // A new listing uploads every picked image. An edit uploads only the newly picked ones, or
        // submits at once when there are none, because the saved images are already in editImages.
        if (TextUtils.isEmpty(editId)) {
            //发布
            compressAndUpload(imagePaths);
        } else {
            //编辑
            if (editImagePaths.size() == 0) {
                submitRelease();
            } else {
                compressAndUpload(editImagePaths);
            }
        }

    }

    /**
     * Builds the request map from the form fields and the stored location; type is fixed at 5 and
     * small_type at 1.
     */
    private void submitRelease() {
        Map<String, Object> object = new HashMap<>();
        object.put("name", edtTitle.getText().toString());
        object.put("content", edtTravel.getText().toString());
        object.put("type", "5");
        object.put("small_type", "1");
        object.put("lag_list_id", tagIdsJoined.toString());
        object.put("facility_list_id", deviceIdsJoined.toString());
        object.put("province", provinceName);
        object.put("city", cityName);
        object.put("area", areaName);
        object.put("address", address);
        object.put("longitude2", longitude);
        object.put("latitude2", latitude);
        // A new listing sends the upload response JSON as img. An edit sends editImages
        // re-serialized, which holds the kept saved images plus the newly uploaded ones.
        if (TextUtils.isEmpty(editId)) {
            object.put("img", imageJson);
            mPresenter.publishRelease(5, object);
        } else {
            object.put("id", editId);
            String imagesStr = new Gson().toJson(editImages);
            object.put("img", imagesStr);
            AppLog.logVerbose(imagesStr);
            if (editMode == 2) {
                //重新发布
                mPresenter.publishRelease(5, object);
            } else {
                mPresenter.editRelease(5, object);
            }
        }
    }

    /**
     * Upload callback from the presenter; an empty response ends the flow without submitting.
     */
    @Override
    public void showUploadedImage(String imageJson) {
        this.imageJson = imageJson;
        if (!TextUtils.isEmpty(this.imageJson)) {
            if (TextUtils.isEmpty(editId)) {
                submitRelease();
            } else {
                // When editing, the uploaded entries are appended to editImages and editImagePaths
                // is cleared, so a later tap will not upload them again.
                List<ImageEntity> uploadImages = new Gson().fromJson(this.imageJson, new TypeToken<List<ImageEntity>>() {
                }.getType());
                editImages.addAll(uploadImages);
                editImagePaths.clear();
                submitRelease();
            }
        }
    }

    /**
     * Posts a sticky MineScrollEvent(5), which EventBus also delivers to subscribers that register
     * later, then closes the screen.
     */
    @Override
    public void showPublishSuccess() {
        EventBus.getDefault().postSticky(new MineScrollEvent(5));
        finish();
    }

    /**
     * Stores the list used to look up IDs by chip position and renders each tag as "# name". If
     * the saved listing has already arrived, its selection is restored now that chip positions
     * exist.
     */
    @Override
    public void showEditTagList(List<TagListEntity> tagList) {
        this.tagList = tagList;
        mTagFlow.setAdapter(new TagAdapter<TagListEntity>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, TagListEntity o) {
                return createTagView(parent, position, o);
            }

            public View createTagView(FlowLayout parent, int position, TagListEntity item) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_apply_tag, parent, false);
                tv.setText("# " + item.name);
                return tv;
            }
        });
        if (editRelease != null) {
            restoreSelection(editRelease.lag_list_id, editRelease.facility_list_id);
        }
    }

    /**
     * Same pattern as showEditTagList, for facilities.
     */
    @Override
    public void showDeviceList(List<DeviceListEntity> deviceList) {
        this.deviceList = deviceList;
        mDeviceFlow.setAdapter(new TagAdapter<DeviceListEntity>(deviceList) {
            @Override
            public View getView(FlowLayout parent, int position, DeviceListEntity o) {
                return createTagView(parent, position, o);
            }

            public View createTagView(FlowLayout parent, int position, DeviceListEntity item) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_apply_tag, parent, false);
                tv.setText("# " + item.name);
                return tv;
            }
        });
        if (editRelease != null) {
            restoreSelection(editRelease.lag_list_id, editRelease.facility_list_id);
        }
    }

    /**
     * Fills the form from a saved listing. The location fields are loaded so they pass validation
     * unchanged, the two address rows are retitled, and the saved images' URLs go into imagePaths
     * for display while the ImageEntity list becomes editImages.
     */
    @Override
    public void showReleaseForm(EditReleaseEntity info) {
        editRelease = info;
        longitude = info.longitude;
        latitude = info.latitude;
        provinceName = info.province;
        cityName = info.city;
        areaName = info.area;
        address = info.address;
        edtTitle.setText(info.name);
        edtTravel.setText(info.content);
        addressItems.get(0).title = provinceName + cityName + areaName;
        addressItems.get(1).title = address;
        activityAdapter.notifyDataSetChanged();
        editImages = info.img;
        for (ImageEntity item : info.img) {
            imagePaths.add(item.img);
        }
        imageAdapter.notifyDataSetChanged();
        //回显标签和设施
        restoreSelection(info.lag_list_id, info.facility_list_id);
        showNormal();
    }

    /**
     * Maps comma-separated IDs to chip positions. With tagListId "3,7" and tags whose lags_id are
     * 1, 3 and 7, positions {1, 2} are selected and "3" and "7" are added to selectedTagIds. A
     * list that is still empty matches nothing, and a flow without an adapter only has its ID set
     * updated.
     */
    private void restoreSelection(String tagListId, String deviceListId) {
        String[] tagIds = tagListId.split(",");
        String[] deviceIds = deviceListId.split(",");
        Set<Integer> tagPositions = new HashSet<>();
        Set<Integer> devicePositions = new HashSet<>();
        if (tagIds.length > 0 && tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                for (int j = 0; j < tagIds.length; j++) {
                    if (tagList.get(i).lags_id.equals(tagIds[j])) {
                        tagPositions.add(i);
                        selectedTagIds.add(tagIds[j]);
                    }
                }
            }
            if (mTagFlow.getAdapter() != null) {
                mTagFlow.getAdapter().setSelectedList(tagPositions);
            }
        }
        if (deviceIds.length > 0 && deviceList != null) {
            for (int i = 0; i < deviceList.size(); i++) {
                for (int j = 0; j < deviceIds.length; j++) {
                    if (deviceList.get(i).facility_id.equals(deviceIds[j])) {
                        devicePositions.add(i);
                        selectedDeviceIds.add(deviceIds[j]);
                    }
                }
            }
            if (mDeviceFlow.getAdapter() != null) {
                mDeviceFlow.getAdapter().setSelectedList(devicePositions);
            }
        }
    }

    /**
     * Same exit as showPublishSuccess.
     */
    @Override
    public void showEditSuccess() {
        EventBus.getDefault().postSticky(new MineScrollEvent(5));
        finish();
    }

    /**
     * Part of EditReleaseView; it does nothing on this screen.
     */
    @Override
    public void showRoomTypeList(List<RoomTypeEntity> list) {

    }
}
