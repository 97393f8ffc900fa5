/*
 * Unit tests for pieces the screens share: each generated binding finds its views in its layout,
 * BoughtHistoryAdapter gives position 0 a header and later positions the data at that index,
 * MyExceptionHandler passes uncaught exceptions on to the handler installed before it, and
 * DateDeserializer turns the backend's date strings into Dates. Each test builds what it needs
 * from the Robolectric application, with no server.
 */
package com.example.callperi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.example.callperi.databinding.ActivityLoginBinding;
import com.example.callperi.databinding.ActivityMainBinding;
import com.example.callperi.databinding.ActivityMineBinding;
import com.example.callperi.databinding.ActivityPrivateBinding;
import com.example.callperi.databinding.ActivitySubscriptionBinding;
import com.example.callperi.uikit.BoughtHistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bindings, the purchase adapter, the date rule and the exception handler that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void everyBindingFindsItsViews() {
        // ActivityHomeBinding hosts a fragment, so HomeActivity binds it (ScreensTest).
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Each inflate throws NullPointerException naming the id if a required view is missing, so
        // reaching the assertions is most of the check.
        assertTrue(ActivityLoginBinding.inflate(inflater).weChatButton.getId() == R.id.weChatButton);
        assertTrue(ActivityMainBinding.inflate(inflater).waveformView instanceof WaveformView);
        assertTrue(ActivityMineBinding.inflate(inflater).purchaseHistory.getId() == R.id.purchase_history);
        assertTrue(ActivityPrivateBinding.inflate(inflater).webView.getId() == R.id.webView);
        assertTrue(ActivitySubscriptionBinding.inflate(inflater).cardView2.getId() == R.id.cardView2);
    }

    @Test
    public void adapterShowsTheHeaderFirstThenTheRowOfTheSameIndex() {
        Context context = RuntimeEnvironment.getApplication();
        BoughtHistory first = new BoughtHistory();
        BoughtHistory second = new BoughtHistory();
        // The deprecated Date constructor counts years from 1900 and months from 0: 126 is 2026
        // and 3 is April, giving 2026-04-02.
        second.BeginBoughtDate = new Date(126, 3, 2);
        second.EndBoughtDate = new Date(127, 3, 2);
        second.BoughtLevel = 1;
        ListView list = new ListView(context);
        // first sits at index 0, which position 0's header never shows; position 2 shows the same
        // first, whose null dates display empty.
        BoughtHistoryAdapter adapter = new BoughtHistoryAdapter(context, Arrays.asList(first, second, first));
        list.setAdapter(adapter);

        View header = adapter.getView(0, null, list);
        assertNull(header.findViewById(R.id.begin_date));
        // The header is passed as convertView, so this checks that a header view isn't reused for
        // a data row.
        View row = adapter.getView(1, header, list);
        assertEquals("2026-04-02", ((TextView) row.findViewById(R.id.begin_date)).getText().toString());
        assertEquals("2027-04-02", ((TextView) row.findViewById(R.id.end_date)).getText().toString());
        // This row shows the raw level number, unlike the profile's table, which shows labels.
        assertEquals("1", ((TextView) row.findViewById(R.id.level)).getText().toString());
        // A recycled data row doesn't stand in for the header, and a missing date shows empty.
        assertNull(adapter.getView(0, row, list).findViewById(R.id.begin_date));
        assertEquals("", ((TextView) adapter.getView(2, null, list).findViewById(R.id.begin_date)).getText().toString());
    }

    @Test
    public void anUncaughtExceptionGoesOnToThePlatformsHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> seen = new ArrayList<>();
        // Records whatever reaches the previous default handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, exception) -> seen.add(exception));
        // Creating the activity installs MyExceptionHandler, which must keep the handler it
        // replaced and forward to it.
        Robolectric.buildActivity(PrivateActivity.class).setup();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("broken");
        });
        worker.start();
        // join returns after the worker's exception has gone through the handlers, so seen is
        // filled before the assertion.
        worker.join();
        // Restored before asserting so a failure doesn't leave this handler in place for later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals("broken", seen.get(0).getMessage());
    }

    private static Date parse(String json) {
        // Calls the deserializer directly over a JSON string literal, as fastjson does for a Date
        // field.
        return new DateDeserializer().deserialze(new DefaultJSONParser(json), Date.class, null);
    }

    @Test
    public void datesAreParsedEmptyOnesAreNullAndMalformedOnesFail() {
        // 2026-04-02 08:05 in the default time zone, since the string carries no zone.
        assertEquals(new Date(126, 3, 2, 8, 5), parse("\"2026-04-02T08:05:00\""));
        assertNull(parse("\"\""));
        try {
            // A string in another shape must throw a RuntimeException rather than return null as
            // the empty string does.
            parse("\"02.04.2026\"");
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
