/*
 * Shows one shabad page, named by the PAGECONTENT argument, in a TextView whose selection menu
 * offers a Bookmark action that saves the chosen range to the database. loadPage reads the page
 * content and its bookmark from the database, and when content exists it shows it with the
 * bookmarked text highlighted; when content is missing and the device is online it starts
 * Download_Shabad_list. That task's Retrofit callback keeps the response array in detailArray and
 * starts PrefetchData, which stores each chapter and shows the last chapter's text. The fields
 * detailArray and msg are shared between these tasks and callbacks, and the progress dialog opened
 * in loadPage is dismissed where content or the no-internet message is shown.
 */
package com.obdeza.granth.fregment;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.obdeza.granth.R;
import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.domains.Domain_Bookmarkdata;
import com.obdeza.granth.domains.ShabadDomain;
import com.obdeza.granth.network.apiClient;
import com.obdeza.granth.network.apiRest;
import com.obdeza.granth.services.JSONParser;
import com.obdeza.granth.utilities.NetworkStatus;
import com.obdeza.granth.utilities.ProgressDialogUtil;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowContentFragment extends Fragment {

    /**
     * Bound in onCreateView and used by loadPage, both tasks and getText, so it must exist before
     * loadPage runs from onActivityCreated.
     */
    TextView mTxtContent;

    private static final String TAG = "ShowContentFragment";


    /**
     * Database content for the page; it stays empty when nothing was stored, and that empty value
     * is what makes the second check in loadPage start a download.
     */
    String shabaddetail = "";
    String pagePath;
    JSONParser jsonParser = new JSONParser();
    private JSONArray detailArray;
    private String msg;
    /**
     * Item id of the Bookmark action, added in onCreateActionMode and matched in
     * onActionItemClicked.
     */
    private static final int BOOKMARK = 1;
    /**
     * Replaced in loadPage by the stored bookmark for this page; its text and its start and end
     * offsets drive the highlight.
     */
    private Domain_Bookmarkdata bookmarkdata = new Domain_Bookmarkdata();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set before the fragment is created; this path keys the content and
        // bookmark lookups and is sent to the server on download.
        pagePath = getArguments().getString("PAGECONTENT");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_show_content, container, false);
        mTxtContent = view.findViewById(R.id.txt_page_content);
        mTxtContent.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            // Called each time the action mode is shown. Always called after onCreateActionMode, but
            // may be called multiple times if the mode is invalidated.
            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Remove the "select all" option
                menu.removeItem(android.R.id.selectAll);
                // Remove the "cut" option
                menu.removeItem(android.R.id.cut);
                // Remove the "copy" option
                menu.removeItem(android.R.id.copy);
                // Remove the "share" option
                menu.removeItem(android.R.id.shareText);
                // Remove the "text assist" option
                menu.removeItem(android.R.id.textAssist);
                // Returning true reports that the menu was changed, so the trimmed menu is what
                // appears.
                return true;
            }

            // Called when the action mode is created; startActionMode() was called
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Add the "Bookmark" option
                menu.add(Menu.NONE, BOOKMARK, 0, "Bookmark")
                        .setIcon(R.drawable.ic_bookmark);
                return true;
            }

            // Called when a user selects an action menu item, whether it is from the action bar
            // or the overflow menu
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Handle presses on the action bar items
                switch (item.getItemId()) {
                    case BOOKMARK:
                        // Without focus the whole text is bookmarked, from 0 to its length.
                        int min = 0;
                        int max = mTxtContent.getText().length();

                        if (mTxtContent.isFocused()) {
                            final int selStart = mTxtContent.getSelectionStart();
                            final int selEnd = mTxtContent.getSelectionEnd();

                            // Ordering the two ends handles a selection dragged backwards: for
                            // ends 40 and 12, min is 12 and max is 40. The clamp at 0 turns the -1
                            // that getSelectionStart gives when there is no selection into 0.
                            min = Math.max(0, Math.min(selStart, selEnd));
                            max = Math.max(0, Math.max(selStart, selEnd));
                        }
                        // Store the selected text as the bookmark of this page
                        final CharSequence selectedText = mTxtContent.getText().subSequence(min, max);
                        Log.e("selected", "" + selectedText);
                        DBHelper dbHelper = new DBHelper(getActivity());
                        // The offsets index the text as shown, and loadPage later cuts the stored
                        // content at those same positions.
                        dbHelper.update_bookmark(min, max, selectedText, pagePath);
                        dbHelper.close();
                        // Finish and close the ActionMode
                        mode.finish();
                        return true;
                    default:
                        break;
                }
                return false;
            }

            // Called when the user exits the action mode
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        // Returning false lets the touch still reach the TextView, so selection keeps working; the
        // listener only logs the selection ends.
        mTxtContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.e("start", "" + mTxtContent.getSelectionStart());
                Log.e("end", "" + mTxtContent.getSelectionEnd());
                return false;
            }
        });
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so mTxtContent is already bound when the page loads.
        loadPage(pagePath);
    }

    /**
     * Shows the progress dialog, then tries the database and falls back to the network. The path
     * parameter is used for the content and the download, while the bookmark lookup uses the
     * pagePath field; onActivityCreated passes that same field in.
     */
    private void loadPage(String pagePath) {


        ProgressDialogUtil.getInstance().showProgressDialog(getActivity());
        try {
            DBHelper dbHelper = new DBHelper(getActivity());

            // The bookmark is read before the content; if either lookup throws, the outer catch
            // only prints the message, and the check further down decides whether to download.
            bookmarkdata = dbHelper.get_bookmark_data(this.pagePath);

            String details = dbHelper.get_shabad_content(pagePath);
            dbHelper.close();
            try {
                // Content counts as present only when it is non-empty and not the literal text
                // null.
                if (!details.equals(null) && details != "null" && !details.equals("") && !details.equals("null") && !details.isEmpty()) {
                    shabaddetail = details;
                    // An empty bookmark text means there is no highlight, and the content is shown
                    // exactly as stored.
                    if (bookmarkdata.getTextdata().isEmpty()) {
                        mTxtContent.setText(details);
                    } else {
                        // Both offsets must lie within details, with start not after end, or
                        // substring throws and the catch below shows details unmarked. For
                        // example, with 100 characters and offsets 10 and 25, characters 0..9 and
                        // 25..99 surround the highlighted text.
                        String start = details.substring(0, Integer.parseInt(bookmarkdata.getStartpoint()));
                        String end = details.substring(Integer.parseInt(bookmarkdata.getEndpoint()), details.length());

                        // From Android N the highlight gets a background colour. Older versions
                        // colour the text itself instead. The text is marked as it is, not parsed
                        // as HTML, so the shown text keeps the stored offsets.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            SpannableString highlight = new SpannableString(bookmarkdata.getTextdata());
                            // The highlight is an opaque ARGB colour spanning the whole bookmarked
                            // text, from 0 to its length.
                            highlight.setSpan(new BackgroundColorSpan(0xFFF3F402), 0, highlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            Log.e("start", start);
                            // setText followed by two appends rebuilds the text as start,
                            // highlight and end; the shown text matches details only when the
                            // stored bookmark text equals the characters between the two offsets.
                            mTxtContent.setText(start);
                            mTxtContent.append(highlight);
                            mTxtContent.append(end);

                        } else {
                            SpannableString highlight = new SpannableString(bookmarkdata.getTextdata());
                            highlight.setSpan(new ForegroundColorSpan(0xFFF3F402), 0, highlight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            mTxtContent.setText(start);
                            mTxtContent.append(highlight);
                            mTxtContent.append(end);

                        }

                    }
                    ProgressDialogUtil.getInstance().dismissProgressDialog();


                } else {
                    // Content is missing: download it when online, otherwise close the dialog and
                    // ask the user to connect.
                    if (NetworkStatus.isInternetOn(getActivity())) {
                        new Download_Shabad_list().execute(pagePath);
                    } else {
                        ProgressDialogUtil.getInstance().dismissProgressDialog();
                        mTxtContent.setText("Connect to internet to save this Shabad!!");
                    }
                }
            } catch (Exception e) {
                // Stored content with a bookmark that does not fit it is shown unmarked.
                mTxtContent.setText(shabaddetail);
                ProgressDialogUtil.getInstance().dismissProgressDialog();
            }
        } catch (Exception e) {

            System.out.print("\nhi................................" + e.getMessage());


        }


        // Checked after the first block as well, so this also covers the case where the database
        // read threw before shabaddetail was set.
        try {
            if (shabaddetail.equals("") || shabaddetail.isEmpty()) {
                if (NetworkStatus.isInternetOn(getActivity())) {

                    new Download_Shabad_list().execute(pagePath);
                } else {
                    ProgressDialogUtil.getInstance().dismissProgressDialog();
                    mTxtContent.setText("Connect to internet to save this Shabad!!");
                }
            }
        } catch (Exception e) {

            if (NetworkStatus.isInternetOn(getActivity())) {

                new Download_Shabad_list().execute(pagePath);
            } else {
                ProgressDialogUtil.getInstance().dismissProgressDialog();
                mTxtContent.setText(" Connect to internet to save this Shabad!!");
            }


        }
    }

    /**
     * doInBackground only enqueues the Retrofit call, and enqueue returns at once, so
     * onPostExecute runs without waiting for the response; the text is set again by PrefetchData
     * when the data arrives.
     */
    class Download_Shabad_list extends AsyncTask<String, String, String> {

        private ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            try {
                super.onPreExecute();
            } catch (Exception e) {
                System.out.print("acn...." + e.getMessage());
            }

        }

        @Override
        protected String doInBackground(String... args) {

            // Only the first argument, the page path, is used.
            String path = args[0];

            apiRest service = apiClient.getClient(getContext()).create(apiRest.class);
            final Call<JsonObject> call = service.get_shabaddetail(path);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    int success;
                    if (response.isSuccessful()) {

                        try {
                            JSONObject json = new JSONObject(response.body().toString());
                            // Checking for SUCCESS TAG

                            success = json.getInt("success");
                            Log.e("json", json.toString());
                            if (success == 1) {
                                // Getting the shabad detail array
                                detailArray = json.getJSONArray("shabaddetail");

                                // The first chapter's text goes into msg before anything is
                                // stored; an empty shabaddetail array throws here and is caught
                                // below.
                                JSONObject c = detailArray.getJSONObject(0);
                                msg = c.getString("chapter_desc");

                                // PrefetchData reads detailArray, so it must be assigned before
                                // this task starts.
                                new ShowContentFragment.PrefetchData().execute();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        Log.e("log e", response.message());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                    Log.e("fail ", "" + t.getMessage());


                }
            });




            // onPostExecute does not use the returned value.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            // dismiss the dialog once done
            mTxtContent.setText(msg);
            ProgressDialogUtil.getInstance().dismissProgressDialog();


        }

    }

    /**
     * Returns the displayed characters, including any highlighted bookmark, as a plain string
     * without spans.
     */
    public String getText() {
        return mTxtContent.getText().toString();
    }

    public TextView getTextView() {
        return mTxtContent;
    }

    /**
     * Marks every occurrence of textToHighlight in the TextView's text. Each pass searches from
     * ofs, marks the match and restarts one character past the start of the match, so overlapping
     * matches are marked too: in aaa with aa, the matches at 0 and 1 are both marked.
     */
    public void setHighLightedText(TextView tv, String textToHighlight) {
        String tvt = tv.getText().toString();
        int ofe = tvt.indexOf(textToHighlight, 0);
        Spannable wordToSpan = new SpannableString(tv.getText());
        for (int ofs = 0; ofs < tvt.length() && ofe != -1; ofs = ofe + 1)
        {
            ofe = tvt.indexOf(textToHighlight, ofs);
            if (ofe == -1)
                break;
            else
            {
                wordToSpan.setSpan(new BackgroundColorSpan(0xFFFFFF00), ofe, ofe + textToHighlight.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The spannable is set again after each match, so the last call carries every
                // mark.
                tv.setText(wordToSpan, TextView.BufferType.SPANNABLE);
            }
        }
    }

    /**
     * Writes the downloaded chapters to the database on a background thread, then shows one
     * chapter's text and closes the progress dialog.
     */
    private class PrefetchData extends AsyncTask<Void, Void, Void> {

        DBHelper dbHelper;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... arg0) {

            dbHelper = new DBHelper(getContext());
            // Each chapter is handled separately, so a JSONException skips only that item; msg
            // ends as the chapter_desc of the last item that parsed.
            for (int i = 0; i < detailArray.length(); i++) {
                JSONObject c;
                try {
                    c = detailArray.getJSONObject(i);

                    // Storing each json item values in variable
                    ShabadDomain shabad = new ShabadDomain();

                    shabad.setAutonumId(c.getString("ch_pk"));
                    shabad.setsShabadDescHI(c.getString("chapter_desc"));
                    msg = c.getString("chapter_desc");

                    try {


                        // Only chapters with non-empty text are passed to updateshabad.
                        if (!c.getString("chapter_desc").equals("") || !c.getString("chapter_desc").isEmpty()) {
                            dbHelper.updateshabad(shabad);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            // The helper is closed once, after every item has been handled.
            dbHelper.close();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // dismiss the dialog once done
            mTxtContent.setText(msg);
            // Closes the dialog that loadPage opened before the download began.
            ProgressDialogUtil.getInstance().dismissProgressDialog();

        }

    }
}
