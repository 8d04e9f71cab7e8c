/*
 * Covers ActivityIndexActivity, ActivityLabelActivity and InProgressActivity, whose lists load 10
 * rows per page from the stub server. The static helpers drive this paging. data reads a
 * BaseQuickAdapter's rows. scrollToEnd lays the list out at its last position, so the load-more
 * row binds and asks for the next page. loaded repeats that inside waitFor until a row count is
 * reached. tabLists gathers the tabs' RecyclerViews from the fragment manager. The counts
 * asserted, such as 15 ongoing, 16 with tag 11 and 13 under the first tag, come from the seed
 * data.
 */
package com.dorbeza.nongbabi.activitydo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.InProgressEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityIndexActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityLabelActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.InProgressActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The activity lists: index with its tabs, a label's tabs, and the in-progress page with its tag filter. */
public class ActivityListsTest extends ActivitydoTestBase {

    @Test
    public void indexFillsTheStripAndTabsListByTypeWithLoadMore() {
        ActivityIndexActivity activity = Robolectric.buildActivity(ActivityIndexActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.recycler);
        // Only the direct children of the strip's parent are scanned, so no tv_number inside a row
        // can match; the last match wins.
        TextView number = null; // the page's own, not a list row's
        android.view.ViewGroup page = (android.view.ViewGroup) strip.getParent();
        for (int i = 0; i < page.getChildCount(); i++) {
            number = page.getChildAt(i).getId() == R.id.tv_number ? (TextView) page.getChildAt(i) : number;
        }
        // A final copy for the lambda, since number is reassigned in the loop and cannot be
        // captured.
        TextView count = number;
        waitFor(() -> count.getText().length() > 0);
        // The strip holds exactly one item per stored trip.
        assertEquals(server.store.table("trips").size(), strip.getAdapter().getItemCount());
        int all = server.store.table("activities").size();
        assertEquals(activity.getString(R.string.activity_number, "15"), number.getText().toString()); // ongoing
        click(number);
        assertEquals(InProgressActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // tabs, each loading once shown: all (three pages), signing up (3), ongoing (15 over two pages)
        List<RecyclerView> tabs = tabLists(activity, R.id.normal, 3);
        // Each loaded pass scrolls to the end again, so every page arrives until all stored
        // activities are listed, about three pages.
        waitFor(() -> loaded(tabs.get(0), all));
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Showing a tab is what starts its load, so each tab is selected before it is waited on.
        pager.setCurrentItem(2);
        waitFor(() -> loaded(tabs.get(2), 15));
        pager.setCurrentItem(1);
        // The 3 rows of the signing-up tab fit one page, so no scrolling is needed here.
        waitFor(() -> data(tabs.get(1)).size() == 3);
        int first = -1;
        // Every row must have status "1". The position of 春季采茶节 is recorded rather than assumed,
        // because the order is not fixed.
        for (int i = 0; i < 3; i++) {
            ItemEntity item = (ItemEntity) data(tabs.get(1)).get(i);
            assertEquals("1", item.status);
            first = "春季采茶节".equals(item.name) ? i : first;
        }
        // The layout makes view holders for the rows. findViewHolderForAdapterPosition returns
        // null for a row that was never laid out.
        scrollToEnd(tabs.get(1));
        click(tabs.get(1).findViewHolderForAdapterPosition(first).itemView);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("p1"));
    }

    @Test
    public void stripShowsATripThatFourUsersLiked() {
        for (String user : new String[] {"1", "2", "3", "4"}) { // 断桥残雪 had no likes
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("user_id", user);
            like.put("to_id", "502");
            like.put("type", "1");
            server.store.table("likes").add(like);
        }
        ActivityIndexActivity activity = Robolectric.buildActivity(ActivityIndexActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.recycler);
        // A holder at position 1 means the strip has both loaded and laid out.
        waitFor(() -> strip.findViewHolderForAdapterPosition(1) != null);
        View row = strip.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("断桥残雪", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, row.getVisibility());
    }

