/*
 * Lets the user type feedback text, attach images picked with Matisse, and submit both. Attaching
 * starts at the footer add button, which checks storage and camera permissions and either opens
 * the picker (request 23) or asks for the missing ones (request 1002). Submitting compresses every
 * chosen image with Luban and counts the successful results. Once that count matches the number of
 * chosen paths, it asks FeedbackPresenter to upload the files. The presenter returns the uploaded
 * image URLs, the text and URLs are then submitted, and the screen closes on the final callback.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract2.StringInputContract;
import com.dorbeza.nongbabi.presenter.setting.FeedbackPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.apply.adapter.ApplyImageAdapter;
import com.dorbeza.nongbabi.ui.apply.adapter.ImageItemDecoration;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.umeng.analytics.MobclickAgent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements StringInputContract.View {

  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.toolbar_title) TextView toolbarTitle;
  @BindView(R.id.toolbar_right) TextView toolbarRight;
  @BindView(R.id.edt) EditText edt;
  @BindView(R.id.parent_2) LinearLayout parent2;
  @BindView(R.id.recycler) RecyclerView mRecyclerView;
  @BindView(R.id.btn_submit) Button btnSubmit;
  private ApplyImageAdapter imageAdapter;
  /**
   * Paths of the chosen images. Its size is the number of compression results a submit waits for
   * before uploading.
   */
  private List<String> imagePaths;
  /**
   * Compressed files for the current submit, filled by the compress callback and handed to the
   * upload.
   */
  private List<File> selectedFiles;
  private String imageUrl;
  /**
   * Counts the compression results received for the current submit. It is reset when a submit
   * starts, when it reaches the total, and on error.
   */
  private int uploadCount = 0;

  @Override protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override protected void initInject() {
    mActivityComponent.inject(this);
  }

  @Override protected void initToolbar() {
    StatusBarUtils.initStatusBar(activity);
    StatusBarUtils.fitToolbar(activity,toolbar);
    toolbar.setNavigationIcon(R.mipmap.black_back);
    toolbarTitle.setText("问题反馈");
  }

  @Override protected void initUI() {
    ShadowDrawable.setShadowDrawable(edt, -1, CommonUtils.dpToPx(5.0F), Color.parseColor("#FCF8F8F8"), CommonUtils.dpToPx(10.0F), 0, 0);
    ShadowDrawable.setShadowDrawable(parent2, -1, CommonUtils.dpToPx(5.0F), Color.parseColor("#FCF8F8F8"), CommonUtils.dpToPx(10.0F), 0, 0);
    initRecyclerView();
  }

  @Override protected void initData() {

  }

  private void initRecyclerView() {
    selectedFiles = new ArrayList<>();
    imagePaths = new ArrayList<>();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    imageAdapter = new ApplyImageAdapter(imagePaths);
    mRecyclerView.setAdapter(imageAdapter);
    mRecyclerView.addItemDecoration(new ImageItemDecoration());
    // The add button is a 106 by 96 dp footer view, so it stays after the last image as more are
    // added. Tapping it goes through the permission check.
    ImageView imageView = new ImageView(activity);
    imageView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.dpToPx(106.0F), CommonUtils.dpToPx(96.0F)));
    imageView.setImageResource(R.mipmap.apply_add_img);
    imageAdapter.addFooterView(imageView);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        checkPermissions();
      }
    });
    imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId()==R.id.img_delete){
          imagePaths.remove(position);
          imageAdapter.remove(position);
        }
      }
    });
  }

  /**
   * Collects only the permissions not yet granted. With none missing the picker opens at once;
   * otherwise a single request under code 1002 covers them all, and the answer arrives in
   * onRequestPermissionsResult.
   */
  private void checkPermissions() {
    List<String> permissions = new ArrayList<>();
    if (ContextCompat.checkSelfPermission(FeedbackActivity.this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    if (ContextCompat.checkSelfPermission(FeedbackActivity.this,
        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
      permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    if (ContextCompat.checkSelfPermission(FeedbackActivity.this,
        Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){
      permissions.add(Manifest.permission.CAMERA);
    }
    if (permissions.isEmpty()){
      openAlbum();
    }else {
      ActivityCompat.requestPermissions(FeedbackActivity.this,permissions.toArray(new String[permissions.size()]),1002);
    }
  }

  /**
   * Allows up to 20 JPEG, PNG, BMP or WEBP images, plus camera capture through the app's file
   * provider. The result comes back to onActivityResult under request code 23.
   */
  private void openAlbum(){
    Matisse.from(activity)
        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP,MimeType.WEBP))
        .countable(true)
        .capture(true)
        .showSingleMediaType(true)
        .captureStrategy(new CaptureStrategy(true, "com.dorbeza.nongbabi.fileprovider"))
        .maxSelectable(20)
        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//图片显示表格的大小
        .restrictOrientation(-1)
        .thumbnailScale(0.85F)//缩略图的比例
        .imageEngine(new GlideEngine())//使用的图片加载引擎
        .forResult(23);
  }

  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    if (requestCode==1002){
      // granted records that some permission was granted, and denied that some was not. Example:
      // three are requested and the camera is refused, so denied becomes true, one toast is shown
      // and the picker stays closed. An empty result array leaves both false, so nothing opens.
      boolean granted = false;
      boolean denied = false;
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
          denied = true;
          if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
            CommonUtils.showToast(activity,"打开相册需要申请存储权限和相机权限");
          } else {
            CommonUtils.showToast(activity,"请在应用管理中打开存储权限和相机权限");
          }
        } else {
          granted = true;
        }
      }
      // 只打开一次图片选择页
      if (granted && !denied) {
        openAlbum();
      }
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The first pick replaces the list with the returned paths, and later picks append to it, so
    // images accumulate across several picker sessions.
    if (requestCode==23&&resultCode==Activity.RESULT_OK){
      if (imagePaths.size()>0){
        imagePaths.addAll(Matisse.obtainPathResult(data));
        imageAdapter.addData(Matisse.obtainPathResult(data));
      }else {
        imagePaths = Matisse.obtainPathResult(data);
        imageAdapter.replaceData(Matisse.obtainPathResult(data));
        AppLog.logDebug(imagePaths.get(0));
      }
    }
  }

  @OnClick(R.id.btn_submit) public void onViewClicked() {
    // With no image chosen nothing is sent, even if text was typed.
    if (imagePaths.size()>0){
      // Each submit uploads only the files compressed for it, not those of an earlier attempt.
      selectedFiles.clear();
      uploadCount = 0;
      compressAndUpload(imagePaths);
    }else {
      showMessage("请选择图片");
    }
  }

  /**
   * Files under 100 KB are passed through without compression, and output goes to the app's image
   * directory. Each result is delivered separately to onSuccess, and the upload starts only after
   * all of them have arrived.
   */
  private <T> void compressAndUpload(List<T> filePath){
    Luban.with(FeedbackActivity.this)
        .load(filePath)
        .ignoreBy(100)
        .setTargetDir(CommonUtils.getImageDirectory())
        .setFocusAlpha(false)
        .filter(new CompressionPredicate() {
          @Override
          public boolean apply(String path) {
            // gif images are left uncompressed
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
            // Example: with three paths, the first two results only add to selectedFiles. The
            // third makes uploadCount 3, equal to imagePaths.size(), so all three files go out in
            // one uploadImages call and the counter resets.
            selectedFiles.add(file);
            uploadCount++;
            if (uploadCount==imagePaths.size()){
              uploadCount=0;
              AppLog.logVerbose(imagePaths.size()+"");
              mPresenter.uploadImages(selectedFiles);
            }
          }
          @Override
          public void onError(Throwable e) {
            // On failure the submit stops, and the counter is reset so that a later tap starts
            // counting from zero. The error is reported to Umeng analytics and shown as a toast.
            cancelProgress();
            uploadCount = 0;
            MobclickAgent.reportError(activity,e);
            CommonUtils.showToast(activity,e.toString());
          }
        }).launch();
  }

  @Override public void onImagesUploaded(String urls) {
    // The uploaded image URLs are kept in imageUrl. Feedback is sent only when they are
    // non-empty.
    imageUrl = urls;
    if (!TextUtils.isEmpty(imageUrl)){
      mPresenter.submitFeedback(edt.getText().toString().trim(), imageUrl);
    }
  }

  /**
   * This is the presenter's final callback, and it closes the screen.
   */
  @Override public void onCodeSent() {
    finish();
  }
}
