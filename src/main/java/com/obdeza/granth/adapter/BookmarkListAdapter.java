/*
 * Shows one row per ShabadDomain: the first line joins the shabad id and the book id, the second
 * shows the default name, and every row uses the same chapter icon. The list and the context are
 * static fields shared by all instances. Taps are sent to the Search_main passed to the
 * constructor.
 */
package com.obdeza.granth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.Search_main;
import com.obdeza.granth.R;
import com.obdeza.granth.domains.ShabadDomain;
import com.obdeza.granth.utilities.Util;

import java.util.List;

/**
 * Rows are the shabads Search_main found. A tap calls Search_main.openChapter with the row position, so
 * positions must match that activity's own list order.
 */
public class BookmarkListAdapter extends RecyclerView.Adapter<BookmarkListAdapter.ViewHolder> {
    /**
     * Static, so the two-argument constructor keeps whatever list an earlier instance or setData
     * stored. getItemCount treats null as zero rows.
     */
    private static List<ShabadDomain> mList;
    private static Context context;
    private Search_main mInstance;
    public BookmarkListAdapter(Context context, Search_main mInstance) {
        this.mInstance = mInstance;
        this.context = context;
    }


    public BookmarkListAdapter(Context context, Search_main mInstance, List<ShabadDomain> list) {
        this.mList = list;
        this.mInstance = mInstance;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.search_chaper_list, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A shabad with id 12 in book 3 shows as "12. 3".
        holder.mTextView.setText(mList.get(position).getsShabadId() + ". " + mList.get(position).getShabadBookid());
        holder.granthtitle.setText(mList.get(position).getsShabadDefaultName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound, and Search_main resolves it against its
                // own list.
                mInstance.openChapter(position);
            }
        });

        holder.mThumbnail.setImageResource(R.drawable.ic_chapter);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The field is static, so assigning here changes the list for every instance.
     */
    public void setData(List<ShabadDomain> results) {
        mList = results;
        notifyDataSetChanged();
    }

    private String manageName(String name) {

        return name.substring(name.lastIndexOf("/") + 1, name.lastIndexOf("."));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTextView;
        ImageView mThumbnail;
        TextView granthtitle;


        public ViewHolder(View itemView, int pos) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.shabadname);
            granthtitle = itemView.findViewById(R.id.bookname);
            mThumbnail = itemView.findViewById(R.id.thumb);
            // Only mTextView goes to Util.setFont; granthtitle keeps its layout styling.
            Util.setFont(context, mTextView);
        }

        public void onClick(View v) {
        }
    }
}
