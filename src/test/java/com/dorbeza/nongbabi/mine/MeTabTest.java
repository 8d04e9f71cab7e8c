/*
 * Drives the Me tab of MainActivity against the stub server for two seeded users, a plain user
 * whose category is 1 and a merchant whose category is 2. Each test logs in through Mine.logIn,
 * builds MainActivity, and opens the tab with openMeTab. It then checks the header, the guide
 * grid's span and the pager's tab count. Clicks on entries are read back as started intents
 * through next. The first pager tab's list is compared with the server's posts table through
 * myPosts.
 */
package com.dorbeza.nongbabi.mine;

import static com.dorbeza.nongbabi.mine.Mine.count;
import static com.dorbeza.nongbabi.mine.Mine.row;
import static com.dorbeza.nongbabi.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.event.DeleteTrendsEvent;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.mine.activity.BalanceDetailActivity;
import com.dorbeza.nongbabi.ui.mine.activity.CollectionActivity;
import com.dorbeza.nongbabi.ui.mine.activity.FriendsActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyWalletActivity;
import com.dorbeza.nongbabi.ui.mine.activity.OrderActivity;
import com.dorbeza.nongbabi.ui.mine.fragment.MineFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.MineScrollFragment;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerOrderActivity;
import com.dorbeza.nongbabi.ui.setting.activity.SettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

/** The Me tab: header from api/User/base, guide grid and tabs by category, my posts from api/User/index. */
public class MeTabTest extends Mine {

    /**
     * Clicks the Me button and waits until MineFragment is both attached and has created its view,
     * because a single lookup can come back null before the fragment transaction runs. The
     * returned view is the root for every later id lookup.
     */
    private View openMeTab(MainActivity main) {
        main.findViewById(R.id.rbtn_main_me).performClick();
        waitFor(() -> Mine.fragment(main, MineFragment.class) != null
                && Mine.fragment(main, MineFragment.class).getView() != null);
        return Mine.fragment(main, MineFragment.class).getView();
    }

    @Test
    public void meTabShowsTheUserAndOpensTheScreensItNames() {
        // The token from this login is stored in AppConfig and the DataManager, so the tab's
        // requests are made as user 1.
        Mine.logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = openMeTab(main);
        RecyclerView guide = root.findViewById(R.id.recycler);
        // The name and the guide rows arrive with separate data, so the wait covers both. count
        // gives -1 while the grid has no adapter, so the condition cannot pass before the guide is
        // bound.
        waitFor(() -> "山里人家".equals(text(root, R.id.tv_name)) && count(guide) == 5);

        assertTrue(text(root, R.id.tv_code).contains("I1"));
        assertTrue(text(root, R.id.tv_fans).contains("1"));
        // A category 1 user gets a 3-column guide, no type badge and a single pager tab. The
        // merchant test expects 4 columns and 6 tabs instead.
        assertEquals(3, ((GridLayoutManager) guide.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, root.findViewById(R.id.img_type).getVisibility());
        assertEquals(1, ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter().getCount());
        // The loaded user's category is kept in the static AppConfig.category, which other screens
        // can read.
        assertEquals(1, AppConfig.category);

        // My posts (type 6): user 1's one post.
        BaseQuickAdapter<?, ?> posts = posts(root);
        // The second clause keeps the wait from passing at once when both the store count and the
        // still-empty adapter are 0.
        waitFor(() -> posts.getData().size() == myPosts("1") && myPosts("1") > 0);
        // Every row of the posts tab must be of type "6"; other post types belong to other tabs.
        for (Object post : posts.getData()) {
            assertEquals("6", ((MineEntity.ComplexListBean) post).type);
        }

        // For this user, guide positions 0, 1 and 4 open collection, orders and wallet. row lays
        // the grid out first so that a view holder exists for the position.
        row(guide, 0).performClick();
        assertEquals(CollectionActivity.class.getName(), next(main).getComponent().getClassName());
        row(guide, 1).performClick();
        assertEquals(OrderActivity.class.getName(), next(main).getComponent().getClassName());
        row(guide, 4).performClick();
        assertEquals(MyWalletActivity.class.getName(), next(main).getComponent().getClassName());
        root.findViewById(R.id.tv_fans).performClick();
        Intent fans = next(main);
        assertEquals(FriendsActivity.class.getName(), fans.getComponent().getClassName());
        // getIntExtra with -1 as default fails here if p1 is missing or was put with another type.
        assertEquals(1, fans.getIntExtra("p1", -1));
        root.findViewById(R.id.tv_integral).performClick();
        Intent points = next(main);
        assertEquals(BalanceDetailActivity.class.getName(), points.getComponent().getClassName());
        assertEquals(1, points.getIntExtra("p1", -1));
        root.findViewById(R.id.img_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void theSeededMerchantGetsTheShopToolsAndADeletedPostLeavesTheList() {
        Mine.logIn("13800000002", "654321");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = openMeTab(main);
        RecyclerView guide = root.findViewById(R.id.recycler);
        // The merchant's category of 2 is only known once its user data has loaded, so the wait
        // holds until then and until the guide has rows.
        waitFor(() -> AppConfig.category == 2 && count(guide) > 0);

        assertEquals(4, ((GridLayoutManager) guide.getLayoutManager()).getSpanCount());
        assertEquals(6, ((ViewPager) root.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.img_type).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_team).getVisibility());
        // Position 5 exists only in the merchant's grid; the screen it opens receives 0 in p1.
        row(guide, 5).performClick(); // 我的土货
        Intent goods = next(main);
        assertEquals(PartnerOrderActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(0, goods.getIntExtra("p1", -1));

        // The posts tab lists the user's post; a post deleted on its detail screen leaves it.
        BaseQuickAdapter<?, ?> posts = posts(root);
        waitFor(() -> posts.getData().size() == myPosts("2"));
        // The delete event for row 0 is posted directly on the default EventBus. The list must
        // drop the row synchronously, because the assertion that follows has no wait and no reload
        // from the server.
        EventBus.getDefault().post(new DeleteTrendsEvent(0));
        assertEquals(myPosts("2") - 1, posts.getData().size());
    }

    /** The list of the first tab (my posts) of the Me tab's pager. */
    private static BaseQuickAdapter<?, ?> posts(View root) {
        // instantiateItem returns the pager's page 0 fragment, creating it if needed; the cast
        // assumes the first tab is a MineScrollFragment.
        ViewPager pager = root.findViewById(R.id.viewpager);
        MineScrollFragment page = (MineScrollFragment) pager.getAdapter().instantiateItem(pager, 0);
        waitFor(() -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.normal)).getAdapter() != null);
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.normal)).getAdapter();
    }

    /**
     * Counts the rows of the store's posts table whose user_id, read through Store.text, equals
     * the given id. For the seeded users this count is the expected size of the posts list.
     */
    private static long myPosts(String user) {
        return server.store.table("posts").stream().filter(p -> user.equals(Store.text(p.get("user_id")))).count();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next screen
     * started. It returns null when nothing started, and the caller's getComponent then fails.
     */
    private static Intent next(MainActivity main) {
        // Idling re-arms ButterKnife's click debounce for the next click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }
}
