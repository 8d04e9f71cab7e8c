package com.dorbeza.nongbabi.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppMarketUtils {


    /**
     * Matches come back in the order the package manager reports them, not in the order of the
     * fixed list. A store with several matching activities appears once per activity. A null
     * context, or no app that handles the link, gives an empty list.
     */
    public static ArrayList<String> getAppMarketPackages(Context context) {
        ArrayList<String> marketArray = new ArrayList<>();
        marketArray.add("com.xiaomi.market");
        marketArray.add("com.meizu.mstore");
        marketArray.add("com.oppo.market");
        marketArray.add("com.bbk.appstore");
        marketArray.add("com.huawei.appmarket");
        marketArray.add("com.pp.assistant");
        ArrayList<String> packageArray = new ArrayList<>();
        if (context == null) {
            return packageArray;
        }
        //------------------------得到所有能打开market链接的应用-------------------------
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // The id is left empty because only the apps that accept the market scheme matter here,
        // not a real app page.
        intent.setData(Uri.parse("market://details?id="));
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        if (infos == null || infos.size() == 0) {
            return packageArray;
        }
        for (int i = 0, size = infos.size(); i < size; i++) {
            String packname = "";
            try {
                packname = infos.get(i).activityInfo.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(packname)) {
                packageArray.add(packname);
            }
        }
        // 只保留marketArray中已知的应用市场
        packageArray.retainAll(marketArray);

        return packageArray;
    }

    /**
     * 打开应用市场
     *
     * @param context            上下文
     * @param applicationPackage 包名
     * @param marketPackage      渠道
     */
    public static void openAppMarket(Context context,
                                     String applicationPackage,
                                     String marketPackage) {
        try {
            if (TextUtils.isEmpty(applicationPackage)) {
                return;
            }

            Uri uri = Uri.parse("market://details?id=" + applicationPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no store named, the system resolves the link to any app that handles it.
            if (!TextUtils.isEmpty(marketPackage)) {
                intent.setPackage(marketPackage);
            }
            // A context that is not an Activity needs a new task to start an activity. If no store
            // handles the link, the resulting exception is caught below and only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
