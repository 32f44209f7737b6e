/*
 * Stores the app's offline catalogue in one SQLite database on the device: books in granth, their
 * chapters in shabad, audio albums in audiocd, plus bookmarks, notifications and the approle
 * table. SQLiteOpenHelper calls onCreate when the file is first created to build the tables and
 * seed approle with a timestamp, and calls onUpgrade when the constructor's version number rises.
 * Most writes follow a check-then-write pattern: a lookup by key decides between insert and
 * update, keyed on id for books, sautoid for chapters and cdid for albums. Reads turn cursor rows
 * into domain objects one by one. Reading a chapter title through get_book_title stamps that
 * chapter's dateandtime column, which drives get_recently and get_all_recent_id.
 */
package com.obdeza.granth.dbhelp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdeza.granth.domains.AlbumDetail;
import com.obdeza.granth.domains.BookDetails;
import com.obdeza.granth.domains.Domain_Bookmarkdata;
import com.obdeza.granth.domains.NotificationDomain;
import com.obdeza.granth.domains.ShabadDomain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Methods ask the helper for the database on each call instead of keeping a reference.
 * SQLiteOpenHelper hands back its cached open connection, so calls can come in any order once a
 * Context is supplied.
 */
public class DBHelper extends SQLiteOpenHelper {
    //    -----------------GRANTH Part
    public static final String DATABASE_NAME = "MyDBName.db";
    /**
     * granth holds one row per book. Its id column is plain text with no key constraint, so one
     * row per id holds only while writes go through checkAndInsertHindi.
     */
    public static final String HINDI_TABLE_NAME = "granth";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TITLE_ENGLISH = "titleeng";
    public static final String COLUMN_LANG = "granth_lang";
    public static final String COLUMN_DESC = "description";
    public static final String COLUMN_PAGE_NO = "page_no";
    public static final String COLUMN_THUMB = "thumb";
    public static final String COLUMN_PART = "part";


    /**
     * shabad holds chapters. sautoid is the key that every lookup and update here matches on,
     * sbookid points at granth.id, and sid is the sort key for listings within a book.
     */
    public static final String Shabad_TABLE_NAME = "shabad";
    public static final String Shabad_Book = "sbookid";
    public static final String Shabad_Title = "stitle";
    public static final String Shabad_ID = "sid";
    public static final String Shabad_auto_ID = "sautoid";
    public static final String Shabad_2Title = "stitle2";
    public static final String Shabad_Description = "sdes";
    /**
     * Stays NULL until get_book_title stamps it. In SQLite, NULL != '' is not true, so unstamped
     * rows drop out of the recent lists.
     */
    public static final String Shabad_date_time = "dateandtime";
    public static final String AUDIOSHABAD_TABLE_NAME = "audioshabad";
    public static final String AUDIOSHABAD_Shabad_ID = "sid";
    public static final String AUDIOSHABAD_Shabad_CD = "scd";
    public static final String AUDIOSHABAD_Shabad_Title = "stitle";
    public static final String AUDIOSHABAD_Shabad_2Title = "stitle2";
    public static final String AUDIOSHABAD_Shabad_path = "sdes";

    /**
     * audiocd holds albums. insertandcheckalbum keeps one row per cdid.
     */
    public static final String AUDIOCD_TABLE_NAME = "audiocd";
    public static final String AUDIOCD_CD_ID = "cdid";
    public static final String AUDIOCD_CD_Title = "cdtitle";
    public static final String AUDIOCD_CD_2Title = "cdtitle2";
    public static final String AUDIOCD_CD_path = "cddes";
    public static final String AUDIOCD_CD_ICON = "iconname";

