/*
 * Checks that AdvMobileExceptionHandler turns an uncaught exception into an intent for the crash
 * screen. It also checks that the crash screen names the exception and sends the user on to login.
 * Recorder captures that intent and throws STOP, so the handler never gets past startActivity.
 */
package com.caldetix.advantagemobileticketing.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldetix.advantagemobileticketing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashScreenTest {

    /** Keeps the intent the handler starts, and stops the handler there, before it ends the process. */
    public static class Recorder extends Activity {
        static final RuntimeException STOP = new RuntimeException("stopped before exit");
        Intent started;

        @Override
        public void startActivity(Intent intent) {
            started = intent;
            throw STOP;
        }
    }

    @Test
    public void uncaughtExceptionOpensTheCrashScreenWhoseOkOpensLogin() {
        Recorder app = Robolectric.buildActivity(Recorder.class).create().get();
        // Only STOP may escape the handler; any other RuntimeException fails the assertSame.
        try {
            new AdvMobileExceptionHandler(app).uncaughtException(Thread.currentThread(),
                    new IllegalStateException("scanner lost"));
        } catch (RuntimeException e) {
            assertSame(Recorder.STOP, e);
        }
        // setup runs create through resume, so the crash screen's text is in place before it is
        // read.
        MobInvUnscheduledExitActivity crash = Robolectric.buildActivity(MobInvUnscheduledExitActivity.class,
                app.started).setup().get();
        assertTrue(AppFlow.text(crash, R.id.tv_crash_reason_and_explanation)
                .contains("java.lang.IllegalStateException: scanner lost"));
        crash.findViewById(R.id.btn_confirm_exit).performClick();
        assertTrue(crash.isFinishing());
        // Asserts that the OK tap started LoginActivity, then opens it.
        AppFlow.next(crash, LoginActivity.class);
    }
}
