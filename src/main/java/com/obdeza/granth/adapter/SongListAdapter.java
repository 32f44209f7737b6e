/*
 * Binds each SongDetail's name into a row inflated from the album row layout; setData swaps the
 * whole list and redraws every row.
 */
package com.obdeza.granth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.R;
import com.obdeza.granth.domains.SongDetail;
import com.obdeza.granth.utilities.Util;

import java.util.List;

/**
 * Songs of one album, a row each showing the song's name. Taps are handled by SongFragment's
 * RecyclerItemClickListener.
 */
public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.ViewHolder> {
    /**
     * Null until the first setData, which is why getItemCount checks it.
     */
    private List<SongDetail> mList;
    private final Context context;

    public SongListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the album row layout; its txt_album_name view holds the song name.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_album, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mSongName.setText(mList.get(position).getSongName());
    }

    public void setData(List<SongDetail> results) {
        mList = results;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * An inner class so each holder can read the adapter's context for the font.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mSongName;

        public ViewHolder(View itemView) {
            super(itemView);
            mSongName = itemView.findViewById(R.id.txt_album_name);
            // Set once when a holder is created, since recycled holders keep their typeface across
            // binds.
            Util.setFont(context, mSongName);
        }
    }
}
