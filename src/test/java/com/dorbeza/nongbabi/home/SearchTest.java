/*
 * Drives SearchActivity against the stub server's store by typing into the search box and firing
 * the keyboard's search action, then checks the hot-word tags, the result panel, the result tabs
 * and the saved history. Expected counts are worked out from the store tables through matching(),
 * so the tests follow whatever rows the store holds. Each result tab is a SearchScrollFragment
 * picked out by its param1 argument, and results() waits until that fragment's view exists before
 * returning its list. History and sticky EventBus events are reset before and after every test so
 * one test cannot leave state for the next.
 */
package com.dorbeza.nongbabi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.ui.search.activity.SearchActivity;
import com.dorbeza.nongbabi.ui.search.fragment.SearchScrollFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Search: history in preferences, hot words, a search filling the six result tabs. */
public class SearchTest extends AppTestBase {

    /**
     * Runs on both sides of every test. The first test expects tv_history to be GONE when the
     * screen opens, which needs the history written here to be empty. Sticky events are removed so
     * one left over from a search cannot reach a later activity.
     */
    @Before
    @After
    public void noHistory() {
        NongBaBiApp.getInstance().getAppComponent().getDataManager().addHistory("");
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Polls until the tab's fragment has a view, then looks it up again, because find returns null
     * while the fragment or its view does not exist yet.
     */
    static RecyclerView results(SearchActivity activity, int type) {
        waitFor(() -> find(activity, type) != null);
        return find(activity, type);
    }

    static RecyclerView find(SearchActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by param1: 0 holds the mixed sections, and 2, 3 and 4 are the
            // single-kind lists these tests turn to.
            if (f instanceof SearchScrollFragment && f.getArguments().getInt("param1") == type) {
                return f.getView() == null ? null : f.getView().findViewById(R.id.recycler);
            }
        }
        return null;
    }

    /** Rows of a table whose name or content has the keyword (posts of one small_type if given). */
    static int matching(String table, String keyword, String smallType) {
        // A row counts if its name or content contains the keyword as a plain substring.
        // String.valueOf turns a missing column into "null", which holds neither keyword used
        // here. smallType is matched by prefix, so "2" would also count a value such as "21".
        int n = 0;
        for (java.util.Map<String, Object> row : server.store.table(table)) {
            boolean hit = String.valueOf(row.get("name")).contains(keyword)
                    || String.valueOf(row.get("content")).contains(keyword);
            boolean kind = smallType == null || String.valueOf(row.get("small_type")).startsWith(smallType);
            n += hit && kind ? 1 : 0;
        }
        return n;
    }

    /**
     * onEditorAction on the EditText runs its editor-action listener, the same path the keyboard's
     * search key takes.
     */
    static void search(SearchActivity activity, String text) {
        EditText box = activity.findViewById(R.id.edt_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchSavesHistoryAndEveryTabGetsTheKeyword() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout hot = activity.findViewById(R.id.flow_search_hot);
        // The hot words load asynchronously and the adapter may still be null until they arrive,
        // which is why the null check comes first.
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_history).getVisibility());

        // An empty search must leave the result panel hidden, while the 茶 search shows it.
        search(activity, "");
        assertEquals(View.GONE, activity.findViewById(R.id.parent_search_result).getVisibility());
        search(activity, "茶");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_search_result).getVisibility());
        RecyclerView all = results(activity, 0);
        // one section for each kind with a match: scenic spots, activities, goods, posts
        int sections = 0;
        // Worked example: if trips and goods have a 茶 row but activities and posts do not,
        // sections is 2 and tab 0 must end up with exactly two items.
        for (String table : new String[] {"trips", "activities", "goods", "posts"}) {
            sections += matching(table, "茶", null) > 0 ? 1 : 0;
        }
        // Copied into an effectively final local so the lambdas below can capture it.
        int expected = sections;
        waitFor(() -> all.getAdapter().getItemCount() == expected);
        // a tab the user turns to later also searched for 茶
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Tab 4's fragment is created only after the search has run, so its rows show whether the
        // keyword reaches a tab opened later. Its size is compared with the posts whose small_type
        // starts with 2.
        pager.setCurrentItem(4);
        waitFor(() -> results(activity, 4).getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) results(activity, 4).getAdapter()).getData().size() == matching("posts", "茶", "2"));
        // 查看更多 on the goods section turns to the goods tab
        pager.setCurrentItem(0);
        // Looked up again because tab 0's view may have been rebuilt while the pager was on tab 4.
        RecyclerView allAgain = results(activity, 0);
        waitFor(() -> allAgain.getAdapter().getItemCount() == expected);
        // Sections come in the order trips, activities, goods, posts, so the goods section's
        // position is the number of earlier sections that are not empty. For example, if both
        // trips and activities match, the goods section is at position 2.
        int goodsRow = (matching("trips", "茶", null) > 0 ? 1 : 0) + (matching("activities", "茶", null) > 0 ? 1 : 0);
        View more = HomeTest.row(allAgain, goodsRow, R.id.look_more);
        more.performClick();
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> ((BaseQuickAdapter<?, ?>) results(activity, 2).getAdapter()).getData().size() > 0);

        // back to the tags: the history shows what was searched, in order; delete clears it
        activity.findViewById(R.id.img_close).performClick();
        search(activity, "西湖");
        activity.findViewById(R.id.img_close).performClick();
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout history = again.findViewById(R.id.flow_search_history);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("茶", history.getAdapter().getItem(0));
        assertEquals("西湖", history.getAdapter().getItem(1));
        // Delete empties the adapter and hides the heading in the same activity, with no rebuild
        // needed.
        again.findViewById(R.id.img_delete).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertEquals(View.GONE, again.findViewById(R.id.tv_history).getVisibility());
    }

    @Test
    public void resultTabsPageByTen() {
        // Adds twelve copies of the first post, each with a new id and 稻田 in its content, so the
        // search has more matches than one page of ten.
        for (int i = 0; i < 12; i++) {
            java.util.Map<String, Object> post = new java.util.LinkedHashMap<>(server.store.table("posts").get(0));
            post.put("id", "69" + i);
            post.put("content", "稻田日记" + i);
            server.store.table("posts").add(post);
        }
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(activity, "稻田");
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The first page holds ten rows. Scrolling to the last row brings in the next page, and
        // the data then grows to 12.
        waitFor(() -> results(activity, 3).getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) results(activity, 3).getAdapter()).getData().size() == 10);
        RecyclerView list = results(activity, 3);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 12);
        // >= is used because the adapter's item count may include rows beyond its data, such as a
        // load-more footer.
        assertTrue(list.getAdapter().getItemCount() >= 12);
    }
}
