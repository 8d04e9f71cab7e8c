/*
 * Collects a partner application with front and back ID card photos, prefills it from an earlier
 * application, validates it, uploads any newly picked photo and then submits. Tapping a photo
 * records which side in selectedImageType, checks runtime permissions and opens the Matisse
 * picker, and onActivityResult stores the picked file as that side's local path. On apply, the
 * local paths and server URLs decide the route: submit straight away, or compress and upload one
 * file, after which onImageUploaded either uploads the other side or submits. The URL and path
 * fields, together with isUploading, are the shared state that keeps this chain in order.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract2.ApplyPartnerContract;
import com.dorbeza.nongbabi.presenter.setting.ApplyPartnerPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.ApplyPartnerEntity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * 申请合伙人
 */
public class ApplyPartnerActivity extends BaseActivity<ApplyPartnerPresenter> implements ApplyPartnerContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.edt_bank_card)
    EditText edtBankCard;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.img_up)
    RoundedImageView imgUp;
    @BindView(R.id.img_down)
    RoundedImageView imgDown;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.parent_1)
    GridLayout parent1;
    @BindView(R.id.parent_2)
    GridLayout parent2;

    /**
     * Server URLs of the front and back ID photos. They come from an earlier application or from
     * upload results and are sent as up_img and down_img.
     */
    private String upImageUrl;
    private String downImageUrl;
    /**
     * 1 for the front photo and 2 for the back. It is set before the picker opens and read in
     * onActivityResult, where any value other than 1 counts as the back.
     */
    private int selectedImageType;
    /**
     * Local files picked in this session. An empty path means that side keeps its URL; a set path
     * means that side must be uploaded.
     */
    private String downImagePath;
    private String upImagePath;
    /**
     * True only between the front and back uploads of a two-photo submit, so that onImageUploaded
     * can tell which URL it has received.
     */
    private boolean isUploading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_partner;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.fitToolbar(activity, toolbar);
        StatusBarUtils.initStatusBar(activity);
        toolbarTitle.setText(R.string.apply_partner);
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        com.sxu.shadowdrawable.ShadowDrawable.setShadowDrawable(parent1, -1,
                CommonUtils.dpToPx(5f), Color.parseColor("#FCF8F8F8"),
                CommonUtils.dpToPx(10f), 0, 0);
        com.sxu.shadowdrawable.ShadowDrawable.setShadowDrawable(parent2, -1,
                CommonUtils.dpToPx(5f), Color.parseColor("#FCF8F8F8"),
                CommonUtils.dpToPx(10f), 0, 0);
        // Prefills the form through showApplyInfo when an earlier application exists.
        mPresenter.loadApplyInfo();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.img_up, R.id.img_down, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_up://正面照片
                selectedImageType = 1;
                requestStoragePermissions();
                break;
            case R.id.img_down://反面照片
                selectedImageType = 2;
                requestStoragePermissions();
                break;
            case R.id.btn_apply://确认申请
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_name));
                } else if (!(edtIdCard.getText().toString().trim().length() == 18 || edtIdCard.getText().toString().trim().length() == 15)) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_id_card));
                } else if (edtMobile.getText().toString().trim().length() != 11) {
                    CommonUtils.showToast(activity, getString(R.string.tip_error_mobile));
                } else if (TextUtils.isEmpty(edtAddress.getText().toString().trim())) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_home_address));
                } else if (TextUtils.isEmpty(edtBankCard.getText().toString().trim())) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_bank_card));
                } else if (TextUtils.isEmpty(edtBankName.getText().toString().trim())) {
                    CommonUtils.showToast(activity, "请输入开户行");
                } else if ((TextUtils.isEmpty(upImagePath) || TextUtils.isEmpty(downImagePath))
                        && (TextUtils.isEmpty(upImageUrl) || TextUtils.isEmpty(downImageUrl))) {
                    CommonUtils.showToast(activity, getString(R.string.please_select_id_card_img));
                } else if (TextUtils.isEmpty(upImagePath) && TextUtils.isEmpty(downImagePath)) {
                    submitApply();
                } else if (!TextUtils.isEmpty(upImageUrl) && TextUtils.isEmpty(upImagePath) && !TextUtils.isEmpty(downImagePath)) {
                    compressAndUpload(new File(downImagePath));
                } else {
                    // Reached only with a front path set, because an empty front path with no
                    // front URL already failed the photo check. If both paths are set,
                    // onImageUploaded chains the back upload next.
                    compressAndUpload(new File(upImagePath));
                }
                break;
        }
    }

    private void submitApply() {
        Map<String, String> map = new HashMap<>();
        map.put("name", edtName.getText().toString().trim());
        map.put("mobile", edtMobile.getText().toString().trim());
        map.put("code", edtIdCard.getText().toString().trim());
        map.put("family", edtAddress.getText().toString().trim());
        map.put("card", edtBankCard.getText().toString().trim());
        map.put("bank", edtBankName.getText().toString().trim());
        // Every caller reaches this point with both URLs set: directly only when the photo check
        // passed on the URL pair, and otherwise after onImageUploaded has filled the missing one.
        map.put("up_img", upImageUrl);
        map.put("down_img", downImageUrl);
        mPresenter.applyPartner(map);
    }

    /**
     * Compresses and then uploads one file. The progress dialog opens when compression starts and
     * is closed here only on error.
     */
    private void compressAndUpload(File file) {
        // Compresses into the image cache dir. Files under 100 KB are left as they are; the upload
        // result returns through onImageUploaded.
        Luban.with(activity)
                .load(file)                         //传人要压缩的图片
                .ignoreBy(100)
                .setTargetDir(CommonUtils.getImageDirectory())                         //设置压缩缓存地址
                .setFocusAlpha(false)
                .filter(new top.zibin.luban.CompressionPredicate() {  //设置开启压缩条件
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new top.zibin.luban.OnCompressListener() {//设置回调
                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        mPresenter.uploadImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag makes the next apply start over from the front photo.
                        isUploading = false;
                        cancelProgress();
                        CommonUtils.showToast(activity, e.toString());
                    }
                })
                .launch();

    }

    @Override
    public void onApplySuccess() {
        finish();
    }

    @Override
    public void onImageUploaded(String url) {//保存已上传的图片地址,不重复上传
        // Branch order matters. The first two cases cover one new photo: a front URL with no front
        // path means the back was uploaded, and a back URL with no back path means the front was.
        // Otherwise two uploads run in turn, keyed by isUploading.
        if (!TextUtils.isEmpty(upImageUrl) && TextUtils.isEmpty(upImagePath)) {
            this.downImageUrl = url;
            submitApply();
        } else if (!TextUtils.isEmpty(downImageUrl) && TextUtils.isEmpty(downImagePath)) {
            this.upImageUrl = url;
            submitApply();
        } else if (!isUploading) {
            this.upImageUrl = url;
            isUploading = true;
            compressAndUpload(new File(downImagePath));
        } else {
            this.downImageUrl = url;
            isUploading = false;
            submitApply();
        }
    }

    @Override
    public void showApplyInfo(ApplyPartnerEntity entity) {
        if (entity != null) {
            edtName.setText(entity.name);
            edtIdCard.setText(entity.code);
            edtMobile.setText(entity.mobile);
            edtAddress.setText(entity.family);
            edtBankCard.setText(entity.card);
            edtBankName.setText(entity.bank);
            // Keeping the earlier URLs lets a new application reuse them without uploading again.
            this.upImageUrl = entity.up_img;
            this.downImageUrl = entity.down_img;
            GlideUtils.loadImage(activity, entity.up_img, imgUp);
            GlideUtils.loadImage(activity, entity.down_img, imgDown);
            toolbarRight.setText(entity.status_name);
            toolbarRight.setTextColor(Color.RED);
            toolbarRight.setVisibility(View.VISIBLE);
            // Only status "2" allows a new submit; for any other status the apply button is
            // hidden.
            if (entity.status.equals("2")) {
                btnApply.setText("重新申请");
                btnApply.setVisibility(View.VISIBLE);
            } else {
                btnApply.setText("确认申请");
                btnApply.setVisibility(View.GONE);
            }
        }
        // Runs even for a null entity, so the page leaves its loading state when there is no
        // earlier application.
        showNormal();
    }

    private void requestStoragePermissions() {
        List<String> permissions = new ArrayList<>();
        // Only permissions that are still missing are requested; with all three granted, the
        // picker opens at once.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.CAMERA);
        }
        if (permissions.isEmpty()) {
            openImagePicker();
        } else {
            // Request code 1002 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this,
                    permissions.toArray(new String[permissions.size()]), 1002);
        }
    }

    private void openImagePicker() {
        // Request code 23 is the one onActivityResult checks, and camera capture is offered
        // alongside the gallery.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP)) // 显示相册的媒体类型
                .countable(false)
                .capture(true)
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "com.dorbeza.nongbabi.fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)) // 设置图片选择框的大小
                .restrictOrientation(-1)
                .thumbnailScale(0.85f) // 图片缩略图的比例
                .imageEngine(new GlideEngine()) // 使用的图片加载引擎
                .forResult(23); // 设置跳转页面的requestCode
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults, as from an interrupted request, leaves granted false.
        if (requestCode == 1002) {
            // The picker opens only when every requested permission is granted. A toast
            // is shown for each denied one.
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue;
                } else {
                    granted = false;
                    // The rationale check decides which of the two toasts is shown.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        CommonUtils.showToast(activity, "打开相册需要申请存储权限和相机权限");
                    } else {
                        CommonUtils.showToast(activity, "请在应用管理中打开存储权限和相机权限");
                    }
                }
            }
            // 只打开一次图片选择页
            if (granted) {
                openImagePicker();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier path and preview in place.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            if (selectedImageType == 1) {//正面照片
                // Only the first picked path is used.
                this.upImagePath = Matisse.obtainPathResult(data).get(0);
                GlideUtils.loadImage(activity, upImagePath, imgUp);
            } else {//反面照片
                this.downImagePath = Matisse.obtainPathResult(data).get(0);
                GlideUtils.loadImage(activity, downImagePath, imgDown);
            }
        }
    }

}