    public DBHelper(Context context) {
        // Version 1 is the schema version. Raising it makes SQLiteOpenHelper call onUpgrade on the
        // next open. The null factory selects the default cursor.
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Only onCreate assigns this field. insert_notification declares a local with the same name,
     * so the field keeps the creation timestamp.
     */
    String strdate;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // granth, shabad, audioshabad and audiocd are created without IF NOT EXISTS, so onCreate
        // must not run while they still exist. onUpgrade drops them before calling it.
        db.execSQL(
                "create table " + "granth" +
                        "(" + COLUMN_ID + " text , " + COLUMN_TITLE + " text, " + COLUMN_DESC + " text," + COLUMN_TITLE_ENGLISH
                        + " text, " + COLUMN_LANG + " text, "
                        + COLUMN_THUMB + " text, " + COLUMN_PART + " text," + COLUMN_PAGE_NO + " integer)"
        );
        // sautoid is declared integer, so SQLite gives it integer affinity. A bound text argument
        // such as '12' then compares equal to a stored 12, which is why string ids work in the
        // lookups below.
        db.execSQL("create table shabad" +
                "(" + Shabad_auto_ID + " integer," + Shabad_ID + " integer, " + Shabad_Book + " text, " + Shabad_Title + " text," + Shabad_2Title
                + " text, " + Shabad_Description + " text,"+Shabad_date_time+" DATETIME,omg1 text,omg2 text)");
        db.execSQL("create table audioshabad" + "(" + AUDIOSHABAD_Shabad_ID + " text, " + AUDIOSHABAD_Shabad_CD + " text, " + AUDIOSHABAD_Shabad_Title + " text," + AUDIOSHABAD_Shabad_2Title + " text, "
                + AUDIOSHABAD_Shabad_path + " text)");
        db.execSQL("create table audiocd" + "(" + AUDIOCD_CD_ID + " text, " + AUDIOCD_CD_Title + " text, " + AUDIOCD_CD_2Title + " text," + AUDIOCD_CD_ICON + " text, " + AUDIOCD_CD_path + " text)");
        // approle, notification and bookmark use IF NOT EXISTS, and onUpgrade does not drop them,
        // so their rows survive an upgrade.
        db.execSQL("create table IF NOT EXISTS approle(app_id text,app_mobile text,app_name text,sessionid text)");

        // Formatted in the default time zone. hh is the 12-hour field, so a creation time of
        // 14:05:09 ends in 020509.
        strdate = new SimpleDateFormat("yyyyMMddhhmmss").format(new java.util.Date());
        db.execSQL("create table IF NOT EXISTS notification(noti_id INTEGER PRIMARY KEY AUTOINCREMENT,noti_det text,noti_title text,noti_time DATETIME)");
        // sautoid is the primary key here. That is what lets update_bookmark replace a row instead
        // of adding a second one for the same chapter.
        db.execSQL("create table IF NOT EXISTS bookmark(sautoid text PRIMARY KEY,startpoint integer,endpoint integer,textdata text)");
        // Seeds the approle row that getsessionid reads and that update_shabad_count and
        // get_total_shabad_count share. The string holds only formatted digits. app_id, app_mobile
        // and app_name start as NULL.
        db.execSQL("insert into approle(sessionid)values('" + strdate + "')");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the four content tables are dropped, and the rebuilt ones start empty. onCreate
        // then inserts another approle row beside the surviving one, so approle holds two rows
        // after an upgrade.
        db.execSQL("DROP TABLE IF EXISTS " + HINDI_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + Shabad_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + AUDIOSHABAD_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + AUDIOCD_TABLE_NAME);
        onCreate(db);
    }

//    --------------Granth

    public void checkAndInsertHindi(BookDetails bookDetails) {
        // Keyed on the book id. An unknown id inserts a new row, and a known id rewrites every row
        // with that id through updateHindi.
        boolean isExist = getHindiData(bookDetails.getsBookId());
        if (!isExist) {
            insertHindi(bookDetails);
        } else {
            updateHindi(bookDetails);
        }
    }

    public void checkAndInsertPunjabi(BookDetails bookDetails) {
    }

    public long insertHindi(BookDetails bookDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // page_no and part are never set, here or in updateHindi, so they stay NULL.
        contentValues.put(COLUMN_ID, bookDetails.getsBookId());
        contentValues.put(COLUMN_TITLE, bookDetails.getsBookDefaultName());
        contentValues.put(COLUMN_TITLE_ENGLISH, bookDetails.getsBookEngtitle());
        contentValues.put(COLUMN_DESC, bookDetails.getsBookDescHI());
        contentValues.put(COLUMN_THUMB, bookDetails.getsBookIconPath());
        contentValues.put(COLUMN_LANG, bookDetails.getsBooklang());

        // SQLiteDatabase.insert returns the new rowid, or -1 when the insert fails.
        long id = db.insert(HINDI_TABLE_NAME, null, contentValues);
        return id;
    }

    /**
     * Returns true when at least one granth row has this id. The cursor is closed on both branches
     * before returning.
     */
    public boolean getHindiData(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        boolean isExist = false;
        String Query = "Select * from " + HINDI_TABLE_NAME + " where " + COLUMN_ID + " = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{id});
        if (cursor.getCount() <= 0) {
            cursor.close();
            isExist = false;

        } else {
            cursor.close();

            isExist = true;
        }
        return isExist;
    }

    /**
     * Counts every granth row regardless of language. checkall returns the same number.
     */
    public int getHindiRow() {

        return (int) DatabaseUtils.queryNumEntries(this.getReadableDatabase(), HINDI_TABLE_NAME);
    }

