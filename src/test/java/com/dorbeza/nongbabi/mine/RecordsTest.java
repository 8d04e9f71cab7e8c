/*
 * Opens the balance detail screen once per record type. Each time it checks that the screen lists
 * exactly user 1's records of that kind from the store's balance_records table. Index i pairs
 * kinds[i] with titles[i] and is passed as the p1 extra, so both arrays must follow the screen's
 * own numbering of types (0 is the bill list).
 */
package com.dorbeza.nongbabi.mine;

import static com.dorbeza.nongbabi.mine.Mine.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.BalanceDetailEntity;
import com.dorbeza.nongbabi.ui.mine.activity.BalanceDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Store;

/** Bill, points and withdrawal records (api/User/award, integral, withdrwalt_record): each tab its own. */
public class RecordsTest extends Mine {

    @Test
    public void eachRecordTypeShowsOnlyItsOwnRecords() {
        Mine.logIn("13800000001", "123456");
        String[] kinds = {"award", "integral", "withdraw"};
        String[] titles = {"账单明细", "积分明细", "提现明细"};
        for (int type = 0; type < kinds.length; type++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BalanceDetailActivity.class).putExtra("p1", type);
            BalanceDetailActivity screen = Robolectric.buildActivity(BalanceDetailActivity.class, intent).setup().get();
            @SuppressWarnings("unchecked")
            BaseQuickAdapter<BalanceDetailEntity, ?> list = (BaseQuickAdapter<BalanceDetailEntity, ?>)
                    ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
            String kind = kinds[type];
            // The expected rows are this kind's records belonging to user 1.
            List<Map<String, Object>> mine = server.store.table("balance_records").stream()
                    .filter(r -> kind.equals(r.get("kind")) && "1".equals(Store.text(r.get("user_id"))))
                    .collect(Collectors.toList());
            // If the store held no records of a kind, this wait would pass at once on the
            // still-empty list.
            waitFor(() -> list.getData().size() == mine.size());
            assertEquals(titles[type], text(screen.getWindow().getDecorView(), R.id.toolbar_title));
            // Each shown row must equal some stored record on add_time, money and integral, all
            // compared as text. Extra rows are ruled out only by the count check above.
            for (BalanceDetailEntity row : list.getData()) {
                assertEquals(true, mine.stream().anyMatch(r -> Store.text(r.get("add_time")).equals(row.add_time)
                        && Store.text(r.get("money")).equals(row.money) && Store.text(r.get("integral")).equals(row.integral)));
            }
        }
    }
}
