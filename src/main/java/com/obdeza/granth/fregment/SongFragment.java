/*
 * Shows one album: a header with its art, name and description, and a list of its tracks that play
 * through a shared player. The album comes in as a serialized intent extra. Its track paths come
 * from one of three places: saved state, a JSON string stored in preferences under the album path,
 * or the song-list web call, which then stores that JSON. The first .jpg entry is taken out of
 * each path list and becomes the thumbnail before rows are built. Tapping a row rebuilds the
 * shared playlist from the same path list, so row positions match playlist indices, then starts
 * playback and shows the controls.
 */
package com.obdeza.granth.fregment;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdeza.granth.R;
import com.obdeza.granth.adapter.SongListAdapter;
import com.obdeza.granth.domains.AlbumDetail;
import com.obdeza.granth.domains.SongDetail;
import com.obdeza.granth.network.Shabad_apiService;
import com.obdeza.granth.network.apiRest;
import com.obdeza.granth.player.CheerleaderPlayer;
import com.obdeza.granth.player.PlaybackControlsFragment;
import com.obdeza.granth.player.PlayerPlaylist;
import com.obdeza.granth.player.SoundCloudTrack;
import com.obdeza.granth.ui.widget.RecyclerItemClickListener;
import com.obdeza.granth.utilities.NetworkStatus;
import com.obdeza.granth.utilities.PrefManager;
import com.obdeza.granth.utilities.Toaster;
import com.obdeza.granth.utilities.Util;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs as an activity with an action bar. It must be started with an AlbumDetail extra under
 * CONTENT, because setup reads the album's fields right away.
 */
public class SongFragment extends AppCompatActivity{

    private RecyclerView mRvList;
    private TextView mTvNoItem,mAlbumName,mDescription;
    private ImageView mAlbumImg;
    private SongListAdapter mAdapter;
    private List<SongDetail> mDataList;
    private ProgressBar mProgressBar;
    /**
     * Intent extra key under which the caller passes the AlbumDetail to show.
     */
    public static String CONTENT = "data_content";
    private AlbumDetail mAlbum;
    private FrameLayout mFrameLayout;
    private PlaybackControlsFragment mPlayBackFragment;
    /**
     * Artwork URL built by setData(). It is static and reused as the artwork of every track that
     * prepareList creates, so setData() must run before any playlist is built.
     */
    public  static  String mPath;
    /**
     * Tracks for the shared playlist, rebuilt by setup_newlist on each row tap.
     */
    private List<SoundCloudTrack> mSongList;
    private PlayerPlaylist mPlayList;

    private CheerleaderPlayer player;
    private Handler mHandler = new Handler();

