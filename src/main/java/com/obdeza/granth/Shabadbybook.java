/*
 * Lists the shabads of one book, chosen by the bookid, booktitle and lang extras of the starting
 * intent, and keeps the local database copy of that list in step with a server. onCreate reads the
 * list from DBHelper. When the list is empty and a connection exists, onCreate calls
 * download_shabadlist, and the sync menu item opens a confirm dialog whose YES button can call it
 * again. The Retrofit callback stores the reply's array in shabadList. PrefetchData then writes
 * each readable entry to the database off the main thread and rebuilds the adapter from a fresh
 * read. A tapped row comes back through openChapter, which starts BookActivity at that position.
 */
package com.obdeza.granth;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.adapter.ChaptersListAdapter;
import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.domains.ShabadDomain;
import com.obdeza.granth.network.apiClient;
import com.obdeza.granth.network.apiRest;
import com.obdeza.granth.services.JSONParser;
import com.obdeza.granth.utilities.NetworkStatus;
import com.obdeza.granth.utilities.PrefManager;
import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Shabadbybook extends AppCompatActivity {
    RecyclerView recyclerViewBookListView;
    private ChaptersListAdapter mAdapter;
    private String bookid = "";
    private String booktitle = "";
    private String booklang = "";
    JSONParser jsonParser = new JSONParser();
    /**
     * Set by the network callback and read by PrefetchData on its worker thread; it holds the
     * shabadlist array of the last reply whose success was 1.
     */
    private JSONArray shabadList;
    private AlertDialog.Builder alertDialog;
    /**
     * Rows currently shown. openChapter indexes it by adapter position, so it must be the same
     * list the adapter was last given.
     */
    private List<ShabadDomain> mList;

    /**
     * Used by PrefetchData.doInBackground for the inserts. onCreate and onPostExecute open and
     * close their own local DBHelper instead of this one.
     */
    DBHelper db = new DBHelper(this);
    int val = 0;
    private TableRow progress_tbrow;
    private ProgressBar mProgressBar;
    /**
     * Stays 0 until onCreate starts the first download for an empty book; while it is nonzero, the
     * YES handler only shows a toast.
     */
    int downloadStarted = 0;
    public final static String TAKE_MESSAGE = "Take_Message";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shabadbybook);

        progress_tbrow = findViewById(R.id.issue_list_row);
        // One builder serves the whole activity; each show() from the sync menu item builds a
        // fresh dialog with the message and buttons set below.
        alertDialog = new AlertDialog.Builder(Shabadbybook.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        bookid = getIntent().getStringExtra("bookid");
        booktitle = getIntent().getStringExtra("booktitle");
        getSupportActionBar().setTitle(booktitle);
        getSupportActionBar().setHomeButtonEnabled(true);
        booklang = getIntent().getStringExtra("lang");
        recyclerViewBookListView = findViewById(R.id.rcylr_list);
        // On first creation mList is still null here, so the adapter reports zero rows until
        // setData below.
        mAdapter = new ChaptersListAdapter(this, this, mList);
        recyclerViewBookListView.setAdapter(mAdapter);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this);
        recyclerViewBookListView.setLayoutManager(layoutManager);

        // set alert for update book
        alertDialog.setMessage("Do you want update this holy book?");
        alertDialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // The network check comes first, so with no connection the
                        // downloadStarted check never runs.
                        if (NetworkStatus.isInternetOn(Shabadbybook.this)) {
                            if (downloadStarted == 0) {
                                progress_tbrow.setVisibility(View.VISIBLE);
                                download_shabadlist();
                            } else {
                                Toast.makeText(Shabadbybook.this, "Update already running...", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(Shabadbybook.this, "Connect to internet ", Toast.LENGTH_LONG).show();

                        }

                    }
                });

        alertDialog.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        DBHelper db = new DBHelper(Shabadbybook.this);
        mList = db.get_shabad_bybook(bookid, "");
        db.close();

        // An empty local list is the only case that starts a download without asking.
        // downloadStarted is set before the call so the update dialog cannot start it again.
        if (mList.size() == 0) {
            if (NetworkStatus.isInternetOn(Shabadbybook.this)) {
                downloadStarted = 1;
                progress_tbrow.setVisibility(View.VISIBLE);
                download_shabadlist();

            } else {
                Toast.makeText(Shabadbybook.this, "Connect to internet ", Toast.LENGTH_LONG).show();
            }
        } else {
            System.out.print("i am here.2222......");
        }
        // If a download was just started, this shows the empty local list until PrefetchData's
        // onPostExecute swaps in a new adapter.
        mAdapter.setData(mList);
        recyclerViewBookListView.setAdapter(mAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.shabadbybook, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, Search_main.class);
            startActivity(intent);
            return true;
        } else if (id == android.R.id.home) {

            finish();
            return true;
        } else if (id == R.id.synchbtn) {
            // The sync item only asks; any download starts from the dialog's YES handler.
            alertDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * position indexes mList. That row's autonum id must be a numeric string, or Integer.parseInt
     * throws NumberFormatException. The same position is passed on as page_no together with the
     * book id.
     */
    public void openChapter(int position) {
        PrefManager prefManager = new PrefManager(this);
        prefManager.setString("bookmarked", "n");
        Intent intent = new Intent(this, BookActivity.class);
        intent.putExtra("bookautoid", Integer.parseInt(mList.get(position).getAutonumId()));
        intent.putExtra("bookid", bookid);
        intent.putExtra("page_no", position);
        startActivity(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Returns at once; Retrofit runs the request in the background and delivers onResponse or
     * onFailure on the main thread, which lets them change progress_tbrow directly. Every path
     * except success 1 hides the progress row here; on success, PrefetchData hides it when it
     * finishes.
     */
    protected void download_shabadlist(){
    apiRest apiService =
            apiClient.getClient(this).create(apiRest.class);
        Call<JsonObject> call = apiService.shabad_bookbyid(bookid);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {

                    System.out.println("response..." + response.body().toString());

                    try {
                        // The Gson body is turned back into JSON text and reparsed with org.json.
                        // A reply like {"success":1,"shabadlist":[...]} goes on to storage, while
                        // a missing success or shabadlist key throws JSONException and ends in the
                        // catch.
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        int success=jsonObject.getInt("success");
                        // Only success == 1 stores anything. For any other value nothing is
                        // written, the list is not reloaded and the progress row is hidden.
                        if(success==1) {
                            shabadList = jsonObject.getJSONArray("shabadlist");
                            // shabadList must be assigned before execute(), because
                            // doInBackground reads it on a worker thread.
                            new PrefetchData().execute();


                        } else {
                            progress_tbrow.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progress_tbrow.setVisibility(View.GONE);
                    }
                } else
                {
                    Log.e("log e", response.message());
                    progress_tbrow.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network or conversion failure only hides the progress row; no toast is shown.
                progress_tbrow.setVisibility(View.GONE);
            }

        });
    }
    /**
     * Stores the downloaded shabad list in the database and reloads the list.
     */

    private class PrefetchData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a worker thread and touches only shabadList and the database, never views. Each
         * element has its own try, so an entry missing any of the five keys is skipped and the
         * loop goes on. For example, if entry 3 of 10 lacks chapter_title_eng, nine entries reach
         * checkAndInsertShabad.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            JSONObject json;

            for (int i = 0; i < shabadList.length(); i++) {
                try {
                    json = shabadList.getJSONObject(i);
                    final ShabadDomain shabad = new ShabadDomain();
                    shabad.setAutonumId(json.getString("ch_pk"));
                    shabad.setShabadBookid(json.getString("book_id"));
                    shabad.setsShabadId(json.getString("chapter_id"));
                    shabad.setsShabadDefaultName(json.getString("chapter_title_default"));
                    shabad.setsShabadEngtitle(json.getString("chapter_title_eng"));

                    db.checkAndInsertShabad(shabad);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread after the loop. The rows come from a new database read
            // rather than from shabadList, so they show what get_shabad_bybook returns.
            progress_tbrow.setVisibility(View.GONE);
            DBHelper db = new DBHelper(Shabadbybook.this);
            mList = db.get_shabad_bybook(bookid, "");
            db.close();

            // ChaptersListAdapter keeps its list in a static field, so building this adapter also
            // replaces the list seen by the old instance.
            mAdapter = new ChaptersListAdapter(Shabadbybook.this, Shabadbybook.this, mList);
            recyclerViewBookListView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            super.onPostExecute(result);


        }

    }

}
