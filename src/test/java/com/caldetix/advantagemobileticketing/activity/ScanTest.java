/*
 * Tests admission scans on the main screen of the first listed device, whose prices are Single
 * 5.00 and Double 9.00. Scans arrive as the broadcasts the MC40 and Datalogic wedges send, or
 * through the manual entry screen. Each answer is read back as the notice's colour and text with
 * awaitNotice. After a notice, the tests idle the main looper for as long as it stays up before
 * scanning again.
 */
package com.caldetix.advantagemobileticketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.caldetix.advantagemobileticketing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends AppFlow {
    private MobileTicketingActivity main;

    @Before
    public void openMainScreen() {
        main = toMainScreen(0);
    }

    /**
     * Same effect as AppFlow.scanMc40, but with the action, category and extra key a Datalogic
     * wedge uses.
     */
    private void scanDatalogic(String data) {
        main.sendBroadcast(new Intent("com.datalogic.decodewedge.decode_action")
                .addCategory("com.datalogic.decodewedge.decode_category")
                .putExtra("com.datalogic.decode.intentwedge.barcode_string", data));
    }

    private View grid() {
        return main.findViewById(R.id.gv_device_prompts);
    }

    /** The main screen's sound pool, told that its sounds have loaded as the system would. */
    private SoundPool loadedSounds() throws Exception {
        // Reached by reflection, so renaming the activity's soundPool field breaks these tests at
        // run time, not at compile time.
        Field field = MobileTicketingActivity.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(main);
        shadowOf(pool).notifyResourceLoaded(R.raw.valid, true);
        return pool;
    }

    @Test
    public void passingScanShowsTheGreenNoticeAndSoundThenTheGrid() throws Exception {
        SoundPool sounds = loadedSounds();
        // The leading ';' and trailing '?' around the number still admit card 5001: its 20.00
        // credits less the 5.00 Single price leave 15.00.
        scanMc40(main, ";5001?");
        assertEquals("pass: Admitted. Credits left: 15.00", awaitNotice(main));
        assertEquals(View.GONE, grid().getVisibility());
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.valid));
        // A pass notice is gone within one second, and the price grid, hidden while the notice
        // showed, is back.
        after(1000);
        assertEquals(View.GONE, notice(main).getVisibility());
        assertEquals(View.VISIBLE, grid().getVisibility());
    }

    @Test
    public void tappedPriceIsChargedAndAShortBalanceFailsForThreeSeconds() throws Exception {
        SoundPool sounds = loadedSounds();
        GridView prompts = (GridView) grid();
        // Tapping Double, the second button, selects it: it turns green while Single stays gray.
        prompts.getChildAt(1).findViewById(R.id.btn_prompt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getColor(R.color.input_btn_green_background),
                ((ColorDrawable) prompts.getChildAt(1).findViewById(R.id.btn_prompt).getBackground()).getColor());
        assertEquals(main.getColor(R.color.input_btn_gray_background),
                ((ColorDrawable) prompts.getChildAt(0).findViewById(R.id.btn_prompt).getBackground()).getColor());

        Dialog before = ShadowDialog.getLatestDialog();
        // While paused, the screen must ignore scans: the latest dialog is still the same object
        // after the broadcast.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        scanDatalogic("5002");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);

        // The trailing space still finds card 5002, whose 3.00 credits fall short of Double's
        // 9.00, so the scan fails.
        scanDatalogic("5002 ");
        assertEquals("fail: Insufficient balance: 3.00 left, 9.00 needed", awaitNotice(main));
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.invalid));
        // Unlike a pass notice, the fail notice is still up after one second, and the grid is back
        // by three seconds.
        after(1000);
        assertEquals(View.VISIBLE, notice(main).getVisibility());
        after(2000);
        assertEquals(View.VISIBLE, grid().getVisibility());

        // Double is tapped again before scanning 5001: 20.00 less 9.00 leaves 11.00.
        prompts.getChildAt(1).findViewById(R.id.btn_prompt).performClick();
        scanDatalogic("5001");
        assertEquals("pass: Admitted. Credits left: 11.00", awaitNotice(main));
    }

    @Test
    public void manualEntryIsAdmittedLikeAScanAndBackCancels() {
        main.findViewById(R.id.btn_manual_entry).performClick();
        ManualEntryActivity manual = next(main, ManualEntryActivity.class);
        Dialog before = ShadowDialog.getLatestDialog();
        // Backing out of manual entry and handing that result back must open no dialog on the main
        // screen.
        manual.onBackPressed();
        back(main, manual);
        assertSame(before, ShadowDialog.getLatestDialog());

        main.findViewById(R.id.btn_manual_entry).performClick();
        manual = next(main, ManualEntryActivity.class);
        EditText field = manual.findViewById(R.id.et_ticket_card_data);
        assertEquals(InputType.TYPE_CLASS_PHONE, field.getInputType());
        // The field opens as a phone-number field; the toggle switches it to plain text so letters
        // can be typed.
        manual.findViewById(R.id.toggle_button_numeric).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType());
        type(manual, R.id.et_ticket_card_data, "T100");
        manual.findViewById(R.id.btn_enter_manual_info).performClick();
        back(main, manual);
        assertEquals("pass: Day pass admitted", awaitNotice(main));

        after(1000);
        main.findViewById(R.id.btn_manual_entry).performClick();
        manual = next(main, ManualEntryActivity.class);
        manual.findViewById(R.id.toggle_button_numeric).performClick();
        // A number starting with a non-ASCII letter is sent as typed and comes back unchanged in
        // the server's message.
        type(manual, R.id.et_ticket_card_data, "\u0416100");
        manual.findViewById(R.id.btn_enter_manual_info).performClick();
        back(main, manual);
        assertEquals("fail: Card or ticket \u0416100 not found", awaitNotice(main));
    }

    @Test
    public void ticketIsAdmittedOnADeviceWithNoPrices() {
        main.findViewById(R.id.title_bar_settings_button).performClick();
        splash = next(main, SplashActivity.class);
        submit(next(splash, LoginActivity.class), "1001", "1234");
        // Row 2 of the device list is a device with no prices, so prompts finds no grid children.
        main = choose(awaitNext(splash, AvailableDevicesActivity.class), 2);
        assertEquals("Ticket Gate", text(main, R.id.title_text));
        assertEquals("", prompts(main));
        scanMc40(main, "T100");
        assertEquals("pass: Day pass admitted", awaitNotice(main));
    }

    @Test
    public void reloadReplaysTheLastNotice() {
        scanMc40(main, "T200");
        // T200 is a ticket that was already used. After three seconds its fail notice is gone, and
        // the reload button shows it again unchanged.
        assertEquals("fail: Ticket T200 was already used", awaitNotice(main));
        after(3000);
        assertEquals(View.GONE, notice(main).getVisibility());
        main.findViewById(R.id.reload_last_button).performClick();
        assertEquals("fail: Ticket T200 was already used", awaitNotice(main));
    }

    @Test
    public void refreshFetchesTheDeviceAgain() {
        main.findViewById(R.id.title_bar_refresh_button).performClick();
        SplashActivity refresh = next(main, SplashActivity.class);
        // The refresh opens the splash screen with type_of_functionality 101, which then reopens
        // the main screen with the same device's name and prices.
        assertEquals(101, refresh.getIntent().getIntExtra("type_of_functionality", -1));
        MobileTicketingActivity again = awaitNext(refresh, MobileTicketingActivity.class);
        assertEquals("Go-Karts", text(again, R.id.title_text));
        assertEquals("Single 5.00;Double 9.00;", prompts(again));
    }
}
