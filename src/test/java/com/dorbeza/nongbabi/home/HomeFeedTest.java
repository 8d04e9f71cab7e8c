/*
 * Tests the feed tabs inside the home page, each a `HomeScrollFragment` picked out by its `param1`
 * argument. `tab` finds a tab's view among the home fragment's child fragments. `ownedBy` counts a
 * user's rows across the six content tables, so the follow tab can be checked against the server's
 * data. The tests cover paging and the login wall on the recommended tab, the login panel and like
 * toggling on the follow tab, and the sold counts on the shopping tab. Each test is followed by a
 * logout, so its login does not carry over.
 */
package com.dorbeza.nongbabi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.ui.home.fragment.HomeScrollFragment;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;

/** The six feed tabs under the home page (HomeScrollFragment, api/Index/recommend). */
public class HomeFeedTest extends AppTestBase {

    @After
    public void logOut() {
        // Reuses `HomeTest`'s logout, which clears the token in `AppConfig` and in the data
        // manager.
        new HomeTest().logOut();
    }

    /**
     * The home page is taken to be the first fragment of `MainActivity`; the tabs are its
     * children.
     */
    static View tab(MainActivity main, int index) {
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeScrollFragment && f.getArguments().getInt("param1") == index) {
                return f.getView();
            }
        }
        // Fails the test when no tab with that index has been created yet.
        throw new AssertionError("no tab " + index);
    }

    /**
     * Counts the rows in the six content tables whose `user_id` equals the id; ids are compared as
     * strings, so a row storing a number would not count.
     */
    static int ownedBy(String userId) {
        int n = 0;
        for (String table : new String[] {"activities", "goods", "foods", "homestays", "trips", "posts"}) {
            for (java.util.Map<String, Object> row : server.store.table(table)) {
                n += userId.equals(row.get("user_id")) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void recommendedTabPagesAndLikesOnlyWhenLoggedIn() {
        MainActivity main = HomeTest.openHome();
        RecyclerView list = tab(main, 1).findViewById(R.id.normal);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page holds 10 items.
        waitFor(() -> adapter.getData().size() == 10);
        int total = server.store.table("activities").size() + server.store.table("goods").size()
                + server.store.table("foods").size() + server.store.table("homestays").size()
                + server.store.table("trips").size() + server.store.table("posts").size();
        // Scrolling to the last row loads the next page, so the list grows to 20 items, or to the
        // total if fewer exist.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getData().size() == Math.min(20, total));

        // a like needs a login: logged out it opens the login screen
        list.scrollToPosition(0);
        HomeTest.row(list, 0, R.id.tv_praise).performClick();
        // The condition is true at once; the wait only lets the click's work run before the
        // started activity is read.
        waitFor(() -> true);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followTabShowsTheLoginPanelUntilLoggedInAndLikesToggle() {
        MainActivity main = HomeTest.openHome();
        View follow = tab(main, 0);
        waitFor(() -> follow.findViewById(R.id.parent_not_login).getVisibility() == View.VISIBLE);
        follow.findViewById(R.id.lin_not_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logs in as a second user through the server; the home page is then opened again so that
        // the tabs load with the token.
        HomeTest.logIn("13800000002", "654321");
        MainActivity again = HomeTest.openHome();
        RecyclerView list = tab(again, 0).findViewById(R.id.normal);
        // user 2 follows user 1: the tab lists user 1's items
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getVisibility() == View.VISIBLE);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The expected count assumes all of user 1's items fit in the first page.
        waitFor(() -> adapter.getData().size() == ownedBy("1"));
        TextView praise = (TextView) HomeTest.row(list, 0, R.id.tv_praise);
        int likes = Integer.parseInt(praise.getText().toString());
        boolean liked = praise.isSelected(); // the seed's likes may include user 2's: a tap takes it back
        praise.performClick();
        // The shown count moves by one in the direction of the toggle; for example, 5 likes not
        // yet liked must show 6.
        waitFor(() -> String.valueOf(likes + (liked ? -1 : 1)).equals(((TextView) list.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_praise)).getText().toString()));
        // The selected state is read from a fresh view holder, because the row may be bound again
        // after the update.
        assertEquals(!liked, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_praise).isSelected());
    }

    @Test
    public void shoppingTabShowsTheUnitsEachGoodSold() {
        MainActivity main = HomeTest.openHome();
        ((ViewPager) main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.viewpager))
                .setCurrentItem(3);
        RecyclerView list = tab(main, 3).findViewById(R.id.normal);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()
                == Math.min(10, server.store.table("goods").size()));
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        boolean tea = false;
        for (int i = 0; i < adapter.getData().size(); i++) {
            String sold = ((TextView) HomeTest.row(list, i, R.id.tv_number)).getText().toString();
            // The row text is passed as the failure message, so a wrong label shows what was
            // displayed.
            assertTrue(sold, sold.matches("\\d+人已购买"));
            if ("龙井茶".equals(((HomeEntity.ComplexListBean) adapter.getData().get(i)).name)) {
                tea = true;
                assertEquals("12人已购买", sold);
            }
        }
        // Makes sure the tea was among the rows checked, so the exact count of 12 was really
        // compared.
        assertTrue(tea);
    }
}
