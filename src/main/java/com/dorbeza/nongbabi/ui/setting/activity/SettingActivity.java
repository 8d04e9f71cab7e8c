/*
 * Builds the settings screen as a list of SettingEntity rows shown through SettingAdapter, with a
 * logout footer below them. initData fills the row list and initUI hands it to the adapter. A
 * single item-click listener routes each tap by the row entity's position code to another screen,
 * a share action or a cache clear, and for the last row it runs an update check through
 * UpdatePresenter. When the presenter reports a newer version, showUpdateInfo shows a
 * non-cancelable dialog whose confirm button opens an app market if one is installed and otherwise
 * the download link.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract2.UpdateContract;
import com.dorbeza.nongbabi.data.entity.SettingEntity;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;
import com.dorbeza.nongbabi.presenter3.UpdatePresenter;
import com.dorbeza.nongbabi.ui.setting.adapter.SettingAdapter;
import com.dorbeza.nongbabi.ui.setting.adapter.SettingItemDecoration;
import com.dorbeza.nongbabi.utils.AppMarketUtils;
import com.dorbeza.nongbabi.utils.CacheManager;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity<UpdatePresenter> implements UpdateContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.parent_toolbar)
    AppBarLayout parentToolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Shared by the adapter and the click listener; the listener indexes it by adapter position,
     * so its order must match what the adapter displays.
     */
    private List<SettingEntity> settingItems;
    private SettingAdapter settingAdapter;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }


    @Override
    protected void initToolbar() {
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(R.string.setting);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setToolbarPadding(activity, mToolbar);
        initAdapter();
    }


    /**
     * Uses settingItems as given, so initData must already have filled it; the footer and the
     * item-click wiring are set up here once.
     */
    private void initAdapter() {
        settingAdapter = new SettingAdapter(settingItems);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(settingAdapter);
        recycler.addItemDecoration(new SettingItemDecoration());

        // Inflated without a parent, so its size comes from the explicit layout params below: full
        // width, and 43dp converted to pixels for the height.
        View footer = LayoutInflater.from(activity).inflate(R.layout.footer_exit, null,false);
        footer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(43.0F)));

        settingAdapter.addFooterView(footer);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.logout(activity);
            }
        });
        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last row starts an update check before the switch runs; with twelve rows
                // that is index 11, whose entity code 12 has no case body of its own.
                if (position == settingItems.size() - 1) {//此位置为版本检测
                    mPresenter.checkUpdate();
                }
                // Switches on the entity's own code rather than the list index. The codes skip 8,
                // so from the ninth row on the code is one more than the index; for example, index
                // 8 carries code 9.
                switch (settingItems.get(position).position) {
                    case 0: //编辑个人资料
                        NavigationHelper.startActivity(activity, EditPersonalActivity.class);
                        break;
                    case 1: //出行信息
                        NavigationHelper.startActivity(activity, TravelActivity.class);
                        break;
                    case 2: //收货地址
                        NavigationHelper.startActivity(activity, ShippngAddressActivity.class);
                        break;
                    case 3: //申请乡村合伙人
                        // Certain account categories get a toast and no navigation; return leaves
                        // the listener without starting ApplyPartnerActivity.
                        if (AppConfig.category == 3 || AppConfig.category == 4) {
                            CommonUtils.showToast(activity, "社区合伙人不能申请");
                            return;
                        }
                        NavigationHelper.startActivity(activity, ApplyPartnerActivity.class);
                        break;
                    case 4: //账号绑定设置
                        NavigationHelper.startActivity(activity, AccountBindActivity.class);
                        break;
                    case 5: //通知设置
                        // The int extra chooses which preference NotificationActivity edits: 0
                        // here, and 1 for the next case.
                        NavigationHelper.startActivityWithInt(activity, NotificationActivity.class, 0);
                        break;
                    case 6: //隐私设置
                        NavigationHelper.startActivityWithInt(activity, NotificationActivity.class, 1);
                        break;
                    case 7: //清除缓存
                        CacheManager.getInstance().clearCache(activity);
                        // List index 7 and code 7 coincide because the codes skip only after 7.
                        // Both the list copy and the adapter row are replaced so that the shown
                        // size and the stored row stay in step.
                        settingItems.set(7, new SettingEntity(7, "清除缓存", "0.0B"));
                        settingAdapter.setData(7, new SettingEntity(7, "清除缓存", "0.0B"));
                        CommonUtils.showToast(activity, "清理完成");
                        break;
                    case 9: //推荐好友
                        NavigationHelper.shareRegisterInvite(activity);
                        break;
                    case 10:  //问题反馈
                        NavigationHelper.startActivity(activity, FeedbackActivity.class);
                        break;
                    case 11://关于我们
                        break;
                    case 12: //版本检测

                        break;
                }
            }
        });

    }


    @Override
    protected void initData() {
        settingItems = new ArrayList<>();
        settingItems.add(new SettingEntity(0, "个人资料", ""));
        settingItems.add(new SettingEntity(1, "常用信息", ""));
        settingItems.add(new SettingEntity(2, "收货地址", ""));
        settingItems.add(new SettingEntity(3, "申请乡村合伙人", ""));
        settingItems.add(new SettingEntity(4, "账号绑定设置", ""));
        settingItems.add(new SettingEntity(5, "通知设置", ""));
        settingItems.add(new SettingEntity(6, "隐私设置", ""));
        // The cache size is read once here, so afterwards the row changes only when the
        // clear-cache case replaces it.
        settingItems.add(new SettingEntity(7, "清除缓存", CacheManager.getInstance().getCacheSize(activity)));
        settingItems.add(new SettingEntity(9, "推荐好友", ""));
        settingItems.add(new SettingEntity(10, "问题反馈", ""));
        settingItems.add(new SettingEntity(11, "关于我们", ""));
        // The version label is built by prefixing the version name with v; for example, 1.2 shows
        // as v1.2.
        settingItems.add(new SettingEntity(12,"版本检测" ,"v"+ CommonUtils.getVersionName()));
    }

    @Override
    public void showUpdateInfo(final UpdateEntity updateEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("检查到新版本");
        builder.setMessage(updateEntity.content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Prefers the first installed app market package; only when none is found does it
                // open download_url through an ACTION_VIEW intent.
                List<String> list  = AppMarketUtils.getAppMarketPackages(activity);
                if(list.size()>0){
                    AppMarketUtils.openAppMarket(activity,activity.getPackageName(),list.get(0));
                }else {
                    Uri uri = Uri.parse(updateEntity.download_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        // Not cancelable, so the dialog closes only through its single confirm button.
        builder.setCancelable(false);
        builder.show();
    }
}
