/*
 * Checks, under Robolectric, how AdapterListSignals turns a list that mixes day headers and signal
 * rows into views: the header's long-form date and its top bar, each signal's text fields, and the
 * result icon and team-name colour picked for each row. Every view is asked for with no recycled
 * view and no parent.
 */
package com.brirezo.brirezo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterListSignalsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a signal whose fields hold fixed values except result and isHidden, the two inputs
     * that the icon and colour checks vary.
     */
    private static DBSignals signal(String result, int isHidden) {
        DBSignals signal = new DBSignals();
        signal.teams = "Ankara - Izmir";
        signal.explanation = "Over 2.5";
        signal.rate = "1.85";
        signal.league = "Super Lig";
        signal.date = "20:45 05.03.2021";
        signal.result = result;
        signal.isHidden = isHidden;
        return signal;
    }

    @Test
    public void showsHeadersAndSignalRows() {
        ArrayList<DBSignals> rows = new ArrayList<>();
        // The first header is built as the top one and the second is not; the test expects the top
        // header's upper bar GONE and the later header's bar VISIBLE.
        rows.add(new DBSignals(true, "05.03.2021", true));
        rows.add(signal("ok", 0));
        rows.add(new DBSignals(true, "06.03.2021", false));
        rows.add(signal("x", 1));
        rows.add(signal("w", 0));
        rows.add(signal("", 0));
        AdapterListSignals adapter = new AdapterListSignals(context, rows);

        View top = adapter.getView(0, null, null);
        // The day "05.03.2021" is expected to come out in the long form "05 March, 2021".
        assertEquals("05 March, 2021", ((TextView) top.findViewById(R.id.tvListViewHeaderDate)).getText().toString());
        assertEquals(View.GONE, top.findViewById(R.id.llListViewHeaderTop).getVisibility());
        assertEquals(View.VISIBLE, adapter.getView(2, null, null).findViewById(R.id.llListViewHeaderTop).getVisibility());

        View row = adapter.getView(1, null, null);
        assertEquals("Ankara - Izmir", text(row, R.id.tvListViewSignalsCurrency));
        assertEquals("Over 2.5", text(row, R.id.tvListViewSignalsExp));
        assertEquals("1.85", text(row, R.id.tvListViewSignalsRate));
        assertEquals("Super Lig", text(row, R.id.tvListViewSignalsLeague));
        // From the date "20:45 05.03.2021" only the time is expected in the row; the day is left
        // to the header above it.
        assertEquals("20:45", text(row, R.id.tvListViewSignalsDate));

        int blue = context.getResources().getColor(R.color.colorBlue);
        // Paired by index with positions: result "ok" expects iconok, "x" expects iconx, and both
        // "w" and the empty string expect iconwaiting.
        int[] icons = {R.drawable.iconok, R.drawable.iconx, R.drawable.iconwaiting, R.drawable.iconwaiting};
        int[] positions = {1, 3, 4, 5};
        for (int i = 0; i < positions.length; i++) {
            View view = adapter.getView(positions[i], null, null);
            ImageView icon = view.findViewById(R.id.ivListViewSignalsResult);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            int color = ((TextView) view.findViewById(R.id.tvListViewSignalsCurrency)).getCurrentTextColor();
            // Only position 3, the row with isHidden 1 and result "x", is expected to have blue
            // team text; the other three rows have isHidden 0.
            assertEquals(positions[i] == 3, color == blue);
        }
    }

    /**
     * Shared with AppStart, which prints its rows through it.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
