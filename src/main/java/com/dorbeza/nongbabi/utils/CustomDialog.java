/*
 * A Dialog whose layout, size, outside-touch behaviour and button handlers are collected by the
 * nested Builder and applied when the dialog is created. The constructor copies the builder's
 * values. onCreate sets the content view, sizes the window from the screen metrics and then wires
 * the buttons by id in bindClickListeners. Because the wiring runs in onCreate, the button ids
 * must exist in the content view by then.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorbeza.nongbabi.R;

/**
 * Dialog基类
 */

public class CustomDialog extends Dialog implements View.OnClickListener {
    protected boolean cancelable=false;
    protected boolean canceledOnTouchOutside;
    protected View contentView;
    protected Context context;

    /**
     * Fractions of the screen's pixel width and height; 0 means not set, which leaves the dialog
     * at WRAP_CONTENT.
     */
    protected float widthRatio;
    protected float heightRatio;
    /**
     * Fixed pixel sizes; a nonzero value overrides the matching ratio.
     */
    protected int width;
    protected int height;
    protected int layoutId;

    private int confirmButtonId;
    private int cancelButtonId;
    private View.OnClickListener confirmListener;
    private View.OnClickListener secondaryListener;
    private View.OnClickListener extraListener;
    private int extraButtonId;

    public CustomDialog(Builder builder) {
        // Every instance uses the R.style.Dialog theme.
        super(builder.context, R.style.Dialog);
        this.context = builder.context;
        this.heightRatio = builder.heightRatio;
        this.widthRatio = builder.widthRatio;
        this.width = builder.width;
        this.height = builder.height;
        this.layoutId = builder.layoutId;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
        this.contentView = builder.contentView;
        this.confirmButtonId=builder.buttonId;
        this.cancelButtonId=builder.cancelButtonId;
        this.confirmListener=builder.buttonListener;
        this.secondaryListener=builder.secondaryListener;
        this.extraListener=builder.extraListener;
        this.extraButtonId=builder.extraButtonId;
        this.cancelable=builder.cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A given contentView takes precedence; layoutId is inflated only when no view was
        // supplied.
        setContentView(contentView==null?View.inflate(context,layoutId,null):contentView);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window dialogWindow = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Example: on a 1080 px wide screen, a widthRatio of 0.8 gives 864 px; the int cast drops
        // any fraction.
        if (widthRatio != 0)
            width = (int) (dm.widthPixels * widthRatio);
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (heightRatio != 0)
            height = (int) (dm.heightPixels * heightRatio);
        // Fixed sizes are checked after the ratios so that they win; with neither set, the
        // dimension stays WRAP_CONTENT.
        if (this.height != 0)
            height = this.height;
        if (this.width != 0)
            width = this.width;
        dialogWindow.setLayout(width, height);
        dialogWindow.setWindowAnimations(R.style.DialogAnimationstyle);
        // Must run after setContentView, because findViewById only searches the content set above.
        bindClickListeners();
    }

    /**
     * 设置默认关闭点击事件
     */
    public void bindClickListeners(){
        View buttonView = null;
        // A supplied confirm listener replaces dismissal, so the dialog stays open unless that
        // listener dismisses it; without a listener the confirm button just dismisses.
        if((buttonView=findViewById(confirmButtonId))!=null&&confirmListener!=null){
            buttonView.setOnClickListener(confirmListener);
        }else if((buttonView=findViewById(confirmButtonId))!=null&&confirmListener==null){
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        // The cancel button always just dismisses; no listener can be attached to it.
        if((buttonView=findViewById(cancelButtonId))!=null){
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        if((buttonView=findViewById(extraButtonId))!=null){
            // If extraListener is null, this clears any click listener the view already had.
            buttonView.setOnClickListener(extraListener);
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

    /**
     * Fields start at 0, null or false, except canceledOnTouchOutside, which starts at true.
     * Fields without a setter here reach CustomDialog with those defaults.
     */
    public static final class Builder {
        private Context context;
        //高度比例
        private float heightRatio;
        //宽度比例
        private float widthRatio;
        //宽度（不受比例影响）
        private int width;
        //高度（不受比例影响）
        private int height;
        //布局文件资源Id
        private int layoutId;
        //外部点击是否关闭dialog
        private boolean canceledOnTouchOutside = true;
        //布局view
        private View contentView;
        //按钮ID
        private int buttonId;
        /**
         * Null means the confirm button only dismisses the dialog.
         */
        private View.OnClickListener buttonListener;

        private boolean cancelable=false;
        private int extraButtonId;
        private View.OnClickListener secondaryListener;
        private View.OnClickListener extraListener;
        private int cancelButtonId;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置布局id
         *
         * @param layoutId
         */
        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /**
         * 设置宽度比例
         *
         * @param widthRatio
         */
        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        /**
         * 设置高度
         *
         * @param height
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Sets the id and listener together; passing a null listener gives a button that only
         * dismisses.
         */
        public Builder setButton(int buttonId, View.OnClickListener listener) {
            this.buttonId = buttonId;
            this.buttonListener = listener;
            return this;
        }
        public Builder setCancelButtonId(int buttonId) {
            this.cancelButtonId=buttonId;
            return this;
        }


        /**
         * Each call makes a new dialog from the current values, so one builder can produce several
         * dialogs.
         */
        public CustomDialog build() {
            return new CustomDialog(this);
        }

    }
}
