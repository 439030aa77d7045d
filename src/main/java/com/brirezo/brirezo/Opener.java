/*
 * Splash activity that at once opens the URL in the "link" extra through an ACTION_VIEW intent. It
 * then finishes when paused, so it leaves the back stack once the target appears.
 */
package com.brirezo.brirezo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class Opener extends Activity {

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_splash);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getExtras().getString("link")));
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(browserIntent);
    }

    protected void onPause() {
        super.onPause();
        finish();
    }
}