    public boolean updateHindi(BookDetails bookDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(COLUMN_TITLE, bookDetails.getsBookDefaultName());
        contentValues.put(COLUMN_TITLE_ENGLISH, bookDetails.getsBookEngtitle());
        contentValues.put(COLUMN_DESC, bookDetails.getsBookDescHI());
        contentValues.put(COLUMN_THUMB, bookDetails.getsBookIconPath());
        contentValues.put(COLUMN_LANG, bookDetails.getsBooklang());
        // Rewrites the fields of every row whose id matches. The id is only the WHERE argument and
        // is not changed.
        db.update(HINDI_TABLE_NAME, contentValues, COLUMN_ID + " = ? ", new String[]{bookDetails.getsBookId()});
        // Returns true whether or not any row matched.
        return true;
    }

    public boolean updatePunjabi(BookDetails bookDetails) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        return true;
    }

    public Integer deleteHindi(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the number of rows removed, or 0 when the id is unknown.
        return db.delete(HINDI_TABLE_NAME, COLUMN_ID + "= ? ", new String[]{id});
    }

    public List<BookDetails> getAllHindiList(String lang, String search) {
        List<BookDetails> array_list = null;

        SQLiteDatabase db = this.getReadableDatabase();
        // Filters on exact language plus a substring of either title. For search "ram" both
        // patterns become "%ram%". An empty search gives "%%", which matches every non-NULL title.
        // SQLite LIKE ignores case only for ASCII letters.
        Cursor res = db.rawQuery("select * from " + HINDI_TABLE_NAME + " where " + COLUMN_LANG + "=? and (" + COLUMN_TITLE + " like ? or " + COLUMN_TITLE_ENGLISH + " like ?)",
                new String[]{String.valueOf(lang), "%" + search + "%", "%" + search + "%"});
        // On an empty result, moveToFirst returns false and isAfterLast is true. The loop is then
        // skipped and an empty list is returned.
        res.moveToFirst();
        if (res != null) {

            array_list = new ArrayList<>();
            // Each row becomes one BookDetails. Columns are looked up by name, so their order in
            // the table does not matter.
            while (res.isAfterLast() == false) {
                BookDetails bookDetails = new BookDetails();
                bookDetails.setsBookId(res.getString(res.getColumnIndex(COLUMN_ID)));
                bookDetails.setsBookIconPath(res.getString(res.getColumnIndex(COLUMN_THUMB)));
                bookDetails.setsBooklang(res.getString(res.getColumnIndex(COLUMN_LANG)));
                bookDetails.setsBookDefaultName(res.getString(res.getColumnIndex(COLUMN_TITLE)));
                bookDetails.setsBookEngtitle(res.getString(res.getColumnIndex(COLUMN_TITLE_ENGLISH)));
                bookDetails.setsBookDescHI(res.getString(res.getColumnIndex(COLUMN_DESC)));
                array_list.add(bookDetails);
                res.moveToNext();
            }
            res.close();
        }
        return array_list;
    }


    public String getsessionid() {
        String strres = "";
        SQLiteDatabase db = this.getReadableDatabase();
        // approle normally holds one row. When it holds more, as after onUpgrade, the loop leaves
        // strres at the last row read. The result is "" for an empty table and null when that
        // row's sessionid is NULL.
        Cursor res = db.rawQuery("select * from approle", null);
        res.moveToFirst();
        if (res != null) {

            while (res.isAfterLast() == false) {
                strres = res.getString(res.getColumnIndex("sessionid"));
                res.moveToNext();
            }
            res.close();
        }

        return strres;
    }