    @Test
    public void labelTabsListByTypeWithRefreshLoadMoreAndHeaderImage() {
        ActivityLabelActivity activity = Robolectric.buildActivity(ActivityLabelActivity.class,
                new Intent().putExtra("p1", "11")).setup().get();
        // This page has four tabs, and each tab's RecyclerView has the id recycler.
        List<RecyclerView> tabs = tabLists(activity, R.id.recycler, 4);
        // all (16 with tag 11: a full page first), then history (2)
        waitFor(() -> data(tabs.get(0)).size() == 10);
        assertEquals(1f, activity.findViewById(R.id.parent_scroll).getAlpha(), 0f);

        scrollToEnd(tabs.get(0));
        waitFor(() -> data(tabs.get(0)).size() == 16);
        ((SmartRefreshLayout) ((View) tabs.get(0).getParent())).autoRefresh();
        waitFor(() -> data(tabs.get(0)).size() == 10);
        scrollToEnd(tabs.get(0));
        waitFor(() -> data(tabs.get(0)).size() == 16);
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3);
        waitFor(() -> data(tabs.get(3)).size() == 2);
    }

    @Test
    public void inProgressFiltersByTagsAndPagingKeepsTheFilter() {
        InProgressActivity activity = Robolectric.buildActivity(InProgressActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        TagFlowLayout tags = activity.findViewById(R.id.flowLayout);
        // Waits for both the first page of 10 and the two tag chips.
        waitFor(() -> data(list).size() == 10 && tags.getChildCount() == 2);

        click(tags.getChildAt(0)); // 农事体验: 13 ongoing activities, 10 on the first page
        // A tag click refilters the list: the first page now holds 3 but not 1, and load-more
        // reaches 13. Id 114 appears only under 户外, so it must be absent.
        waitFor(() -> data(list).size() == 10 && ids(list).contains("3") && !ids(list).contains("1"));
        waitFor(() -> loaded(list, 13));
        assertFalse(ids(list).contains("114"));
        // With all 13 rows in, another load-more request must add nothing, which one idle
        // confirms.
        scrollToEnd(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(13, data(list).size());

        // Clicking the selected tag again clears it.
        click(tags.getChildAt(0)); // no tag: the first page again
        waitFor(() -> data(list).size() == 10);
        click(tags.getChildAt(1)); // 户外 alone: a short page
        // Exactly 114 and 116, in that order.
        waitFor(() -> ids(list).equals(java.util.Arrays.asList("114", "116")));

        ((SmartRefreshLayout) activity.findViewById(R.id.normal)).autoRefresh();
        // After the refresh, the list is a full page holding 3 but not 1, and load-more reaches 15
        // rows, not the two shown under 户外 alone.
        waitFor(() -> data(list).size() == 10 && ids(list).contains("1") == false && ids(list).contains("3"));
        waitFor(() -> loaded(list, 15));
    }

    static List<?> data(RecyclerView list) {
        // A list without an adapter yet reads as empty, so waitFor can poll before the first reply
        // arrives.
        return list.getAdapter() == null ? new ArrayList<>() : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object o : data(list)) {
            // Assumes in-progress rows, so the helper only suits the in-progress list.
            ids.add(((InProgressEntity.ActivityListBean) o).id);
        }
        return ids;
    }

    /** Scrolls to the end (where the load-more row asks for the next page) until the list holds count rows. */
    private static boolean loaded(RecyclerView list, int count) {
        scrollToEnd(list);
        return data(list).size() == count;
    }

    static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Robolectric does not lay views out by itself. A forced 1080×1920 measure and layout
        // binds the rows near the end, including the load-more row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The list of each tab's fragment, in tab order, once the pager has made them. */
    private static List<RecyclerView> tabLists(AppCompatActivity activity, int id, int count) {
        List<RecyclerView> lists = new ArrayList<>();
        waitFor(() -> {
            // Cleared on each pass, because fragments appear over time and a retry would otherwise
            // add duplicates.
            lists.clear();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && f.getView().findViewById(id) instanceof RecyclerView) {
                    lists.add(f.getView().findViewById(id));
                }
            }
            // The count must match exactly, so the lists are in tab order only once every tab's
            // fragment has its view.
            return lists.size() == count;
        });
        return lists;
    }
}
