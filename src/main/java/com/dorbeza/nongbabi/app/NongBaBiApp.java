/*
 * Sets up app-wide services once when the process starts: the RongIM chat kit with its listeners
 * and a replaced extension module, the WeChat API, the Dagger component, Umeng analytics and share
 * keys, the saved login token, the default pull-to-refresh header and the city picker. The
 * instance is kept in a static field. Through it, other code reaches the component, the WeChat API
 * and the activity most recently created or resumed.
 */
package com.dorbeza.nongbabi.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.dagger.component.AppComponent;
import com.dorbeza.nongbabi.dagger.component.DaggerAppComponent;
import com.dorbeza.nongbabi.dagger.modules.AppModule;
import com.dorbeza.nongbabi.dagger.modules.NetworkModule;
import com.dorbeza.nongbabi.event.AppEvent;
import com.dorbeza.nongbabi.receiver.KickedOfflineListener;
import com.dorbeza.nongbabi.ui.city.helper.CityPickerHelper;
import com.dorbeza.nongbabi.ui.conversation.plugin.ConversationExtensionModule;
import com.dorbeza.nongbabi.utils.AppLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NongBaBiApp extends MultiDexApplication {
	/**
	 * Assigned at the start of onCreate and returned by getInstance; it is null until onCreate has
	 * run.
	 */
	private static NongBaBiApp instance;
	private AppComponent appComponent;
	private CityPickerHelper cityPickerHelper;
	private static IWXAPI wxApi;
	/**
	 * Written only by the lifecycle callbacks below and read through getCurrentActivity.
	 */
	private Activity currentActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the setup steps, so each step and each callback it registers can reach
		// the application through getInstance.
		instance = this;
		initRongIm();
        initWeChat();
		// Builds the component from this application and AppConfig.END_POINT; it must run before
		// initToken, which reads the token through this component.
		initDagger();
		initPlaceholder();
		initAnalytics();
		initToken();
		initSmartRefresh();
		initCityPicker();

		registerActivityCallbacks();
	}

	private void registerActivityCallbacks() {
		registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				currentActivity=activity;
			}

			@Override
			public void onActivityStarted(Activity activity) {

			}

			@Override
			public void onActivityResumed(Activity activity) {
				// Creation and resuming set it, so it holds the screen in front.
				currentActivity=activity;
			}

			@Override
			public void onActivityPaused(Activity activity) {

			}

			@Override
			public void onActivityStopped(Activity activity) {

			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

			}

			@Override
			public void onActivityDestroyed(Activity activity) {

			}
		});

	}

	private void initCityPicker() {
		cityPickerHelper=new CityPickerHelper(getApplicationContext());
		cityPickerHelper.init();
	}

	private void initRongIm() {
		RongIM.init(this);
		// 设置接收消息的监听器。
		RongIM.setOnReceiveMessageListener(
				new RongIMClient.OnReceiveMessageListener() {
					@Override
					public boolean onReceived(Message message, int i) {
						// Logs the message, then posts an AppEvent with code 1 on the default
						// EventBus so subscribers learn of the new message, then cancels any
						// running vibration if the service exists.
						AppLog.logRong("接收消息："+message.toString());
						EventBus.getDefault().post(new AppEvent(1,null));
						Vibrator vibrator = (Vibrator)
								NongBaBiApp.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
                        if(vibrator!=null){
                            vibrator.cancel();
                        }
						return true;
					}
				}
		);

		// 监听与融云服务器的连接状态
		RongIM.setConnectionStatusListener(new KickedOfflineListener());

		//在kit中 IMKit 提供了一个默认的模块DefaultExtensionModule，所以在自己定义模块的时候，应该先unregister(移除)掉旧的模块，然后register(注册)自己自定义的模块。
		List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
		// The kit's DefaultExtensionModule is replaced by ConversationExtensionModule only when it
		// is found; if the list is null or holds no default module, nothing is registered.
		IExtensionModule defaultModule = null;
		if (moduleList != null) {
			for (IExtensionModule module : moduleList) {
				if (module instanceof DefaultExtensionModule) {
					defaultModule = module;
					break;
				}
			}
			if (defaultModule != null) {
				RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
				//注册我们自定义的模块，使用自定义模块替换掉了原来的默认模块。
				RongExtensionManager.getInstance().registerExtensionModule(new ConversationExtensionModule());
			}
		}
	}

	private void initSmartRefresh() {
		//设置全局默认配置（优先级最低，会被其他设置覆盖）
		SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				//全局设置主题颜色,背景和进度颜色
				layout.setPrimaryColorsId(android.R.color.white, R.color.mainColor);
				//指定为经典Header
				return new ClassicsHeader(context);
			}
		});
	}

	private void initToken() {
		// Copies the stored token into the static AppConfig field; appComponent is null here
		// unless initDagger has already run.
		AppConfig.token=appComponent.getDataManager().getToken();
	}

    private void initWeChat() {
	    wxApi = WXAPIFactory.createWXAPI(this, null);
	    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * Returns null until onCreate has run initWeChat.
     */
    public static IWXAPI getWxApi(){
	    return wxApi;
    }

	public DisplayMetrics getDisplayMetrics(){
		return getResources().getDisplayMetrics();
	}

	/**
	 * 设置友盟的各种值
	 */
	private void initAnalytics() {
		AppLog.logPotato("渠道"+AnalyticsConfig.getChannel(this));
        // Stores the same prefixed channel text that the line above logs.
        AppConfig.channel="渠道"+AnalyticsConfig.getChannel(this);
		// Umeng is initialised with the channel read from AnalyticsConfig, so analytics are
		// reported per channel.
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AnalyticsConfig.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, null);
		UMConfigure.setEncryptEnabled(true);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
		UMConfigure.setLogEnabled(true);
	}

	private void initPlaceholder() {
	}

	private void initDagger() {
		appComponent = DaggerAppComponent.builder()
				.appModule(new AppModule(this))
				.networkModule(new NetworkModule(AppConfig.END_POINT))
				.build();
	}

	/**
	 * Synchronized getter of the static instance.
	 */
	public static synchronized NongBaBiApp getInstance() {
		return instance;
	}

	public AppComponent getAppComponent() {
		return appComponent;
	}

	public Activity getCurrentActivity(){
		return currentActivity;
	}
}
