/*
 * Screen for creating or re-editing a food listing. It collects a title, content, tags, images, a
 * province/city/area from a bundled city.json picker, a street address with coordinates, a price,
 * a diner count and a farmer, then sends them through the presenter with category 3. initUI relies
 * on editId, mode and itemList already being set by initData; when an edit id is present it asks
 * the presenter for the saved release, and showReleaseForm fills the form. Publishing validates
 * first, then compresses the picked images with Luban and uploads them. Only once
 * showUploadedImage receives the URLs does submitRelease build the parameter map; a successful
 * publish or edit posts a sticky MineScrollEvent(3) and closes the screen.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.content.Intent;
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
import com.dorbeza.nongbabi.presenter2.ReleaseEditPresenter;
import com.dorbeza.nongbabi.release.contract.EditReleaseContract;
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
import com.dorbeza.nongbabi.ui.apply.weight.InputPopup;
import com.dorbeza.nongbabi.ui.partner.activity.FarmerActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.KeyboardChangeListener;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReleaseFoodActivity extends BaseActivity<ReleaseEditPresenter>
        implements EditReleaseContract.EditReleaseView {

    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.view_mask)
    View viewMask;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.edt_adult_price)
    EditText edtAdultPrice;
    @BindView(R.id.parent_input)
    RelativeLayout parentInput;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_travel)
    EditText edtTravel;
    @BindView(R.id.edt_child_price)
    EditText edtChildPrice;
    @BindView(R.id.edt_notice)
    EditText edtNotice;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.recycler_img)
    RecyclerView mRecyclerImg;
    @BindView(R.id.flowLayout)
    TagFlowLayout mTagFlow;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Read from intent extra "p2", and 0 when that extra is absent. Only 1 changes the toolbar
     * texts. Only 2 makes an edit go out through publishRelease; any other value with an edit id
     * goes through editRelease.
     */
    private int mode = 0; // 1 编辑，2 以发布方式提交

    /**
     * Five rows in fixed order: city, address, price, diner count, farmer. The click handler,
     * popup save, city picker, showReleaseForm and onActivityResult all address them by index 0 to
     * 4, so reordering the rows breaks all of them.
     */
    private List<ApplyItemEntity> itemList;
    private ApplyActivityAdapter activityAdapter;

    private CityEntity cityData;
    /**
     * Built once on first use; the three lists below are parallel and indexed by the picker's
     * options1, option2 and options3.
     */
    private OptionsPickerView cityPicker;
    private List<CityEntity.ProvinceBean> provinceList;
    private List<List<CityEntity.ProvinceBean.CityBean>> cityList;
    private List<List<List<CityEntity.ProvinceBean.CityBean.AreaBean>>> areaList;

    /**
     * Set before the popup opens and passed into it; the popup hands the same value back to onSave
     * as type.
     */
    private int inputType; // 1 价格，3 用餐人数
    private InputPopup inputPopup;

    private ApplyImageAdapter imageAdapter; // 图片列表adapter
    /**
     * Filled by the compression callbacks and cleared at the start of each compressImages call.
     */
    private List<File> imageFiles;
    /**
     * Paths shown in the image list for a new release; in edit mode showReleaseForm also puts the
     * server image URLs here.
     */
    private List<String> imagePaths;

    private String province, city, area, address;
    private String longitude, latitude, farmerId;
    private String diningNumber, price; // 用餐人数，价格

    private StringBuffer selectedTagIds; // 最终上传的tag id列表
    private Set<String> tagIds; // 记录选中的tag id
    private List<TagListEntity> tagList; // 全部tag数据
    /**
     * For a new release the raw upload response is sent as "img"; in an edit it is parsed as a
     * JSON list of ImageEntity.
     */
    private String imageUrls; // 上传到服务器返回的图片url集合
    private String editId;
    private String farmerName;

    // 再编辑
    private EditReleaseEntity editEntity; // 编辑获取到的数据
    /**
     * Stays null until showReleaseForm assigns the server list.
     */
    private List<ImageEntity> imageEntities; // 编辑保存的图片列表，上传图片返回后合并
    private List<String> editImagePaths; // 编辑图片选取列表

    /**
     * Counts compressed files; once it equals the number of inputs, the upload starts.
     */
    private int uploadCount = 0;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_food;
    }

    @Override
    protected void initToolbar() {
        // Makes the status bar translucent and pads the toolbar by its height so the title is not
        // drawn under it.
        StatusBarUtils.setTranslucent(activity);
        StatusBarUtils.setPaddingTop(activity, toolbar);

        toolbar.setNavigationIcon(R.mipmap.black_back);

        toolbarTitle.setText("发布美食");
        toolbarRight.setText("发布");
        toolbarRight.setTextColor(0xFFFFFFFF);
        // Pill-shaped background in the main color with a 20dp corner radius, drawn behind the
        // white right-hand button text.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(ActivityCompat.getColor(activity, R.color.mainColor));
        gd.setCornerRadius(CommonUtils.dpToPx(20f));
        toolbarRight.setBackground(gd);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initUI() {
        initKeyboard();
        initRecycler();
        initImageList();
        // 添加标签
        initTagFlow();
        // With an edit id, the saved release is loaded and the form is only shown once
        // showReleaseForm calls showNormal. Without one, the empty form shows at once. The 3 is
        // the same category sent as "type" in submitRelease.
        if (!TextUtils.isEmpty(editId)) {
            if (mode == 1) {
                toolbarRight.setText("编辑");
                toolbarTitle.setText("编辑美食");
            }
            mPresenter.loadReleaseInfo(3, editId);
        } else {
            showNormal();
        }
    }

    private void initTagFlow() {
        tagIds = new HashSet<>();
        tagList = new ArrayList<>();
        // Toggles the tapped tag's lags_id in tagIds. The size check ignores taps that arrive
        // before the tag list has loaded.
        mTagFlow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (tagList.size() > 0) {
                    if (tagIds.contains(tagList.get(position).lags_id)) {
                        tagIds.remove(tagList.get(position).lags_id);
                    } else {
                        tagIds.add(tagList.get(position).lags_id);
                    }
                }
                return false;
            }
        });

        // The result arrives in showEditTagList. Tags and the saved release can arrive in either
        // order, so both paths call selectTags.
        mPresenter.loadTags(3);
    }

    // 关闭键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN outside the focused EditText, and still passes the event to
        // super so normal touch handling goes on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (CommonUtils.isTouchOutsideEditText(getCurrentFocus(), ev)) {
                SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initKeyboard() {
        KeyboardLayoutHelper layoutHelper = new KeyboardLayoutHelper(activity);
        layoutHelper.setKeyboardListener(new KeyboardChangeListener.Callback() {
            @Override
            public void onKeyboardChange(boolean isShowing, int keyboardHeight) {
            }
        });
    }

    private void initRecycler() {
        // The row list cannot scroll vertically on its own, so it scrolls with the page.
        recycler.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        activityAdapter = new ApplyActivityAdapter(itemList);
        recycler.setAdapter(activityAdapter);

        // adapter 事件
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides the keyboard before any row action so it does not cover the picker or
                // popup.
                SoftKeyboardUtils.hideSoftInput(edtTravel, activity);
                // Positions match the itemList order set in initData.
                switch (position) {
                    case 0: // 地址选择
                        showCityPicker();
                        break;
                    case 1: // 具体地址
                        // Its result is expected in onActivityResult with result code 200,
                        // carrying the address in "p6" and the coordinates in "p1" and "p2".
                        NavigationHelper.startActivityForResult(activity, AddTagActivity.class);
                        break;
                    case 2: // 价格
                        inputType = 1;
                        showInputPopup(price);
                        break;
                    case 3: // 用餐人数
                        inputType = 3;
                        showInputPopup(diningNumber);
                        break;
                    case 4: // 所属农户
                        // Its result is expected with result code 1000, carrying the farmer id in
                        // "p1" and the name in "p2".
                        NavigationHelper.startActivityForResult(activity, FarmerActivity.class);
                        break;
                }
            }
        });

    }

    private void showInputPopup(String value) {
        // The popup is created once. Its save listener switches on the type the popup returns, so
        // one instance serves both price and diner count.
        if (inputPopup == null) {
            inputPopup = (InputPopup) new XPopup.Builder(activity)
                    .autoOpenSoftInput(true)
                    .asCustom(new InputPopup(activity));
            inputPopup.setmOnSaveListener(new InputPopup.OnSaveListener() {
                @Override
                public void onSave(int type, String inputValue) {
                    switch (type) {
                        case 1:
                            price = inputValue;
                            // For an input of 30 the row reads "价格：30"; the stored price keeps
                            // only the raw input.
                            itemList.set(2, new ApplyItemEntity("价格：" + inputValue, R.mipmap.apply_activity_price));
                            activityAdapter.setData(2, new ApplyItemEntity("价格：" + inputValue, R.mipmap.apply_activity_price));
                            break;
                        case 3:
                            diningNumber = inputValue;
                            itemList.set(3, new ApplyItemEntity("用餐人数：" + inputValue, R.mipmap.apply_activity_number));
                            activityAdapter.setData(3, new ApplyItemEntity("用餐人数：" + inputValue, R.mipmap.apply_activity_number));
                            break;
                    }

                    inputPopup.dismiss();
                    SoftKeyboardUtils.hideSoftInput(edtTitle, activity);
                }
            });
        }
        // Type and current value are set on every show, so reopening a row shows the last saved
        // value for that row.
        inputPopup.setInputType(inputType);
        inputPopup.setValue(value);
        inputPopup.show();
    }

    // 添加图片列表
    private void initImageList() {
        imageFiles = new ArrayList<>();
        imagePaths = new ArrayList<>();
        mRecyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ApplyImageAdapter(imagePaths);
        mRecyclerImg.setAdapter(imageAdapter);
        mRecyclerImg.addItemDecoration(new ImageItemDecoration());

        // Footer "add" tile that opens the picker. Its width of 106dp is overwritten to 96dp, so
        // the tile is 96 by 96dp.
        ImageView imageView = new ImageView(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(CommonUtils.dpToPx(106f), CommonUtils.dpToPx(96f));
        lp.width = CommonUtils.dpToPx(96f);
        imageView.setLayoutParams(lp);
        imageView.setImageResource(R.mipmap.apply_add_img);
        imageAdapter.addFooterView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A new release removes from imagePaths. In an edit the server images come first,
                // in imageEntities order, and the newly picked ones follow in editImagePaths.
                switch (view.getId()) {
                    case R.id.img_delete:
                        if (TextUtils.isEmpty(editId)) {
                            imagePaths.remove(position);
                        } else if (position < imageEntities.size()) {
                            imageEntities.remove(position);
                        } else {
                            editImagePaths.remove(position - imageEntities.size());
                        }
                        // The adapter row is removed in every branch, keeping the displayed list
                        // in step with the backing lists.
                        imageAdapter.remove(position);
                        break;
                }
            }
        });
    }

    private void openImagePicker() {
        // Allows up to 20 JPEG, PNG, BMP or WEBP images plus camera capture through the app's file
        // provider authority. The result comes back under request code 23.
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
    protected void initData() {
        // Extra "p1" is the release id to edit; an empty or missing id means a new release.
        editId = getIntent().getStringExtra("p1");
        mode = getIntent().getIntExtra("p2", 0);
        editImagePaths = new ArrayList<>();
        itemList = new ArrayList<>();
        // Placeholder rows. showReleaseForm, the picker and the popup later replace their titles
        // by index.
        itemList.add(new ApplyItemEntity("请选择地址", R.mipmap.apply_activity_city));
        itemList.add(new ApplyItemEntity("请输入具体地址", R.mipmap.apply_activity_address));
        itemList.add(new ApplyItemEntity("价格", R.mipmap.apply_activity_price));
        itemList.add(new ApplyItemEntity("用餐人数", R.mipmap.apply_activity_number));
        itemList.add(new ApplyItemEntity("所属农户", R.mipmap.apply_activity_farmer));
    }

    @OnClick({R.id.toolbar_right})
    public void onViewClicked() {
        // Ignores taps while the normal view is hidden, as it is while an edit is still loading.
        if (mNormalView.getVisibility() == View.GONE) {
            return;
        }
        // Joins the selected ids with commas, e.g. {"5","9"} becomes "5,9". HashSet order is not
        // fixed, so the order may vary.
        selectedTagIds = new StringBuffer();
        for (String tagId : tagIds) {
            if (TextUtils.isEmpty(selectedTagIds)) {
                selectedTagIds.append(tagId);
            } else {
                selectedTagIds.append(",").append(tagId);
            }
        }

        // Checks run in this order; the first failure shows a toast and stops the submit.
        if (TextUtils.isEmpty(edtTitle.getText().toString())) {
            CommonUtils.showToast(activity, getString(R.string.please_input_title2));
            return;
        }

        if (TextUtils.isEmpty(edtTravel.getText().toString())) {
            CommonUtils.showToast(activity, getString(R.string.please_input_content));
            return;
        }

        if (TextUtils.isEmpty(selectedTagIds)) {
            CommonUtils.showToast(activity, "请选择标签");
            return;
        }

        if (imagePaths.size() == 0) {
            CommonUtils.showToast(activity, "请选择图片");
            return;
        }

        // area is set only by the city picker or loaded edit data, and address only by the address
        // screen result or edit data.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(area)) {
            CommonUtils.showToast(activity, getString(R.string.please_input_address));
            return;
        }

        if (TextUtils.isEmpty(diningNumber)) {
            CommonUtils.showToast(activity, getString(R.string.please_input_food_number));
            return;
        }

        if (TextUtils.isEmpty(price)) {
            CommonUtils.showToast(activity, getString(R.string.please_input_food_price));
            return;
        }

        if (TextUtils.isEmpty(farmerId)) {
            CommonUtils.showToast(activity, "请选择所属农户");
            return;
        }

        // A new release compresses all images. An edit with no newly picked images submits at
        // once, reusing imageEntities; otherwise only the new images are compressed and uploaded.
        if (TextUtils.isEmpty(editId)) {
            compressImages(imagePaths); // 检查图片，上传新建图片列表：imagePath
        } else {
            if (editImagePaths.size() == 0) {
                submitRelease();
            } else {
                compressImages(editImagePaths); // 检查图片，上传编辑图片列表：editImagePath
            }
        }
    }

    // 上传图片
    private <T> void compressImages(List<T> images) {
        // Reset so files and counts from an earlier attempt are not carried into this upload.
        imageFiles.clear();
        uploadCount = 0;
        // Luban leaves files under the ignoreBy threshold uncompressed, writes its output to the
        // app image directory, and accepts only non-empty paths that do not end in ".gif".
        Luban.with(this)
                .load(images)
                .ignoreBy(100)
                .setTargetDir(CommonUtils.getImageDirectory())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String s) {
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
                        imageFiles.add(file);
                        uploadCount++;
                        // Uploads once every input has produced a file; e.g. with 3 paths, the
                        // presenter is called after the third onSuccess.
                        if (uploadCount == images.size()) {
                            uploadCount = 0;
                            AppLog.logVerbose("" + images.size());
                            mPresenter.uploadImages(imageFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Hides the progress dialog, resets the counter so a retry starts from
                        // zero, reports the error to analytics and shows it as a toast.
                        cancelProgress();
                        uploadCount = 0;
                        MobclickAgent.reportError(activity, throwable);
                        CommonUtils.showToast(activity, throwable.toString());
                    }
                })
                .launch();
    }

    private void submitRelease() {
        // "type" is fixed to "3" and "small_type" to "1" for every submission from this screen.
        Map<String, Object> params = new HashMap<>();
        params.put("name", edtTitle.getText().toString());
        params.put("content", edtTravel.getText().toString());
        params.put("type", "3");
        params.put("small_type", "1");
        params.put("lag_list_id", selectedTagIds.toString());

        // 具体地址
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);

        params.put("price", price);
        params.put("dining", diningNumber);

        //提交经纬度信息
        params.put("longitude2", longitude);
        params.put("latitude2", latitude);

        //提交农户id
        params.put("farmer_id", farmerId);

        // 新建时发布；编辑时mode为2则发布，否则提交编辑
        if (TextUtils.isEmpty(editId)) {
            // For a new release, the upload response string is sent unchanged as the image field.
            params.put("img", imageUrls);
            mPresenter.publishRelease(3, params);
        } else {
            params.put("id", editId);
            // For an edit, the image field is the JSON of imageEntities: the kept server images
            // plus any just-uploaded ones merged in showUploadedImage.
            final String imgUrls = new Gson().toJson(imageEntities);
            params.put("img", imgUrls);
            AppLog.logVerbose(imgUrls);
            if (mode == 2) { // 发布
                mPresenter.publishRelease(3, params);
            } else { // 编辑
                mPresenter.editRelease(3, params);
            }
        }
    }

    // 图片上传成功，获取到返回的图片地址列表
    @Override
    public void showUploadedImage(String imgUrls) {
        this.imageUrls = imgUrls;
        // An empty response submits nothing; the user has to tap publish again.
        if (!TextUtils.isEmpty(imageUrls)) {
            if (TextUtils.isEmpty(editId)) { // 新建
                submitRelease();
            } else { // 编辑
                // A TypeToken is needed so Gson builds List<ImageEntity> instead of a raw list.
                final Type type = new TypeToken<List<ImageEntity>>() {
                }.getType();
                final List<ImageEntity> entities = new Gson().fromJson(imageUrls, type);
                // Newly uploaded images are merged after the kept ones, and editImagePaths is
                // cleared so a retried submit does not upload them again.
                imageEntities.addAll(entities);
                editImagePaths.clear();
                submitRelease();
            }
        }
    }

    @Override
    public void showPublishSuccess() {
        EventBus.getDefault().postSticky(new MineScrollEvent(3));
        finish();
    }

    @Override
    public void showDeviceList(List<DeviceListEntity> entities) {

    }

    @Override
    public void showEditTagList(List<TagListEntity> entities) {
        tagList = entities;

        // Each tag is drawn from tv_apply_tag with its name prefixed by "# ".
        mTagFlow.setAdapter(new TagAdapter<TagListEntity>(entities) {

            @Override
            public View getView(FlowLayout parent, int position, TagListEntity o) {
                return createTagView(parent, position, o);
            }

            private View createTagView(FlowLayout parent, int position, TagListEntity entity) {
                TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.tv_apply_tag, parent, false);
                tvTag.setText("# " + entity.name);

                return tvTag;
            }
        });

        // If the saved release arrived before the tags, its selection is applied now that tagList
        // is filled.
        if (editEntity != null) {
            selectTags(editEntity.lag_list_id);
        }
    }

    @Override
    public void showRoomTypeList(List<RoomTypeEntity> entities) {

    }

    @Override
    public void showReleaseForm(EditReleaseEntity entity) {
        // Copies the saved values into the same fields the picker, popup and result handlers
        // write, so validation and submitRelease treat loaded and newly entered data alike.
        editEntity = entity;
        this.longitude = entity.longitude;
        this.latitude = entity.latitude;
        this.province = entity.province;
        this.city = entity.city;
        this.area = entity.area;
        this.address = entity.address;
        this.diningNumber = entity.dining;
        this.price = entity.price;
        this.farmerId = entity.farmer_id;
        this.farmerName = entity.farmer_name;

        edtTitle.setText(entity.name);
        edtTravel.setText(entity.content);

        // Row 0 joins province, city and area without separators, while the city picker joins them
        // with "-".
        itemList.get(0).title = province + city + area;
        itemList.get(1).title = address;
        itemList.get(2).title = "价格：" + price;
        itemList.get(3).title = "用餐人数：" + diningNumber;
        itemList.get(4).title = "所属农户：" + farmerName;
        activityAdapter.notifyDataSetChanged();

        // 展示编辑图片列表
        imageEntities = entity.img;
        for (ImageEntity imgEntity : entity.img) {
            imagePaths.add(imgEntity.img);
        }
        imageAdapter.notifyDataSetChanged();

        // lag_list_id选中添加标签
        selectTags(entity.lag_list_id);

        showNormal();
    }

    private void selectTags(String selectedIds) {
        // Example: "2,7" with tag lags_id values [7, 3, 2] selects positions {0, 2} and adds "2"
        // and "7" to tagIds.
        String[] ids = selectedIds.split(",");
        Set<Integer> selectedPositions = new HashSet<>();
        if (ids.length > 0 && tagList != null) {
            for (int m = 0; m < tagList.size(); m++) {
                for (int n = 0; n < ids.length; n++) {
                    if (tagList.get(m).lags_id.equals(ids[n])) {
                        selectedPositions.add(m);
                        tagIds.add(ids[n]);
                    }
                }
            }

            // The adapter is still null before the tags load; then only tagIds is updated here.
            if (mTagFlow.getAdapter() != null) {
                mTagFlow.getAdapter().setSelectedList(selectedPositions);
            }
        }
    }

    @Override
    public void showEditSuccess() {
        EventBus.getDefault().postSticky(new MineScrollEvent(3));
        finish();
    }

    // 读取本地city.json并显示地址选择弹窗
    private void showCityPicker() {
        // city.json is read and parsed only once and kept in cityData.
        if (cityData == null) {
            String json = CommonUtils.readAssetFile("city.json", activity);
            if (!TextUtils.isEmpty(json)) {
                final Gson gson = new Gson();
                cityData = gson.fromJson(json, CityEntity.class);
            }
        }

        // The picker is built on first use and reused afterwards, keeping the last selection.
        if (cityPicker == null) {
            initCityPicker();
        }
        cityPicker.show();
    }

    // 初始化地址选择弹窗
    private void initCityPicker() {
        // Builds the three-level lists: cityList[i] holds the cities of province i, and
        // areaList[i][j] holds the areas of city j in province i.
        provinceList = cityData.province;
        cityList = new ArrayList<>();
        areaList = new ArrayList<>();

        for (CityEntity.ProvinceBean provinceBean : cityData.province) {
            List<List<CityEntity.ProvinceBean.CityBean.AreaBean>> list = new ArrayList<>();
            cityList.add(provinceBean.city);

            for (CityEntity.ProvinceBean.CityBean cityBean : provinceBean.city) {
                list.add(cityBean.area);
            }
            areaList.add(list);
        }

        cityPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picked indices map back to names, and row 0 shows "province-city-area".
                province = provinceList.get(options1).name;
                city = cityList.get(options1).get(option2).name;
                area = areaList.get(options1).get(option2).get(options3).name;

                itemList.set(0, new ApplyItemEntity(province + "-" + city + "-" + area,
                        R.mipmap.apply_activity_city));
                activityAdapter.setData(0, new ApplyItemEntity(province + "-" + city + "-" + area,
                        R.mipmap.apply_activity_city));
            }
        }).build();


        cityPicker.setPicker(provinceList, cityList, areaList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result and the farmer result share request code 1001 and are told apart by
        // result code 200 or 1000.
        if (requestCode == 1001 && resultCode == 200) {
            if (data != null) {
                address = data.getStringExtra("p6");
                longitude = data.getStringExtra("p1");
                latitude = data.getStringExtra("p2");

                itemList.set(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
                activityAdapter.setData(1, new ApplyItemEntity(address, R.mipmap.apply_activity_address));
            }
        } else if (requestCode == 23 && resultCode == RESULT_OK) {
            // For a new release the picks are appended; when the list is empty, imagePaths is
            // replaced by the returned list.
            if (TextUtils.isEmpty(editId)) {
                if (imagePaths.size() > 0) {
                    imagePaths.addAll(Matisse.obtainPathResult(data));
                    imageAdapter.addData(Matisse.obtainPathResult(data));
                } else {
                    imagePaths = Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(Matisse.obtainPathResult(data));
                }
            } else { // 编辑：新选的图片记录在editImagePaths
                // In an edit the new picks go into editImagePaths and are appended after the
                // server images, which is the order the delete handler relies on.
                if (imagePaths.size() > 0) {
                    editImagePaths.addAll(Matisse.obtainPathResult(data));
                    imageAdapter.addData(Matisse.obtainPathResult(data));
                } else {
                    editImagePaths = Matisse.obtainPathResult(data);
                    imageAdapter.replaceData(Matisse.obtainPathResult(data));
                }
            }
        } else if (requestCode == 1001 && resultCode == 1000) {
            // The farmer id and name come from extras "p1" and "p2", and row 4 shows "所属农户："
            // followed by the name.
            farmerId = data.getStringExtra("p1");
            farmerName = data.getStringExtra("p2");
            itemList.set(4, new ApplyItemEntity("所属农户：" + farmerName, R.mipmap.apply_activity_farmer));
            activityAdapter.setData(4, new ApplyItemEntity("所属农户：" + farmerName, R.mipmap.apply_activity_farmer));
        }
    }
}