//    ----------------------SHabad

    public List<ShabadDomain> get_shabad_bybook(String id, String search) {
        // Lists one book's chapters whose stitle or stitle2 contains search, ordered by sid. sid
        // has integer affinity, so the sort is numeric: sid 2 comes before sid 10.
        List<ShabadDomain> array_list = null;

        SQLiteDatabase db = this.getReadableDatabase();
        // Prints the query text with the values spliced in, for output only. The query actually
        // run next binds the same values as parameters.
        System.out.print("select * from " + Shabad_TABLE_NAME + " where " + Shabad_Book + "='" + id + "' and (" + Shabad_Title + "" +
                " like '%" + search + "%' or " + Shabad_2Title + " like '%" + search + "%') order by " + Shabad_ID);
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " where " + Shabad_Book + "=? and (" + Shabad_Title + "" +
                " like ? or " + Shabad_2Title + " like ?) order by " + Shabad_ID,
                new String[]{String.valueOf(id), "%" + search + "%", "%" + search + "%"});

        res.moveToFirst();
        if (res != null) {
            array_list = new ArrayList<>();
            while (res.isAfterLast() == false) {
                ShabadDomain shabad = new ShabadDomain();
                shabad.setsShabadId(res.getString(res.getColumnIndex(Shabad_ID)));
                shabad.setAutonumId(res.getString(res.getColumnIndex(Shabad_auto_ID)));
                shabad.setShabadBookid(res.getString(res.getColumnIndex(Shabad_Book)));
                shabad.setsShabadDefaultName(res.getString(res.getColumnIndex(Shabad_Title)));
                shabad.setsShabadEngtitle(res.getString(res.getColumnIndex(Shabad_2Title)));
                try {
                    // Keeps at most the first 10 characters, e.g. "abcdefghijkl" becomes
                    // "abcdefghij". A NULL description throws and is swallowed, leaving the
                    // description unset on that item.
                    String description = res.getString(res.getColumnIndex(Shabad_Description));
                    shabad.setsShabadDescHI(description.substring(0, Math.min(10, description.length())));
                } catch (Exception ex) {

                }
                array_list.add(shabad);
                res.moveToNext();
            }
            res.close();
        }

        return array_list;
    }

    public void checkAndInsertShabad(ShabadDomain shabad) {
        // Keyed on sautoid and follows the same pattern as checkAndInsertHindi: a new sautoid
        // inserts a row, a known one is rewritten by update_shabad.
        boolean isExist = get_shabad_info(shabad.getAutonumId());
        if (!isExist) {
            insert_shabad(shabad);
        } else {
            update_shabad(shabad);
        }
    }

    public boolean get_shabad_info(String id) {
        boolean isExist = false;
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "Select * from " + Shabad_TABLE_NAME + " where " + Shabad_auto_ID + " = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{id});
        if (cursor.getCount() <= 0) {
            cursor.close();
            isExist = false;
        } else {
            cursor.close();
            isExist = true;
        }
        return isExist;
    }

    public long insert_shabad(ShabadDomain shabad) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(Shabad_ID, shabad.getsShabadId());
        contentValues.put(Shabad_auto_ID, shabad.getAutonumId());
        contentValues.put(Shabad_Book, shabad.getShabadBookid());
        contentValues.put(Shabad_Title, shabad.getsShabadDefaultName());
        contentValues.put(Shabad_2Title, shabad.getsShabadEngtitle());
        // The description is stored as an empty string, not NULL. Within this class, updateshabad
        // and check_AndInsertHindi are the methods that write real description text.
        contentValues.put(Shabad_Description, "");


        long id = db.insert(Shabad_TABLE_NAME, null, contentValues);
        return id;
    }

    public boolean update_shabad(ShabadDomain shabad) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(Shabad_ID, shabad.getsShabadId());
        contentValues.put(Shabad_Book, shabad.getShabadBookid());
        contentValues.put(Shabad_Title, shabad.getsShabadDefaultName());
        contentValues.put(Shabad_2Title, shabad.getsShabadEngtitle());
        // This also resets the description to "", replacing any text written earlier by
        // updateshabad or check_AndInsertHindi.
        contentValues.put(Shabad_Description, "");

        // sautoid is only the match key and is not rewritten. The method returns true whether or
        // not a row matched.
        db.update(Shabad_TABLE_NAME, contentValues, Shabad_auto_ID + " = ? ", new String[]{shabad.getAutonumId()});
        return true;
    }

    public List get_all_shabad_id(String id) {
        List<String> array_list = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the sautoid of every chapter in the book, in ascending sid order. The raw List
        // holds Strings.
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " where " + Shabad_Book + "=? order by " + Shabad_ID + " ASC ",
                new String[]{String.valueOf(id)});
        res.moveToFirst();
        if (res != null) {

            array_list = new ArrayList<>();

            while (res.isAfterLast() == false) {
                String strres = res.getString(res.getColumnIndex(Shabad_auto_ID));
                array_list.add(strres);
                res.moveToNext();
            }
            res.close();
        }

        return array_list;
    }

    public String get_shabad_content(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String strres = "";
        // Returns the description of the row with this sautoid. If several rows match, the loop
        // keeps the last one read, which has the highest sid. The result is "" when none match and
        // null when the stored description is NULL.
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " where " + Shabad_auto_ID + "=? order by " + Shabad_ID + " ASC " + " ",
                new String[]{String.valueOf(id)});
        res.moveToFirst();
        if (res != null) {

            while (res.isAfterLast() == false) {
                strres = res.getString(res.getColumnIndex(Shabad_Description));
                res.moveToNext();
            }
            res.close();
        }

        return strres;
    }

    /**
     * Returns stitle of the row with this sautoid: the last one read if several match, empty
     * string if none. Every matching row is stamped with datetime('now'), which is UTC in
     * 'YYYY-MM-DD HH:MM:SS' form; get_recently and get_all_recent_id order by that stamp.
     */
    public String get_book_title(int sid) {
        SQLiteDatabase db = this.getReadableDatabase();
        String strres = "";
        // sid is an int, so the concatenated literal holds only digits and possibly a minus sign.
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " where " + Shabad_auto_ID + "='" + sid + "'  ", null);
        res.moveToFirst();
        if (res != null) {

            while (res.isAfterLast() == false) {
                strres = res.getString(res.getColumnIndex(Shabad_Title));
                // stamp the access time so the shabad shows up in the recent list
                db.execSQL("update shabad set " + Shabad_date_time + "=datetime('now') where   " + Shabad_auto_ID + "='" + sid + "' ");
                res.moveToNext();
            }
            res.close();
        }

        return strres;
    }

    public List<ShabadDomain> search_shabad_title(String searchterm) {
        List<ShabadDomain> array_list = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Searches chapter titles across all books, joined to granth so each hit carries its
        // book's row. A chapter whose sbookid matches no book is dropped by the inner join. Hits
        // are sorted by sid, and at most 100 are returned.
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " join granth on " + Shabad_Book + "=id where "
                + "" + Shabad_Title + " like ? or " + Shabad_2Title + " like ? order by " + Shabad_ID + " limit 100",
                new String[]{"%" + searchterm + "%", "%" + searchterm + "%"});
        res.moveToFirst();
        if (res != null) {

            array_list = new ArrayList<>();
            while (res.isAfterLast() == false) {

                ShabadDomain shabadDomain = new ShabadDomain();
                shabadDomain.setsShabadId(res.getString(res.getColumnIndex(Shabad_ID)));
                shabadDomain.setAutonumId(res.getString(res.getColumnIndex(Shabad_auto_ID)));
                // Fields are filled from these columns as written. The default name gets the
                // book's title, setShabadBookid gets the chapter's stitle, setsShabadHI gets
                // granth.id, and the English title gets stitle2.
                shabadDomain.setsShabadDefaultName(res.getString(res.getColumnIndex("title")));
                shabadDomain.setShabadBookid(res.getString(res.getColumnIndex(Shabad_Title)));
                shabadDomain.setsShabadHI(res.getString(res.getColumnIndex(COLUMN_ID)));
                shabadDomain.setsShabadEngtitle(res.getString(res.getColumnIndex(Shabad_2Title)));
                array_list.add(shabadDomain);
                res.moveToNext();
            }
            res.close();
        }
        return array_list;
    }

    public List<String> get_all_shabad_bysearch(int bid) {
        List<String> array_list = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Selects rows whose sautoid equals bid and returns their sautoid, so the list is bid
        // repeated once per match. For bid 7 with one row the result is ["7"]; with no row it is
        // an empty list.
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " where " + Shabad_auto_ID + "='" + bid + "'" +
                " order by " + Shabad_ID + " ASC ", null);
        res.moveToFirst();
        if (res != null) {

            array_list = new ArrayList<>();
            while (res.isAfterLast() == false) {
                String strres = res.getString(res.getColumnIndex(Shabad_auto_ID));
                array_list.add(strres);
                res.moveToNext();
            }
            res.close();
        }

        return array_list;
    }


