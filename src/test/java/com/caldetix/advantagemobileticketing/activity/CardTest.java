/*
 * Drives the card-info and history screens from the main screen of the first listed device, with
 * the stub server answering each lookup. A button tap puts the main screen into info mode. A
 * simulated MC40 scan then either opens CardInfoActivity or shows a notice. From the info screen,
 * the history list and then its detail screen open in turn. Two tests stop the server part-way
 * through to check the red error notice.
 */
package com.caldetix.advantagemobileticketing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.caldetix.advantagemobileticketing.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardTest extends AppFlow {
    private MobileTicketingActivity main;

    @Before
    public void openMainScreen() {
        main = toMainScreen(0);
    }

    /** Each row of the list as the words it shows. */
    private static String rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        String words = "";
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // getView with a null convertView inflates each row afresh, so the words come from the
            // adapter's data whether or not the list has laid out its children; a null adapter
            // gives the empty string.
            words += texts(adapter.getView(i, null, list)).trim() + ";";
        }
        return words;
    }

    private CardInfoActivity infoFor(String number) {
        main.findViewById(R.id.btn_scan_for_info).performClick();
        // The scan counts as an info lookup only because of the button tap before it; awaitNext
        // then waits for the lookup's reply to open the info screen.
        scanMc40(main, number);
        return awaitNext(main, CardInfoActivity.class);
    }

    @Test
    public void infoScanShowsTheCardAndReloadReopensIt() {
        CardInfoActivity info = infoFor("5001");
        assertEquals("5001", text(info, R.id.tv_card_number));
        assertEquals("Dana Reyes", text(info, R.id.tv_customer_name));
        assertEquals("[Credits] [20.00];[Tickets] [150.00];", rows(info, R.id.lv_card_info_balance));
        assertEquals("[Unlimited bowling until 6 PM] [];", rows(info, R.id.lv_card_info_timeplays));
        assertEquals("[Free Go-Kart ride] [];[VIP lane] [];", rows(info, R.id.lv_card_info_playprivileges));

        info.findViewById(R.id.back_button).performClick();
        back(main, info);
        main.findViewById(R.id.reload_last_button).performClick();
        // Plain next, not awaitNext: the reopened screen is expected to have been started once the
        // main looper is idled.
        assertEquals("5001", text(next(main, CardInfoActivity.class), R.id.tv_card_number));
    }

    @Test
    public void emptyListsAreHidden() {
        CardInfoActivity info = infoFor("5002");
        assertEquals("[Credits] [3.00];", rows(info, R.id.lv_card_info_balance));
        assertEquals(View.GONE, info.findViewById(R.id.tv_timeplays_label).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ll_playprivileges_block).getVisibility());
    }

    @Test
    public void ticketOrUnknownNumberShowsTheServersWordAsANotice() {
        main.findViewById(R.id.btn_scan_for_info).performClick();
        scanMc40(main, "T100");
        assertEquals("pass: Ticket T100 is valid: Day pass", awaitNotice(main));
        // Lets the first notice disappear, so awaitNotice waits for the next one instead of
        // reading this one again.
        after(3000);
        main.findViewById(R.id.btn_scan_for_info).performClick();
        scanMc40(main, "999");
        assertEquals("fail: Card or ticket 999 not found", awaitNotice(main));
    }

    @Test
    public void failedLookupShowsTheErrorText() {
        server.stop();
        main.findViewById(R.id.btn_scan_for_info).performClick();
        scanMc40(main, "5001");
        assertEquals("fail: Error with Wireless Comm. Please try again.", awaitNotice(main));
    }

    @Test
    public void historyListsAdmissionsNewestFirstWithDetails() {
        // Without the info button this is an admission scan, and it adds the newest history row
        // checked below.
        scanMc40(main, "5001");
        awaitNotice(main);
        after(1000);
        CardInfoActivity info = infoFor("5001");
        info.findViewById(R.id.btn_history).performClick();
        CardHistoryActivity history = next(info, CardHistoryActivity.class);
        // The history arrives in the background. The adapter itself is read without a null check,
        // so it must already be set when the screen opens.
        waitFor(() -> ((ListView) history.findViewById(R.id.lv_history)).getAdapter().getCount() > 0);
        assertEquals("[Go-Karts Single] [-5.00];[Card load] [20.00];[Card issued] [];", rows(history, R.id.lv_history));

        ListView list = history.findViewById(R.id.lv_history);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).performItemClick(0);
        HistoryDetailsActivity details = next(history, HistoryDetailsActivity.class);
        assertEquals("Go-Karts Single", text(details, R.id.tv_description));
        assertEquals("Admission", text(details, R.id.tv_type));
        assertEquals("Rides", text(details, R.id.tv_division));
        assertEquals("Credits", text(details, R.id.tv_value));
        assertEquals("-5.00", text(details, R.id.tv_amount));
        // Date and time are matched only by their shape, because they come from when the scan
        // above was made.
        assertTrue(text(details, R.id.tv_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(text(details, R.id.tv_time).matches("\\d\\d:\\d\\d(:\\d\\d)?"));

        shadowOf(list).performItemClick(2);
        details = next(history, HistoryDetailsActivity.class);
        // Row 2 is the card-issued entry, whose amount is empty, so the value and amount blocks
        // are hidden.
        assertEquals(View.GONE, details.findViewById(R.id.ll_value_block).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_amount_block).getVisibility());
    }

    @Test
    public void failedHistoryFetchShowsTheRedNoticeAndCloses() {
        CardInfoActivity info = infoFor("5001");
        server.stop();
        info.findViewById(R.id.btn_history).performClick();
        CardHistoryActivity history = next(info, CardHistoryActivity.class);
        assertEquals("fail: Error with Wireless Comm. Please try again.", awaitNotice(history));
        after(3000);
        assertTrue(history.isFinishing());
    }
}
