/*
 * Holds the app's network helpers: one lazily built Retrofit instance on a shared OkHttp client,
 * plus plain URL helpers that fetch text files from a fixed media path. The client logs headers in
 * debug builds and keeps a 10 MB disk cache. It marks every network response cacheable for 2
 * seconds and, when offline, asks for cached responses up to 30 days stale. On first build the
 * same client is given to a Picasso instance set as the global singleton. The text helpers return
 * null when fetching fails.
 */
package com.obdeza.granth.network;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.obdeza.granth.MyApplication;
import com.obdeza.granth.ui.Constants;
import com.obdeza.granth.utilities.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * A wrapper to hold retrofit service.
 */
public class Shabad_apiService {

    /**
     * Built once by createService and reused; every later call returns that first instance.
     */
    private static Retrofit retrofit = null;
    /**
     * Base URL for Retrofit and the prefix of album artwork URLs.
     */
    public static String ENDPOINT = "http://media-server.example";
    private static final String CACHE_CONTROL = "Cache-Control";
    private Shabad_apiService() {
    }

    /**
     * The context is used only on the first call, for the Picasso builder.
     */
    public static Retrofit createService(Context context) {
        if (retrofit == null) {

            // Application interceptors run before the cache sees the request, which lets the
            // offline rule relax it. The network interceptor runs only for real network hits and
            // rewrites their headers before they are cached.
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .addInterceptor(provideHttpLoggingInterceptor())
                    .addInterceptor(provideOfflineCacheInterceptor())
                    .addNetworkInterceptor(provideCacheInterceptor())
                    .cache(provideCache())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            OkHttp3Downloader okHttp3Downloader=new OkHttp3Downloader(client);

            Picasso picasso = new Picasso.Builder(context)
                    .downloader(okHttp3Downloader)
                    .build();

            // Set global instance
            try {
                // Picasso throws if a global instance is already set; that case is ignored and the
                // existing instance is kept.
                Picasso.setSingletonInstance(picasso);
            }catch (Exception ignore){}


            // Lenient Gson lets slightly malformed JSON from the server still parse.
            Gson gson = new GsonBuilder().setLenient().create();
            // The RxJava adapter lets WebApi return Observables, while apiRest keeps plain Calls.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ENDPOINT)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }



    /**
     * Builds an HTTP Basic header value: Base64 of user:password in the platform default charset,
     * without line breaks.
     */
    public static String createAuthValue(String userName, String password) {
		String auth = userName+":"+password;
		String authString = "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
        return authString;
    }



    /**
     * Fetches a file below the fixed media path with a 15 s connect and 10 s read timeout and
     * returns its body through readIt. Any error while fetching returns null.
     */
    public static String downloadUrl(String urlString) throws IOException {

        InputStream is = null;
        URL url = null;

        try {
            url = new URL("http://www.media-server.example/granth/granth/"+urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);

            // Starts the query
            conn.connect();
            // Log the response code
            int responseCode = conn.getResponseCode();
            Logger.d("The response is  >>>: " + responseCode);

            is = conn.getInputStream();

            // Convert the InputStream into a string
            String contentAsString = readIt(is, 500);

            return contentAsString;

        } catch (Exception exp) {
            exp.printStackTrace();
            return null;
        }
        finally {
            // Makes sure that the InputStream is closed
            if (is != null) {
                // Closing runs on both paths; a failure to close is thrown to the caller.
                is.close();
            }
        }
    }

    // Reads an InputStream and converts it to a String.
    public static String readIt(InputStream stream, int len) throws IOException, UnsupportedEncodingException {

        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String line;
        StringBuilder str = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            str.append(line);
        }
        Logger.i(str.toString());
        return str.toString();
    }


    /*
    * File reader
    * from server, split into chunks of about wordsPerLine words
    */
    public static List<String> readFl(String filename, int wordsPerLine)
    {
        // Chunks are built word by word across lines. A chunk closes as soon as its count enters
        // the open window (wordsPerLine-5, wordsPerLine+5), which happens at max(1,
        // wordsPerLine-4) words. Example: wordsPerLine 20 gives 16-word chunks, and wordsPerLine 3
        // makes every word its own chunk.
        List<String> readFile_ = new ArrayList<>();

        //encode the file name part, spaces become %20
        try {
            // The path must contain a slash. Only the part after the last slash is encoded, so
            // folder separators stay literal.
            String fname = filename.substring(0, filename.lastIndexOf("/"));
            String chtName = filename.substring(filename.lastIndexOf("/") + 1);
            String newChtName = URLEncoder.encode(chtName, "UTF-8");
            // URLEncoder writes spaces as '+', which a URL path does not read as a space, hence
            // the swap. Example: 'My File.txt' becomes 'My%20File.txt'.
            newChtName = newChtName.replace("+", "%20");
            filename = fname+"/"+newChtName;
            Log.d("TEST", newChtName);
        } catch (UnsupportedEncodingException ignore) {
            ignore.printStackTrace();
        }

        BufferedReader br = null;
        try
        {
            URL oracle = new URL("http://www.media-server.example/granth/granth/"+filename);
            InputStream pdfStream = oracle.openStream();
            br = new BufferedReader( new InputStreamReader(pdfStream));
            int numCount = 0;

            String line;
            StringBuilder builds = new StringBuilder();
            while ((line = br.readLine()) != null)
            {
                // Each line ends in a newline attached to its last word, so chunks keep the source
                // line breaks. Runs of spaces produce empty words that still count.
                line = line.trim() + "\n";

                String[] tempWords = line.split(" ");

                for(String word : tempWords)
                {
                    builds.append(word + " ");
                    numCount = numCount + 1;

                    if(numCount > wordsPerLine -5 && numCount < wordsPerLine +5)
                    {
                        readFile_.add(builds.toString());
                        builds.setLength(0);
                        numCount = 0;
                    }

                }
            }
            // Leftover words short of a full chunk form a last chunk.
            if(numCount > 0)
            {
                readFile_.add(builds.toString());
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any read failure discards the partial chunks and returns null.
            return null;
        }
        finally
        {
            closeQuietly(br);
        }
        return readFile_;
    }


    /**
     * Reads a file below the media path as UTF-8 and ends every line with a newline. Returns null
     * on a bad URL or a read error.
     */
    public static String readFile(String filename)

    {
        StringBuilder contents = new StringBuilder();
        BufferedReader br = null;
        try
        {
            URL oracle = new URL("http://www.media-server.example/granth/granth/"+filename);
            InputStreamReader istr = new InputStreamReader(oracle.openStream(),"UTF-8");
            br = new BufferedReader(istr);

            String line;
            while ((line = br.readLine()) != null)
            {
                contents.append(line + "\n");
            }
        }
        catch (MalformedURLException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            closeQuietly(br);
        }
        return contents.toString();
    }

    /**
     * Errors from closing are swallowed so they never replace the caller's result.
     */
    private static void closeQuietly(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException ignore) {
            }
        }
    }


