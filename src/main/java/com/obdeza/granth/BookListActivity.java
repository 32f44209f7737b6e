/*
 * Fills a RecyclerView with the books of the language passed as the "lang" extra, reading them
 * from DBHelper. Only when that read comes back empty and the device is online does it fetch the
 * list through WebApi. It writes each book to the database on a background thread, then reads the
 * database again on the main thread. The progress bar shows during the download and is hidden on
 * completion or error.
 */
package com.obdeza.granth;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.adapter.ListBookAdapter;
import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.domains.BookDetails;
import com.obdeza.granth.network.Shabad_apiService;
import com.obdeza.granth.network.WebApi;
import com.obdeza.granth.utilities.NetworkStatus;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Books of one language, read from the database. When there are none it downloads the book list,
 * stores it, then reloads it from the database.
 */
public class BookListActivity extends AppCompatActivity {
    private ListBookAdapter mAdapter;
    private TextView mTvNoItem;
    private ProgressBar mProgressBar;
    private String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_album);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Holy Books");
        lang = getIntent().getStringExtra("lang");

        mTvNoItem = findViewById(R.id.txt_no_item_found);
        mProgressBar = findViewById(R.id.progress_bar);
        RecyclerView recyclerView = findViewById(R.id.rcylr_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListBookAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // loadBooks has already handed the list to the adapter; the size only decides whether a
        // download is needed.
        if (loadBooks().size() == 0) {
            if (NetworkStatus.isInternetOn(this)) {
                downloadBooks();
            } else {
                mTvNoItem.setVisibility(View.VISIBLE);
                mTvNoItem.setText(getString(R.string.no_internet));
            }
        }
    }

    /**
     * Fills the adapter as well as returning the list, so the first load and the reload after
     * downloading both update the screen.
     */
    private List<BookDetails> loadBooks() {
        DBHelper db = new DBHelper(this);
        List<BookDetails> books = db.getAllHindiList(lang, "");
        db.close();
        mAdapter.setData(books);
        return books;
    }

    /**
     * Stores the downloaded books off the main thread, then reloads the list on it.
     */
    private void downloadBooks() {
        mProgressBar.setVisibility(View.VISIBLE);
        WebApi webApi = Shabad_apiService.createService(this).create(WebApi.class);
        // With subscribeOn and no observeOn, onNext, onCompleted and onError all run on an io
        // thread, so database writes stay off the main thread and every view change is posted with
        // runOnUiThread.
        webApi.getBookList().subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<BookDetails>>() {
            @Override
            public void onNext(List<BookDetails> books) {
                DBHelper db = new DBHelper(BookListActivity.this);
                for (BookDetails book : books) {
                    db.checkAndInsertHindi(book);
                }
                db.close();
            }

            @Override
            public void onCompleted() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                        // Reads back what was stored rather than showing the downloaded list
                        // directly, so the screen matches the database.
                        loadBooks();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the progress bar changes on failure; the list stays as it was.
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
