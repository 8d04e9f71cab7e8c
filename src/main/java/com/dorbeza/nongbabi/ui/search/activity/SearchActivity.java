/*
 * Runs a search screen with two panels: hot and history tags around a search box, and a tabbed
 * pager of result pages. A keyword typed in the box or taken from a hot or history tag goes
 * through performSearch, which broadcasts it as a sticky event, saves it to history and swaps in
 * the result panel; the close button swaps back. The presenter fills the tags through
 * showHistoryWords and showHotWords. An event carrying a tab index moves the pager, so the
 * activity registers on the event bus in initInject and unregisters in onDestroy.
 */
package com.dorbeza.nongbabi.ui.search.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.search.SearchHotContract;
import com.dorbeza.nongbabi.data.entity.SearchHotEntity;
import com.dorbeza.nongbabi.event.SearchKeyEvent;
import com.dorbeza.nongbabi.event.SearchTypeEvent;
import com.dorbeza.nongbabi.presenter.search.SearchHistoryPresenter;
import com.dorbeza.nongbabi.ui.search.adapter.SearchFragmentAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends BaseActivity<SearchHistoryPresenter> implements SearchHotContract.View {

    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.parent_search)
    RelativeLayout parentSearch;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.flow_search_hot)
    TagFlowLayout flowSearchHot;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.img_delete)
    ImageButton imgDelete;
    @BindView(R.id.flow_search_history)
    TagFlowLayout flowSearchHistory;

    @BindView(R.id.parent_search_result)
    LinearLayout parentSearchResult;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String keyword;

    /**
     * 0 while the tag panel is shown and 1 while results are shown; the close button only acts in
     * mode 1.
     */
    private int searchMode = 0;

    /**
     * One indicator title is drawn per entry, in order, and clicking a title selects the pager
     * page at the same index.
     */
    private String[] tabTitles = {"综合", "活动", "土货", "动态", "视频", "附近"};

    @Override
    protected void initInject() {
        // Paired with the unregister in onDestroy, so onEvent receives SearchTypeEvent only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        mActivityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchTypeEvent event) {
        // event.type is used directly as the page index; MAIN delivery keeps the pager change on
        // the UI thread, as views require.
        viewpager.setCurrentItem(event.type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.adjustForStatusBar(activity, parent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // Focus and keyboard wait 500 ms and are skipped if the activity is finishing by then, so
        // a screen being closed does not pop the keyboard.
        edtSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    edtSearch.setFocusableInTouchMode(true);
                    edtSearch.setFocusable(true);
                    edtSearch.requestFocus();
                    SoftKeyboardUtils.showSoftInput(edtSearch, activity);
                }
            }
        }, 500);
        // Both loads answer later through showHistoryWords and showHotWords, which build the tag
        // lists.
        mPresenter.loadHistory();
        mPresenter.loadHotSearch();
        initSearchEditor();
        initTabs();
    }

    private void initSearchEditor() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard's search action and a hardware Enter key start a search; event
                // can be null for editor actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Blank text starts no search, but the action is still consumed by returning
                    // true.
                    if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                        keyword = edtSearch.getText().toString();
                        performSearch();
                    }
                    return true;
                }
                return false;

            }
        });
    }

    private void setHotTags(final List<SearchHotEntity> hotList) {
        // Each tag is inflated from search_flow_tv and shows the entry's content.
        flowSearchHot.setAdapter(new TagAdapter<SearchHotEntity>(hotList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHotEntity o) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.search_flow_tv,
                        parent, false);
                tv.setText(o.content);
                return tv;
            }
        });
        flowSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A hot tag click takes the same path as typing: its content becomes the keyword
                // and performSearch runs.
                keyword = hotList.get(position).content;
                performSearch();
                return false;
            }
        });
    }

    private void setHistoryTags(final List<String> historyList) {
        flowSearchHistory.setAdapter(new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.search_flow_tv,
                        parent, false);
                tv.setText(o);
                return tv;
            }
        });
        flowSearchHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // History tags work the same way, using the stored string itself as the keyword.
                keyword = historyList.get(position);
                performSearch();
                return false;
            }
        });
    }

    private void performSearch() {
        // An empty keyword does nothing, so the screen stays on the tag panel.
        if (!TextUtils.isEmpty(keyword)) {
            edtSearch.setText(keyword);
            // The editor shows the searched keyword with the cursor at its end, e.g. a 4-character
            // keyword puts it at 4.
            edtSearch.setSelection(keyword.length());
            // The keyword reaches the result pages only through this event, kept sticky for the
            // pages that register later. It is then saved to history.
            EventBus.getDefault().postSticky(new SearchKeyEvent(keyword));
            mPresenter.saveHistory(keyword);
            // Then the keyboard hides and the result panel replaces the tag panel; searchMode 1
            // lets the close button undo this.
            SoftKeyboardUtils.hideSoftInput(edtSearch, activity);
            parentSearchResult.setVisibility(View.VISIBLE);
            parentSearch.setVisibility(View.GONE);
            searchMode = 1;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.img_delete, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                SoftKeyboardUtils.hideSoftInput(edtSearch, activity);
                finish();
                break;
            case R.id.img_delete:
                // The delete button passes an empty keyword to saveHistory and reloads; the
                // reloaded list reaches showHistoryWords, which hides the label and delete button
                // when it is empty.
                mPresenter.saveHistory("");
                mPresenter.loadHistory();
                break;
            case R.id.img_close:
                // Only in result mode does close act: the keyboard returns, the panels swap back,
                // and the keyword and editor text are cleared.
                if (searchMode == 1) {
                    SoftKeyboardUtils.showSoftInput(edtSearch, activity);
                    parentSearchResult.setVisibility(View.GONE);
                    parentSearch.setVisibility(View.VISIBLE);
                    searchMode = 0;
                    keyword = "";
                    edtSearch.setText("");
                }
                break;
        }
    }

    private void initTabs() {
        // SearchFragmentAdapter supplies the result pages; the navigator below only draws titles
        // over them, and ViewPagerHelper.bind at the end keeps indicator and pager in step while
        // swiping.
        SearchFragmentAdapter adapter = new SearchFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        final CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER);
                colorTransitionPagerTitleView.setPadding(CommonUtils.dpToPx(11), 0, CommonUtils.dpToPx(11), CommonUtils.dpToPx(4));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's listener keeps its own position.
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(Color.parseColor("#0088FF"));
                linePagerIndicator.setRoundRadius(5);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    public void showHistoryWords(List<String> historys) {
        // The tags are set even for an empty list, so clearing history also removes the old tags
        // from the layout.
        if (historys.size() == 0) {
            tvHistory.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
        } else {
            tvHistory.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.VISIBLE);
        }
        setHistoryTags(historys);
    }

    @Override
    public void showHotWords(List<SearchHotEntity> list) {
        setHotTags(list);
    }

}
