package com.example.cornerscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cornerscore.R;
import com.example.cornerscore.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: the README's run command. Starts the server stand-in and the home screen under
 * Robolectric and prints the rows the screen shows. Left out of the default test run (pom).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() {
        // Started first so that the request the home screen makes on creation has a server to
        // reach.
        TestServer.start();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.listviewLeghe);
        // The adapter is set only once the background answer reaches the main looper.
        TestServer.waitFor(() -> list.getAdapter() != null);
        System.out.println("Home screen, today's competitions:");
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built fresh from the adapter, so no layout pass is needed.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + text(row, R.id.textView1) + " (" + text(row, R.id.textViewNation) + ")  "
                    + text(row, R.id.textViewNumber) + " matches"
                    + (((ImageView) row.findViewById(R.id.liveFlag)).getDrawable() != null ? ", live now" : ""));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
