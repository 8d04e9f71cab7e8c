/*
 * Profile editing screen. initUI asks the presenter for the profile, and showPersonalInfo fills
 * the form and the current avatar address. Choosing an avatar runs in steps: check permissions,
 * open the gallery picker, crop into a local file and show it. On save, a cropped file is
 * compressed and uploaded first; onAvatarUploaded stores the new address and submits the form.
 * Otherwise the form is submitted at once. After the presenter reports success,
 * onPersonalInfoSaved copies the name, signature and avatar into AppConfig and refreshes the
 * RongIM user cache. The sex and birthday pickers are built on first use, and a text watcher caps
 * the nickname length.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract2.PersonalInfoContract;
import com.dorbeza.nongbabi.data.entity.PersonalInfoEntity;
import com.dorbeza.nongbabi.presenter.setting.EditPersonalPresenter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.ImageCropHelper;
import com.dorbeza.nongbabi.utils.KeyboardChangeListener;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.utils.ToastUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Description:资料设置
 */

public class EditPersonalActivity extends BaseActivity<EditPersonalPresenter> implements TextWatcher, PersonalInfoContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_city)
    EditText tvCity;
    @BindView(R.id.tv_signature)
    EditText tvSignature;

    /**
     * Both pickers are built on first use and then reused, so the options and date range are set
     * only once.
     */
    private TimePickerView birthdayPicker;
    private OptionsPickerView sexPicker;
    /**
     * Holds the loaded avatar address, or the address received in onAvatarUploaded; submitInfo
     * always sends it as img.
     */
    private String imgUrl = ""; //当前头像地址

    /**
     * Crop target made in cropImage. A save uploads it only when it holds data; a cancelled crop
     * leaves it at 0 bytes.
     */
    private File photoFile;
    private Uri cropUri;
    /**
     * Paths returned by the gallery picker. Only whether the list is empty matters for the save
     * decision.
     */
    private List<String> selectedPhotos;
    private String nickName;
    private String signature;
    /**
     * Updated by the keyboard listener. Both pickers hide the soft keyboard first when this is
     * true, so the keyboard does not cover the picker.
     */
    private boolean keyboardVisible = false;
    private boolean nameEdited = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        // Color 0 is fully transparent, so the content behind shows through the toolbar; the back
        // icon and both texts are white over it.
        toolbar.setBackgroundColor(0);
        toolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarRight.setTextColor(Color.WHITE);
        toolbarRight.setText("保存");
        toolbarTitle.setText("设置个人资料");
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTranslucentStatusBar(activity);
        StatusBarUtils.setToolbarInset(activity, toolbar);
        StatusBarUtils.setTopInset(activity, imgIcon);
        setupKeyboardListener();
        tvName.addTextChangedListener(this);
        // The form stays empty until the presenter answers with showPersonalInfo.
        mPresenter.loadPersonalInfo();
    }

    private void setupKeyboardListener() {
        KeyboardLayoutHelper layoutHelper = new KeyboardLayoutHelper(activity);
        layoutHelper.setKeyboardListener(new KeyboardChangeListener.Callback() {

            @Override
            public void onKeyboardChange(boolean shown, int height) {
                AppLog.logPotato(shown + "");
                keyboardVisible = shown;
            }
        });
    }

    @OnClick({R.id.toolbar_right, R.id.tv_img, R.id.tv_sex, R.id.tv_birthday, R.id.tv_name, R.id.tv_city, R.id.tv_signature})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // A new avatar is uploaded only if the picker returned paths and the crop file
                // exists with data. If the crop was cancelled, photoFile is 0 bytes and the save
                // goes straight to submitInfo with the old imgUrl. The upload branch reaches
                // submitInfo later, through onAvatarUploaded.
                if (selectedPhotos == null || selectedPhotos.size() <= 0 || photoFile == null || photoFile.length() <= 0) {
                    submitInfo();
                } else {
                    compressImage(photoFile);
                }
                break;
            case R.id.tv_img:
                checkPermissions();
                break;
            case R.id.tv_sex:
                showSexPicker();
                break;
            case R.id.tv_birthday:
                showBirthdayPicker();
                break;
        }
    }

    private void submitInfo() {
        // Kept in fields because onPersonalInfoSaved copies them into AppConfig after the save.
        nickName = tvName.getText().toString().trim();
        signature = tvSignature.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("nick_name", nickName);
        map.put("signature", signature);
        map.put("img", imgUrl);
        // Sex and birthday are sent as the text the pickers wrote into their fields, for example
        // the chosen sex label rather than an index.
        map.put("sex", tvSex.getText().toString().trim());
        map.put("city", tvCity.getText().toString().trim());
        map.put("birthday", tvBirthday.getText().toString().trim());
        mPresenter.editPersonal(map);
    }

    //性别选择
    private void showSexPicker() {
        if (sexPicker == null) {
            // options1 indexes this array, so the label shown in tvSex is the value that
            // submitInfo later sends.
            final String[] options = {"男", "女", "保密"};
            sexPicker = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View view) {
                    tvSex.setText(options[options1]);
                    // The toast shows the index, not the label: picking the second option shows 1.
                    CommonUtils.showToast(activity, "选中：" + options1);
                }
            }).setLineSpacingMultiplier(2.0f)
                    .setTitleBgColor(-1)
                    .setBgColor(Color.WHITE)
                    .setSubmitColor(ContextCompat.getColor(activity, R.color.mainColor))
                    .build();
            sexPicker.setPicker(Arrays.asList(options));
        }
        if(keyboardVisible){
            SoftKeyboardUtils.hideSoftInput(tvName,activity);
        }
        sexPicker.show();
    }

    //出生时间选择
    private void showBirthdayPicker() {
        if (birthdayPicker == null) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months start at 0, so this is 1 February 1900; selectedDate below is
            // likewise 1 February 1990.
            startDate.set(1900, 1, 1);
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.set(1990, 1, 1);
            //时间选择器
            Calendar endDate = Calendar.getInstance();
            birthdayPicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View view) {//选中事件回调
                        // Stored only as formatted text, which submitInfo reads back as birthday.
                        tvBirthday.setText(CommonUtils.formatDate(date));
                }
            })
                    .setLineSpacingMultiplier(2.0f)
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setTitleBgColor(-1)
                    .setBgColor(Color.WHITE)
                    .setSubmitColor(ContextCompat.getColor(activity, R.color.mainColor))
                    .build();
        }
        if(keyboardVisible){
            SoftKeyboardUtils.hideSoftInput(tvName,activity);
        }
        birthdayPicker.show();
    }

    @Override
    public void showPersonalInfo(PersonalInfoEntity personalInfoEntity) {
        // Keeping the loaded address means a save without a new photo resends the current avatar.
        imgUrl = personalInfoEntity.img;
        GlideUtils.loadCenterCropImage(activity, personalInfoEntity.img, imgIcon);
        tvName.setText(personalInfoEntity.nick_name);
        tvSex.setText(personalInfoEntity.sex);
        tvBirthday.setText(personalInfoEntity.birthday);
        tvCity.setText(personalInfoEntity.city);
        tvSignature.setText(personalInfoEntity.signature);
        showNormal();
    }

    @Override
    public void onAvatarUploaded(String url) {
        // The address is stored before submitInfo, so the profile save carries the newly uploaded
        // avatar.
        imgUrl = url;
        submitInfo();
    }

    @Override
    public void onPersonalInfoSaved() {
        //保存本地昵称、图像、签名
        AppConfig.userInfoChanged = true;
        // nickName and signature still hold the values captured by the last submitInfo call.
        AppConfig.nickName = nickName;
        AppConfig.signature = signature;
        AppConfig.avatar = imgUrl;
        //刷新融云用户信息
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(AppConfig.rongUserId, nickName, Uri.parse(imgUrl)));
    }

    private void compressImage(File file) {
        // With Luban, files below the ignoreBy size of 100 are not compressed. Paths rejected by
        // the filter (empty or ending in .gif) are also passed through uncompressed.
        Luban.with(activity)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(CommonUtils.getImageDirectory())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The dialog shown here is closed in onError on failure; on success the
                        // file goes to the presenter's upload.
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(File file) {
                        mPresenter.uploadAvatar(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelProgress();
                        CommonUtils.showToast(activity, e.toString());
                    }
                }).launch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 23 matches forResult(23) in openImagePicker, and only the first chosen image is
        // cropped. Code 2 is the crop result.
        if (requestCode == 23 && resultCode == RESULT_OK && data != null) {
            selectedPhotos = Matisse.obtainPathResult(data);
            if (selectedPhotos.size() > 0) { //选择成功
                cropImage(Matisse.obtainResult(data).get(0));
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) { //裁剪成功
            // Only the preview changes here; imgUrl keeps the old address until the upload
            // succeeds.
            GlideUtils.loadCenterCropImage(activity, photoFile, imgIcon);
        }
    }

    private void cropImage(Uri uri) {
        // Each crop gets a new timestamped name under NongBabi/Image on external storage, so
        // earlier crops are not overwritten.
        photoFile = new File(Environment.getExternalStorageDirectory()
                + "/NongBabi/Image/IMG_" + System.currentTimeMillis() + ".jpg");
        if (!photoFile.exists()) {
            // 在指定的文件夹中创建文件
            if (!photoFile.getParentFile().exists())
                photoFile.getParentFile().mkdirs();
            // A failure to create the file is only printed, and the crop is still started with
            // this file's Uri.
            try {
                photoFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cropUri = Uri.fromFile(photoFile);
        // When the crop result arrives under code 2, onActivityResult reloads the avatar from
        // photoFile.
        ImageCropHelper.cropImage(this, uri, cropUri, 1, 1, 480, 480, 2);
    }

    /**
     * 检查权限是否足够
     */
    private void checkPermissions() {
        // Collects only the permissions not yet granted. If all three are held, the picker opens
        // at once; otherwise request 1002 is sent and onRequestPermissionsResult opens the picker.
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
            openImagePicker();
        } else {
            ActivityCompat.requestPermissions(this
                    , permissions.toArray(new String[permissions.size()])
                    , 1002);
        }
    }

    /**
     * 打开图库选择图片
     */
    private void openImagePicker() {
        // Accepts JPEG, PNG, BMP and WEBP and allows taking a photo through the app's file
        // provider authority. The result returns under request code 23.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .countable(false)
                .capture(true)
                .showSingleMediaType(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true,
                        "com.dorbeza.nongbabi.fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(23);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1002) {
            boolean granted = false;
            boolean denied = false;
            // Each denied permission shows its own toast, a rationale or a hint to open settings.
            // The picker opens only if at least one permission was granted and none denied. An
            // empty result opens nothing, and storage granted with camera denied also opens
            // nothing.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = true;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        CommonUtils.showToast(activity, "打开相册需要申请存储权限和相机权限");
                    } else {
                        CommonUtils.showToast(activity, "请在应用管理中打开存储权限和相机权限");
                    }
                } else { //同意
                    granted = true;
                }
            }
            // 只打开一次图片选择页
            if (granted && !denied) {
                openImagePicker();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set on every text change; nothing shown here reads it.
        nameEdited = true;
        Editable editable = tvName.getText();
        String content = editable.toString().trim();
        // The cursor position is read before setText below resets the selection.
        int i = Selection.getSelectionEnd(editable);
        int len = 0;
        // Characters from 0x20 to 0x7a count 1 and every other character counts 2, capped at 20.
        // For example, "abc" followed by nine Chinese characters reaches 21 at index 11, so the
        // name is cut to "abc" plus eight characters, which weighs 19.
        for (int j = 0; j < content.length(); j++) {
            char temp = content.charAt(j);
            if (temp >= 0x0020 && temp <= 0x007a) {
                len++;
            } else {
                len += 2;
            }
            if (len > 20) {
                // The cut text comes from the trimmed content, so leading or trailing spaces are
                // dropped as well.
                String name = content.substring(0, j);
                // setText runs this watcher again; the shorter text weighs at most 20, so the
                // nested call makes no further cut.
                tvName.setText(name);
                Editable editable1 = tvName.getText();

                int newLen = editable1.length();

                // The cursor is clamped to the new length so setSelection never points past the
                // end.
                if (i > newLen) {
                    i = editable1.length();
                }

                Selection.setSelection(editable1, i);
                ToastUtil.showToast(activity, "最大长度为20个字符或10个汉字！");
                break;
            }
        }
    }
}
