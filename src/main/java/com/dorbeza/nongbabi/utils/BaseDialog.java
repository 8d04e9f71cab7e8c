/*
 * Builds a dialog from a Builder's settings. The Builder collects layout, size and click settings,
 * create copies them into a BaseDialog, and onCreate applies them when the dialog is first shown.
 * The window size comes from a fixed pixel width or height if one is set, otherwise from a
 * fraction of the screen, otherwise wrap-content. Up to three child views get click handling: the
 * first runs its listener or else dismisses, the second always dismisses, and the third runs its
 * listener.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dorbeza.nongbabi.R;

public class BaseDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private float heightRatio;
    private float widthRatio;
    private int width;
    private int height;
    private int layoutId;
    private View contentView;
    private int firstViewId;
    private int secondViewId;
    private int thirdViewId;
    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;
    private View.OnClickListener thirdClickListener;
    private boolean canceledOnTouchOutside;
    private boolean cancelable = false;
    /**
     * Only the style reaches the Dialog super-constructor; every other setting is just stored here
     * and takes effect in onCreate.
     */
    public BaseDialog(Builder builder) {
        super(builder.context, R.style.Dialog);
        this.context=builder.context;
        this.heightRatio=builder.heightRatio;
        this.widthRatio=builder.widthRatio;
        this.width=builder.width;
        this.height=builder.height;
        this.layoutId=builder.layoutId;
        this.canceledOnTouchOutside=builder.canceledOnTouchOutside;
        this.contentView=builder.contentView;
        this.firstViewId=builder.firstViewId;
        this.secondViewId=builder.secondViewId;
        this.firstClickListener=builder.firstClickListener;
        this.secondClickListener=builder.secondClickListener;
        this.thirdClickListener=builder.thirdClickListener;
        this.thirdViewId=builder.thirdViewId;
        this.cancelable=builder.cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A supplied contentView wins over layoutId; layoutId is inflated only when contentView is
        // null.
        View view = contentView==null?View.inflate(context, layoutId,null):contentView;
        //设置布局
        setContentView(view);
        //设置点击外部是否可取消
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // ViewGroup.LayoutParams.WRAP_CONTENT is used when the ratio is 0. For example, 1080
        // px × 0.8 gives 864.
        int w = widthRatio!=0?(int) (dm.widthPixels * widthRatio):ViewGroup.LayoutParams.WRAP_CONTENT;
        int h = heightRatio!=0?(int) (dm.heightPixels * heightRatio):ViewGroup.LayoutParams.WRAP_CONTENT;
        // A nonzero pixel height or width overrides the ratio result. With height 600 and
        // heightRatio 0.5, he is 600; with both at 0, he is WRAP_CONTENT.
        int he = height!=0?height: h;
        int wi = width!=0?width: w;

        window.setLayout(wi, he);
        window.setWindowAnimations(R.style.DialogAnimationstyle);

        // When firstViewId is found, the first view runs firstClickListener if one was given and
        // otherwise just dismisses. When the id is not in the layout, nothing is attached.
        if (view.findViewById(firstViewId) != null && firstClickListener != null) {
            view.findViewById(firstViewId).setOnClickListener(firstClickListener);
        }else if(view.findViewById(firstViewId) != null &&firstClickListener==null){
            view.findViewById(firstViewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        // The second view, when present, always dismisses; secondClickListener is stored but not
        // attached here.
        if (view.findViewById(secondViewId) != null) {
            view.findViewById(secondViewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        // The third view gets thirdClickListener exactly as given, so it does not dismiss by
        // itself, and with a null listener a click does nothing.
        if (view.findViewById(thirdViewId) != null ) {
            view.findViewById(thirdViewId).setOnClickListener(thirdClickListener);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {

    }

    //你需要传递的参数
    public static final class Builder {

        private Context context;//上下文
        private float heightRatio;//弹窗高度占屏幕比例
        private float widthRatio;//弹窗宽度占屏幕比例
        private int width;//弹窗宽度
        private int height;//弹窗高度
        private int layoutId;//dialog的布局
        private View contentView;//dialog的布局
        private boolean canceledOnTouchOutside = true;//点击外部,可以取消,默认可以取消点击外部取消弹窗
        private boolean cancelable = false;
        private int firstViewId;
        private int secondViewId;
        private int thirdViewId;
        private View.OnClickListener firstClickListener;
        private View.OnClickListener secondClickListener;
        private View.OnClickListener thirdClickListener;
        /**
         * Only the context is required. Every other setting keeps its default (0, null, false, or
         * true for canceledOnTouchOutside) unless a setter below changes it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        //这里除了第一个和最后一个方法,其他都是设置参数,返回建造者本身
        public BaseDialog.Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }
        /**
         * Fraction of the screen width in pixels; 0 means wrap-content unless a fixed width is
         * set.
         */
        public BaseDialog.Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }
        /**
         * Fixed height in pixels; a nonzero value takes precedence over heightRatio in onCreate.
         */
        public BaseDialog.Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Passing a null listener still gives the view a click action, because onCreate falls back
         * to dismiss when firstClickListener is null.
         */
        public BaseDialog.Builder setFirstViewClick(int firstViewId,View.OnClickListener firstClickListener) {
            this.firstViewId=firstViewId;
            this.firstClickListener = firstClickListener;
            return this;
        }
        /**
         * Only an id is taken because onCreate makes the second view dismiss the dialog whatever
         * listener is stored.
         */
        public BaseDialog.Builder setSecondViewId(int secondViewId) {
            this.secondViewId = secondViewId;
            return this;
        }


        //构造dialog
        public com.dorbeza.nongbabi.utils.BaseDialog create(){
            // Each call creates a new dialog from the builder's current values; nothing appears
            // until show is called.
            return new com.dorbeza.nongbabi.utils.BaseDialog(this);
        }

    }

}
