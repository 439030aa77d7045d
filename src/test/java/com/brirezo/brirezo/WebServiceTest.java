/*
 * Runs the signal fetches and the menu against TipsServer on a free loopback port, fed from DATA
 * through a temp file. Before each test a fresh server starts, Utils.link points at it, and the
 * default zone is set to UTC. The After method restores the zone and securityCode, because tests
 * change both statics. The server answers with the records of the asked status, sends the text
 * null when none match, and sends 403 for a wrong securityCode.
 */
package com.brirezo.brirezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.TipsServer;

/** The signals list and the web-service calls, against the service's stand-in on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    /**
     * Three active signals over two days, in the service's own clock, and two history records, of
     * which only id 7 has status 1.
     */
    private static final String DATA = """
            {"match": [
              {"id": 1, "status": 1, "teams": "A - B", "date": "20:00 05.03.2021", "location": "20:00 05.03.2021", "result": "ok"},
              {"id": 2, "status": 1, "teams": "C - D", "date": "01:30 06.03.2021", "location": "01:30 06.03.2021", "result": "x"},
              {"id": 3, "status": 1, "teams": "E - F", "date": "21:00 06.03.2021", "location": "21:00 06.03.2021", "result": "w"}],
             "historicalData": [
              {"id": 7, "status": 1, "generalSuccessRate": "78", "weeklySuccessDate": "01.03.2021"},
              {"id": 8, "status": 0, "generalSuccessRate": "60"}]}
            """;
    /**
     * Kept so stopService can put back the JVM-wide default zone.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * securityCode is static and some tests set it to a wrong value, so its starting value is kept
     * here.
     */
    private final String securityCode = Utils.securityCode;
    private HttpServer server;

    @Before
    public void startService() throws Exception {
        File data = File.createTempFile("tips", ".json");
        data.deleteOnExit();
        Files.writeString(data.toPath(), DATA);
        // Port 0 lets the system pick a free port; the real port is read back to build the link.
        server = TipsServer.start(0, data.getPath(), Utils.securityCode);
        Utils.link = "http://localhost:" + server.getAddress().getPort() + "/api/";
        // With UTC as the device zone, the converted times the tests expect are fixed.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void stopService() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
        TimeZone.setDefault(zone);
        Utils.securityCode = securityCode;
    }

    /** Launches ActivityMenu as its host does and waits until its list has rows to show. */
    static ListView launchMenu() throws InterruptedException {
        // setup() runs onCreate, which starts the fetch on a background thread; the adapter is set
        // later through runOnUiThread.
        ListView list = Robolectric.buildActivity(ActivityMenu.class).setup().get().findViewById(R.id.lvSignals);
        // Each round sleeps 50 ms for the thread, then runs the main looper's queued tasks, where
        // the posted setAdapter waits. The loop ends as soon as an adapter exists, or after 200
        // rounds with none.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void menuListsActiveSignalsUnderADayHeaderEach() throws Exception {
        ListAdapter rows = launchMenu().getAdapter();
        // Five rows in UTC. Signal 2, at 01:30 on 06.03, moves to 22:30 on 05.03, so signals 1 and
        // 2 share the first day's header and signal 3 gets the second.
        assertEquals(5, rows.getCount());
        String[] days = {"05.03.2021", null, null, "06.03.2021", null};
        for (int i = 0; i < days.length; i++) {
            DBSignals row = (DBSignals) rows.getView(i, null, null).getTag();
            assertEquals(days[i] != null, row.isHeader);
            // Signal rows have no day, so a null in days marks them.
            assertEquals(days[i], row.day);
            assertEquals(i == 0, row.isTop);
        }
        // Position 2 holds C - D, so the shifted signal sits under the first header.
        assertEquals("C - D", ((DBSignals) rows.getView(2, null, null).getTag()).teams);
    }

    @Test
    public void menuShowsNoRowsWhenTheFetchFails() throws Exception {
        // With a wrong code the server answers 403, the fetch throws and getSignals returns an
        // empty list, so the menu gets an adapter with no rows.
        Utils.securityCode = "wrong";
        assertTrue(launchMenu().getAdapter().isEmpty());
    }

    @Test
    public void signalsComeInTheDeviceZone() throws Exception {
        WSGetSignals signals = new WSGetSignals(Utils.getActiveInfoOfSignals);
        assertEquals(Arrays.asList(1, 2, 3), signals.idList);
        assertEquals(Arrays.asList("A - B", "C - D", "E - F"), signals.teamsList);
        assertEquals(Arrays.asList("ok", "x", "w"), signals.resultList);
        // The service times come out three hours earlier in UTC: 20:00 gives 17:00, and 01:30 on
        // 06.03 gives 22:30 on the day before.
        assertEquals(Arrays.asList("17:00 05.03.2021", "22:30 05.03.2021", "18:00 06.03.2021"), signals.locationList);

        WSGetSignals none = new WSGetSignals(Utils.getInactiveInfoOfSignals);
        // No record has status 0, so the server sends the text null. WSGetSignals gives that back
        // as a single id of -1 with the other lists empty, which is the case ActivityMenu checks
        // first.
        assertEquals(Arrays.asList(-1), none.idList);
        assertTrue(none.teamsList.isEmpty());

        Utils.securityCode = "wrong";
        // The 403 answer comes out as an IOException from the constructor.
        assertThrows(IOException.class, () -> new WSGetSignals(Utils.getActiveInfoOfSignals));
    }

    @Test
    public void historicalDataComesFromTheService() throws Exception {
        WSGetHistoricalData history = new WSGetHistoricalData(Utils.getActiveInfoOfHistoricalDatas);
        assertEquals(Arrays.asList(7), history.idList);
        // Record 8 has status 0 and no weeklySuccessDate, and it is not returned.
        assertEquals(Arrays.asList("78"), history.generalSuccessRateList);
        assertEquals(Arrays.asList("01.03.2021"), history.weeklySuccessDateList);

        Utils.securityCode = "wrong";
        assertThrows(IOException.class, () -> new WSGetHistoricalData(Utils.getActiveInfoOfHistoricalDatas));
    }
}
