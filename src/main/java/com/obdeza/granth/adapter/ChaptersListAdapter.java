/*
 * Fills the chapter rows inside Shabadbybook. Each row shows the shabad id followed by a dot and
 * the default name, and its background tells whether getsShabadDescHI returns text. The list sits
 * in a static field, so each constructor call that takes a list, and each setData call, replaces
 * it for all instances. A tap calls back into the owning Shabadbybook with the row position.
 */
package com.obdeza.granth.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.R;
import com.obdeza.granth.Shabadbybook;
import com.obdeza.granth.domains.ShabadDomain;
import com.obdeza.granth.services.JSONParser;
import com.obdeza.granth.utilities.Util;

import java.util.List;

public class ChaptersListAdapter extends RecyclerView.Adapter<ChaptersListAdapter.ViewHolder> {
    /**
     * Static. Shabadbybook first constructs this adapter with a null list, so getItemCount gives
     * zero until setData.
     */
    private static List<ShabadDomain> mList;
    /**
     * Static so the static ViewHolder can hand it to Util.setFont.
     */
    private static Context context;
    private Shabadbybook mInstance;
    JSONParser jsonParser = new JSONParser();
    private ProgressDialog pDialog;
    private String msg;
    int val = 0;
    public ChaptersListAdapter(Context context, Shabadbybook mInstance) {
        this.mInstance = mInstance;
        this.context = context;
    }


    public ChaptersListAdapter(Context context, Shabadbybook mInstance, List<ShabadDomain> list) {
        this.mList = list;
        this.mInstance = mInstance;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.chapter_list, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTextView.setText(mList.get(position).getsShabadDefaultName());
        // Shabad id 7 shows as "7." next to the name.
        holder.shabadno.setText(mList.get(position).getsShabadId() + ".");

        try {
            // Pale pink #ffe6e6 marks an empty description and white marks one with text. Any
            // exception from the check, such as a NullPointerException when getsShabadDescHI
            // returns null, also gives pink, so a missing value looks the same as an empty one.
            if (mList.get(position).getsShabadDescHI().isEmpty()) {
                holder.card_view.setBackgroundColor(Color.parseColor("#ffe6e6"));
            } else {
                holder.card_view.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }catch (Exception e){
            holder.card_view.setBackgroundColor(Color.parseColor("#ffe6e6"));
            // Counts such failures but stops at 4: values 0 to 3 are incremented and 4 is left as
            // is.
            if (val<=3){
            val++;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shabadbybook.openChapter also resets the "bookmarked" preference that a search
                // leaves set, so the pager shows the whole book.
                mInstance.openChapter(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<ShabadDomain> results) {
        mList = results;
        notifyDataSetChanged();
    }

    private String manageName(String name) {

        return name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf("."));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTextView;
        TextView shabadno;
        private final LinearLayout card_view;

        public ViewHolder(View itemView, int pos) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.bookname);
            shabadno = itemView.findViewById(R.id.shabadno);
            card_view=itemView.findViewById(R.id.card_view);
            Util.setFont(context, mTextView);

        }

        public void onClick(View v) {
        }
    }
}
