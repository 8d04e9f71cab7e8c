/*
 * Provides one form screen for a new produce listing (mode 0), an edit of an existing one (mode 1)
 * or a republish of one (mode 2), with the release id and mode read from the launching intent. The
 * presenter loads the tag list and, when an id is given, the existing record, which the
 * showEditTagList and showReleaseForm callbacks write into the form. The five fixed rows, the tag
 * flow, the image strip and the delivery toggles collect values into fields. On publish the fields
 * are checked, new images are compressed with Luban and uploaded, and showUploadedImage hands off
 * to submitRelease, which calls publishRelease or editRelease. Each success callback posts a
 * sticky event and closes the screen.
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
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.ApplyItemEntity;
import com.dorbeza.nongbabi.data.entity.CityEntity;
import com.dorbeza.nongbabi.data.entity.DeviceListEntity;
import com.dorbeza.nongbabi.data.entity.EditReleaseEntity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.RoomTypeEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.presenter2.ReleaseEditPresenter;
import com.dorbeza.nongbabi.release.contract.EditReleaseContract;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyActivityAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyImageAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ImageItemDecoration;
import com.dorbeza.nongbabi.ui.apply.weight.InputPopup;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布土货
 */
public class ReleaseGoodActivity extends BaseActivity<ReleaseEditPresenter> implements EditReleaseContract.EditReleaseView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.recycler_img)
    RecyclerView mRecyclerImg;
    @BindView(R.id.edt_travel)
    EditText edtTravel;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.flowLayout)
    TagFlowLayout mTagFlow;
    @BindView(R.id.tv_mailing)
    TextView tvMailing;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_farmer)
    TextView tvFarmer;

    /**
     * 判断是否是编辑模式，0=发布，1=修改，2=再次发布
     */
    private int mode = 0;

    /**
     * Five rows in a fixed order: city, detailed address, price, stock, unit. The click handler
     * and every setter address them by index 0 to 4, so the order here and in initData must match.
     */
    private List<ApplyItemEntity> applyItems;
    private ApplyActivityAdapter activityAdapter;

    private OptionsPickerView cityPicker, unitPicker;
    private String releaseId;  //原土货ID
    private EditReleaseEntity editEntity;

    /**
     * Used only when editing: images picked on this screen that are not uploaded yet. After an
     * upload succeeds, they are moved into imageEntities and this list is cleared.
     */
    private List<String> editImagePaths;//新增的本地图片

    private List<CityEntity.ProvinceBean> provinces;
    /**
     * Parallel to provinces: cities.get(i) is the city list of province i, and areas.get(i).get(j)
     * is the area list of city j in province i. These are the nested lists the three-column picker
     * expects.
     */
    private List<List<CityEntity.ProvinceBean.CityBean>> cities;
    private List<List<List<CityEntity.ProvinceBean.CityBean.AreaBean>>> areas;

    private CityEntity cityEntity; //城市列表
    private ApplyImageAdapter imageAdapter;
    private List<File> compressedFiles;//压缩后的文件地址
    /**
     * Counts compress successes toward paths.size(). It is reset to zero at the start of each run,
     * once the upload is triggered, and on any error.
     */
    private int uploadedCount = 0;//成功压缩的图片数量
    /**
     * Holds local paths for a new release, and server image URLs plus any local picks when
     * editing. The publish check treats an empty list as "no image".
     */
    private List<String> imagePaths;  //展示的图片地址

    /**
     * Rebuilt on every publish tap from selectedTagIds. It is read again in submitRelease, so that
     * method only works after a publish tap has filled it.
     */
    private StringBuffer tagIdsBuffer;
    private String province, city, area;
    private String address;//详细地址的值
    private String longitude, latitude;
    private String stock;//库存数量
    private String price;//单价
    private String unit;//单位
    private String isExpress;//1=自提，2=邮寄，3=都有
    private String farmerId;
    private String farmerName;

    /**
     * Server-side images of the record being edited. Deleting one removes it here, and newly
     * uploaded entries are appended. The whole list is serialised to JSON as "img" when editing.
     */
    private List<ImageEntity> imageEntities;
    private InputPopup inputPopup;
    /**
     * Either 11 (price) or 12 (stock). It is handed to the shared input popup and comes back as
     * the type argument of onSave.
     */
    private int inputType;
    /**
     * Upload result from the presenter. For a new release it is sent unchanged as "img". For an
     * edit it is parsed into ImageEntity items.
     */
    private String imageJson;
    /**
     * Ids of the tags the user has toggled on. It is a set, so tapping a tag twice removes it
     * rather than adding a duplicate.
     */
    private Set<String> selectedTagIds;//选中的标签
    private List<TagListEntity> tagList;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_good;
    }

    @Override
    protected void initToolbar() {
        // The status bar is made translucent, so the toolbar is padded down by the status bar
        // height to keep its content visible below it.
        StatusBarUtils.setTranslucent(activity);
        StatusBarUtils.setPaddingTop(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("发布土货");
        toolbarRight.setText("发布");
        toolbarRight.setTextColor(Color.WHITE);
        // Gives the right-hand publish button a pill background in the main colour with 20 dp
        // corners. It is drawn in code rather than set from a drawable resource.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ActivityCompat.getColor(activity, R.color.mainColor));
        drawable.setCornerRadius(CommonUtils.dpToPx(20f));
        toolbarRight.setBackground(drawable);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initUI() {
        // Runs before the lists are built. Tag loading is always started, and the existing record
        // is only requested when there is an id.
        KeyboardLayoutHelper.assistActivity(activity);
        initRecycler();
        initImageList();
        initTags();
        // With an id, the content view stays hidden until showReleaseForm calls showNormal. That
        // also blocks the publish button, which returns early while mNormalView is gone.
        if (!TextUtils.isEmpty(releaseId)) {
            if (mode == 1) {
                toolbarRight.setText("编辑");
                toolbarTitle.setText("编辑土货");
            }
            mPresenter.loadReleaseInfo(2, releaseId);
        } else {
            showNormal();
        }
    }

    private void initTags() {
        // Created here rather than in the field declarations, because the tag click handler and
        // selectTags both write into them before any tag list arrives.
        selectedTagIds = new HashSet<>();
        tagList = new ArrayList<>();
        mTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The guard skips the toggle before the server tag list has been set. Returning
                // false leaves the tap to the flow layout's own handling.
                if (tagList.size() > 0) {
                    if (selectedTagIds.contains(tagList.get(position).lags_id)) {
                        selectedTagIds.remove(tagList.get(position).lags_id);
                    } else {
                        selectedTagIds.add(tagList.get(position).lags_id);
                    }
                }
                return false;
            }
        });
        // The 2 passed here matches the type used for every presenter call on this screen, and
        // "type" is also "2" in the submitted params.
        mPresenter.loadTags(2);
    }

    private void initRecycler() {
        // Vertical scrolling is turned off, so the five fixed rows never scroll inside their own
        // RecyclerView.
        recycler.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Uses applyItems, which initData has already filled. The adapter is kept in step with it
        // by calling setData at the same index whenever a row changes.
        activityAdapter = new ApplyActivityAdapter(applyItems);
        recycler.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The soft keyboard is closed before any picker or popup opens, so it does not
                // cover them.
                SoftKeyboardUtils.hideSoftInput(edtTravel,activity);
                switch (position) {

                    case 0: //选择城市
                        showCityPicker();
                        break;
                    case 1: //填写详情地址
                        // No request code is passed here. Results for this row are matched in
                        // onActivityResult by request code 1001 with result code 200.
                        NavigationHelper.startActivityForResult(activity, AddTagActivity.class);
                        break;
                    case 2:  //产品价格
                        inputType = 11;
                        showInputPopup(price);
                        break;
                    case 3: //库存
                        inputType = 12;
                        showInputPopup(stock);
                        break;
                    case 4: //土货单位
                        showUnitPicker();
                        break;
                }
            }
        });
    }

    private void showUnitPicker() {
        // The picker is built once and then reused, so its last selection is kept between
        // openings.
        if (unitPicker == null) {
            final List<String> units = new ArrayList<>();
            units.add("个");
            units.add("斤");
            units.add("箱");
            units.add("只");
            units.add("盒");
            units.add("条");
            units.add("根");
            units.add("瓶");

            unitPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 indexes the same units list the picker was given. For example,
                    // choosing the second entry sets unit to "斤" and row 4 to "土货单位：斤".
                    unit = units.get(options1);
                    applyItems.set(4, new ApplyItemEntity("土货单位：" + unit, R.mipmap.apply_activity_tag));
                    activityAdapter.setData(4, new ApplyItemEntity("土货单位：" + unit, R.mipmap.apply_activity_tag));
                }
            }).build();
            unitPicker.setPicker(units);
        }
        unitPicker.show();
    }

    private void showInputPopup(String value) {
        // One popup serves both price and stock. Its save listener branches on the type it is
        // given back, so the inputType and value set below on every call decide which field gets
        // updated.
        if (inputPopup == null) {
            inputPopup = (InputPopup) new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(new InputPopup(activity));
            inputPopup.setmOnSaveListener(new InputPopup.OnSaveListener() {
                @Override
                public void onSave(int type, String value) {
                    switch (type) {
                        case 11: //产品价格
                            price = value;
                            applyItems.set(2, new ApplyItemEntity( "产品价格：" + value, R.mipmap.apply_activity_price));
                            activityAdapter.setData(2, new ApplyItemEntity( "产品价格：" + value, R.mipmap.apply_activity_price));
                            break;
                        case 12: //库存量
                            stock = value;
                            applyItems.set(3, new ApplyItemEntity("库存量：" + value, R.mipmap.release_room_number));
                            activityAdapter.setData(3, new ApplyItemEntity("库存量：" + value, R.mipmap.release_room_number));
                            break;
                    }
                    // The popup is dismissed and the keyboard hidden after a save, whatever the
                    // type, so an unknown type still closes the popup.
                    inputPopup.dismiss();
                    SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
                }
            });
        }
        inputPopup.setInputType(inputType);
        inputPopup.setValue(value);
        inputPopup.show();

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The check happens only on ACTION_DOWN, so a tap outside the focused EditText closes the
        // keyboard once. The event is then passed to super so normal touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (CommonUtils.isTouchOutsideEditText(v, ev)) {
                SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initImageList() {
        compressedFiles = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // The image strip scrolls horizontally. A footer "add" tile sits after the last image so
        // it stays at the end as images are added or removed.
        mRecyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ApplyImageAdapter(imagePaths);
        mRecyclerImg.setAdapter(imageAdapter);
        mRecyclerImg.addItemDecoration(new ImageItemDecoration());
        ImageView view = new ImageView(activity);
        // The params start at 106 by 96 dp, but the width is then set to 96 dp, so the add tile
        // ends up 96 by 96 dp.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(CommonUtils.dpToPx(106f), CommonUtils.dpToPx(96f));
        params.width = CommonUtils.dpToPx(96f);
        view.setLayoutParams(params);
        view.setImageResource(R.mipmap.apply_add_img);
        imageAdapter.addFooterView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickImages();
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_delete:
                        // With no release id, the position is removed from the local paths.
                        // Otherwise the server images come first, then the new local ones.
                        if (TextUtils.isEmpty(releaseId)) {
                            // When editing, the adapter order is server images first, then new
                            // local picks. With 3 server images and 2 picks, tapping position 4
                            // removes editImagePaths index 4 - 3 = 1.
                            imagePaths.remove(position);
                        } else if (position < imageEntities.size()) {
                            imageEntities.remove(position);
                        } else {
                            editImagePaths.remove(position - imageEntities.size());
                        }
                        // The adapter's own list is trimmed at the same position, so what is shown
                        // matches the backing lists that are changed above.
                        imageAdapter.remove(position);//删除点击的位置
                        break;
                }
            }
        });
    }

    private void pickImages() {
        // Up to 20 JPEG, PNG, BMP or WEBP images per pick, with camera capture written through the
        // app's file provider authority. The results come back with request code 23.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the address screen and the farmer screen return with request code 1001, so the
        // result code (200 or 1000) tells them apart.
        if (requestCode == 1001 && resultCode == 200) {//选择地址
            if (data != null) {
                // The "p6" extra is used as both the address field and the row-1 label. "p1" and
                // "p2" become the coordinates sent as longitude2 and latitude2.
                address = data.getStringExtra("p6");
                longitude = data.getStringExtra("p1");
                latitude = data.getStringExtra("p2");
                applyItems.set(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
                activityAdapter.setData(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // A new release collects picks in imagePaths. Editing collects them in editImagePaths,
            // the list that is compressed and uploaded on save. The first pick replaces the
            // adapter's contents and later picks are appended.
            if (TextUtils.isEmpty(releaseId)) {
                if (imagePaths.size() > 0) {
                    // Appending keeps earlier picks. For example, picking 2 images and then 3 more
                    // leaves 5 paths, all of them compressed on publish.
                    imagePaths.addAll(Matisse.obtainPathResult(data));
                    imageAdapter.addData(Matisse.obtainPathResult(data));
                } else {
                    // The list object is replaced by Matisse's result rather than filled, so later
                    // reads of imagePaths see that list.
                    imagePaths = Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(Matisse.obtainPathResult(data));
                }
            } else {
                if (imagePaths.size() > 0) {
                    editImagePaths.addAll(Matisse.obtainPathResult(data));
                    imageAdapter.addData(Matisse.obtainPathResult(data));
                } else {
                    editImagePaths = Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(Matisse.obtainPathResult(data));
                }
            }
        } else if (requestCode == 1001 && resultCode == 1000) {
            // The farmer screen returns its id in "p1" and its name in "p2". The id is required
            // before publishing.
            farmerId = data.getStringExtra("p1");
            farmerName = data.getStringExtra("p2");
            tvFarmer.setText("所属农户："+farmerName);
        }
    }

    private void showCityPicker() {
        // city.json is read from assets and parsed only once, then cached in cityEntity for later
        // openings.
        if (cityEntity == null) {
            String cityJson = CommonUtils.readAssetFile("city.json", activity);
            if (!TextUtils.isEmpty(cityJson)) {
                cityEntity = new Gson().fromJson(cityJson, CityEntity.class);
            }
        }
        if (cityPicker == null) {
            initCityPicker();
        }
        cityPicker.show();
    }

    private void initCityPicker() {
        // Flattens the province → city → area tree into the three nested lists the three-column
        // picker expects. This is done in one pass, so the indexes line up.
        provinces = cityEntity.province;
        cities = new ArrayList<>();
        areas = new ArrayList<>();
        for (CityEntity.ProvinceBean provinceBean : cityEntity.province) {
            List<List<CityEntity.ProvinceBean.CityBean.AreaBean>> lists = new ArrayList<>();
            cities.add(provinceBean.city);
            for (CityEntity.ProvinceBean.CityBean cityBean : provinceBean.city) {
                lists.add(cityBean.area);
            }
            areas.add(lists);
        }
        cityPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The three option indexes are resolved through the parallel lists. For example,
                // (1, 0, 2) takes the second province, its first city and that city's third area,
                // and the row shows them joined with "-".
                province = provinces.get(options1).name;
                city = cities.get(options1).get(options2).name;
                area = areas.get(options1).get(options2).get(options3).name;

                applyItems.set(0, new ApplyItemEntity(province + "-" + city + "-" + area, R.mipmap.apply_activity_city));
                activityAdapter.setData(0, new ApplyItemEntity(province + "-" + city + "-" + area, R.mipmap.apply_activity_city));
            }
        }).build();
        cityPicker.setPicker(provinces, cities, areas);
    }

    @Override
    protected void initData() {
        // "p1" is the id of the listing being edited or republished. When it is absent, the screen
        // creates a new listing.
        releaseId = getIntent().getStringExtra("p1");
        mode = getIntent().getIntExtra("p2", 0);

        // Created here so that image picks and deletes in edit mode always have a list to write
        // to, even before any upload.
        editImagePaths = new ArrayList<>();
        applyItems = new ArrayList<>();
        // The placeholder titles are replaced as values are chosen. Their order fixes the
        // positions used by the row click handler.
        applyItems.add(new ApplyItemEntity("请选择地址", R.mipmap.apply_activity_city));
        applyItems.add(new ApplyItemEntity("请输入具体地址", R.mipmap.apply_activity_address));
        applyItems.add(new ApplyItemEntity("产品价格", R.mipmap.apply_activity_price));
        applyItems.add(new ApplyItemEntity("库存量", R.mipmap.release_room_number));
        applyItems.add(new ApplyItemEntity("土货单位", R.mipmap.apply_activity_tag));
    }


    @OnClick({R.id.toolbar_right, R.id.tv_self, R.id.tv_mailing, R.id.parent_farmer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // The publish tap is ignored while the normal view is hidden, which covers the
                // time the existing record is still loading.
                if (mNormalView.getVisibility() == View.GONE) return;
                // Joins the selected ids with commas. For example, {"3", "7"} gives "3,7" or
                // "7,3", since the order of a HashSet is not fixed.
                tagIdsBuffer = new StringBuffer();
                for (String tagId : selectedTagIds) {
                    if (TextUtils.isEmpty(tagIdsBuffer)) {
                        tagIdsBuffer.append(tagId);
                    } else {
                        tagIdsBuffer.append(",").append(tagId);
                    }
                }
                // The checks run in this order and stop at the first failure, so the user sees
                // only one missing field at a time.
                if (TextUtils.isEmpty(edtTitle.getText().toString())) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_title2));
                } else if (TextUtils.isEmpty(edtTravel.getText().toString())) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_content));
                } else if (TextUtils.isEmpty(tagIdsBuffer)) {
                    CommonUtils.showToast(activity, "请选择标签");
                } else if (imagePaths.size() == 0) {
                    CommonUtils.showToast(activity, "请选择图片");
                } else if (TextUtils.isEmpty(address) || TextUtils.isEmpty(area)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_address));
                } else if (TextUtils.isEmpty(stock)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_food_number));
                } else if (TextUtils.isEmpty(price)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_food_price));
                } else if (TextUtils.isEmpty(unit)) {
                    CommonUtils.showToast(activity, "请选择单位");
                } else if (!tvMailing.isSelected() && !tvSelf.isSelected()) {
                    CommonUtils.showToast(activity, "至少选择一个快递方式");
                } else if (TextUtils.isEmpty(farmerId)){
                    CommonUtils.showToast(activity, "请选择所属农户");
                } else {
                    // A new listing compresses and uploads every picked image. An edit only
                    // uploads images added on this screen, and goes straight to submitRelease when
                    // there are none.
                    if (TextUtils.isEmpty(releaseId)) {
                        compressAndUpload(imagePaths);
                    } else {
                        if (editImagePaths.size() == 0) {
                            submitRelease();
                        } else {
                            compressAndUpload(editImagePaths);
                        }
                    }
                }
                break;
            case R.id.tv_self:
                tvSelf.setSelected(!tvSelf.isSelected());
                break;
            case R.id.tv_mailing:
                tvMailing.setSelected(!tvMailing.isSelected());
                break;
            case R.id.parent_farmer:
                NavigationHelper.startActivityForResult(activity, FarmerActivity.class);
                break;
        }
    }

    private <T> void compressAndUpload(final List<T> paths) {
        // Shared state is reset first, so files and counts from an earlier failed or repeated
        // publish do not carry over.
        compressedFiles.clear();
        uploadedCount = 0;
        Luban.with(this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(CommonUtils.getImageDirectory())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are not passed to compression.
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
                        uploadedCount++;
                        // The upload starts only once the number of successes equals the number of
                        // input paths. With 4 paths, the fourth onSuccess sends all four files in
                        // one call.
                        if (uploadedCount == paths.size()) {
                            uploadedCount = 0;
                            mPresenter.uploadImages(compressedFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress dialog is closed, the counter is reset, the error is
                        // reported to analytics, and its text is shown to the user.
                        cancelProgress();
                        uploadedCount = 0;
                        MobclickAgent.reportError(activity, e);
                        CommonUtils.showToast(activity, e.toString());
                    }
                })
                .launch();
    }

    @Override
    public void showRoomTypeList(List<RoomTypeEntity> roomTypeEntities) {
    }

    @Override
    public void showDeviceList(List<DeviceListEntity> deviceList) {
    }

    @Override
    public void showUploadedImage(String s) {
        imageJson = s;
        // An empty result stops the flow here, and nothing is submitted.
        if (TextUtils.isEmpty(imageJson)) return;
        if (TextUtils.isEmpty(releaseId)) {
            submitRelease();
        } else {
            List<ImageEntity> entities = new Gson().fromJson(imageJson, new TypeToken<List<ImageEntity>>() {
            }.getType());
            // New uploads are appended after the existing server images, so the submitted "img"
            // JSON keeps the old images first.
            imageEntities.addAll(entities);
            // Cleared so that another publish tap after this one does not upload the same local
            // images again.
            editImagePaths.clear();
            submitRelease();
        }
    }

    private void submitRelease() {
        // Both toggles are checked in turn: self pickup alone gives "1", mailing alone gives "2",
        // and both give "3" because the last check overrides the two before it.
        if (tvSelf.isSelected()) {
            isExpress = "1";
        }
        if (tvMailing.isSelected()) {
            isExpress = "2";
        }
        if (tvSelf.isSelected() && tvMailing.isSelected()) {
            isExpress = "3";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("name", edtTitle.getText().toString());
        params.put("content", edtTravel.getText().toString());
        params.put("type", "2");
        // These constants are sent on every submit: "type" 2, "small_type" 1 and "express_price"
        // 0.
        params.put("small_type", "1");
        params.put("lag_list_id", tagIdsBuffer.toString());
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        params.put("price", price);
        params.put("stock", stock);
        params.put("unit", unit);
        params.put("is_express", isExpress);
        params.put("longitude2", longitude);
        params.put("latitude2", latitude);
        params.put("express_price", "0");
        params.put("farmer_id",farmerId);

        // A new listing sends the raw upload JSON. Edits and republishes send the id and the
        // serialised imageEntities list, then choose between publishRelease and editRelease by
        // mode.
        if (TextUtils.isEmpty(releaseId)) {//新增
            params.put("img", imageJson);
            mPresenter.publishRelease(2, params);
        } else {//修改和再次发布
            params.put("id", releaseId);
            String editImg = new Gson().toJson(imageEntities);
            params.put("img", editImg);
            AppLog.logVerbose(editImg);
            if (mode == 2) {//再次发布
                mPresenter.publishRelease(2, params);
            } else {
                mPresenter.editRelease(2, params);
            }
        }
    }

    @Override
    public void showReleaseForm(EditReleaseEntity mReleaseEntity) {
        this.editEntity = mReleaseEntity;
        // The loaded values are copied into the same fields the pickers fill, so a record that is
        // published unchanged passes every check in onViewClicked.
        longitude = mReleaseEntity.longitude;
        latitude = mReleaseEntity.latitude;
        province = mReleaseEntity.province;
        city = mReleaseEntity.city;
        area = mReleaseEntity.area;
        address = mReleaseEntity.address;
        stock = mReleaseEntity.stock;
        price = mReleaseEntity.price;
        unit = mReleaseEntity.unit;
        farmerId = mReleaseEntity.farmer_id;
        farmerName = mReleaseEntity.farmer_name;
        edtTitle.setText(mReleaseEntity.name);
        edtTravel.setText(mReleaseEntity.content);
        // The loaded city row joins the three names with no separator, unlike the picker, which
        // joins them with "-".
        applyItems.get(0).title = province + city + area;
        applyItems.get(1).title = address;
        applyItems.get(2).title = "产品价格：" + price;
        applyItems.get(3).title = "库存量：" + stock;
        applyItems.get(4).title = "土货单位：" + unit;
        activityAdapter.notifyDataSetChanged();
        tvFarmer.setText("所属农户："+farmerName);
        //图片展示
        imageEntities = mReleaseEntity.img;
        for (ImageEntity entity : mReleaseEntity.img) {
            imagePaths.add(entity.img);
        }
        imageAdapter.notifyDataSetChanged();

        // Tags are selected both here and when the tag list arrives, because either response may
        // come first. Whichever comes second does the matching.
        selectTags(mReleaseEntity.lag_list_id);

        AppLog.logPotato(mReleaseEntity.is_express);
        // The stored delivery code is mapped back onto the two toggles. Any other value leaves
        // both toggles as they were.
        if (mReleaseEntity.is_express.equals("1")) {
            tvSelf.setSelected(true);
            tvMailing.setSelected(false);
        } else if (mReleaseEntity.is_express.equals("2")) {
            tvSelf.setSelected(false);
            tvMailing.setSelected(true);
        } else if (mReleaseEntity.is_express.equals("3")) {
            tvSelf.setSelected(true);
            tvMailing.setSelected(true);
        }
        showNormal();
    }

    private void selectTags(String lag_list_id) {
        // For example, "3,7" becomes ["3", "7"]. Each tag whose id matches is marked by its
        // position in the flow and added to selectedTagIds.
        String[] ids = lag_list_id.split(",");
        Set<Integer> selected = new HashSet<>();
        if (ids.length > 0 && tagList != null) {
            for (int i = 0; i < tagList.size(); i++) {
                for (int j = 0; j < ids.length; j++) {
                    if (tagList.get(i).lags_id.equals(ids[j])) {
                        selected.add(i);
                        selectedTagIds.add(ids[j]);
                    }
                }
            }
            // Before the tag adapter exists, only the id set is updated. The visual selection is
            // applied later, when showEditTagList calls this method again.
            if (mTagFlow.getAdapter() != null)
                mTagFlow.getAdapter().setSelectedList(selected);
        }
    }

    @Override
    public void showEditTagList(List<TagListEntity> lagList) {
        // Stored before the adapter is set, so tag clicks and selectTags can resolve positions to
        // ids.
        tagList = lagList;
        mTagFlow.setAdapter(new TagAdapter<TagListEntity>(lagList) {
            @Override
            public View getView(FlowLayout parent, int position, TagListEntity tagListEntity) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.tv_apply_tag, parent, false);
                // Each tag is shown with a "# " prefix before its name.
                textView.setText("# " + tagListEntity.name);
                return textView;
            }
        });
        if (editEntity != null) {//编辑时回显已选标签
            selectTags(editEntity.lag_list_id);
        }
    }

    @Override
    public void showPublishSuccess() {
        // The event is sticky so that a subscriber registering after this screen finishes still
        // receives it.
        EventBus.getDefault().postSticky(new MineScrollEvent(2));
        finish();
    }

    @Override
    public void showEditSuccess() {
        // Editing ends the same way as publishing: the same sticky event is posted and the screen
        // closes.
        EventBus.getDefault().postSticky(new MineScrollEvent(2));
        finish();
    }
}