//   ---------------------------------Audio

    public void insertandcheckalbum(AlbumDetail albumDetail) {
        // Keyed on cdid. updatealbum rewrites every column, including cdid itself with the same
        // value.
        boolean isExist = checkalbum(albumDetail.getsAlbumId());
        if (!isExist) {
            insertalbum(albumDetail);
        } else {
            updatealbum(albumDetail);
        }
    }

    public boolean checkalbum(String id) {
        boolean isExist = false;
        SQLiteDatabase db = this.getReadableDatabase();
        String Query = "Select * from " + AUDIOCD_TABLE_NAME + " where " + AUDIOCD_CD_ID + " = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{id});
        if (cursor.getCount() <= 0) {
            cursor.close();
            isExist = false;

        } else {
            cursor.close();

            isExist = true;
        }
        return isExist;
    }

    public long insertalbum(AlbumDetail album) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put(AUDIOCD_CD_ID, album.getsAlbumId());
        contentValues.put(AUDIOCD_CD_Title, album.getsAlbumDefaultName());
        contentValues.put(AUDIOCD_CD_ICON, album.getsAlbumIconPath());
        contentValues.put(AUDIOCD_CD_2Title, album.getsAlbumNameEN());
        contentValues.put(AUDIOCD_CD_path, album.getsAlbumPath());

        // Returns the new rowid, or -1 on failure.
        long id = db.insert(AUDIOCD_TABLE_NAME, null, contentValues);
        return id;
    }

    public boolean updatealbum(AlbumDetail album) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();


        contentValues.put(AUDIOCD_CD_ID, album.getsAlbumId());
        contentValues.put(AUDIOCD_CD_Title, album.getsAlbumDefaultName());
        contentValues.put(AUDIOCD_CD_2Title, album.getsAlbumNameEN());
        contentValues.put(AUDIOCD_CD_path, album.getsAlbumPath());
        contentValues.put(AUDIOCD_CD_ICON, album.getsAlbumIconPath());

        db.update(AUDIOCD_TABLE_NAME, contentValues, AUDIOCD_CD_ID + " = ? ", new String[]{album.getsAlbumId()});
        return true;
    }

    public List<AlbumDetail> get_album_all() {
        List<AlbumDetail> array_list = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // cdid is a text column, so ordering is lexical: "10" sorts before "9".
        Cursor res = db.rawQuery("select * from " + AUDIOCD_TABLE_NAME + "" +
                " order by " + AUDIOCD_CD_ID, null);
        res.moveToFirst();
        if (res != null) {

            array_list = new ArrayList<>();
            while (res.isAfterLast() == false) {
                AlbumDetail album = new AlbumDetail();
                album.setsAlbumId(res.getString(res.getColumnIndex(AUDIOCD_CD_ID)));
                album.setsAlbumDefaultName(res.getString(res.getColumnIndex(AUDIOCD_CD_Title)));
                album.setsAlbumPath(res.getString(res.getColumnIndex(AUDIOCD_CD_path)));
                album.setsAlbumNameEN(res.getString(res.getColumnIndex(AUDIOCD_CD_2Title)));
                album.setsAlbumIconPath(res.getString(res.getColumnIndex(AUDIOCD_CD_ICON)));
                array_list.add(album);
                res.moveToNext();
            }
            res.close();
        }
        return array_list;
    }

    public List<ShabadDomain> get_recently() {
        List<ShabadDomain> array_list = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns the most recently opened chapters first, at most 20. datetime('now') strings put
        // the most significant field first, so sorting them as text DESC gives newest first. Rows
        // never opened keep NULL and fail the != '' test.
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " where " + Shabad_date_time + "!=''" +
                " order by " + Shabad_date_time + " DESC limit 20", null);
        res.moveToFirst();
        if (res != null) {

            array_list = new ArrayList<>();
            while (res.isAfterLast() == false) {
                ShabadDomain shabad = new ShabadDomain();
                shabad.setsShabadId(res.getString(res.getColumnIndex(Shabad_ID)));
                shabad.setAutonumId(res.getString(res.getColumnIndex(Shabad_auto_ID)));
                shabad.setsShabadDefaultName(res.getString(res.getColumnIndex(Shabad_Title)));
                shabad.setsShabadEngtitle(res.getString(res.getColumnIndex(Shabad_2Title)));
                array_list.add(shabad);
                res.moveToNext();
            }
            res.close();
        }
        return array_list;
    }

    /**
     * Same filter and order as get_recently but without the limit, returning only sautoid values.
     */
    public List get_all_recent_id() {
        List<String> array_list = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // The raw List holds sautoid Strings, newest stamp first.
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " where " + Shabad_date_time + "!='' order by " + Shabad_date_time + " DESC ", null);
        res.moveToFirst();
        if (res != null) {

            array_list = new ArrayList<>();

            while (res.isAfterLast() == false) {
                String strres = res.getString(res.getColumnIndex(Shabad_auto_ID));
                array_list.add(strres);
                res.moveToNext();
            }
            res.close();
        }

        return array_list;
    }

