package com.brirezo.brirezo;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * The app's start: lists the active signals by day, each day under its own header row.
 */
public class ActivityMenu extends Activity {
    private static final String TAG = "ActivityMenu";
    private ListView lvSignals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setFullscreen(this);
        setContentView(R.layout.activity_menu);
        lvSignals = findViewById(R.id.lvSignals);
        // WSGetSignals does a blocking request, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override public void run() {
                final ArrayList<DBSignals> rows = getSignals();
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        lvSignals.setAdapter(new AdapterListSignals(ActivityMenu.this, rows));
                    }
                });
            }
        }).start();
    }

    /**
     * Copies each signal into a DBSignals and puts a header before the first signal of each day.
     * An empty answer or a failed request gives no rows.
     */
    private ArrayList<DBSignals> getSignals() {
        ArrayList<DBSignals> rows = new ArrayList<>();
        try {
            WSGetSignals ws = new WSGetSignals(Utils.getActiveInfoOfSignals);
            if (ws.idList.get(0) == -1) return rows;
            String lastDay = null;
            for (int i = 0; i < ws.idList.size(); i++) {
                DBSignals signal = new DBSignals();
                signal.id = ws.idList.get(i);
                signal.status = ws.statusList.get(i);
                signal.isToday = ws.isTodayList.get(i);
                signal.league = ws.leagueList.get(i);
                signal.teams = ws.teamsList.get(i);
                signal.rate = ws.rateList.get(i);
                signal.date = ws.dateList.get(i);
                signal.explanation = ws.explanationList.get(i);
                signal.result = ws.resultList.get(i);
                signal.location = ws.locationList.get(i);
                signal.isHidden = ws.isHiddenList.get(i);
                // location is "HH:mm dd.MM.yyyy": the day is the part after the time.
                String day = signal.location.substring(signal.location.indexOf(' ') + 1);
                if (!day.equals(lastDay))
                    rows.add(new DBSignals(true, day, lastDay == null));
                lastDay = day;
                rows.add(signal);
            }
        } catch (Exception e) {
            Log.e(TAG, "Signals could not be fetched", e);
            rows.clear();
        }
        return rows;
    }
}
