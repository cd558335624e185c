package com.caldetix.advantagemobileticketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caldetix.advantagemobileticketing.R;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.TicketingStubServer;

/**
 * Runs the app from its launcher screen against the stub server, starting each screen the app
 * asks for as Android would and handing results back to the screen that asked.
 */
public abstract class AppFlow {
    protected TicketingStubServer server;
    /** The splash screen of the flow under way. */
    protected SplashActivity splash;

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

    /** Starts the launcher activity the manifest names. */
    protected static MobileTicketingActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return open(MobileTicketingActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates the screen; like Android, one that finishes in onCreate is destroyed, not shown. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).create();
        if (screen.get().isFinishing()) {
            return screen.destroy().get();
        }
        return screen.start().postCreate(null).resume().visible().get();
    }

    /**
     * The next screen the activity started, its intent sent through a Parcel as Android does. A
     * finished activity is paused, as Android would, so it stops taking scans.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        if (from.isFinishing() && !from.isDestroyed()) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return open(type, sent);
    }

    /** Waits for the activity's background call to start the next screen, and opens that. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Hands the finished child's result back to the parent that started it. */
    protected static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The words a person sees on the screen, in layout order. */
    protected static String texts(View view) {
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

    /** The words on the main screen's price buttons. */
    protected static String prompts(MobileTicketingActivity main) {
        GridView grid = main.findViewById(R.id.gv_device_prompts);
        String words = "";
        for (int i = 0; i < grid.getChildCount(); i++) {
            words += ((Button) grid.getChildAt(i).findViewById(R.id.btn_prompt)).getText() + ";";
        }
        return words;
    }

    protected static void scanMc40(Activity screen, String data) {
        screen.sendBroadcast(new Intent("com.caldetix.advantagemobileticketing.action.scanner_filter")
                .addCategory("android.intent.category.default")
                .putExtra("com.motorolasolutions.emdk.datawedge.data_string", data));
    }

    protected static View notice(Activity screen) {
        return screen.findViewById(R.id.ll_success_or_failure_notice);
    }

    /** Waits for the pass or fail notice and gives its colour and message. */
    protected static String awaitNotice(Activity screen) {
        waitFor(() -> notice(screen).getVisibility() == View.VISIBLE);
        int color = ((ColorDrawable) notice(screen).getBackground()).getColor();
        return (color == screen.getColor(R.color.green) ? "pass: " : color == screen.getColor(R.color.red) ? "fail: " : "?: ")
                + text(screen, R.id.tv_successfailuremsg);
    }

    /** Lets the given time pass on the main looper. */
    protected static void after(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** From the start with nothing stored: type the server and reach the login screen. */
    protected LoginActivity toLogin() {
        splash = next(launch(), SplashActivity.class);
        ChangeServerActivity setUp = next(splash, ChangeServerActivity.class);
        type(setUp, R.id.et_employee_pin_num, "localhost");
        setUp.findViewById(R.id.btn_change_server).performClick();
        back(splash, setUp);
        return awaitNext(splash, LoginActivity.class);
    }

    /** Types the credentials into the login screen and hands them to the splash screen. */
    protected void submit(LoginActivity login, String empNo, String pin) {
        type(login, R.id.et_employee_id, empNo);
        type(login, R.id.et_employee_pin_num, pin);
        login.findViewById(R.id.btn_login).performClick();
        back(splash, login);
    }

    /** Taps a row of the device list and waits for the main screen of that device. */
    protected MobileTicketingActivity choose(AvailableDevicesActivity devices, int row) {
        ListView list = devices.findViewById(R.id.lv_available_devices);
        shadowOf(list).performItemClick(row);
        back(splash, devices);
        return awaitNext(splash, MobileTicketingActivity.class);
    }

    /** From the start with nothing stored to the main screen of the device in the given row. */
    protected MobileTicketingActivity toMainScreen(int row) {
        submit(toLogin(), "1001", "1234");
        return choose(awaitNext(splash, AvailableDevicesActivity.class), row);
    }
}
