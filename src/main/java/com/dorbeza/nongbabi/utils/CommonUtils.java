/*
 * Static helpers for the app's screens: toasts, dp-to-pixel sizes, and network, GPS and status-bar
 * queries. They also dim the window, run a 60-second countdown on a button, build and save
 * external-storage image paths, and read and compare versions. The rest clean up text: HTML,
 * whitespace and full-width characters. Several methods read resources through the application
 * singleton rather than a passed context, so that singleton must exist before they run. The
 * methods share no state; the only pairing is dimWindow with undimWindow, which set and restore
 * the same window alpha.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.umeng.socialize.utils.ContextUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common utils
 */

public class CommonUtils {

    /**
     * Toast
     *
     * @param context 上下文
     * @param text    Toast值
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * dp2px
     *
     * @param dp dp
     * @return px
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8 px.
        float scale = NongBaBiApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 判断是否有网络
     *
     * @return 有无网络
     */
    public static boolean isNetworkAvailable() {
        Context context = NongBaBiApp.getInstance().getApplicationContext();
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        assert connectivity != null;
        // True when any network is reported as active; whether it is connected or reaches the
        // internet is not checked.
        return connectivity.getActiveNetworkInfo() != null;
    }

    /**
     * 获取状态栏高度
     *
     * @param context Context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // The result stays -1 when the platform has no status_bar_height dimension.
        int result = -1;
        //获取status_bar_height资源的ID 
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值 
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        Log.e("WangJ", "状态栏-方法1:" + result);
        return result;
    }

    /**
     * 设置背景为灰色
     */
    public static void dimWindow(Context context) {
        // The context must be an Activity or the cast throws; undimWindow puts the alpha back to 1
        // on the same window.
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.3f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 关闭后恢复背景为正常色
     */
    public static void undimWindow(Context context) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 判断GPS是否打开
     *
     * @return 打开true
     */
    public static boolean isGpsEnabled(Context context) {
        // Only the GPS provider is checked, so network-based location being on still returns
        // false.
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 开始计数
     *
     * @param textView TextView
     */
    public static void startCountDown(final TextView textView) {
        // 60500 ms at 1000 ms intervals: a tick with 60500 ms left shows 60 and one with 59480
        // left shows 59, so the label counts down from 60. The view stays disabled until onFinish
        // re-enables it with a fixed label.
        CountDownTimer countDownTimer = new CountDownTimer(60500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished / 1000;
                String str = i + "";
                textView.setText(str);
                textView.setEnabled(false);
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText("获取");
            }
        };
        countDownTimer.start();
    }

    /**
     * 开始计数
     *
     * @param textView TextView
     */
    public static void startCountDown(final TextView textView, final String buttonText) {
        // Same countdown as the method above, but onFinish restores the caller's buttonText
        // instead of a fixed label.
        CountDownTimer countDownTimer = new CountDownTimer(60500, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                int i = (int) millisUntilFinished / 1000;
                String str = i + "";
                textView.setText(str);
                textView.setEnabled(false);
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(buttonText);
            }
        };
        countDownTimer.start();
    }

    /**
     * 获得图片目录,不存在时创建
     *
     * @return 路径
     */
    public static String getImageDirectory() {
        String sdcard = Environment.getExternalStorageDirectory().toString();
        String dirPath = "/NongBabi/image/";
        String path = sdcard + dirPath;
        File dir = new File(path);
        // The returned path ends with '/' so a file name can be appended directly; the directory
        // is created on the first call if it is absent.
        if (!dir.exists())
            dir.mkdirs();
        return path;
    }

