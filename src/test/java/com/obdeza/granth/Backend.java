package com.obdeza.granth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.obdeza.granth.network.Shabad_apiService;
import com.obdeza.granth.network.apiClient;
import com.obdeza.granth.stubs.GranthServer;
import com.obdeza.granth.ui.Constants;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Test helpers: one stubs/ server for the JVM, with the app's URLs pointed at it before the first
 * request, and a wait that runs the main looper until the app's background work is done.
 */
public final class Backend {
    private static GranthServer server;

    public static GranthServer start() throws Exception {
        if (server == null) {
            server = new GranthServer(0, "stubs/granth-data.json");
            Constants.v2url = "http://127.0.0.1:" + server.port() + "/shabadapi/";
            Shabad_apiService.ENDPOINT = "http://127.0.0.1:" + server.port();
        }
        server.requests.clear();
        // Off Dalvik, Retrofit answers on its own thread: have both APIs answer on the main
        // thread, as on a device, and start with an empty HTTP cache.
        Retrofit media = Shabad_apiService.createService(RuntimeEnvironment.getApplication());
        ((OkHttpClient) media.callFactory()).cache().evictAll();
        onMainThread(Shabad_apiService.class, media);
        onMainThread(apiClient.class, apiClient.getClient(RuntimeEnvironment.getApplication()));
        return server;
    }

    private static void onMainThread(Class<?> api, Retrofit retrofit) throws ReflectiveOperationException {
        Field field = api.getDeclaredField("retrofit");
        field.setAccessible(true);
        field.set(null, retrofit.newBuilder().callbackExecutor(new Handler(Looper.getMainLooper())::post).build());
    }

    /** Requests the app made to one of the server's five API paths. */
    public static long apiRequests(String pathEnd) {
        return server.requests.stream().filter(p -> p.endsWith(pathEnd)).count();
    }

    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Lays the list out as on a phone screen and returns the row at this position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
