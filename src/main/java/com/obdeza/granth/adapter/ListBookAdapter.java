/*
 * Binds the BookDetails given to setData to rows that show each book's default name. The click
 * listener built for each row reads mList at that position when tapped. It passes the book's id,
 * default name and language as the string extras bookid, booktitle and lang, the keys
 * Shabadbybook.onCreate reads.
 */
package com.obdeza.granth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.R;
import com.obdeza.granth.Shabadbybook;
import com.obdeza.granth.domains.BookDetails;

import java.util.List;

/**
 * Book list. A tap opens Shabadbybook for that book. Each instance keeps its own list and context.
 */
public class ListBookAdapter extends RecyclerView.Adapter<ListBookAdapter.ViewHolder> {
    /**
     * Null until setData, so the list starts with zero rows.
     */
    List<BookDetails> mList;
    Context context;

    public ListBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_list_book, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTextView.setText(mList.get(position).getsBookDefaultName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Shabadbybook.class);
                // mList is read when the row is tapped, so the book comes from the list held at
                // that moment.
                intent.putExtra("bookid", mList.get(position).getsBookId());
                System.out.print("\nBookid...." + mList.get(position).getsBookId());
                intent.putExtra("booktitle", mList.get(position).getsBookDefaultName());
                intent.putExtra("lang", mList.get(position).getsBooklang());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces this instance's list and redraws all rows.
     */
    public void setData(List<BookDetails> results) {
        mList = results;
        notifyDataSetChanged();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTextView;
        ImageView mPart;
        ImageView mThumbnail;

        public ViewHolder(View itemView, int pos) {
            super(itemView);

            mTextView = itemView.findViewById(R.id.bookname);
            mPart = itemView.findViewById(R.id.part);
            mThumbnail = itemView.findViewById(R.id.thumb);

        }

        public void onClick(View v) {


        }

    }
}
