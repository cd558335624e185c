package com.caldetix.advantagemobileticketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldetix.advantagemobileticketing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppFlow {

    /** The words a person sees on the screen, in layout order. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        String words = view instanceof TextView ? "[" + ((TextView) view).getText() + "] " : "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        return words;
    }

    @Test
    public void firstStartAsksForTheServer() {
        MobileTicketingActivity main = launch();
        assertTrue(main.isFinishing());
        SplashActivity splash = next(main, SplashActivity.class);
        ChangeServerActivity server = next(splash, ChangeServerActivity.class);
        assertEquals("", ((TextView) server.findViewById(R.id.et_employee_pin_num)).getText().toString());
        assertEquals("Version 1.0", ((TextView) server.findViewById(R.id.tv_app_version_number)).getText().toString());
        System.out.println("Screen reached: " + server.getClass().getSimpleName() + " " + texts(server.getWindow().getDecorView()));
    }
}
