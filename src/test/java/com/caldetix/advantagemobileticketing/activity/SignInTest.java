/*
 * Walks the first-run setup from server entry through login and device choice, using AppFlow's
 * helpers and the stub server on port 15056. Each path runs through SplashActivity, which receives
 * the child screens' results and starts the next screen. Along the way the tests check the app's
 * stored preferences, dialogs and extras. Failure cases stop the server at set points to reach the
 * connection-error dialogs.
 */
package com.caldetix.advantagemobileticketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.caldetix.advantagemobileticketing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppFlow {

    /**
     * The app's preference file, read by name so the tests can check the keys it writes.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("am_shared_preferences", Context.MODE_PRIVATE);
    }

    @Test
    public void typedServerIsPingedSavedAndOpensLogin() {
        LoginActivity login = toLogin();
        // Only the host was typed; the port is stored separately as 15056, the stub server's port.
        assertEquals("localhost", prefs().getString("shared_pref_server_path", ""));
        assertEquals("15056", prefs().getString("shared_pref_port_number", ""));
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());

        login.findViewById(R.id.btn_change_server).performClick();
        SplashActivity setUpSplash = next(login, SplashActivity.class);
        ChangeServerActivity setUp = next(setUpSplash, ChangeServerActivity.class);
        // Host and port typed together are also accepted and lead back to login.
        type(setUp, R.id.et_employee_pin_num, "localhost:15056");
        setUp.findViewById(R.id.btn_change_server).performClick();
        back(setUpSplash, setUp);
        awaitNext(setUpSplash, LoginActivity.class);
    }

    @Test
    public void refusedOrUnreachableServerSaysSo() {
        splash = next(launch(), SplashActivity.class);
        ChangeServerActivity setUp = next(splash, ChangeServerActivity.class);
        // This text is refused by the setup screen itself with a dialog, before any result goes
        // back to the splash screen.
        type(setUp, R.id.et_employee_pin_num, "no server!");
        setUp.findViewById(R.id.btn_change_server).performClick();
        assertEquals(setUp.getString(R.string.invalid_credentials), shadowOf(latestDialog()).getTitle());

        // With the server stopped, a valid host passes the setup screen but the splash screen's
        // check fails. OK on that dialog reopens setup with from_connection_error set.
        server.stop();
        type(setUp, R.id.et_employee_pin_num, "localhost");
        setUp.findViewById(R.id.btn_change_server).performClick();
        back(splash, setUp);
        waitFor(() -> latestDialog() != null && "No server connection".equals(shadowOf(latestDialog()).getTitle().toString()));
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChangeServerActivity again = next(splash, ChangeServerActivity.class);
        assertTrue(again.getIntent().getBooleanExtra("from_connection_error", false));
    }

    @Test
    public void loginChecksItsFieldsAndTheServerRefusesAWrongPin() {
        LoginActivity login = toLogin();
        login.findViewById(R.id.btn_login).performClick();
        // Empty fields are caught on the login screen before anything is sent: first the ID, then
        // the PIN.
        assertEquals(login.getString(R.string.need_employ_id), shadowOf(latestDialog()).getTitle());
        type(login, R.id.et_employee_id, "1001");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.need_employ_pin), shadowOf(latestDialog()).getTitle());

        // A wrong PIN reaches the server, whose refusal comes back as a Login Error dialog; OK
        // opens a fresh login screen from the splash screen.
        submit(login, "1001", "9999");
        waitFor(() -> "Login Error".equals(String.valueOf(shadowOf(latestDialog()).getTitle())));
        assertEquals("Invalid Employee ID or PIN.", shadowOf(latestDialog()).getMessage());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginActivity again = next(splash, LoginActivity.class);

        again.findViewById(R.id.btn_change_server).performClick();
        SplashActivity setUpSplash = next(again, SplashActivity.class);
        ChangeServerActivity setUp = next(setUpSplash, ChangeServerActivity.class);
        // The setup screen is filled with the stored host, and its result joins that host with the
        // stored port.
        assertEquals("localhost", text(setUp, R.id.et_employee_pin_num));
        setUp.findViewById(R.id.btn_change_server).performClick();
        assertEquals("localhost:15056", shadowOf(setUp).getResultIntent().getStringExtra("chosen_server_path"));
    }

    @Test
    public void chosenDeviceOpensTheMainScreenWithItsPrices() {
        submit(toLogin(), "1002", "4321");
        AvailableDevicesActivity devices = awaitNext(splash, AvailableDevicesActivity.class);
        ListView list = devices.findViewById(R.id.lv_available_devices);
        // User 1002 is offered three devices. The one in row 1 opens with its own title and
        // prices, and the choice is stored under last_device_used.
        assertEquals(3, list.getAdapter().getCount());
        MobileTicketingActivity main = choose(devices, 1);
        assertEquals("Laser Tag", text(main, R.id.title_text));
        assertEquals("Game 8.00;Members 4.00;", prompts(main));
        assertEquals("20", prefs().getString("last_device_used", ""));
    }

    @Test
    public void deviceListThatCannotBeFetchedSaysSo() throws InterruptedException {
        submit(toLogin(), "1001", "1234");
        // The login's answer arrives; the server goes away before the device list is asked for.
        shadowOf(Looper.getMainLooper()).idle();
        // isIdle turns false once the background login call posts its answer to the main looper.
        // The loop is capped at 20 seconds without failing, leaving waitFor to report a timeout.
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        server.stop();
        waitFor(() -> latestDialog() != null && "No server connection".equals(String.valueOf(shadowOf(latestDialog()).getTitle())));
        assertEquals("Error with Wireless Comm. Please try again.", shadowOf(latestDialog()).getMessage());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(splash, ChangeServerActivity.class);
    }

    @Test
    public void settingsLeadToLoginWhoseBackReopensTheStoredDevice() {
        MobileTicketingActivity main = toMainScreen(0);
        main.findViewById(R.id.title_bar_settings_button).performClick();
        splash = next(main, SplashActivity.class);
        LoginActivity login = next(splash, LoginActivity.class);
        // Reached from the main screen, the login screen shows a retry button, and its back button
        // reconnects to the stored device without logging in.
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_retry).getVisibility());
        login.findViewById(R.id.back_button).performClick();
        SplashActivity reconnect = next(login, SplashActivity.class);
        main = awaitNext(reconnect, MobileTicketingActivity.class);
        assertEquals("Go-Karts", text(main, R.id.title_text));

        main.findViewById(R.id.title_bar_settings_button).performClick();
        splash = next(main, SplashActivity.class);
        // Logging in again from settings still leads to the device list.
        submit(next(splash, LoginActivity.class), "1002", "4321");
        awaitNext(splash, AvailableDevicesActivity.class);
    }

    @Test
    public void restartWithAStoredDeviceGoesStraightToItsMainScreen() {
        toMainScreen(1);
        MobileTicketingActivity restarted = launch();
        // With a stored device, the launcher activity finishes in onCreate, so AppFlow.open
        // destroys it, and its splash screen reopens that device.
        assertTrue(restarted.isFinishing());
        SplashActivity reconnect = next(restarted, SplashActivity.class);
        MobileTicketingActivity main = awaitNext(reconnect, MobileTicketingActivity.class);
        assertEquals("Laser Tag", text(main, R.id.title_text));
        assertEquals("Game 8.00;Members 4.00;", prompts(main));
    }
}
