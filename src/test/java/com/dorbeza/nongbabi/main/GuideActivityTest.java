/*
 * Checks the first-run guide: the data manager's guide flag is false before GuideActivity starts
 * and true once it is set up. Its list holds four pages, a tap on the first page does nothing, and
 * a tap on the last page starts MainActivity and finishes the guide.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.main.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The first-run guide: marks itself seen, pages through four images, the last one opens the tabs. */
public class GuideActivityTest extends AppTestBase {

    @Test
    public void guidePagesAndATapOnTheLastPageOpensTheMainTabs() {
        // The flag must be false here, so its change to true can only come from setting up the
        // activity.
        assertFalse(MainActivityTest.dataManager().getGuide());
        try (ActivityController<GuideActivity> controller =
                     Robolectric.buildActivity(GuideActivity.class).setup()) {
            GuideActivity activity = controller.get();
            assertTrue(MainActivityTest.dataManager().getGuide());
            RecyclerView recycler = activity.findViewById(R.id.recycler);
            // Idling lets the pages be laid out before the count is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(4, recycler.getAdapter().getItemCount());

            recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
            // A tap on a page that is not the last starts nothing and leaves the activity open.
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());

            // Scrolling and idling lay out position 3 so it has a holder to click.
            // findViewHolderForAdapterPosition returns null for a row that is not laid out.
            recycler.scrollToPosition(3);
            shadowOf(Looper.getMainLooper()).idle();
            recycler.findViewHolderForAdapterPosition(3).itemView.performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }
}
