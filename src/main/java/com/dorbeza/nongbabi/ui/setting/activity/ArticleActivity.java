/*
 * Shows a fixed protocol page in a WebView under a title passed in by the caller. initData reads
 * the title from the "p1" intent extra, initToolbar displays it, and initUI loads the page from
 * AppConfig.END_POINT.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract2.AccountViewContract;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

/**
 * 文章展示
 */
public class ArticleActivity extends BaseActivity<Object> implements AccountViewContract {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Read in initToolbar, so initData must have run first or the title is null.
     */
    private String articleTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article;
    }

    /**
     * Nothing is injected here; the type argument is Object and no presenter is used.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(articleTitle);
    }

    @Override
    protected void initUI() {
        // No slash is added here, so END_POINT has to end with one.
        webView.loadUrl(AppConfig.END_POINT+"api/Article/protocol");
    }

    @Override
    protected void initData() {
        this.articleTitle=getIntent().getStringExtra("p1");
    }
}
