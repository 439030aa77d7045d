/*
 * Runs ActivityMenu against whatever service the link names and prints what it shows instead of
 * checking it. The only assertions are that a link was given and that an adapter arrived before
 * launchMenu stopped waiting.
 */
package com.brirezo.brirezo;

import static com.brirezo.brirezo.AdapterListSignalsTest.text;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as its host: points Utils.link at the web service given by
 * -Dtips.link, launches ActivityMenu, prints the rows it lists and writes target/app-start.png.
 * Not part of the test run: the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Utils.link = System.getProperty("tips.link");
        assertNotNull("Give the web service with -Dtips.link=http://localhost:PORT/api/", Utils.link);
        // launchMenu waits up to 200 rounds of 50 ms, about ten seconds, for the background fetch
        // to set the adapter. If the adapter is still null after that, the next assertion fails.
        ListView list = WebServiceTest.launchMenu();
        assertNotNull("The list did not come", list.getAdapter());
        System.out.println("ActivityMenu shows " + list.getAdapter().getCount() + " rows:");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Each row view carries its DBSignals as its tag, and that tag's isHeader tells header
            // rows from signal rows.
            DBSignals signal = (DBSignals) row.getTag();
            if (signal.isHeader)
                System.out.println("== " + text(row, R.id.tvListViewHeaderDate));
            else
                System.out.println("   " + text(row, R.id.tvListViewSignalsDate) + "  " + text(row, R.id.tvListViewSignalsCurrency)
                        + "  rate " + text(row, R.id.tvListViewSignalsRate) + "  " + text(row, R.id.tvListViewSignalsLeague)
                        + "  result " + signal.result);
        }
        View screen = list.getRootView();
        // The root view is drawn into a bitmap the size of its laid-out screen; Robolectric's
        // NATIVE graphics mode lets this draw real pixels.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // If the target directory does not exist, FileOutputStream throws and the test fails after
        // the rows are printed.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/app-start.png");
    }
}
