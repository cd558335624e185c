package com.caldetix.advantagemobileticketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caldetix.advantagemobileticketing.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.TicketingStubServer;

/**
 * Runs the app from its launcher screen against the stub server, starting each screen the app
 * asks for as Android would and handing results back to the screen that asked.
 */
public abstract class AppFlow {
    protected TicketingStubServer server;

    @Before
    public void startServer() throws Exception {
        server = new TicketingStubServer(Paths.get("stubs/data.json"));
        server.start(15056);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper while the app's background calls work, until the condition holds. */
    protected static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static MobileTicketingActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(MobileTicketingActivity.class, launcher).setup().get();
    }

    /** The next screen the activity started, created and resumed. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result back to the parent that started it. */
    protected static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** From the start with nothing stored: set the server, log in, reach the device list. */
    protected static AvailableDevicesActivity toDeviceList(String empNo, String pin) {
        SplashActivity splash = next(launch(), SplashActivity.class);
        ChangeServerActivity server = next(splash, ChangeServerActivity.class);
        type(server, R.id.et_employee_pin_num, "localhost");
        server.findViewById(R.id.btn_change_server).performClick();
        back(splash, server);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        LoginActivity login = next(splash, LoginActivity.class);
        type(login, R.id.et_employee_id, empNo);
        type(login, R.id.et_employee_pin_num, pin);
        login.findViewById(R.id.btn_login).performClick();
        back(splash, login);
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return next(splash, AvailableDevicesActivity.class);
    }
}
