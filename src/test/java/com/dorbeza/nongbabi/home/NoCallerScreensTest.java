/*
 * Starts DestinationActivity and GuideLandscapeActivity under Robolectric with no intent extras
 * and checks that the main list of each already has rows. setup() takes each activity through
 * create, start and resume before the lists are read.
 */
package com.dorbeza.nongbabi.home;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.home.activity.DestinationActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.GuideLandscapeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The two registered screens nothing opens yet show their placeholder lists. */
public class NoCallerScreensTest extends AppTestBase {

    @Test
    public void destinationAndGuideLandscapeShowPlaceholders() {
        DestinationActivity destination = Robolectric.buildActivity(DestinationActivity.class).setup().get();
        RecyclerView right = destination.findViewById(R.id.recycler_right);
        // The count is read right after setup with no waitFor, so the rows must be filled while
        // the activity is created; any count above zero passes.
        assertTrue(right.getAdapter().getItemCount() > 0);
        GuideLandscapeActivity landscape = Robolectric.buildActivity(GuideLandscapeActivity.class).setup().get();
        RecyclerView list = landscape.findViewById(R.id.recycler);
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
