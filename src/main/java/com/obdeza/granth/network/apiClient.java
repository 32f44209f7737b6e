/*
 * Builds one Retrofit instance on the first getClient call and returns that same instance to every
 * later call, with Gson turning JSON bodies into objects.
 */
package com.obdeza.granth.network;

import android.content.Context;

import com.obdeza.granth.ui.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit of the chapter API at Constants.v2url.
 */
public class apiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient(Context context) {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.v2url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