    /**
     * The album's track paths with the thumbnail .jpg removed. The same list object feeds both the
     * rows and the playlist, and it is kept in saved state.
     */
    private List<String> songPaths;
    public  SongFragment()
    {
        // Starts from the shared playlist singleton; onResume and the load paths reassign it
        // later.
        mPlayList = PlayerPlaylist.getInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_song);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mAlbumImg = findViewById(R.id.img_thumb);
        mAlbumName = findViewById(R.id.txt_album_name);
        mDescription = findViewById(R.id.txt_discription);
        mRvList = findViewById(R.id.rv_list);
        mTvNoItem = findViewById(R.id.txt_no_item_found);
        mProgressBar = findViewById(R.id.progress_bar);
        mFrameLayout = findViewById(R.id.fragment_playback_controls);
        mAlbum = (AlbumDetail)getIntent().getSerializableExtra(CONTENT);
        setLayoutAdapter(savedInstanceState);
    }

    private void setLayoutAdapter(Bundle savedInstanceState) {

        // Playback controls stay hidden until a tap or resumed playback shows them. The list stays
        // invisible until rows are set.
        mFrameLayout.setVisibility(View.GONE);
        mRvList.setVisibility(View.INVISIBLE);
        player = CheerleaderPlayer.getControllerInstance(this);

        // Adds the controls fragment once here; showFrg later only shows it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mPlayBackFragment = new PlaybackControlsFragment();
        transaction.replace(R.id.fragment_playback_controls, mPlayBackFragment);
        transaction.commit();

        mRvList.addOnItemTouchListener(new RecyclerItemClickListener(this, mRvList, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                   // Playback streams, so a tap without a connection only shows a toast.
                   if(NetworkStatus.isInternetOn(SongFragment.this))
                   {

                       if(player!= null)
                       {
                           // Rebuilds the shared playlist from songPaths. setData already removed
                           // the .jpg, so no entry is dropped here and the tap position equals the
                           // playlist index. Example: paths [a.mp3, b.mp3] give rows 0 and 1, and
                           // tapping row 1 plays b.mp3.
                           setData_fornewlist(songPaths);
                           System.out.print("postion ......."+position);
                           player.play(position);
                           showFragment(true);
                       }
                   }else
                   {
                       Toaster.showMessage("No internet connection.", SongFragment.this);
                   }
            }
            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // Fills the header from mAlbum and sets mPath, which prepareList needs for artwork.
        setData();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(llm);
        mAdapter = new SongListAdapter(this);
        mRvList.setAdapter(mAdapter);

        // A recreated screen takes its rows, album and paths from the bundle written in
        // onSaveInstanceState and skips any load.
        if(savedInstanceState != null){
            mDataList = (List<SongDetail>)savedInstanceState.getSerializable("data_list");
            mAlbum = ((AlbumDetail)savedInstanceState.getSerializable("data"));
            songPaths = (List<String>)savedInstanceState.getSerializable("album_list");
        }

        //if data is not available fetch now
        if(mDataList == null){
               // Stored list for this album, keyed by its album path. It is the JSON array that
               // getSongList writes, so a stored list avoids the network call.
               String data = new PrefManager(this).getString(mAlbum.getsAlbumPath());
               if(!data.isEmpty()){
                   songPaths = new ArrayList<>();
                   try {
                       JSONArray jArray = new JSONArray(data);
                       for (int i = 0; i < jArray.length(); i++)
                       {
                           System.out.println("\n"+jArray.getString(i));
                           songPaths.add(jArray.getString(i));
                       }
                       // From here on, the controls fragment's playlist is used.
                       mPlayList = mPlayBackFragment.getPlayList();
                       setData(songPaths);
                   } catch (JSONException e) {
                       // On malformed JSON no rows are set and the list stays invisible.
                       e.printStackTrace();
                   }
               }else {
                   if (NetworkStatus.isInternetOn(this)) {
                       getSongList();
                   } else{
                       mTvNoItem.setVisibility(View.VISIBLE);
                       mTvNoItem.setText(getString(R.string.no_internet));
                   }
               }
        }else{
            mRvList.setVisibility(View.VISIBLE);
            mAdapter.setData(mDataList);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Util.setFont(this, mAlbumName, mDescription, mTvNoItem);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Picks up the shared playlist again and shows the controls only if the player is already
        // playing, for example after returning to this screen mid-track.
        mPlayList = PlayerPlaylist.getInstance();
        showFragment(false);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the reads in setLayoutAdapter.
        outState.putSerializable("data_list", (Serializable) mDataList);
        outState.putSerializable("data",mAlbum);
        outState.putSerializable("album_list", (Serializable) songPaths);
    }

    private void setData(){
        //need to replace space to %20
        mPath = Shabad_apiService.ENDPOINT+mAlbum.getsAlbumIconPath();
        mPath = mPath.replace(" ", "%20");
        Glide.with(this).load(mPath).into(mAlbumImg);
        mAlbumName.setText(mAlbum.getsAlbumDefaultName());
        mDescription.setText(mAlbum.getsAlbumDescEN());
        getSupportActionBar().setTitle(mAlbum.getsAlbumDefaultName());
    }

    /**
     * Fetches the album's track paths asynchronously. The callbacks run after setup returns, so
     * the list appears later.
     */
    public void getSongList(){
        	apiRest apiService = Shabad_apiService.createService(this).create(apiRest.class);
	        Call<List<String>> call = apiService.getSongList(mAlbum.getsAlbumPath());
	        call.enqueue(new Callback<List<String>>() {
	            @Override
	            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
	                //save data in prefrence
	                if (response.isSuccessful()) {
	                    Gson gson = new Gson();
	                    // Stored as a JSON array string, the same form setLayoutAdapter parses on
	                    // later visits.
	                    String data = gson.toJson(response.body());
	                    PrefManager manager = new PrefManager(SongFragment.this);
	                    manager.setString(mAlbum.getsAlbumPath(), data);
	                    songPaths = new ArrayList<>();
	                    for(int i=0; i< response.body().size(); i++){
	                        songPaths.add(response.body().get(i));
	                    }
	                    mPlayList = mPlayBackFragment.getPlayList();
	                    setData(songPaths);
	                } else {
	                    // An unsuccessful reply or a failed call shows the empty text and stores
	                    // nothing, so the next visit tries the network again.
	                    mTvNoItem.setVisibility(View.VISIBLE);
	                }
	            }
	
	            @Override
	            public void onFailure(Call<List<String>> call, Throwable t) {
	                mTvNoItem.setVisibility(View.VISIBLE);
	            }
        });
    }

    /**
     * Changes the given list: only the first path ending in .jpg is removed and used as the
     * thumbnail for every row. The loop breaks right after the removal, so iteration never
     * continues over the changed list. Example: [cover.jpg, x/One.mp3] gives image cover.jpg and
     * one row.
     */
    private void setData(List<String> list){

        String image = "";
        //first remove image form json
        for(String path : list){
            if(path.endsWith(".jpg")){
                image = path;
                list.remove(image);
                break;
            }
        }
        // If the list held only the image, the empty text shows instead of rows.
        if(list != null && list.size() > 0){
            getFilterList(list, image);
        }else {
            mRvList.setVisibility(View.GONE);
            mTvNoItem.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same .jpg stripping as setData(List), but it feeds the playlist instead of the adapter.
     */
    private void setData_fornewlist(List<String> list){

        String image = "";
        //first remove image form json
        for(String path : list){
            if(path.endsWith(".jpg")){
                image = path;
                list.remove(image);
                break;
            }
        }
        if(list != null && list.size() > 0){
            setup_newlist(list, image);
        }else {
            mRvList.setVisibility(View.GONE);
            mTvNoItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one row per path, all sharing the thumbnail, and shows them. It returns the same list
     * it stores in mDataList.
     */
    private List<SongDetail> getFilterList(List<String> list, String image){
        String name;
        mDataList = new ArrayList<>();
        mSongList = new ArrayList<>();
        for(String path : list){
            SongDetail detail = new SongDetail();
            //to find this character codding as - '/ ', find last portion
            if(path.contains("/ ")){
                name = path.substring(path.lastIndexOf("/ ") + 1, path.lastIndexOf("."));
            }else{
                name = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
            }

            detail.setSongName(name);
            detail.setSongPath(path);
            detail.setThumbPath(image);
            mDataList.add(detail);
        }
        mRvList.setVisibility(View.VISIBLE);
        mAdapter.setData(mDataList);

        return mDataList;
    }

    /**
     * Turns each path into a track through prepareList, then replaces the shared playlist's
     * contents. Path order is kept, so indices match the rows.
     */
    private List<SongDetail> setup_newlist(List<String> list, String image)
    {
        String name;
        mDataList = null;
        mSongList = new ArrayList<>();
        for(String path : list)
        {
            SongDetail detail = new SongDetail();
            //to find this character codding as - '/ ', find last portion
            if(path.contains("/ ")){
                name = path.substring(path.lastIndexOf("/ ") + 1, path.lastIndexOf("."));
            }else{
                name = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
            }
            detail.setSongName(name);
            detail.setSongPath(path);
            detail.setThumbPath(image);
            prepareList(detail);
        }
        // Emptied first so tracks from an earlier album or tap do not stay ahead of these.
        mPlayList.emptyPlayList();
        mPlayList.addAll(mSongList);
        return mDataList;
    }


    /**
     * Builds a stream track from the fixed media base plus the relative song path, with spaces as
     * %20. The track is titled with the song name and uses the album artwork URL in mPath.
     */
    private void prepareList(SongDetail detail){
        //this will be useful for playback list
        SoundCloudTrack track = new SoundCloudTrack();
        track.setTitle(detail.getSongName());

        //hardcoding audio path instaad of image path
        String songPath = "http://media-server.example/granth/granth/"+detail.getSongPath();

        songPath = songPath.replace(" ", "%20");
        track.setStreamUrl(songPath);
        track.setArtworkUrl(mPath);
        track.setTrackType("live");
        track.setOriginalFormat(".mp3");
        mSongList.add(track);
    }

    public CheerleaderPlayer getPlayer(){
        return player;
    }
    /**
     * shhow fragment if user tapped screen & playback is on
     * @param hide
     */
    private void showFragment(boolean hide){
        if(hide == false){
            if(player != null && player.isPlaying() ){
                   showFrg();
            }
        }else if(hide == true){
            showFrg();
        }
    }

    /**
     * Needs a connection; without one the frame stays as it was and a toast appears.
     */
    private void showFrg(){
        if (NetworkStatus.isInternetOn(this)) {
            mFrameLayout.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.show(mPlayBackFragment);
            transaction.commit();
        }  else{
            Toaster.showMessage("No internet connection.", SongFragment.this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.songfregmentmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch(item.getItemId()) {
            // The up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
