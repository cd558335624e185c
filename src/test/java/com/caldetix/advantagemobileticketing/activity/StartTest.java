/*
 * Robolectric test that launching the main activity makes it finish and leads through
 * SplashActivity to ChangeServerActivity, whose PIN field starts empty and whose version label
 * reads "Version 1.0".
 */
package com.caldetix.advantagemobileticketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.caldetix.advantagemobileticketing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppFlow {

    @Test
    public void firstStartAsksForTheServer() {
        MobileTicketingActivity main = launch();
        assertTrue(main.isFinishing());
        SplashActivity splash = next(main, SplashActivity.class);
        ChangeServerActivity setUp = next(splash, ChangeServerActivity.class);
        assertEquals("", text(setUp, R.id.et_employee_pin_num));
        assertEquals("Version 1.0", text(setUp, R.id.tv_app_version_number));
        // Only prints the screen reached, for the test log; nothing on this line is asserted.
        System.out.println("Screen reached: " + setUp.getClass().getSimpleName() + " " + texts(setUp.getWindow().getDecorView()));
    }
}
