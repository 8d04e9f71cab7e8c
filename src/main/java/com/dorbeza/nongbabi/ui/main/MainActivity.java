/*
 * Main screen: a bottom RadioGroup switches among four fragments in one container by hiding and
 * showing them, and the middle button opens a popup of release actions instead of a tab. The
 * screen connects to Rong IM with the stored token and keeps the unread-message badge current. It
 * feeds group and user info to RongIM by asking HomePresenter, whose replies arrive in
 * showGroupList and showUserInfo and refresh RongIM's caches. EventBus events trigger badge
 * refreshes and a delayed release popup, and AppConfig flags set by the login and register screens
 * make onResume reconnect. Image picking and recording pass a runtime permission check first.
 */
package com.dorbeza.nongbabi.ui.main;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.presenter.home.HomePresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.GroupEntity;
import com.dorbeza.nongbabi.data.entity.UserInfoEntity;
import com.dorbeza.nongbabi.event.AppEvent;
import com.dorbeza.nongbabi.event.ApplyImageEvent;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.ui.apply.activity.RecordActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseActivityActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseFoodActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseGoodActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseHomeStayActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseLandscapeActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseTrendsActivity;
import com.dorbeza.nongbabi.ui.apply.weight.ReleasePopup;
import com.dorbeza.nongbabi.ui.city.utils.CityUtils;
import com.dorbeza.nongbabi.ui.home.fragment.HomeFragment;
import com.dorbeza.nongbabi.ui.message.fragment.MsgFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.MineFragment;
import com.dorbeza.nongbabi.ui.trip.fragment.TripFragment;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideEngine;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.MainApplyPopup;
import com.dorbeza.nongbabi.weight.FadeAnimator;
import com.dorbeza.nongbabi.contract.group.GroupContract;
import com.lxj.xpopup.XPopup;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<HomePresenter> implements RadioGroup.OnCheckedChangeListener, GroupContract.GroupView {

    @BindView(R.id.fm)
    FrameLayout fm;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    @BindView(R.id.radio)
    RadioGroup radio;
    @BindView(R.id.rbtn_main_index)
    RadioButton rbtnMainIndex;
    @BindView(R.id.rbtn_main_trip)
    RadioButton rbtnMainTrip;
    @BindView(R.id.rbtn_main_apply)
    RadioButton rbtnMainApply;
    @BindView(R.id.rbtn_main_msg)
    RadioButton rbtnMainMsg;
    @BindView(R.id.rbtn_main_me)
    RadioButton rbtnMainMe;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    private BaseFragment currentFragment;
    private HomeFragment homeFragment;
    private TripFragment tripFragment;
    private MsgFragment msgFragment;
    private MineFragment mineFragment;
    /**
     * Position of the last real tab among radio's children: 0, 1, 3 and 4 are stored, never 2,
     * because the apply button only opens a popup; getChildAt uses it to re-check that tab, so the
     * values assume the buttons sit at those child positions.
     */
    private int currentTabIndex = 0;
    private DataManager dataManager;
    /**
     * Time of the first back press; a second press within 2000 ms of it exits.
     */
    private long lastBackPressTime = 0;
    private PopupWindow popupWindow;
    private ReleasePopup releasePopup;
    private File photoFile;
    /**
     * 0 opens the image picker, 1 opens RecordActivity; set before the permission check and read
     * again after permissions are granted, so it carries the choice across the asynchronous
     * request.
     */
    private int applyType = 0;
    private MainApplyPopup applyPopup;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
        // Paired with unregistration in onDestroy; the class has two subscriber methods, and
        // without registration neither event type would arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        // Only code 1 is handled, by refreshing the unread badge; other codes are ignored.
        if (event.code == 1) {
            refreshUnreadCount();
        }
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void initUI() {
        StatusBarUtils.applyStatusBarStyle(activity);
        // Forces the root layout to fill the parent height regardless of what the layout file set.
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        parent.setLayoutParams(lp);
        dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        connectRongIm();
        setupProviders();
        initFragments();
        // Groups are fetched only when a login token exists, while refreshLoginTime below is
        // called in either case.
        if (!TextUtils.isEmpty(AppConfig.token)) {
            mPresenter.getGroups();
        }
        mPresenter.refreshLoginTime();
    }

    private void setupProviders() {
        // Both providers return null, so RongIM gets no info synchronously; they start a presenter
        // request whose result lands in showGroupList or showUserInfo and is pushed into RongIM's
        // cache. The true flag asks RongIM to cache what it receives. The group provider reloads
        // all groups whatever groupId was asked for.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                AppLog.logVerbose("收到的群组Id:" + groupId);
                if (!TextUtils.isEmpty(AppConfig.token)) {
                    mPresenter.getGroups();
                }
                return null;
            }
        }, true);

        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                AppLog.logVerbose("收到的userId:" + userId);
                if (!TextUtils.isEmpty(AppConfig.token)) {
                    mPresenter.getUserInfo(userId);
                }
                return null;
            }
        }, true);
    }

    private void connectRongIm() {
        // The Rong token is re-read from storage on every call, so a newly stored token is picked
        // up when onResume calls this again; an empty token skips the connection and leaves the
        // badge as it is.
        AppConfig.rongToken = dataManager.getRongToken();
        if (TextUtils.isEmpty(AppConfig.rongToken)) return;
        RongIM.connect(AppConfig.rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // On success the Rong user id is stored in AppConfig, reconnectFlag is cleared and
                // the badge is refreshed at once.
                AppConfig.rongUserId = userId;
                AppConfig.reconnectFlag = 0;
                AppLog.logRong("连接融云成功:" + userId);
                refreshUnreadCount();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed connection (the network, say) keeps the login; only a wrong token ends it.
                AppLog.logRong("连接融云失败:" + errorCode.getMessage());
                CommonUtils.showToast(activity, "登录失败");
            }

            @Override
            public void onTokenIncorrect() {
                AppLog.logRong("融云Token错误");
                // A rejected token logs the user out locally: loginStatus becomes 0 and both
                // tokens are cleared in storage and in AppConfig, so later calls see no token and
                // skip group and user fetches.
                AppConfig.loginStatus = 0;
                dataManager.setToken("");
                dataManager.setRongToken("");
                AppConfig.token = "";
                AppConfig.rongToken = "";
                CommonUtils.showToast(activity, "登录失败");
            }
        });
    }

    private void refreshUnreadCount() {
        RongIM.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                AppLog.logRong("未读消息数：" + integer);
                // Badge rule: 0 or less hides it, 1 to 99 shows the number, anything above shows
                // 99+; for example 42 shows 42 and 150 shows 99+.
                if (integer > 0) {
                    tvMsgNumber.setText(integer > 99 ? "99+" : integer.toString());
                    tvMsgNumber.setVisibility(View.VISIBLE);
                } else {
                    tvMsgNumber.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                AppLog.logRong("未读消息数：" + errorCode.getMessage());
            }
        });
    }

    @Override
    protected void initData() {
        // Each tab fragment is created once and reused by switchFragment; initFragments relies on
        // homeFragment already being set here.
        homeFragment = HomeFragment.newInstance();
        tripFragment = TripFragment.newInstance(null, null);
        msgFragment = MsgFragment.newInstance(null, null);
        mineFragment = MineFragment.newInstance(null, null);
    }

    private void initFragments() {
        radio.setOnCheckedChangeListener(this);
        // Only the home fragment is added up front; the others are added on their first switch.
        getSupportFragmentManager().beginTransaction().add(R.id.fm, homeFragment).commit();
        currentFragment = homeFragment;
    }

    /**
     * Hides the current fragment and either adds the target on its first visit or shows it on
     * later ones, keeping every visited fragment alive in the container. Switching to the fragment
     * already current does nothing, which makes re-checking the same tab harmless.
     */
    private void switchFragment(BaseFragment fragment) {
        if (fragment != currentFragment) {
            if (!fragment.isAdded()) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(currentFragment)
                        .add(R.id.fm, fragment)
                        .commit();
            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .hide(currentFragment)
                        .show(fragment)
                        .commit();
            }
            currentFragment = fragment;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_main_index:
                switchFragment(homeFragment);
                currentTabIndex = 0;
                break;
            case R.id.rbtn_main_trip:
                switchFragment(tripFragment);
                currentTabIndex = 1;
                break;
            case R.id.rbtn_main_apply:
                // When checkIsLogin passes, the apply button never stays checked: the previous tab
                // is re-checked through currentTabIndex, which fires this listener for that tab,
                // and switchFragment ignores it because that fragment is already current; then the
                // popup opens.
                if (checkIsLogin()) {
                    rbtnMainApply.setChecked(false);
                    ((RadioButton) radio.getChildAt(currentTabIndex)).setChecked(true);
                    showApplyPopup();
                } else {
                    // Checking home re-enters this listener, which switches to the home fragment
                    // and sets the index to 0.
                    rbtnMainIndex.setChecked(true);
                }
                break;
            case R.id.rbtn_main_msg:
                if (checkIsLogin()) {
                    switchFragment(msgFragment);
                    currentTabIndex = 3;
                } else {
                    rbtnMainIndex.setChecked(true);
                }
                break;
            case R.id.rbtn_main_me:
                if (checkIsLogin()) {
                    switchFragment(mineFragment);
                    currentTabIndex = 4;
                } else {
                    rbtnMainIndex.setChecked(true);
                }
                break;
            default:
                break;
        }
    }

    private void showApplyPopup() {
        // A new popup and listener are built on each tap rather than reused.
        createApplyPopup();
        new XPopup.Builder(activity)
                .customAnimator(new FadeAnimator())
                .asCustom(applyPopup)
                .show();
    }

    private void createApplyPopup() {
        applyPopup = new MainApplyPopup(activity).setOnApplyItemClickListener(new MainApplyPopup.OnApplyItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                // Positions 0 and 1 go through the permission check with applyType 0 (images) or 1
                // (recording); 2 to 6 open release screens directly without permissions; other
                // positions do nothing.
                switch (position) {
                    case 0:
                        applyType = 0;
                        checkPermissions();
                        break;
                    case 2:
                        NavigationHelper.startActivity(activity, ReleaseActivityActivity.class);
                        break;
                    case 3:
                        NavigationHelper.startActivity(activity, ReleaseGoodActivity.class);
                        break;
                    case 4:
                        NavigationHelper.startActivity(activity, ReleaseFoodActivity.class);
                        break;
                    case 5:
                        NavigationHelper.startActivity(activity, ReleaseHomeStayActivity.class);
                        break;
                    case 6:
                        NavigationHelper.startActivity(activity, ReleaseLandscapeActivity.class);
                        break;
                    case 1:
                        applyType = 1;
                        checkPermissions();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        if (popupWindow != null && popupWindow.isShowing()) {
            CommonUtils.undimWindow(activity);
            popupWindow.dismiss();
        } else {
            handleBackPress();
        }
    }

    // 监听弹窗事件
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventRelease(MineScrollEvent event) {
        // The sticky event is removed as soon as it arrives, so a later registration does not get
        // the same popup again.
        EventBus.getDefault().removeStickyEvent(event);
        // Only type 6 shows the release popup. The three images are preloaded into Glide's cache
        // so the popup can show them without waiting; this needs entity.img to have at least one
        // element.
        if (event.type == 6) {
            if (event.entity != null) {
                Glide.with(this).load(event.entity.img.get(0).img).preload();
                Glide.with(this).load(event.entity.user_img).preload();
                Glide.with(this).load(event.entity.qrcode).preload();
            }

            // The popup waits one second and is shown only if MainActivity is still the top
            // activity, so it does not appear over another screen opened meanwhile; a null entity
            // skips preloading but is still handed to the popup.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isMainActivityTop()) {
                        releasePopup = (ReleasePopup) new XPopup.Builder(activity)
                                .asCustom(new ReleasePopup(activity));
                        releasePopup.setmEntity(event.entity);
                        releasePopup.show();
                    }
                }
            }, 1000);
        }
    }

    private boolean isMainActivityTop() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Reads the class name of the top activity in the most recent task and matches it by
        // substring, so any class whose name contains MainActivity counts.
        String currentStack = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
        if (currentStack.contains("MainActivity")) return true;
        return false;
    }

    private void handleBackPress() {
        // Example: a first press at 10000 ms shows the toast and stores 10000; a press at 11500 is
        // 1500 ms later, within 2000, so the activity finishes; a press at 12500 would instead
        // show the toast again and restart the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            CommonUtils.showToast(this, "再按一次后退键退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CityUtils.refresh(this);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // A login (loginFlag) or a register (reconnectFlag) has just closed: connect IM, and have
        // the home tab reload with the user's category.
        if (AppConfig.reconnectFlag == 1 || AppConfig.loginFlag == 1) {
            // Both flags are reset first so this block runs only once per login or register, even
            // though onResume runs on every return to this screen.
            AppConfig.loginFlag = 0;
            AppConfig.reconnectFlag = 0;
            AppConfig.refreshFlag = 1;
            connectRongIm();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 23 is the one openImagePicker passes to forResult. The paths go out as a sticky
        // event so ReleaseTrendsActivity, started just after, can still receive them once it is
        // running.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            EventBus.getDefault().postSticky(new ApplyImageEvent(mSelected));
            NavigationHelper.startActivity(activity, ReleaseTrendsActivity.class);
        } else if (requestCode == 1001 && resultCode == RESULT_OK && photoFile != null) {
            // A captured photo goes to the release screen the same way as picked images.
            AppLog.logVerbose(photoFile.getPath());
            List<String> captured = new ArrayList<>();
            captured.add(photoFile.getPath());
            EventBus.getDefault().postSticky(new ApplyImageEvent(captured));
            NavigationHelper.startActivity(activity, ReleaseTrendsActivity.class);
        }
    }

    private void openImagePicker() {
        // Picker limited to still image types, up to 20 picks with numbered selection, and an
        // in-picker camera whose file goes through the app's file provider authority; results
        // return to onActivityResult with code 23.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.BMP, MimeType.WEBP))
                .countable(true)
                .capture(true)
                .showSingleMediaType(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.dorbeza.nongbabi.fileprovider"))
                .maxSelectable(20)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())//图片加载引擎
                .forResult(23);
    }

    /**
     * Collects only the permissions not yet granted: storage and camera always, audio only for
     * recording. If none are missing the target opens at once; otherwise the answer comes back
     * under code 1002 in onRequestPermissionsResult.
     */
    private void checkPermissions() {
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
        if (applyType == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        if (!permissions.isEmpty()) {
            String[] request = new String[permissions.size()];
            permissions.toArray(request);
            ActivityCompat.requestPermissions(this, request, 1002);
        } else {
            openApplyTarget();
        }
    }

    private void openApplyTarget() {
        if (applyType == 0) {
            openImagePicker();
        } else {
            NavigationHelper.startActivity(activity, RecordActivity.class);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1002:
                // open the target only once, after every requested permission was granted
                boolean allGranted = grantResults.length > 0;
                // An empty result array, as when the request is interrupted, leaves allGranted
                // false; each denied permission produces its own toast, whose text depends on
                // whether Android would show a rationale for it.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        allGranted = false;
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            CommonUtils.showToast(activity, "打开相册需要申请存储权限和相机权限");
                        } else {
                            CommonUtils.showToast(activity, "请在应用管理中打开存储权限和相机权限");
                        }
                    }
                }
                if (allGranted) {
                    openApplyTarget();
                }

                break;
            default:
                break;
        }
        // The base class is called for every request code, after this class's own handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showGroupList(List<GroupEntity> groupEntities) {
        for (GroupEntity entity : groupEntities) {
            // Each group is pushed into RongIM's cache keyed by its Rong id, with its image string
            // parsed as a Uri.
            RongIM.getInstance().refreshGroupInfoCache(new Group(entity.rongy_id, entity.name, Uri.parse(entity.img)));

        }
    }

    @Override
    public void showUserInfo(UserInfoEntity entity) {
        // Answers the lookup started in the user info provider, so RongIM's cache holds the name
        // and image for that user id.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(entity.user_id, entity.nick_name, Uri.parse(entity.img)));
    }
}
