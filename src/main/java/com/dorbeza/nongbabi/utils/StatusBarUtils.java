package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: a transparent status bar the content draws under, dark or light status bar
 * text, and padding a top view by the status bar height. The screens call these operations under
 * several names; each name below delegates to one of the few implementations at the top.
 */
public class StatusBarUtils {

    /**
     * Makes the status bar transparent and lets the layout extend beneath it.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark status bar text and icons when dark is true, light ones otherwise. Where the system
     * cannot draw dark text, the status bar is tinted black with the given alpha instead, so light
     * text stays readable.
     */
    public static void setStatusBarDark(Activity activity, boolean dark, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        } else if (dark) {
            setStatusBarColor(activity, Color.TRANSPARENT, alpha);
        }
    }

    /**
     * Sets the status bar color, darkened towards black by alpha (0 keeps the color as it is).
     */
    public static void setStatusBarColor(Activity activity, int color, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int a = Color.alpha(color);
            int blended = Color.argb(Math.round(a + (255 - a) * alpha),
                    Math.round(Color.red(color) * (1 - alpha)),
                    Math.round(Color.green(color) * (1 - alpha)),
                    Math.round(Color.blue(color) * (1 - alpha)));
            activity.getWindow().setStatusBarColor(blended);
        }
    }

    /**
     * Adds the status bar height to the view's top padding, and to its height when that is fixed,
     * so its content sits below a transparent status bar.
     */
    public static void setPaddingTop(Activity activity, View view) {
        setPaddingTop(activity, view, 0);
    }

    private static void setPaddingTop(Activity activity, View view, int extra) {
        int inset = Math.max(CommonUtils.getStatusBarHeight(activity), 0) + extra;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += inset;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + inset,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setAppBarPadding(Activity activity, View appBarLayout, int extraPx) {
        setPaddingTop(activity, appBarLayout, extraPx);
    }

    // Names of the transparent status bar.
    public static void setStatusBarTransparent(Activity activity) { setTransparent(activity); }
    public static void initStatusBar(Activity activity) { setTransparent(activity); }
    public static void setupStatusBar(Activity activity) { setTransparent(activity); }
    public static void setTransparentStatusBar(Activity activity) { setTransparent(activity); }
    public static void setTranslucent(Activity activity) { setTransparent(activity); }
    public static void applyStatusBar(Activity activity) { setTransparent(activity); }
    public static void setStatusBarStyle(Activity activity) { setTransparent(activity); }
    public static void setTranslucentStatusBar(Activity activity) { setTransparent(activity); }
    public static void setImmersive(Activity activity) { setTransparent(activity); }
    public static void setStatusBarMode(Activity activity) { setTransparent(activity); }
    public static void setTranslucentStatus(Activity activity) { setTransparent(activity); }
    public static void setTransparentStatus(Activity activity) { setTransparent(activity); }
    public static void transparentStatusBar(Activity activity) { setTransparent(activity); }
    public static void translucent(Activity activity) { setTransparent(activity); }
    public static void applyStatusBarStyle(Activity activity) { setTransparent(activity); }
    public static void immersive(Activity activity) { setTransparent(activity); }

    // Names of dark text (for a light status bar) and of light text.
    public static void setLightMode(Activity activity) { setStatusBarDark(activity, true, 0f); }
    public static void setStatusBarDarkText(Activity activity) { setStatusBarDark(activity, true, 0f); }
    public static void setStatusBarLightMode(Activity activity) { setStatusBarDark(activity, true, 0f); }
    public static void darkMode(Activity activity) { setStatusBarDark(activity, true, 0f); }
    public static void setDarkMode(Activity activity) { setStatusBarDark(activity, false, 0f); }
    public static void setStatusBarStyle(Activity activity, boolean dark, float alpha) { setStatusBarDark(activity, dark, alpha); }
    public static void setStatusBarAlpha(Activity activity, boolean dark, float alpha) { setStatusBarDark(activity, dark, alpha); }
    public static void setDarkMode(Activity activity, boolean dark, float alpha) { setStatusBarDark(activity, dark, alpha); }
    public static void resetStatusBarAlpha(Activity activity, int color, float alpha) { setStatusBarColor(activity, color, alpha); }

    // Names of the status bar padding.
    public static void setToolbarPadding(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void fitToolbar(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setStatusBarPadding(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setupToolbar(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void offsetTopView(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setStatusBarToolbar(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setTopPadding(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setTopInset(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void addStatusBarPadding(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void adjustForStatusBar(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void fitStatusBarPadding(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void fitTitleView(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void fitTopView(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void offsetViewForStatusBar(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setToolbarInset(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setToolbarMargin(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setViewPadding(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void adjustToolbar(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void adjustView(Activity activity, View view) { setPaddingTop(activity, view); }
    public static void setPaddingSmart(Activity activity, View view) { setPaddingTop(activity, view); }
}
