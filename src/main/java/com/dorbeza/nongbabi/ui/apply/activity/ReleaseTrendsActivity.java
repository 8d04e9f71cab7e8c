/*
 * Lets the user compose and publish a trend post with a description, chosen tags, a location, and
 * either pictures or one video. initUI builds the picture strip and tag flow and asks the
 * presenter for tags, and initData uses the intent bundle to pick the video panel or the picture
 * list. Picker and address results flow through onActivityResult into shared path and location
 * fields. Publishing validates input, then chains presenter callbacks (compress and upload
 * pictures, or upload the video and then its cover) into submitRelease. showPublishSuccess then
 * posts a sticky event and closes the screen.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.release.contract.ReleaseContract;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.presenter2.PublishPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.ReleaseEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.event.ApplyImageEvent;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyImageAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ImageItemDecoration;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleaseTrendsActivity extends BaseActivity<PublishPresenter> implements ReleaseContract.ReleaseView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tag_flowLayout)
    TagFlowLayout mTagFlow;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.video_delete)
    ImageView videoDelete;
    @BindView(R.id.img_video)
    RoundedImageView imgVideo;
    @BindView(R.id.img_video_status)
    ImageView imgVideoStatus;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    @BindView(R.id.parent_video)
    FrameLayout parentVideo;
    /**
     * Local paths of the pictures in the strip. Every add, remove and replace in this class also
     * updates imageAdapter, and this list's size is the number of compressions a batch waits for.
     */
    private List<String> imagePaths;
    private ApplyImageAdapter imageAdapter;
    /**
     * Compressed files gathered by compressImages, then handed to uploadImages together in one
     * call.
     */
    private List<File> selectedFiles;
    /**
     * Counts compression successes in the current batch. It is reset when a batch starts, when the
     * target count is reached, and on an error.
     */
    private int uploadedCount = 0;
    /**
     * Ids of the tags toggled on. Because this is a set, tapping a tag twice removes it again, and
     * the order of the later comma list follows set iteration, not tap order.
     */
    private Set<String> selectedTagIds;
    private List<TagListEntity> tagList;

    private String videoPath;
    private String videoImgPath;
    /**
     * Read from bundle key "p0" and left at 0 when no bundle arrives. Only the value 1 sends
     * publishing down the video chain; every other value uses the picture chain.
     */
    private int mode;
    private String imageUrl;
    private String videoUrl;
    private String videoImgUrl;
    private String city;
    private String province;
    private String address;
    private String longitude;
    private String latitude;
    private String area;
    /**
     * Rebuilt on every publish attempt and read later by submitRelease. For example, selected ids
     * "3" and "7" give "3,7" or "7,3".
     */
    private StringBuffer tagIds;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_trends;
    }


    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setImmersive(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        KeyboardLayoutHelper.assistActivity(activity);

        // Must run before register: a sticky ApplyImageEvent can be delivered during register, and
        // onEvent uses imageAdapter.
        initImageList();
        EventBus.getDefault().register(this);
        tvAddAddress.setText(AppConfig.DEFAULT_ADDRESS);
        // The tag list arrives later, through showTagList.
        mPresenter.loadTags(6);
        initTagFlow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initUI, so no events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 初始化Tag列表
     */
    private void initTagFlow() {
        selectedTagIds = new HashSet<>();
        tagList = new ArrayList<>();
        // Maps the tapped position to an id in tagList and toggles it in selectedTagIds. The size
        // check ignores taps while no tags have been loaded.
        mTagFlow.setOnTagClickListener((view, position, parent) -> {
            if (tagList.size() > 0) {
                if (selectedTagIds.contains(tagList.get(position).lags_id)) {
                    selectedTagIds.remove(tagList.get(position).lags_id);
                } else {
                    selectedTagIds.add(tagList.get(position).lags_id);
                }
            }
            return false;
        });
    }


    /**
     * 初始化图片集合
     */
    private void initImageList() {
        selectedFiles = new ArrayList<>();
        imagePaths = new ArrayList<>();
        // A horizontal strip, so the pictures scroll sideways.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ApplyImageAdapter(imagePaths);
        mRecyclerView.setAdapter(imageAdapter);
        mRecyclerView.addItemDecoration(new ImageItemDecoration());
        ImageView addImg = new ImageView(activity);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(CommonUtils.dpToPx(115f), CommonUtils.dpToPx(96f));
        addImg.setLayoutParams(layoutParams);
        addImg.setImageResource(R.mipmap.apply_add_img);
        ((FrameLayout.LayoutParams) layoutParams).setMargins(
                CommonUtils.dpToPx(4f),
                CommonUtils.dpToPx(4f),
                CommonUtils.dpToPx(4f),
                CommonUtils.dpToPx(4f));
        // Added as the adapter's footer, the add button always stays after the last picture.
        // Tapping it goes through the permission check before the picker opens.
        imageAdapter.addFooterView(addImg);
        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkPermissionsAndPick();
            }
        });
        // Only the delete icon inside an item reacts. The same position is removed from imagePaths
        // and from the adapter, which keeps the two aligned by index.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.img_delete) {
                imagePaths.remove(position);
                imageAdapter.remove(position);
            }
        });
    }


    /**
     * Sticky, so an ApplyImageEvent posted before this activity registered is still delivered when
     * it registers. The event's list replaces the current pictures outright.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ApplyImageEvent event) {
        imagePaths = event.list;
        imageAdapter.replaceData(imagePaths);
    }


    /**
     * Asks only for the permissions not yet held. If all three are already held, the picker opens
     * at once; otherwise one request goes out under code 1002 and onRequestPermissionsResult
     * decides.
     */
    private void checkPermissionsAndPick() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (permissions.isEmpty()) {
            openMatisse();
        } else {
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1002);
        }
    }

    private void openMatisse() {
        // Opens the picker for still images only, at most 20 per pick. Camera shots are stored
        // through the given FileProvider authority, and the result returns to onActivityResult
        // under code 23.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1002) {
            // The picker opens only when every requested permission is granted. For example, with
            // storage granted and camera denied, a toast is shown and the picker stays closed. An
            // empty result array opens nothing and shows no toast.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        CommonUtils.showToast(activity, "打开相册需要申请存储权限和相机权限");
                    } else {
                        CommonUtils.showToast(activity, "请在应用管理中打开存储权限和相机权限");
                    }
                }
            }
            if (granted) {
                openMatisse();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initData() {
        // The bundle's presence alone selects the video layout. The cover path and video path come
        // from keys "p1" and "p2", and without a bundle the picture strip is shown instead.
        Bundle bundle = getIntent().getBundleExtra("p1");
        if (bundle != null) {
            mode = bundle.getInt("p0");
            videoImgPath = bundle.getString("p1");
            videoPath = bundle.getString("p2");
            AppLog.logVerbose("videoImgPath:" + videoImgPath + "--->videoPath:" + videoPath);
            // BitmapFactory.decodeFile returns null if the file can't be decoded, and the cover
            // view then shows no image.
            Bitmap originalBitmap = BitmapFactory.decodeFile(videoImgPath, new BitmapFactory.Options());
            imgVideo.setImageBitmap(originalBitmap);
            imgVideoStatus.setVisibility(View.VISIBLE);
            videoDelete.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            parentVideo.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            parentVideo.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_add_address, R.id.toolbar_right, R.id.video_delete, R.id.parent_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_video:
                // The video picker opens only while no video is chosen, so the user must tap
                // video_delete before picking another. Its result returns under code 24.
                if (TextUtils.isEmpty(videoPath)) {
                    Matisse.from(activity)
                            .choose(MimeType.ofVideo())
                            .countable(false)
                            .capture(true)
                            .showSingleMediaType(true)
                            .captureStrategy(new CaptureStrategy(true, "com.dorbeza.nongbabi.fileprovider"))
                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideEngine())
                            .forResult(24);
                }
                break;
            case R.id.toolbar_right:
                // Rebuilt before validation, so even a rejected attempt replaces the list from the
                // last attempt. For tags "3" then "7", the first append has no comma and the next
                // adds ",7".
                tagIds = new StringBuffer();
                for (String tag : selectedTagIds) {
                    if (TextUtils.isEmpty(tagIds)) {
                        tagIds.append(tag);
                    } else {
                        tagIds.append(",").append(tag);
                    }
                }
                if (TextUtils.isEmpty(edtContent.getText().toString().trim())) {
                    CommonUtils.showToast(activity, "请输入描述");
                    return;
                }
                if (TextUtils.isEmpty(tagIds)) {
                    CommonUtils.showToast(activity, "请选择标签");
                    return;
                }

                // Because && binds tighter than ||, each coordinate fails only if both its default
                // and the picked value are empty. For example, an empty DEFAULT_LONGITUDE with no
                // picked longitude shows the toast. An empty address label, or the label "未知",
                // also fails.
                if (TextUtils.isEmpty(AppConfig.DEFAULT_LONGITUDE) && TextUtils.isEmpty(longitude)
                        || TextUtils.isEmpty(AppConfig.DEFAULT_LATITUDE) && TextUtils.isEmpty(latitude)
                        || TextUtils.isEmpty(tvAddAddress.getText().toString())
                        || tvAddAddress.getText().toString().equals("未知")) {
                    CommonUtils.showToast(activity, "请选择场景所在位置");
                    return;
                }
                if (mode == 1) {
                    if (TextUtils.isEmpty(videoPath)) {
                        CommonUtils.showToast(activity, "请选择视频");
                        return;
                    }
                    // Video chain: the video URL arrives in showVideoUploaded, which uploads the
                    // cover frame. showCoverUploaded then submits.
                    mPresenter.uploadVideo(new File(videoPath));
                } else {
                    if (imagePaths.size() == 0) {
                        CommonUtils.showToast(activity, "请选择图片");
                        return;
                    }
                    AppLog.logVerbose(tagIds.toString());
                    if (imagePaths.size() > 0) {
                        // Image chain: compress, then uploadImages, then showImagesUploaded, which
                        // submits.
                        compressImages(imagePaths);
                    }
                }
                break;
            case R.id.tv_add_address:
                // The chosen address comes back through the onActivityResult branch that expects
                // request code 1001 with result code 200.
                NavigationHelper.startActivityForResult(activity, AddTagActivity.class);
                break;
            case R.id.video_delete:
                // An empty videoPath makes submitRelease send picture fields instead of video
                // ones, and lets a tap on parent_video open the video picker again.
                videoPath = "";
                videoImgPath = "";
                videoUrl = "";
                videoImgUrl = "";
                GlideUtils.loadImage(activity, R.mipmap.apply_add_img, imgVideo);
                imgVideoStatus.setVisibility(View.GONE);
                videoDelete.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first pick replaces the list and later picks append to it. For example, three
        // pictures followed by a pick of two leaves five.
        if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
            if (imagePaths.size() > 0) {
                imagePaths.addAll(Matisse.obtainPathResult(data));
                imageAdapter.addData(Matisse.obtainPathResult(data));
            } else {
                imagePaths = Matisse.obtainPathResult(data);
                imageAdapter.replaceData(Matisse.obtainPathResult(data));
                AppLog.logInfo(imagePaths.get(0));
            }
        } else if (resultCode == 200 && requestCode == 1001) {
            if (data != null) {
                // The address also goes into the visible label, which the location check in
                // onViewClicked reads.
                tvAddAddress.setText(data.getStringExtra("p6"));
                province = data.getStringExtra("p3");
                city = data.getStringExtra("p4");
                area = data.getStringExtra("p5");
                address = data.getStringExtra("p6");
                longitude = data.getStringExtra("p1");
                latitude = data.getStringExtra("p2");
                AppLog.logVerbose("点击后：" + longitude);
            }
        } else if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
            // Only the first returned path is used. Its cover is the frame that getFrameAtTime
            // picks when given no time.
            videoPath = Matisse.obtainPathResult(data).get(0);
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime();
            // An exception from release is ignored, so the cover is still saved and shown.
            try {
                media.release();
            } catch (Exception ignored) {
            }
            // The frame is saved to a file because showVideoUploaded later uploads the cover from
            // videoImgPath.
            videoImgPath = CommonUtils.saveBitmap(bitmap);
            GlideUtils.loadImage(activity, videoImgPath, imgVideo);
            imgVideoStatus.setVisibility(View.VISIBLE);
            videoDelete.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on touch-down, hiding the keyboard when the touch falls outside the focused
        // EditText. Every event is still passed to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (CommonUtils.isTouchOutsideEditText(getCurrentFocus(), ev)) {
                SoftKeyboardUtils.hideSoftInput(edtContent, activity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 压缩图片
     */
    private <T> void compressImages(List<T> images) {
        // Clears the previous attempt's files and count, so a retried publish starts from zero.
        selectedFiles.clear();
        uploadedCount = 0;
        Luban.with(ReleaseTrendsActivity.this)
                .load(images)
                .ignoreBy(100)
                .setTargetDir(CommonUtils.getImageDirectory())
                .setFocusAlpha(false)
                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        AppLog.logVerbose("Luban:onStart");
                        showProgressDialog("正在上传");
                    }

                    @Override
                    public void onSuccess(File file) {
                        // onSuccess runs once per compressed file, and the upload starts when the
                        // count reaches imagePaths.size(). For example, with three pictures the
                        // third success sends all three files to uploadImages.
                        selectedFiles.add(file);
                        uploadedCount++;
                        if (uploadedCount == imagePaths.size()) {
                            uploadedCount = 0;
                            AppLog.logVerbose(imagePaths.size() + "");
                            mPresenter.uploadImages(selectedFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On an error the progress dialog is dismissed, the error is reported to
                        // Umeng analytics, and the exception text is shown as a toast.
                        cancelProgress();
                        uploadedCount = 0;
                        MobclickAgent.reportError(activity, e);
                        CommonUtils.showToast(activity, e.toString());
                    }
                }).launch();
    }


    @Override
    public void showImagesUploaded(String imageUrls) {
        imageUrl = imageUrls;
        // An empty URL string stops the chain here, and nothing is published.
        if (!TextUtils.isEmpty(imageUrl)) {
            submitRelease();
        }
    }

    /**
     * Falls back to an AppConfig default for each location field the user did not set. videoPath,
     * not mode, decides the media fields: with a video it sends the video URL, the cover URL as
     * img, and small_type "2". With pictures it sends imageUrl as img and small_type "1".
     */
    private void submitRelease() {
        Map<String, Object> map = new HashMap<>();
        map.put("content", edtContent.getText().toString());
        map.put("type", "6");
        map.put("lag_list_id", tagIds.toString());
        // The timestamp is the device's local time when the post is sent, not when the media was
        // captured.
        map.put("shooting_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
        map.put("province", TextUtils.isEmpty(province) ? AppConfig.DEFAULT_PROVINCE : province);
        map.put("city", TextUtils.isEmpty(city) ? AppConfig.DEFAULT_CITY : city);
        map.put("area", TextUtils.isEmpty(area) ? AppConfig.DEFAULT_AREA : area);
        map.put("address", TextUtils.isEmpty(address) ? AppConfig.DEFAULT_ADDRESS : address);
        map.put("longitude2", TextUtils.isEmpty(longitude) ? AppConfig.DEFAULT_LONGITUDE : longitude);
        map.put("latitude2", TextUtils.isEmpty(latitude) ? AppConfig.DEFAULT_LATITUDE : latitude);
        if (!TextUtils.isEmpty(videoPath)) {
            map.put("video", videoUrl);
            map.put("img", videoImgUrl);
            map.put("small_type", "2");
        } else {
            map.put("img", imageUrl);
            map.put("small_type", "1");
        }
        AppLog.logVerbose("上传的：" + (TextUtils.isEmpty(address) ? AppConfig.DEFAULT_ADDRESS : address) + (TextUtils.isEmpty(latitude) ? AppConfig.DEFAULT_LATITUDE : latitude));
        mPresenter.publishTrends(map);
    }


    @Override
    public void showPublishSuccess(ReleaseEntity releaseEntity) {
        // Sticky, so a subscriber that registers after this activity finishes still receives the
        // new entry.
        EventBus.getDefault().postSticky(new MineScrollEvent(6, releaseEntity));
        finish();
    }

    @Override
    public void showTagList(List<TagListEntity> tags) {
        // Kept so the tag click listener can turn a position into an id. Positions in the flow
        // follow this list's order.
        tagList = tags;
        mTagFlow.setAdapter(new TagAdapter<TagListEntity>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, TagListEntity tag) {
                return createTagView(parent, position, tag);
            }

            public View createTagView(FlowLayout parent, int position, TagListEntity selectedTag) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tv_apply_tag, parent, false);
                tv.setText("# " + selectedTag.name);
                return tv;
            }
        });
    }

    @Override
    public void showVideoUploaded(String videoUrl) {
        this.videoUrl = videoUrl;
        // Second step of the video chain: the cover frame saved earlier at videoImgPath is
        // uploaded, and its URL arrives in showCoverUploaded.
        mPresenter.uploadImage(new File(videoImgPath));

    }

    @Override
    public void showCoverUploaded(String coverUrl) {
        videoImgUrl = coverUrl;
        submitRelease();
    }
}
