/*
 * Runs three app services under Robolectric and checks how their worker threads act on shared
 * static state and the database. Each test builds a service through a ServiceController, sets
 * fields in Constants or SynchData, and then calls Backend.waitFor with a condition that holds
 * once the service's threads have acted. workers() counts the live threads of one service, and
 * stopped() reads the stop intents that Robolectric records. Each test ends by destroying its
 * service and waiting for its worker count to reach zero, so no thread carries into the next test.
 */
package com.obdeza.granth.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;

import com.obdeza.granth.Backend;
import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.domains.NotificationDomain;
import com.obdeza.granth.ui.Constants;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The services run real threads and timers: pom.xml gives this class a JVM of its own, and each
 * test destroys its service, which ends them.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bookserviceLoadsTheStoredSessionIdInOneWorkerThatEndsWithIt() throws Exception {
        String stored = new DBHelper(app).getsessionid();
        // The stored id must be non-empty, or the wait below would be met at once by the cleared
        // value and prove nothing.
        assertFalse(stored.isEmpty());
        // Cleared so that only the service loading the id can make the condition true.
        Constants.sessionid = "";
        ServiceController<bookservice> service = Robolectric.buildService(bookservice.class).create().startCommand(0, 1);
        Backend.waitFor(() -> stored.equals(Constants.sessionid));
        // A second start must not add a second worker, which the assertion below checks.
        service.startCommand(0, 2);
        assertEquals(1, workers(bookservice.class));
        service.destroy();
        Backend.waitFor(() -> workers(bookservice.class) == 0);
    }

    @Test
    public void dataServiceStopsSynchDataWhenOfflineUntilItIsDestroyed() throws Exception {
        Backend.offline();
        ServiceController<Data_Service> service = Robolectric.buildService(Data_Service.class).create().startCommand(0, 1);
        Backend.waitFor(() -> stopped(SynchData.class));
        service.destroy();
        Thread.sleep(200);
        // Drains every stop intent recorded so far, so that the later check sees only stops made
        // after destroy.
        while (shadowOf(app).getNextStoppedService() != null) {
        }
        Thread.sleep(1500);
        // After 1.5 s with the service destroyed, no new stop may have been requested.
        assertNull(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void synchDataStoresThePendingNotificationOnceWithItsTime() throws Exception {
        // As bookservice leaves it: with an id set the loop pauses 7 s a round instead of spinning.
        Constants.sessionid = new DBHelper(app).getsessionid();
        ServiceController<SynchData> service = Robolectric.buildService(SynchData.class).create().startCommand(0, 1);
        // Waits for the worker before the second start; otherwise the count could still be 0 and
        // the repeat-start check would prove nothing.
        Backend.waitFor(() -> workers(SynchData.class) == 1);
        service.startCommand(0, 2);
        assertEquals(1, workers(SynchData.class));
        TimeZone zone = TimeZone.getDefault();
        // an afternoon, where a 12-hour clock would go wrong
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 15 - Instant.now().atZone(ZoneOffset.UTC).getHour())));
        try {
            SynchData.title = "Gurpurab";
            SynchData.detail = "Kirtan at six";
            // Both fields emptied is taken as the sign that the service consumed the pending
            // notification; one stored row then shows it was saved once and not on every round.
            Backend.waitFor(() -> SynchData.title.isEmpty() && SynchData.detail.isEmpty());

            List<NotificationDomain> stored = new DBHelper(app).get_notification(null, null);
            assertEquals(1, stored.size());
            assertEquals("Gurpurab", stored.get(0).getnTitle());
            assertEquals("Kirtan at six", stored.get(0).getnDetail());
            String time = DatabaseUtils.stringForQuery(new DBHelper(app).getReadableDatabase(), "select noti_time from notification", null);
            // The first 13 characters hold the date and the 24-hour hour, so a 12-hour "03" would
            // fail against "15", and dropping the minutes keeps a minute rollover from failing the
            // test.
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH").format(new Date()), time.substring(0, 13));
        } finally {
            // Restored even on failure, because later tests in the same JVM read the default zone.
            TimeZone.setDefault(zone);
        }
        service.destroy();
        Backend.waitFor(() -> workers(SynchData.class) == 0);
    }

    /** Threads running this service's own code. */
    private static long workers(Class<?> service) {
        // Counts threads with any frame in a class whose name starts with the service name plus
        // "$", meaning its nested or anonymous classes; a thread running only the service's
        // top-level methods is not counted.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(service.getName() + "$"))).count();
    }

    private boolean stopped(Class<?> service) {
        // Each call takes one recorded stop off the queue, so stop intents for other services are
        // dropped while the test waits.
        Intent stop = shadowOf(app).getNextStoppedService();
        return stop != null && stop.getComponent().getClassName().equals(service.getName());
    }
}
