/*
 * Fetches the news list from a web service and shows it. onCreate sets a bare ListView as the
 * content and starts GetHttpResponse, which parses the response on a worker thread and sets the
 * adapter on the UI thread.
 */
package com.example.cornerscore.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.example.cornerscore.adapter.NewsAdapter;
import com.example.cornerscore.classes.News;
import com.example.cornerscore.utils.HttpServicesClass;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The server's news items.
 */
public class NewsActivity extends FragmentActivity {

    String ServerURL = "http://scores-app.example/app/elenco_news.php";
    ListView NewsListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(NewsListView = new ListView(this));
        new GetHttpResponse().execute();
    }

    class GetHttpResponse extends AsyncTask<Void, Void, List<News>> {

        @Override
        protected List<News> doInBackground(Void... params) {
            // Stays null unless the response is a 200 with a body; a null result leaves the list
            // empty.
            List<News> newsList = null;
            HttpServicesClass httpServicesClass = new HttpServicesClass(ServerURL);
            try {
                httpServicesClass.ExecuteGetRequest();
                if (httpServicesClass.getResponseCode() == 200 && httpServicesClass.getResponse() != null) {
                    JSONArray jsonArray = new JSONArray(httpServicesClass.getResponse());
                    // Created before the loop, so if an element lacks one of the five keys, the
                    // rows parsed before it are still returned.
                    newsList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        News news = new News();
                        news.title = json.getString("Title");
                        news.description = json.getString("Description");
                        news.url = json.getString("Url");
                        news.pubDate = json.getString("PubDate");
                        news.url_image = json.getString("UrlImage");
                        newsList.add(news);
                    }
                }
            } catch (Exception e) {
                // Any failure is only logged, and whatever newsList holds is returned.
                e.printStackTrace();
            }
            return newsList;
        }

        @Override
        protected void onPostExecute(List<News> newsList) {
            // The adapter is set only on a successful fetch, and nothing retries after a failure.
            if (newsList != null) {
                NewsListView.setAdapter(new NewsAdapter(newsList, NewsActivity.this));
            }
        }
    }
}