    /**
     * 跳转至Item
     *
     * @param manager LinearLayoutManager
     * @param mRv     RecyclerView
     * @param n       位置
     */
    public static void scrollToItem(LinearLayoutManager manager, RecyclerView mRv, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // An item at or above the first visible position, or below the last, is brought into view
        // by scrollToPosition; a visible item is instead scrolled so its top meets the list's top.
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first attached child, hence n - firstItem: with firstItem
            // 4 and n 6, the third child is used.
            int top = mRv.getChildAt(n - firstItem).getTop();
            mRv.scrollBy(0, top);
        } else {
            mRv.scrollToPosition(n);
        }
    }

    /**
     * 获取版本名
     *
     * @return 版本名
     */
    public static String getVersionName() {
        // This default is returned when the package lookup fails.
        String versionName = "1.0.0";
        PackageManager packageManager = NongBaBiApp.getInstance().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(ContextUtil.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 判断新版本
     *
     * @param oldVersionNumber 当前版本号
     * @param newVersionNumber 新版本号
     * @return 新版本号更大时为true
     */
    public static boolean isVersionNewer(String oldVersionNumber,
                                         String newVersionNumber) {
        // Dot-separated parts compare in turn, numbers by value ("1.10.0" is newer than "1.9.0");
        // equal versions or a null on either side give false.
        if (oldVersionNumber == null || newVersionNumber == null) return false;
        String[] olds = oldVersionNumber.split("\\."), news = newVersionNumber.split("\\.");
        for (int i = 0; i < Math.min(olds.length, news.length); i++) {
            // BigInteger avoids overflow on long digit runs. Parts that are not all digits compare
            // as strings, so "b" is newer than "a".
            int c = olds[i].matches("\\d+") && news[i].matches("\\d+")
                    ? new BigInteger(news[i]).compareTo(new BigInteger(olds[i]))
                    : news[i].compareTo(olds[i]);
            if (c != 0) return c > 0;
        }
        // When all shared parts are equal, the longer version wins: "1.0.1" is newer than "1.0",
        // but "1.0" is not newer than "1.0.0".
        return news.length > olds.length;
    }

    /**
     * 时间格式化展示
     *
     * @param date 时间
     * @return String
     */
    public static String formatDate(Date date) {
        // A new formatter on each call keeps every instance on one thread; it formats in the
        // default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * 读取Asset文件夹下的TXT文件
     */
    public static String readAssetFile(String fileName, Context context) {
        StringBuilder str = new StringBuilder();
        try {
            AssetManager am = context.getAssets();//获得该应用的AssetManager
            BufferedReader bReader = new BufferedReader(new InputStreamReader(am.open(fileName)));

            String readLine;
            while ((readLine = bReader.readLine()) != null) {
                // Lines are joined with no separator, so the asset's line breaks are lost. On
                // IOException the text read so far, possibly empty, is returned.
                str.append(readLine);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return str.toString();
    }

    /**
     * 将</p>替换为换行
     */
    public static String convertParagraphTags(String HTMLContent) {
        // Only the exact lowercase "</p>" is replaced and opening <p> tags stay; a null argument
        // throws.
        return HTMLContent.replace("</p>", "\n");
    }

    /**
     * 去除HTML中的script、style、标签及转义字符
     */
    public static String stripHtml(String content) {
        String str = null;
        // A null input returns null, while any exception during stripping returns an empty string.
        if (content == null) return str;
        // Script and style blocks go first: the general tag pattern alone would drop their tags
        // but leave the code between them as text.
        try {
            //去掉所有script脚本
            Pattern SCRIPT = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>",
                    Pattern.CASE_INSENSITIVE);
            Matcher mScript = SCRIPT.matcher(content);
            content = mScript.replaceAll("");


            //去掉所有CSS脚本
            Pattern STYLECSS = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>",
                    Pattern.CASE_INSENSITIVE);
            Matcher mCSS = STYLECSS.matcher(content);
            content = mCSS.replaceAll("");
            //定义HTML标签的正则表达式
            Pattern pHTML = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
            // Every remaining "<...>" sequence is removed whatever its tag name, keeping the text
            // between tags.
            Matcher mHTML = pHTML.matcher(content);
            //去除标签
            content = mHTML.replaceAll("");
            //去除HTML转义字符
            Pattern pHTMl2 = Pattern.compile("\\&[a-zA-Z]{1,10};", Pattern.CASE_INSENSITIVE);
            // Named entities of 1 to 10 letters, such as "&nbsp;", are deleted rather than
            // decoded; numeric forms such as "&#39;" do not match.
            Matcher mHTML2 = pHTMl2.matcher(content);
            return mHTML2.replaceAll("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 去除字符串中的空格,回车,换行符,制表符
     *
     * @param str String
     * @return String
     */
    public static String removeWhitespace(String str) {
        String dest = "";
        if (str != null) {
            // The \s* alternative also removes spaces and other whitespace; where it matches empty
            // text, replaceAll deletes nothing. For example "a b\tc\r\n" becomes "abc", and null
            // gives "".
            Pattern p = Pattern.compile("\r\n|\t|\r|\n|\\s*");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串
     */
    public static String toHalfWidth(String input) {
        // A null input throws.
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000 is the full-width space and maps to an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // Full-width forms U+FF01 to U+FF5E sit 65248 above ASCII '!' to '~': full-width
                // 'A' (65313) minus 65248 gives 65, which is 'A'.
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);

        return returnString;
    }

    /**
     * 保存图片
     *
     * @param bitmap Bitmap
     * @return 保存的位置
     */
    public static String saveBitmap(Bitmap bitmap) {
        String myDir = "";
        String fileName = "";
        FileOutputStream fq = null;
        try {
            // When external storage is not mounted, nothing is written and "" is returned.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                myDir = Environment.getExternalStorageDirectory()
                        + "/NongBabi/" + "Image" + "/";
                // The name carries the current time in milliseconds, so saves made in different
                // milliseconds get distinct names.
                fileName = "VID_IMG_" + System.currentTimeMillis() + ".jpg";
                File file = new File(myDir + File.separator + fileName);

                if (!file.exists()) {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    try {
                        file.createNewFile();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                fq = new FileOutputStream(file);

                // Quality is 80 of 100. A false return from compress is turned into an exception
                // so that the catch clears the path.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fq)) {
                    throw new IOException("not written: " + file);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing usable was saved, so the caller gets "" as when storage is not mounted.
            myDir = "";
            fileName = "";
        } finally {
            try {
                if (fq != null) {
                    fq.flush();
                    fq.close();
                }
                // The bitmap is recycled on every path, success or failure, so the caller must not
                // draw or reuse it afterwards.
                bitmap.recycle();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned only when the file was opened and written.
        return myDir + fileName;
    }

    /**
     * 判断当前是否为夜间(18点至次日6点)
     *
     * @return 夜间true
     */
    public static boolean isNightTime() {
        String p = "HH";
        SimpleDateFormat sdf = new SimpleDateFormat(p);
        String currentTime = sdf.format(new Date());

        // "HH" yields 0 to 23 in the default time zone: 17 gives false, 18 gives true, 5 gives
        // true and 6 gives false.
        int time = Integer.parseInt(currentTime);
        if (time >= 0 && time < 6) {
            return true;
        } else if (time >= 18 && time < 24) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断触摸点是否在EditText之外
     *
     * @param v     View
     * @param event MotionEvent
     * @return 在EditText之外true
     */
    public static boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // These are the window coordinates of the view's top-left corner, and the event's x
            // and y are compared with them, so the event must use the same window coordinate
            // space.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on the edge counts as outside. A null
            // view, or one that is not an EditText, returns false.
            boolean isClickEditText = event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom;
            // 点击edittext
            if (isClickEditText) {
                return false;

            }
            return true;
        }
        return false;
    }

    /**
     * 根据合伙人类型与等级设置图标
     */
    public static void setPartnerIcon(ImageView imageView, int type, int level) {
        // The view is shown before the type check, so an unknown type, or type 3 with a level
        // other than 1 to 3, leaves it visible with whatever image it had.
        imageView.setVisibility(View.VISIBLE);
        if (type == 2) {
            imageView.setImageResource(R.mipmap.partner_rural);
        } else if (type == 4) {
            imageView.setImageResource(R.mipmap.partner_official);
        } else if (type == 3) {
            if (level == 1) {
                imageView.setImageResource(R.mipmap.partner_city_1);
            } else if (level == 2) {
                imageView.setImageResource(R.mipmap.partner_city_2);
            } else if (level == 3) {
                imageView.setImageResource(R.mipmap.partner_city_3);
            }
        }
    }
}
