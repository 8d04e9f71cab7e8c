/*
 * Checks the post lists under the Me tab for user 1, after setting that user's category to 2 in
 * the store so that the pager has six tabs. In the posts tab, video post 613 opens
 * VideoListActivity for the user's own videos. The landscape tab holds its own inner pager with an
 * all list and a taken-down list. Post 503 is taken down there, which sets its trips status to 0,
 * and is then put back up. Rows are found by id through position and clicked after Mine.row lays
 * their list out.
 */
package com.dorbeza.nongbabi.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.mine.fragment.MineFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.MineTypeFragment;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import stubserver.Store;

/** My posts by type (api/User/index): a video opens my videos; a landscape is taken down and put back up. */
public class MyPostsTest extends Mine {

    /**
     * Same search as the order lists, but over the Me tab's row type, matched on id; it returns -1
     * when absent.
     */
    @SuppressWarnings("unchecked")
    private static int position(BaseQuickAdapter<?, ?> adapter, String id) {
        List<MineEntity.ComplexListBean> rows = (List<MineEntity.ComplexListBean>) adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void aVideoOpensMyVideosAndALandscapeIsTakenDownThenPutBackUp() {
        // The store is changed before logging in so that the user data loaded afterwards carries
        // category 2.
        server.store.find("users", "id", "1").put("category", 2);
        Mine.logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rbtn_main_me).performClick();
        waitFor(() -> Mine.fragment(main, MineFragment.class) != null && Mine.fragment(main, MineFragment.class).getView() != null);
        ViewPager tabs = Mine.fragment(main, MineFragment.class).getView().findViewById(R.id.viewpager);
        // Six tabs appear only once the category 2 user data has been applied, so the test waits
        // for that count.
        waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getCount() == 6);

        // The posts tab: the video post opens the video list of my own videos.
        BaseQuickAdapter<?, ?> posts = Mine.page(tabs, 0, R.id.normal);
        waitFor(() -> position(posts, "613") >= 0);
        // Clicking the image of the video row, not the row itself, is what opens the video list.
        Mine.row(Mine.list(tabs, 0, R.id.normal), position(posts, "613")).findViewById(R.id.img1).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("613", video.getStringExtra("p1"));
        assertEquals(VideoListEntity.MY, video.getIntExtra("p2", -1));

        // The landscape tab (景点): "all" and "taken down".
        tabs.setCurrentItem(2);
        MineTypeFragment landscapes = (MineTypeFragment) tabs.getAdapter().instantiateItem(tabs, 2);
        waitFor(() -> landscapes.getView() != null);
        ViewPager kinds = landscapes.getView().findViewById(R.id.viewpager);
        waitFor(() -> kinds.getAdapter() != null);
        BaseQuickAdapter<?, ?> all = Mine.page(kinds, 0, R.id.normal);
        waitFor(() -> position(all, "503") >= 0);
        View row = Mine.row(Mine.list(kinds, 0, R.id.normal), position(all, "503"));
        assertEquals("下架", ((TextView) row.findViewById(R.id.tv_delete)).getText().toString());
        // Taking 503 down removes it from the all list and leaves its status as "0" in the store's
        // trips table.
        row.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> position(all, "503") < 0);
        assertEquals("0", Store.text(server.store.find("trips", "id", "503").get("status")));

        BaseQuickAdapter<?, ?> down = Mine.page(kinds, 1, R.id.normal);
        waitFor(() -> position(down, "503") >= 0);
        row = Mine.row(Mine.list(kinds, 1, R.id.normal), position(down, "503"));
        assertEquals("上架", ((TextView) row.findViewById(R.id.tv_delete)).getText().toString());
        row.findViewById(R.id.tv_delete).performClick();
        // Putting 503 back up must both drop it from the taken-down list and bring it back into
        // the all list, so both lists are refreshed.
        waitFor(() -> position(down, "503") < 0 && position(all, "503") >= 0);
    }
}
