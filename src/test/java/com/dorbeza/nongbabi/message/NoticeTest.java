/*
 * Opens NoticeActivity directly with a notice type in p1, waits for its list to fill, and reads it
 * through ReceivedTest's adapter and row helpers. One test checks that system notices are listed,
 * marked read on the stub server and start nothing when tapped. The other logs in as a second
 * user, taps an activity notice and follows it into the sign-up detail screen.
 */
package com.dorbeza.nongbabi.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.message.activity.NoticeActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Store;

/** Notices (NoticeActivity p1 = 0 message / 1 activity / 2 order). */
public class NoticeTest extends AppTestBase {

    /**
     * Unlike ReceivedTest.open this does not log in, so each test first logs in as the user whose
     * notices it needs; the wait needs at least one row.
     */
    private static NoticeActivity open(int type) {
        NoticeActivity a = Robolectric.buildActivity(NoticeActivity.class, new Intent().putExtra("p1", type)).setup().get();
        waitFor(() -> ReceivedTest.adapter(a).getData().size() > 0);
        return a;
    }

    @Test
    public void systemNoticesAreListedAndMarkedRead() {
        MessageTabTest.login("13800000001", "123456");
        NoticeActivity a = open(0);

        assertEquals(2, ReceivedTest.adapter(a).getData().size());
        TextView content = ReceivedTest.row(a, 0).findViewById(R.id.tv_content);
        assertEquals("欢迎来到农巴比", content.getText().toString());
        // Opening the list alone sets is_read on the stub store's N1 row; Store.text lets the
        // stored value be compared as text.
        assertEquals("1", Store.text(server.store.find("notices", "message_id", "N1").get("is_read")));
        ReceivedTest.row(a, 0).performClick();
        // A system notice has no target screen, so tapping it starts nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anActivityNoticeOpensTheSignUpItTellsOf() {
        MessageTabTest.login("13800000002", "654321");
        NoticeActivity a = open(1);
        TextView name = ReceivedTest.row(a, 0).findViewById(R.id.tv_name);
        assertEquals("山里人家", name.getText().toString());

        ReceivedTest.row(a, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PartnerActivityMsgInfoActivity.class.getName(), next.getComponent().getClassName());
        // The notice id arrives as p0 inside a Bundle stored under p1, not as a plain string
        // extra.
        Bundle bundle = next.getBundleExtra("p1");
        assertEquals("N4", bundle.getString("p0"));

        // The detail screen is built from the intent the click produced, so it gets that same
        // bundle. Its list holds one sign-up, whose mobile and text are then checked.
        PartnerActivityMsgInfoActivity info = Robolectric.buildActivity(PartnerActivityMsgInfoActivity.class, next).setup().get();
        waitFor(() -> ReceivedTest.adapter(info).getData().size() > 0);
        assertEquals("13800000001", ((TextView) info.findViewById(R.id.tv_mobile)).getText().toString());
        assertEquals("报名了你的活动：秋收稻田行", ((TextView) info.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(1, ReceivedTest.adapter(info).getData().size());
    }
}
