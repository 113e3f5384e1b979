/*
 * Home screen. onCreate makes sure the settings row exists, starts UpdateFavoritesService, wires
 * the five navigation buttons and starts GetHttpResponse. The task fetches today's competitions on
 * a worker thread, then on the UI thread installs the adapter, the search filter and the row
 * handler. The date strings are fixed when the activity object is built and are passed on to the
 * league screen.
 */
package com.example.cornerscore.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.cornerscore.R;
import com.example.cornerscore.adapter.ListAdapterClass;
import com.example.cornerscore.classes.subjects;
import com.example.cornerscore.service.UpdateFavoritesService;
import com.example.cornerscore.utils.DatabaseHelper;
import com.example.cornerscore.utils.HttpServicesClass;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The home screen: today's competitions with a search over name and nation, and the ways to the
 * other screens. A tapped competition opens its league screen for today.
 */
public class MainActivity extends FragmentActivity {

    String ServerURL = "http://scores-app.example/app/elenco_leghe.php";
    ListView LegheListView;
    EditText search;
    Date date = new Date();
    String strDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
    /**
     * Computed once from the device clock when the activity is constructed. strDate goes to the
     * server and to LegaActivity as date, and strDateText goes as dateT.
     */
    String strDateText = new SimpleDateFormat("EEE, dd MMMM yyyy").format(date);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The settings row is created only when hasSettings reports none, and the helper is closed
        // straight after.
        DatabaseHelper myDb = new DatabaseHelper(this);
        if (!myDb.hasSettings()) {
            myDb.init_settings();
        }
        myDb.close();
        // Called on every onCreate, so recreating this screen sends the service another start
        // request.
        startService(new Intent(this, UpdateFavoritesService.class));

        open(R.id.buttonLive, LiveActivity.class);
        open(R.id.buttonFavorites, FavoritesActivity.class);
        open(R.id.buttonNews, NewsActivity.class);
        open(R.id.buttonTeams, TeamsActivity.class);
        open(R.id.buttonSettings, SettingsActivity.class);

        LegheListView = findViewById(R.id.listviewLeghe);
        search = findViewById(R.id.search);

        new GetHttpResponse().execute();
    }

    /**
     * Each button starts its screen with no extras.
     */
    void open(int button, Class<?> screen) {
        findViewById(button).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    class GetHttpResponse extends AsyncTask<Void, Void, List<subjects>> {

        @Override
        protected List<subjects> doInBackground(Void... params) {
            List<subjects> subjectsList = null;
            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            httpServicesClass.AddParam("date", strDate);
            try {
                httpServicesClass.ExecuteGetRequest();
                if (httpServicesClass.getResponseCode() == 200 && httpServicesClass.getResponse() != null) {
                    JSONArray jsonArray = new JSONArray(httpServicesClass.getResponse());
                    subjectsList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        subjects subject = new subjects();
                        subject.SubjectId = json.getInt("ID");
                        subject.SubjectName = json.getString("Name");
                        subject.SubjectNation = json.getString("Nation");
                        subject.SubjectFlag = json.getString("Flag");
                        subject.SubjectsNum = json.getInt("Num");
                        subject.SubjectsNumLive = json.getInt("NumLive");
                        subjectsList.add(subject);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return subjectsList;
        }

        @Override
        protected void onPostExecute(List<subjects> subjectsList) {
            // Null means the fetch failed; the search field and row taps then stay unwired.
            if (subjectsList == null) {
                return;
            }
            final ListAdapterClass adapter = new ListAdapterClass(subjectsList, MainActivity.this, "scheduled");
            LegheListView.setAdapter(adapter);

            // The watcher is added only once data has arrived, so text typed earlier is not
            // applied until the field changes again.
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change re-runs the adapter's filter with the full current text.
                    adapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            LegheListView.setOnItemClickListener((parent, v, position, id) -> {
                // The item comes from the adapter rather than subjectsList, so the tap follows
                // what the adapter currently shows.
                subjects subject = (subjects) parent.getItemAtPosition(position);
                Intent intent = new Intent(MainActivity.this, LegaActivity.class);
                // Turned into a string because LegaActivity reads it with getStringExtra; an int
                // extra would read back as null.
                intent.putExtra("idLega", "" + subject.SubjectId);
                intent.putExtra("nameLega", subject.SubjectName);
                intent.putExtra("flagLega", subject.SubjectFlag);
                intent.putExtra("date", strDate);
                intent.putExtra("dateT", strDateText);
                startActivity(intent);
            });
        }
    }
}
