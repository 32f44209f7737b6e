/*
 * Declares Retrofit endpoints returning Call objects, the form SongFragment runs with enqueue.
 * Login, OTP and shabad lookups post form fields and get back a raw JSON object. Paths without a
 * leading slash resolve against the base URL rather than the host root.
 */
package com.obdeza.granth.network;

import com.obdeza.granth.domains.AlbumDetail;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface apiRest {
  @FormUrlEncoded
    @POST("userLogin/")
    Call<JsonObject> userLogin(@Field("ccode") String ccode, @Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("verifyOTP/")
    Call<JsonObject> verifyOTP(@Field("ccode") String ccode, @Field("mobile") String mobile, @Field("otp") String otp);


    @GET("/granth/granth/albumlist.php")
    Call<List<AlbumDetail>> getAlbumList();

    /**
     * The album path from AlbumDetail is sent as sAlbumName. The reply is a list of relative file
     * paths, which SongFragment expects may include a .jpg cover.
     */
    @GET("/granth/granth/songlist.php")
    Call<List<String>> getSongList(@Query("sAlbumName") String albumName);

    //shabad service

    @FormUrlEncoded
    @POST("shabad_bybookid/")
    Call<JsonObject> shabad_bookbyid(@Field("bookid") String bookid);

    @FormUrlEncoded
    @POST("get_shabaddetail/")
    Call<JsonObject> get_shabaddetail(@Field("shabadid") String shabadid);

}
