/*
 * Lets the user write a comment on an activity, optionally with images, and submit it through the
 * injected CommentPresenter. Activity id, name, image and order type arrive in a bundle under the
 * intent extra "p1". A footer tile in a horizontal image list checks permissions and opens the
 * Matisse picker, and the chosen paths are kept in selectedPaths. On submit, images are first
 * compressed with Luban and uploaded; onImageUploaded receives their addresses and calls
 * addComment. onCommentSubmitted then closes the screen and posts a MyActivityPayEvent.
 * uploadedImageUrl is cleared whenever the selection changes, which forces a new upload on the
 * next submit.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.activitydo.CommentContract.CommentView;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.event.MyActivityPayEvent;
import com.dorbeza.nongbabi.presenter.CommentPresenter;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyImageAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ImageItemDecoration;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddActivityCommentActivity extends BaseActivity<CommentPresenter> implements CommentView {
    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 1002;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.img_detail)
    ImageView imgDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private ApplyImageAdapter imageAdapter;
    private String activityId;
    private String activityName;
    private String imageUrl;
    /**
     * Image addresses from the last upload; an empty value means the current selection must be
     * uploaded before the comment is sent.
     */
    private String uploadedImageUrl = "";
    /**
     * Counts compression callbacks in the current run; when it reaches the number of selected
     * paths, the batch is uploaded.
     */
    private int compressedCount = 0;
    /**
     * Compressed files of the current run, in the order Luban reports them.
     */
    private List<File> selectedFiles;
    /**
     * Paths shown in the image list; onActivityResult may replace this list object when it is
     * empty.
     */
    private List<String> selectedPaths;
    private String orderType;


    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("发表评价");
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTransparentStatusBar(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);

        KeyboardLayoutHelper.assistActivity(activity);
        setupImageList();
    }

    @Override
    protected void initData() {

        // All four values come from a nested bundle; without it the title, header image and ids
        // stay unset.
        Bundle arguments = getIntent().getBundleExtra("p1");
        if (arguments != null) {
            activityId = arguments.getString("p1");
            activityName = arguments.getString("p2");
            imageUrl = arguments.getString("p3");
            orderType=arguments.getString("p4");

            tvTitle.setText(activityName);
            GlideUtils.loadImage(activity, imageUrl, imgDetail);
        }
    }

    private void setupImageList() {
        selectedFiles = new ArrayList<>();
        selectedPaths = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ApplyImageAdapter(selectedPaths);
        mRecyclerView.setAdapter(imageAdapter);
        mRecyclerView.addItemDecoration(new ImageItemDecoration());

        //添加footer view
        ImageView view = new ImageView(activity);
        // The footer tile is 115 x 96 dp with 4 dp margins. It stays after the image items and
        // opens the picker when tapped.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams
                (CommonUtils.dpToPx(115.0F), CommonUtils.dpToPx(96.0F));
        view.setLayoutParams(params);
        view.setImageResource(R.mipmap.apply_add_img);
        params.setMargins(CommonUtils.dpToPx(4.0F), CommonUtils.dpToPx(4.0F),
                CommonUtils.dpToPx(4.0F), CommonUtils.dpToPx(4.0F));
        imageAdapter.addFooterView(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionsAndPick();
            }
        });

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button is handled. The earlier upload no longer matches the
                // selection, so its addresses are dropped.
                if (view.getId() == R.id.img_delete) {
                    uploadedImageUrl = "";
                    selectedPaths.remove(position);
                    imageAdapter.remove(position);
                }
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {

        if (TextUtils.isEmpty(edtContent.getText().toString())) {
            CommonUtils.showToast(activity, "请输入评价内容");
            return;
        }
        // With images, the comment is submitted only after they are compressed and uploaded; a retry
        // reuses the addresses of an upload that already went through
        if (selectedPaths.size() > 0 && TextUtils.isEmpty(uploadedImageUrl)) {
            compressImages(selectedPaths);
        } else {
            // Reached when there are no images, so the address is empty, or when an earlier
            // upload's addresses are still set.
            mPresenter.addComment(activityId,orderType, edtContent.getText().toString(), uploadedImageUrl);
        }
    }

    /**
     * 压缩图片
     */
    private <T> void compressImages(List<T> list) {
        // Each submit compresses and uploads the current selection afresh.
        selectedFiles.clear();
        // Reset so the count starts from zero for this run.
        compressedCount = 0;
        // Writes into the app image directory. ignoreBy(100) leaves files under 100 KB as they
        // are, and the predicate keeps empty paths and GIFs from being compressed.
        Luban.with(this)
                .load(list)
                .ignoreBy(100)
                .setTargetDir(CommonUtils.getImageDirectory())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Shown once per run. onSuccess leaves it open while the upload proceeds,
                        // and onError closes it.
                        AddActivityCommentActivity.this.showProgressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Called once per file. For example, with three paths the third success
                        // makes compressedCount 3, equal to selectedPaths.size(), so the counter
                        // resets and all three files go to uploadImages.
                        selectedFiles.add(file);
                        compressedCount++;
                        if (compressedCount == selectedPaths.size()) {
                            compressedCount = 0;
                            AppLog.logVerbose(selectedPaths.size() + "");
                            mPresenter.uploadImages(selectedFiles);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure ends the run: the dialog closes, the counter resets, and the
                        // error is reported to analytics and shown as a toast. selectedFiles keeps
                        // what was already added until the next submit clears it.
                        cancelProgress();
                        compressedCount = 0;
                        MobclickAgent.reportError(activity, e);
                        CommonUtils.showToast(activity, e.toString());
                    }
                }).launch();
    }

    /**
     * Collects whichever of write storage, read storage and camera is not yet granted. If none is
     * missing the picker opens at once; otherwise all missing permissions are requested together
     * and the answer arrives in onRequestPermissionsResult.
     */
    private void checkPermissionsAndPick() {
        List<String> needApplyList = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            needApplyList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            needApplyList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            needApplyList.add(Manifest.permission.CAMERA);
        }

        if (needApplyList.isEmpty()) {
            openImagePicker();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    needApplyList.toArray(new String[needApplyList.size()]),
                    REQUEST_PERMISSIONS_CODE);
        }
    }

    private void openImagePicker() {
        // Allows four image types only, with numbered selection of up to five per pick. The camera
        // entry is offered only if camera permission is granted at this moment, and captured
        // photos are shared through the named file provider.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)
                )
                .countable(true)
                .capture(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED)
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "com.dorbeza.nongbabi.fileprovider"))
                .maxSelectable(5)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            // Each denied permission shows a toast: a hint when the system can ask again,
            // otherwise a pointer to app settings. The picker still opens if at least one
            // permission was granted.
            boolean anyGranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if ((ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]))) {
                        CommonUtils.showToast(activity, "打开相册需要申请存储权限和相机权限");
                    } else {
                        CommonUtils.showToast(activity, "请在应用管理中打开存储权限和相机权限");
                    }
                } else {
                    anyGranted = true;
                }
            }
            if (anyGranted) {
                openImagePicker();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            uploadedImageUrl = "";
            if (selectedPaths.size() > 0) {
                // A later pick appends to the current selection, so the total can exceed the five
                // allowed per pick.
                selectedPaths.addAll(Matisse.obtainPathResult(data));
                imageAdapter.addData(Matisse.obtainPathResult(data));
            } else {
                // The first pick replaces the list object itself with the picker's result.
                selectedPaths = Matisse.obtainPathResult(data);
                imageAdapter.replaceData(Matisse.obtainPathResult(data));
                AppLog.logPotato(selectedPaths.get(0));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_comment;
    }

    @Override
    public void onImageUploaded(String lisImgs) {
        // Stored so a failed comment submission can be retried without uploading again; an empty
        // result sends nothing.
        uploadedImageUrl = lisImgs;
        if (!TextUtils.isEmpty(uploadedImageUrl)) {
            mPresenter.addComment(activityId,orderType, edtContent.getText().toString(), uploadedImageUrl);
        }
    }

    @Override
    public void onCommentSubmitted() {
        // Posts MyActivityPayEvent to EventBus subscribers after finishing this screen.
        finish();
        EventBus.getDefault().post(new MyActivityPayEvent());
    }
}
