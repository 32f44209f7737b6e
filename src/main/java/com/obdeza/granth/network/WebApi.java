/*
 * Declares Retrofit endpoints returning RxJava Observables. The paths start with '/', so they
 * resolve from the host root of the base URL. The song and chapter calls pass the album or book
 * name as a query parameter.
 */
package com.obdeza.granth.network;

import com.obdeza.granth.domains.AlbumDetail;
import com.obdeza.granth.domains.BookDetails;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WebApi {

    @POST("/webservices/registration.php")
    Observable<Object> registration();

    @GET("/granth/granth/booklist.php")
    Observable<List<BookDetails>> getBookList();

    @GET("/granth/granth/albumlist.php")
    Observable<List<AlbumDetail>> getAlbumList();

    @GET("/granth/granth/songlist.php")
    Observable<List<String>> getSongList(@Query("sAlbumName") String albumName);

    @GET("/granth/granth/chapterlist.php")
    Observable<List<String>> getChaptersList(@Query("sBookDefaultName") String bookName);
}