//   --------------------bookmark

    /**
     * Keeps one bookmark per shabad: a new one replaces the last one stored for that sautoid.
     */
    public void update_bookmark(int start, int end, CharSequence text, String sautoid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("sautoid", sautoid);
        contentValues.put("startpoint", start);
        contentValues.put("endpoint", end);
        // text must not be null. toString stores the characters only, so styling spans on a
        // Spanned input are not kept.
        contentValues.put("textdata", text.toString());
        // CONFLICT_REPLACE makes SQLite delete the existing row with this sautoid primary key and
        // then insert the new one.
        db.insertWithOnConflict("bookmark", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The bookmark of this shabad; its text is empty when there is none.
     */
    public Domain_Bookmarkdata get_bookmark_data(String sautoid) {
        Domain_Bookmarkdata bookmarkdata = new Domain_Bookmarkdata();
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the first row is read, since the sautoid primary key allows at most one. startpoint
        // and endpoint were stored as integers and come back as their decimal strings.
        Cursor res = db.rawQuery("select * from bookmark where sautoid=?", new String[]{sautoid});
        if (res.moveToFirst()) {
            bookmarkdata.setStartpoint(res.getString(res.getColumnIndex("startpoint")));
            bookmarkdata.setEndpoint(res.getString(res.getColumnIndex("endpoint")));
            bookmarkdata.setTextdata(res.getString(res.getColumnIndex("textdata")));
        }
        res.close();
        return bookmarkdata;
    }

//   --------------------notification

    public void insert_notification(String details, String title) {
        // Local time with 24-hour HH, so get_notification can sort these strings as text.
        String strdate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("noti_det", details);
        contentValues.put("noti_title", title);
        contentValues.put("noti_time", strdate);
        // noti_id is filled by AUTOINCREMENT. The insert's return value is discarded.
        db.insert("notification", null, contentValues);
    }

    public List<NotificationDomain> get_notification(String has, String auth) {
        List<NotificationDomain> array_list = null;
        SQLiteDatabase db = this.getReadableDatabase();
        // Returns every notification, newest first. Sorting noti_time as text works because the
        // stored form runs from year down to second with 24-hour HH, so 08:00:00 sorts below
        // 17:30:00 on the same day.
        Cursor res = db.rawQuery("select * from notification order by noti_time DESC", null);
        res.moveToFirst();
        if (res != null) {

            array_list = new ArrayList<>();
            while (res.isAfterLast() == false) {
                NotificationDomain notif = new NotificationDomain();
                notif.setNid(res.getString(res.getColumnIndex("noti_id")));
                notif.setNdate(res.getString(res.getColumnIndex("noti_time")));
                notif.setnTitle(res.getString(res.getColumnIndex("noti_title")));
                notif.setnDetail(res.getString(res.getColumnIndex("noti_det")));
                array_list.add(notif);
                res.moveToNext();
            }
            res.close();
        }
        return array_list;
    }

//    ----Download

    public void update_shabad_count(String success) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("app_name", success);
        // A null WHERE clause updates every approle row, so after an upgrade both rows get the
        // same app_name.
        db.update("approle", contentValues, null, null);
    }

    public int get_total_shabad_count() {
        SQLiteDatabase db = this.getReadableDatabase();
        int strres = 0;
        // Reads app_name from each approle row as an int and keeps the last one. A NULL app_name
        // reads as 0.
        Cursor res = db.rawQuery("select * from approle ", null);
        res.moveToFirst();
        if (res != null) {
            while (res.isAfterLast() == false) {
                try {
                    strres = res.getInt(res.getColumnIndex("app_name"));
                    res.moveToNext();
                } catch (Exception e) {
                    strres = 0;
                }
            }
            res.close();
        }

        return strres;
    }

    /**
     * count(sautoid) counts shabad rows whose sautoid is not NULL, including placeholder rows from
     * insert_id.
     */
    public int get_download_shabad() {
        SQLiteDatabase db = this.getReadableDatabase();
        int strres = 0;
        // An aggregate with no GROUP BY returns exactly one row, so the loop runs once. An empty
        // table yields 0.
        Cursor res = db.rawQuery("select count(sautoid)as dd from  shabad ", null);
        res.moveToFirst();
        if (res != null) {
            while (res.isAfterLast() == false) {
                try {
                    strres = res.getInt(res.getColumnIndex("dd"));
                    res.moveToNext();
                } catch (Exception e) {
                    strres = 0;
                }
            }
            res.close();
        }

        return strres;
    }

    //   ------------Boook Details Data
    public void check_AndInsertHindi(JSONArray shabadList) {

        // Upserts a batch of chapters from a JSON array, keyed on ch_pk. Each object must have
        // ch_pk, book_id, shabadno, chapter_path, chapter_title_default, chapter_title_eng and
        // chapter_desc, because getString throws on a missing key.
        SQLiteDatabase db = this.getWritableDatabase();
        // All writes go into one transaction. The lookups use the same connection, so they see
        // rows inserted earlier in this batch. An array with ch_pk 5 twice inserts the first entry
        // and updates it with the second.
        db.beginTransaction();
        try {
            // insert chapters not stored yet, update the ones already present
            for (int i = 0; i < shabadList.length(); i++) {
                JSONObject c = shabadList.getJSONObject(i);
                String Query = "Select * from " + Shabad_TABLE_NAME + " where " + Shabad_auto_ID + " = ?";
                Cursor cursor = db.rawQuery(Query, new String[]{c.getString("ch_pk")});
                int count = cursor.getCount();
                cursor.close();

                if (count <= 0) {
                    ShabadDomain shabad = new ShabadDomain();
                    shabad.setAutonumId(c.getString("ch_pk"));
                    shabad.setShabadBookid(c.getString("book_id"));
                    shabad.setsShabadId(c.getString("shabadno"));
                    shabad.setsShabadPath(c.getString("chapter_path"));
                    shabad.setsShabadDefaultName(c.getString("chapter_title_default"));
                    shabad.setsShabadEngtitle(c.getString("chapter_title_eng"));
                    shabad.setsShabadDescHI(c.getString("chapter_desc"));
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(Shabad_ID, shabad.getsShabadId());

                    contentValues.put(Shabad_auto_ID, shabad.getAutonumId());
                    contentValues.put(Shabad_Book, shabad.getShabadBookid());
                    contentValues.put(Shabad_Title, shabad.getsShabadDefaultName());
                    contentValues.put(Shabad_2Title, shabad.getsShabadEngtitle());
                    contentValues.put(Shabad_Description, shabad.getsShabadDescHI());
                    db.insert(Shabad_TABLE_NAME, null, contentValues);
                } else {
                    ShabadDomain shabad = new ShabadDomain();
                    shabad.setAutonumId(c.getString("ch_pk"));
                    shabad.setShabadBookid(c.getString("book_id"));
                    shabad.setsShabadId(c.getString("shabadno"));
                    shabad.setsShabadPath(c.getString("chapter_path"));
                    shabad.setsShabadDefaultName(c.getString("chapter_title_default"));
                    shabad.setsShabadEngtitle(c.getString("chapter_title_eng"));
                    shabad.setsShabadDescHI(c.getString("chapter_desc"));
                    ContentValues contentValues = new ContentValues();

                    contentValues.put(Shabad_ID, shabad.getsShabadId());
                    contentValues.put(Shabad_Book, shabad.getShabadBookid());
                    contentValues.put(Shabad_Title, shabad.getsShabadDefaultName());
                    contentValues.put(Shabad_2Title, shabad.getsShabadEngtitle());
                    contentValues.put(Shabad_Description, shabad.getsShabadDescHI());
                    db.update(Shabad_TABLE_NAME, contentValues, Shabad_auto_ID + " = ? ", new String[]{shabad.getAutonumId()});
                }

            }
            // Reached only when every element was processed. Any exception skips this line, so
            // endTransaction rolls back the whole batch. In an array of three whose second object
            // lacks chapter_desc, even the first object's insert is undone.
            db.setTransactionSuccessful();
        } catch (Exception ex) {

        } finally {
            // Runs in every case. It commits when the transaction was marked successful and rolls
            // back otherwise.
            db.endTransaction();
        }

    }

    /**
     * Returns the same count as getHindiRow.
     */
    public int checkall() {
        return (int) DatabaseUtils.queryNumEntries(this.getReadableDatabase(), HINDI_TABLE_NAME);
    }

    public void checkAndInsert_id(String sb) {
        // Adds a bare row holding only this sautoid when none exists. An existing row is left
        // untouched.
        boolean isExist = get_shabad_info(sb);
        if (!isExist) {
            insert_id(sb);
        }
    }

    private void insert_id(String sb) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // Every other column stays NULL, so the row has no book, title or sid until
        // check_AndInsertHindi or update_shabad fills it by sautoid. Its NULL dateandtime keeps it
        // out of the recent lists.
        contentValues.put(Shabad_auto_ID, sb);

        db.insert(Shabad_TABLE_NAME, null, contentValues);

    }

    public List<ShabadDomain> get_null_data(String id, String search) {
        List<ShabadDomain> array_list = null;

        SQLiteDatabase db = this.getReadableDatabase();
        // Finds one book's chapters whose stitle is NULL, in sid order, and returns them with only
        // sautoid filled in. A row with NULL sbookid, such as one from insert_id, never equals the
        // bound id and so is not returned.
        Cursor res = db.rawQuery("select * from " + Shabad_TABLE_NAME + " where " + Shabad_Book + "=? and  " + Shabad_Title + " is null order by " + Shabad_ID + " ASC",
                new String[]{String.valueOf(id)});

        res.moveToFirst();
        if (res != null) {
            array_list = new ArrayList<>();
            while (res.isAfterLast() == false) {
                ShabadDomain shabad = new ShabadDomain();
                shabad.setAutonumId(res.getString(res.getColumnIndex(Shabad_auto_ID)));
                array_list.add(shabad);
                res.moveToNext();
            }
            res.close();
        }

        return array_list;
    }

    public void updateshabad(ShabadDomain shabad) {


        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(Shabad_Description, shabad.getsShabadDescHI());
        // Writes only the description of the row with this sautoid, and every other column keeps
        // its value. When no row has that sautoid, nothing changes.
        db.update(Shabad_TABLE_NAME, contentValues, Shabad_auto_ID + " = ? ", new String[]{shabad.getAutonumId()});

    }
}
