/*
 * Builds EmptyTestActivity with a p1 extra and checks that the toolbar title shows that text
 * unchanged.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.main.activity.EmptyTestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The empty test screen shows the title it is given in p1. */
public class EmptyTestActivityTest extends AppTestBase {

    @Test
    public void showsTheTitleFromTheIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmptyTestActivity.class)
                .putExtra("p1", "测试页面");
        // setup() takes the activity through create, start and resume before the title is read.
        // The controller is closed when the try block ends.
        try (ActivityController<EmptyTestActivity> controller =
                     Robolectric.buildActivity(EmptyTestActivity.class, intent).setup()) {
            TextView title = controller.get().findViewById(R.id.toolbar_title);
            assertEquals("测试页面", title.getText().toString());
        }
    }
}