    private static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Timber.d(message);
            }
        });

        // Headers are logged only in debug builds; otherwise nothing is logged.
        httpLoggingInterceptor.setLevel(Constants.DEBUG ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    /**
     * Network interceptor: replaces any server Cache-Control with max-age=2, so a repeat of the
     * same request within 2 seconds is answered from the disk cache.
     */
    public static Interceptor provideCacheInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());

                // re-write response header to force use of cache
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(2, TimeUnit.SECONDS)
                        .build();

                return response.newBuilder()
                        .header(CACHE_CONTROL, cacheControl.toString())
                        .build();
            }
        };
    }

    /**
     * Application interceptor: when the app reports no network, the request accepts a cached
     * response up to 30 days stale.
     */
    public static Interceptor provideOfflineCacheInterceptor() {
        return new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                if (!MyApplication.hasNetwork()) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(30, TimeUnit.DAYS)
                            .build();

                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }

                return chain.proceed(request);
            }
        };
    }


    /**
     * A 10 MB cache in the app cache directory. If creating it fails this returns null, and the
     * client is built without a cache.
     */
    private static Cache provideCache()
    {
        Cache cache = null;
        try
        {
            cache = new Cache(new File(MyApplication.getInstance().getCacheDir(), "wallpaper-cache"),
                    10 * 1024 * 1024); // 10 MB
        }
        catch (Exception e)
        {
            Timber.e(e, "Could not create Cache!");
        }
        return cache;
    }


}
