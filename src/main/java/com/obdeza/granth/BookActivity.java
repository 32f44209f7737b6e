/*
 * Reads a list of shabad ids from DBHelper at creation, hands it to a ViewPager through
 * ScreenSlidePagerAdapter, and keeps the action bar title in step with the visible page. The id
 * list is the shared state: showTitle indexes into it, so the list must be loaded before the pager
 * is set up.
 */
package com.obdeza.granth;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.obdeza.granth.adapter.ScreenSlidePagerAdapter;
import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.utilities.PrefManager;

import java.util.List;

/**
 * Pages through the shabads of a book, opened at page_no. When the "bookmarked" preference is "y"
 * it shows only the shabad bookautoid.
 */
public class BookActivity extends AppCompatActivity {
    private List<String> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        int bookautoid = getIntent().getIntExtra("bookautoid", 0);
        String bookid = getIntent().getStringExtra("bookid");
        int page_no = getIntent().getIntExtra("page_no", 0);

        DBHelper db = new DBHelper(this);
        // PrefManager returns "" for an unset key, so the comparison never sees null; only "y"
        // narrows the list to one shabad.
        if (new PrefManager(this).getString("bookmarked").equals("y")) {
            pages = db.get_all_shabad_bysearch(bookautoid);
        } else {
            pages = db.get_all_shabad_id(bookid);
        }
        db.close();

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ScreenSlidePagerAdapter(getSupportFragmentManager(), pages));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        pager.setCurrentItem(page_no);
        // ViewPager calls onPageSelected only when the item changes, so opening at page 0 would
        // leave the bar untitled without this call.
        showTitle(pager.getCurrentItem());
    }

    /**
     * The bar shows the title of the shabad on screen; reading it stamps the shabad as recent.
     */
    private void showTitle(int position) {
        // Guards an empty list, where position 0 would be out of range.
        if (position < pages.size()) {
            DBHelper db = new DBHelper(this);
            // Each page entry is a numeric id stored as text; e.g. "12" is parsed to 12 for the
            // title lookup.
            getSupportActionBar().setTitle(db.get_book_title(Integer.parseInt(pages.get(position))));
            db.close();
        }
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
