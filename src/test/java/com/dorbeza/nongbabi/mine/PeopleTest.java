/*
 * Drives the follow, fan and team screens under Robolectric against the stub server. It checks
 * what the screens show and what the server's store holds afterwards. Each test logs in through
 * Mine and builds the activity. It then polls with waitFor until the asynchronous load has filled
 * the list adapter, and only then asserts or clicks. follow reads the store's follows table
 * directly, so the effect of a click is checked on the server side and not only on screen. The
 * team test reads its tab titles through a private field fetched by reflection.
 */
package com.dorbeza.nongbabi.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.FansListEntity;
import com.dorbeza.nongbabi.data.entity.TeamEntity;
import com.dorbeza.nongbabi.ui.mine.activity.FriendsActivity;
import com.dorbeza.nongbabi.ui.mine.activity.TeamActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import stubserver.Store;

/** Follows and fans (api/User/attent, api/User/fans) and the partner's team (api/User_community/team). */
public class PeopleTest extends Mine {

    /**
     * getAdapter returns an untyped adapter, so this cast is unchecked. A wrong element type would
     * only fail later, when an item is read as FansListEntity.
     */
    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<FansListEntity, ?> friends(FriendsActivity screen) {
        return (BaseQuickAdapter<FansListEntity, ?>) ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
    }

    /**
     * The p1 extra picks the list: these tests pass 1 for the fans list and 0 for the followed
     * list. setup() runs the activity up to resumed, which starts its load.
     */
    private static FriendsActivity openFriends(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendsActivity.class).putExtra("p1", type);
        return Robolectric.buildActivity(FriendsActivity.class, intent).setup().get();
    }

    /**
     * Returns the first follows row from one user id to another, or null when there is none. Both
     * stored ids go through Store.text before the string comparison.
     */
    private static Map<String, Object> follow(String from, String to) {
        return server.store.table("follows").stream().filter(f -> from.equals(Store.text(f.get("user_id")))
                && to.equals(Store.text(f.get("target_id")))).findFirst().orElse(null);
    }

    @Test
    public void aFanIsFollowedBackAndAFollowedUserOpensAndIsUnfollowed() {
        Mine.logIn("13800000001", "123456");
        FriendsActivity fans = openFriends(1);
        BaseQuickAdapter<FansListEntity, ?> fanList = friends(fans);
        // User 1 has exactly one fan, user 2, and does not follow them back yet (is_attent 0).
        waitFor(() -> fanList.getData().size() == 1);
        assertEquals("2", fanList.getData().get(0).user_id);
        assertEquals(0, fanList.getData().get(0).is_attent);
        RecyclerView list = fans.findViewById(R.id.recycler);
        Mine.row(list, 0).findViewById(R.id.tv_attention).performClick();
        // The adapter item flips to is_attent 1 only after the server answers. The row label and
        // the new follows row are checked after that.
        waitFor(() -> fanList.getData().get(0).is_attent == 1);
        assertEquals("已关注", ((TextView) Mine.row(list, 0).findViewById(R.id.tv_attention)).getText().toString());
        assertEquals(true, follow("1", "2") != null);

        // After the follow-back, user 1's followed list is expected to hold two rows.
        FriendsActivity follows = openFriends(0);
        BaseQuickAdapter<FansListEntity, ?> followList = friends(follows);
        waitFor(() -> followList.getData().size() == 2);
        RecyclerView rows = follows.findViewById(R.id.recycler);
        // Mine.click returns the intent started by tapping the row. The personal home screen gets
        // the tapped user's id as p1.
        Intent home = Mine.click(follows, rows, 0);
        assertEquals(PersonalHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(followList.getData().get(0).user_id, home.getStringExtra("p1"));
        // The id is kept before unfollowing, because the row leaves the adapter once the server
        // answers.
        String first = followList.getData().get(0).user_id;
        Mine.row(rows, 0).findViewById(R.id.tv_attention).performClick();
        waitFor(() -> followList.getData().size() == 1);
        assertNull(follow("1", first));
    }

    /**
     * Reads TeamActivity's private navigator field, so renaming that field breaks this helper. A
     * reflection failure becomes an AssertionError, which fails the test.
     */
    private static CommonNavigator navigator(TeamActivity screen) {
        try {
            java.lang.reflect.Field field = TeamActivity.class.getDeclaredField("navigator");
            field.setAccessible(true);
            return (CommonNavigator) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theTeamCountsValidAndInvalidMembersAndPagesThroughThem() {
        Mine.logIn("13800000002", "654321");
        TeamActivity screen = Robolectric.buildActivity(TeamActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<TeamEntity.InviteListBean, ?> valid =
                (BaseQuickAdapter<TeamEntity.InviteListBean, ?>) Mine.page(pager, 0, R.id.recycler);
        // The first page of the valid tab holds ten members.
        waitFor(() -> valid.getData().size() == 10);
        Mine.row(Mine.list(pager, 0, R.id.recycler), 0);
        // Valid members are users invited with code I2 whose effective flag is "1". Requiring more
        // than ten proves a second page was loaded: with 12 such users, the wait passes only once
        // the list reaches 12.
        long members = server.store.table("users").stream().filter(u -> "I2".equals(u.get("invited_by"))
                && "1".equals(u.get("effective"))).count();
        waitFor(() -> valid.getData().size() == members && members > 10);

        CommonNavigator navigator = navigator(screen);
        // Each tab title carries its count. Exactly one invited user is expected on the invalid
        // tab.
        assertEquals("有效(" + members + ")", ((TextView) navigator.getPagerTitleView(0)).getText().toString());
        assertEquals("无效(1)", ((TextView) navigator.getPagerTitleView(1)).getText().toString());

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<TeamEntity.InviteListBean, ?> invalid =
                (BaseQuickAdapter<TeamEntity.InviteListBean, ?>) Mine.page(pager, 1, R.id.recycler);
        waitFor(() -> invalid.getData().size() == 1);
        // The single invalid member's row opens the personal home screen of user 4.
        Intent home = Mine.click(screen, Mine.list(pager, 1, R.id.recycler), 0);
        assertEquals(PersonalHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("4", home.getStringExtra("p1"));
    }
}
