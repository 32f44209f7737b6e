/*
 * Binds a list of AlbumDetail items to album rows. Each row shows the default name, the English
 * description and a thumbnail loaded by Glide, and a tap starts an intent that carries the album.
 * The list arrives through setData and the context through the constructor. Both are kept in
 * static fields, so every instance shares them and the latest assignment applies to all.
 */
package com.obdeza.granth.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obdeza.granth.R;
import com.obdeza.granth.domains.AlbumDetail;
import com.obdeza.granth.fregment.SongFragment;
import com.obdeza.granth.network.Shabad_apiService;
import com.obdeza.granth.utilities.Util;
import com.squareup.picasso.Transformation;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.ViewHolder> {
    /**
     * Static, so every adapter instance sees the same list. It is null until setData, and
     * getItemCount reports null as zero rows.
     */
    static List<AlbumDetail> mList;
    /**
     * Static so the static nested ViewHolder can pass it to Util.setFont. Each constructor call
     * overwrites it for every instance.
     */
    static Context context;

    public AlbumListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_album, parent, false);
        return new ViewHolder(view, viewType);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        class CropSquareTransformation implements Transformation {
            @Override
            public Bitmap transform(Bitmap source) {
                int size = Math.min(source.getWidth(), source.getHeight());
                int x = (source.getWidth() - size) / 2;
                int y = (source.getHeight() - size) / 2;
                Bitmap result = Bitmap.createBitmap(source, x, y, size, size);
                if (result != source) {
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                return "square()";
            }
        }
        // Held as final so the click listener sends the album bound at this moment.
        final AlbumDetail album = mList.get(position);
        holder.mAlbumName.setText(album.getsAlbumDefaultName());
        holder.mDescription.setText(album.getsAlbumDescEN());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SongFragment.class);
                intent.putExtra(SongFragment.CONTENT, album);
                context.startActivity(intent);
            }
        });

        // The URL is Shabad_apiService.ENDPOINT joined directly to the icon path, so any needed
        // separator must already be in one of them. fitCenter scales the whole image into the view
        // without cropping it.
        Glide.with(context)
                .load(Shabad_apiService.ENDPOINT+mList.get(position).getsAlbumIconPath())
                .apply(RequestOptions.fitCenterTransform())
                .into(holder.mThumbnail);
    }

    /**
     * Replaces the shared list and redraws every row without diffing. Because the field is static,
     * other instances see the change too.
     */
    public void setData(List<AlbumDetail> results) {
        mList = results;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView mThumbnail;
        TextView mAlbumName;
        TextView mDescription;

        public ViewHolder(View itemView, int pos) {
            super(itemView);

            mThumbnail = itemView.findViewById(R.id.img_thumb);
            mAlbumName = itemView.findViewById(R.id.txt_album_name);
            mDescription = itemView.findViewById(R.id.txt_discription);
            Util.setFont(context, mAlbumName, mDescription);
        }

        public void onClick(View v) {
        }
    }
}
