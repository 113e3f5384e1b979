package com.example.cornerscore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cornerscore.R;

/**
 * A screen made of a title, a row of tab titles and a pager: tapping a title selects its page and
 * paging moves the selection.
 */
public abstract class TabbedActivity extends FragmentActivity {

    protected ViewPager pager;

    /**
     * Opens the match screen for the match's type (LIVE, RESULT, otherwise the scheduled one) with
     * the extras the match screens read. CLEAR_TOP reuses an existing match screen lower in the back
     * stack rather than stacking a second one, as the match lists do.
     */
    public static void openMatch(Context context, String type, int id, String date, String dateT,
                          String idLega, String nameLega, String flagLega) {
        // The literal comes first, so a null type does not throw. Null and any other value open
        // the scheduled screen.
        Class<?> screen = "LIVE".equalsIgnoreCase(type) ? DettaglioMatchLiveActivity.class
                : "RESULT".equalsIgnoreCase(type) ? DettaglioMatchRisultatoActivity.class
                : DettaglioMatchTempActivity.class;
        Intent intent = new Intent(context, screen);
        // The id goes as a string because the match screens read it with getStringExtra.
        intent.putExtra("id", "" + id);
        intent.putExtra("date", date);
        intent.putExtra("dateT", dateT);
        intent.putExtra("idLega", idLega);
        intent.putExtra("nameLega", nameLega);
        intent.putExtra("flagLega", flagLega);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Sets the content view itself, so call it once from onCreate after super. Titles map to pages
     * by position, so their count should equal the adapter's.
     */
    protected void setupPager(String title, FragmentPagerAdapter adapter, String... titles) {
        setContentView(R.layout.activity_tabs);
        ((TextView) findViewById(R.id.title)).setText(title);
        LinearLayout tabs = findViewById(R.id.tabs);
        pager = findViewById(R.id.pager);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setPadding(24, 16, 24, 16);
            // page copies i so each tab's click keeps its own index.
            final int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.getChildCount(); i++) {
                    tabs.getChildAt(i).setBackgroundColor(i == position ? Color.LTGRAY : Color.TRANSPARENT);
                }
            }
        });
        pager.setAdapter(adapter);
        // The first tab is highlighted here because page 0 is shown when the adapter is set, not
        // selected by a page change.
        tabs.getChildAt(0).setBackgroundColor(Color.LTGRAY);
    }
}
