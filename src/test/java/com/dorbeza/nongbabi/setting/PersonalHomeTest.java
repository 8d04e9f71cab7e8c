/*
 * Exercises PersonalHomeActivity for user "2" against the test server. It checks the profile text,
 * the number of post tabs chosen by the user's category, load-more paging, follow toggling and the
 * chat launch. open() starts the screen with the user id in extra "p1", waits until the profile
 * has loaded and forces a layout so the ViewPager creates its fragments. tabs() then collects
 * those fragments, and total() asks the data manager directly for the server's item count, which
 * the paging assertions compare against.
 */
package com.dorbeza.nongbabi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.personal.fragment.PersonalScrollFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A user's home page: profile, posts per tab with load-more, follow/unfollow, chat. */
public class PersonalHomeTest extends AppTestBase {

    /**
     * Re-arms the static ButterKnife click flag before each test.
     */
    @org.junit.Before
    public void rearm() throws Exception {
        SettingTest.rearmClicks();
    }

    /**
     * Returns only after tv_name has text, i.e. after the profile response has been bound.
     */
    private static PersonalHomeActivity open(String userId) {
        PersonalHomeActivity home = Robolectric.buildActivity(PersonalHomeActivity.class,
                new Intent().putExtra("p1", userId)).setup().get();
        TextView name = home.findViewById(R.id.tv_name);
        waitFor(() -> name.getText().length() > 0);
        // A layout pass lets the ViewPager create its tabs.
        android.view.View root = home.getWindow().getDecorView();
        // Measures and lays out at a fixed 1080x1920 so the ViewPager gets a size and builds its
        // pages.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Returns the fragments in fragment-manager order; the partner test indexes this list by pager
     * position.
     */
    private static java.util.List<Fragment> tabs(PersonalHomeActivity home) {
        java.util.List<Fragment> tabs = new java.util.ArrayList<>();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalScrollFragment) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    /** How many items of the type user 2 has, as the server counts them. */
    private static int total(String type) {
        // Blocks until the first response arrives. Because it is called inside waitFor lambdas,
        // every poll makes a fresh request.
        return com.dorbeza.nongbabi.app.NongBaBiApp.getInstance().getAppComponent().getDataManager()
                .personalHome("2", "0", "10", type).blockingFirst().data.total;
    }

    private static String text(PersonalHomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileAndAllPostsArePagedOnASingleTab() {
        // Category 1 is set on the server row before opening, giving the single-tab layout
        // asserted below.
        server.store.find("users", "id", "2").put("category", 1);
        PersonalHomeActivity home = open("2");
        assertEquals("乡村合伙人", text(home, R.id.tv_name));
        assertEquals("带你看风景", text(home, R.id.tv_content));
        assertEquals("关注 1 粉丝 0", text(home, R.id.tv_number));

        assertEquals(1, tabs(home).size());
        Fragment tab = tabs(home).get(0);
        RecyclerView list = tab.getView().findViewById(R.id.normal);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // More than 10 items guarantees a second page exists to load.
        assertTrue(total("") > 10);
        waitFor(() -> adapter.getData().size() == 10);
        // Laying the list out binds its rows, which lets the adapter fire its load-more.
        SettingTest.row(list, 0);
        // Two pages of 10 cap the count, so a total of 14 expects 14 and a total of 25 expects 20.
        waitFor(() -> adapter.getData().size() == Math.min(20, total("")));
    }

    @Test
    public void aPartnerHasTwoTabsOfPostsAndActivities() {
        // Category 3 makes the user a partner, with a type label and two tabs.
        server.store.find("users", "id", "2").put("category", 3);
        PersonalHomeActivity home = open("2");
        assertEquals("合伙人", text(home, R.id.tv_type));
        assertEquals(2, tabs(home).size());
        android.support.v4.view.ViewPager pager = home.findViewById(R.id.viewpager);
        for (int n = 0; n < 2; n++) {
            final int i = n;
            pager.setCurrentItem(i);
            // Idles after switching pages so the shown tab starts its first load.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = tabs(home).get(i);
            BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) tab.getView().findViewById(R.id.normal)).getAdapter();
            // Tab 0 lists items of type "6" and tab 1 items of type "1", each capped at one page
            // of 10.
            waitFor(() -> adapter.getData().size() == Math.min(10, total(i == 0 ? "6" : "1")));
            // The first item's type confirms that each tab is filtered by its own type.
            String type = ((com.dorbeza.nongbabi.data.entity.TripEntity.ComplexListBean) adapter.getData().get(0)).type;
            assertEquals(i == 0 ? "6" : "1", type);
        }
    }

    @Test
    public void followingAndChattingNeedALoginAndFollowToggles() {
        // An empty token means logged out, so follow must refuse and send the user to login.
        AppConfig.token = "";
        PersonalHomeActivity home = open("2");
        assertEquals("关注", text(home, R.id.tv_attention));
        home.findViewById(R.id.tv_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Logs in without recreating the screen; the next click reads the new token.
        SettingTest.logIn("13800000001", "123456");
        int follows = server.store.table("follows").size();
        home.findViewById(R.id.tv_attention).performClick();
        waitFor(() -> "已关注".equals(text(home, R.id.tv_attention)));
        // A follow adds exactly one row to the server's follows table.
        assertEquals(follows + 1, server.store.table("follows").size());
        home.findViewById(R.id.tv_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits because the unfollow request completes asynchronously before the label reverts.
        waitFor(() -> "关注".equals(text(home, R.id.tv_attention)));
        // Unfollowing removes the row again, restoring the count taken before.
        assertEquals(follows, server.store.table("follows").size());

        home.findViewById(R.id.tv_chat).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        // The chat target and title travel as query parameters of the intent's data URI.
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        assertEquals("乡村合伙人", chat.getData().getQueryParameter("title"));
        // Null proves the chat click started a single activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
