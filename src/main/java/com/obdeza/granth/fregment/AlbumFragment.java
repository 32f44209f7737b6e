/*
 * Shows a list of albums in a RecyclerView inside an activity, filling it from the first source
 * that has data: the list kept in the saved instance state, the JSON cached in preferences under
 * the key albumlist, or a network call made only when the device is online. A successful network
 * response is written back to that cache before it reaches the adapter, so a later launch reads
 * the cache instead of calling the network. The shared list field is also what onSaveInstanceState
 * stores, so a rotation restores the list without reparsing or refetching. The action bar's up
 * button closes the activity, and the settings item opens Search_main.
 */
package com.obdeza.granth.fregment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.R;
import com.obdeza.granth.Search_main;
import com.obdeza.granth.adapter.AlbumListAdapter;
import com.obdeza.granth.domains.AlbumDetail;
import com.obdeza.granth.network.Shabad_apiService;
import com.obdeza.granth.network.apiRest;
import com.obdeza.granth.utilities.NetworkStatus;
import com.obdeza.granth.utilities.PrefManager;
import com.obdeza.granth.utilities.Util;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumFragment extends AppCompatActivity {

    /**
     * Albums currently shown, set from saved state, the preference cache or the network; it stays
     * null until one of those sources fills it, and that null is what sends onCreate on to the
     * cache.
     */
    private List<AlbumDetail> mAlbumList;
    private AlbumListAdapter mAdapter;

    private TextView mTvNoItem;
    private RecyclerView recyclerViewBookListView;
    ProgressBar mProgressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_album);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Divine Music");
        getSupportActionBar().setHomeButtonEnabled(true);

        mTvNoItem = findViewById(R.id.txt_no_item_found);
        mProgressBar = findViewById(R.id.progress_bar);
        recyclerViewBookListView = findViewById(R.id.rcylr_list);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewBookListView.setLayoutManager(mLayoutManager);

        mAdapter = new AlbumListAdapter(this);
        recyclerViewBookListView.setAdapter(mAdapter);

        // Restoring first lets a rotation reuse the list already loaded; the unchecked cast relies
        // on onSaveInstanceState having stored a list under the same key.
        if (savedInstanceState != null) {
            mAlbumList = (List<AlbumDetail>) savedInstanceState.getSerializable("data");
        }

        if (mAlbumList == null) {
            PrefManager manager = new PrefManager(this);
            String data = manager.getString("albumlist");
            // A non-empty cache is used even when the device is online, so the network is queried
            // only while the cache is empty.
            if (!data.isEmpty()) {
                mAlbumList = new ArrayList<>();
                try {
                    // Gson leaves a null field out of the cached JSON, so a missing key reads
                    // back as null, as it came from the network.
                    JSONArray array = new JSONArray(data);
                    // Each array element becomes one AlbumDetail; if parsing throws part way, the
                    // loop stops and the adapter gets nothing, because setData sits after the
                    // loop.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        AlbumDetail detail = new AlbumDetail();
                        detail.setsAlbumId(object.optString("sAlbumId", null));
                        detail.setsAlbumDefaultName(object.optString("sAlbumDefaultName", null));
                        detail.setsAlbumNameEN(object.optString("sAlbumNameEN", null));
                        detail.setsAlbumIconPath(object.optString("sAlbumIconPath", null));
                        detail.setsAlbumPath(object.optString("sAlbumPath", null));
                        detail.setsAlbumNamePB(object.optString("sAlbumNamePB", null));
                        detail.setsAlbumNameHI(object.optString("sAlbumNameHI", null));
                        detail.setsAlbumDescEN(object.optString("sAlbumDescEN", null));
                        detail.setsAlbumDescPB(object.optString("sAlbumDescPB", null));
                        detail.setsAlbumDescHI(object.optString("sAlbumDescHI", null));
                        mAlbumList.add(detail);
                    }
                    mAdapter.setData(mAlbumList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // With an empty cache and no connection, the no-internet message is shown and
                // nothing is loaded.
                if (NetworkStatus.isInternetOn(this)) {
                    getAlbumList();
                } else {
                    mTvNoItem.setVisibility(View.VISIBLE);
                    mTvNoItem.setText(getResources().getString(R.string.no_internet));
                }
            }
        } else {
            mAdapter.setData(mAlbumList);
        }

    }

    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // Stores the same list that onCreate reads back under the key data; a null list is stored
        // as null, so the next onCreate falls back to the cache.
        state.putSerializable("data", (Serializable) mAlbumList);
    }

    /**
     * Fetches the albums asynchronously; the progress bar shown here is hidden in both callbacks,
     * so it stays up only while the request is pending.
     */
    public void getAlbumList() {
        mProgressBar.setVisibility(View.VISIBLE);
        apiRest service = Shabad_apiService.createService(this).create(apiRest.class);
        final Call<List<AlbumDetail>> call = service.getAlbumList();
        call.enqueue(new Callback<List<AlbumDetail>>() {
            @Override
            public void onResponse(Call<List<AlbumDetail>> call, Response<List<AlbumDetail>> response) {
                // Only cache a successful result, so a failed call is retried next time
                if (response.isSuccessful()) {
                    // The body is stored as one JSON array string, which onCreate parses element
                    // by element on a later launch.
                    String json = new Gson().toJson(response.body());
                    PrefManager manager = new PrefManager(AlbumFragment.this);
                    manager.setString("albumlist", json);
                }
                Log.e("shabad album....", "" + response.message());
                if (response.isSuccessful()) {
                    // A fresh list replaces whatever was shown, and it keeps the order of the
                    // response body.
                    mAlbumList = new ArrayList<>();
                    Log.e("shabad album", "" + response.body().size());
                    for (int i = 0; i < response.body().size(); i++) {
                        mAlbumList.add(response.body().get(i));
                    }
                    mAdapter.setData(mAlbumList);
                }
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<AlbumDetail>> call, Throwable t) {
                Log.e("error", "" + t.getMessage());
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Non-empty data replaces the current list; null or empty data shows the no-internet message
     * instead.
     */
    private void setData(List<AlbumDetail> data) {
        if (data != null && data.size() > 0) {
            mAlbumList = data;
            mAdapter.setData(mAlbumList);
        } else {
            mTvNoItem.setVisibility(View.VISIBLE);
            mTvNoItem.setText(getResources().getString(R.string.no_internet));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the font is reapplied to the empty-state text each time the
        // activity returns.
        Util.setFont(this, mTvNoItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Up calls finish and falls through to the final return true; the settings item opens
        // Search_main; any other item goes to the superclass.
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_settings:
                Intent i = new Intent(this, Search_main.class);
                startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
