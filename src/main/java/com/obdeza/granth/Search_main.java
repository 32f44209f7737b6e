/*
 * Each edit of the search box queries DBHelper by title and replaces both the activity's result
 * list and the adapter's data with the result. openChapter takes a row position in the current
 * results, sets the "bookmarked" preference and opens BookActivity on that one shabad.
 */
package com.obdeza.granth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.adapter.BookmarkListAdapter;
import com.obdeza.granth.databinding.SearchLayoutBinding;
import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.domains.ShabadDomain;
import com.obdeza.granth.utilities.PrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the stored shabads by title as the text changes; a result opens that shabad alone.
 */
public class Search_main extends AppCompatActivity {
    /**
     * Replaced by every search; openChapter indexes this list, so it must be the one last given to
     * the adapter for positions to match rows.
     */
    private List<ShabadDomain> mList = new ArrayList<>();
    private BookmarkListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SearchLayoutBinding binding = SearchLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search");

        RecyclerView recyclerView = findViewById(R.id.rcylr_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BookmarkListAdapter(this, this, mList);
        recyclerView.setAdapter(mAdapter);

        binding.txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                DBHelper db = new DBHelper(Search_main.this);
                mList = db.search_shabad_title(s.toString());
                db.close();
                mAdapter.setData(mList);
            }
        });
    }

    /**
     * Opens the shabad of this result row. search_shabad_title keeps the book id in the HI field.
     */
    public void openChapter(int position) {
        // BookActivity reads this flag to load only the shabad bookautoid instead of the whole
        // book.
        new PrefManager(this).setString("bookmarked", "y");
        Intent intent = new Intent(this, BookActivity.class);
        // The autonum id is text; e.g. "42" becomes 42, and a non-numeric value would throw
        // NumberFormatException.
        intent.putExtra("bookautoid", Integer.parseInt(mList.get(position).getAutonumId()));
        intent.putExtra("bookid", mList.get(position).getsShabadHI());
        // The single-shabad list has one page, so the pager opens at 0.
        intent.putExtra("page_no", 0);
        startActivity(intent);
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
