package com.obdeza.granth.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.obdeza.granth.Backend;
import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.domains.NotificationDomain;
import com.obdeza.granth.ui.Constants;

import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The services run real threads and timers, which outlive a test: pom.xml gives this class a JVM
 * of its own, and the fixed order ends each one before the next test, except SynchData's last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bookserviceLoadsTheStoredSessionId() throws Exception {
        String stored = new DBHelper(app).getsessioid();
        assertFalse(stored.isEmpty());
        Constants.sessionid = "";
        Robolectric.buildService(bookservice.class).create().startCommand(0, 1);
        Backend.waitFor(() -> stored.equals(Constants.sessionid));

        // The loop only ends through an exception: a null id makes its check throw.
        Constants.sessionid = null;
        Backend.waitFor(() -> stopped(bookservice.class));
    }

    @Test
    public void dataServiceStopsSynchDataWhenOffline() throws Exception {
        Backend.offline();
        Data_Service service = Robolectric.buildService(Data_Service.class).create().startCommand(0, 1).get();
        Backend.waitFor(() -> stopped(SynchData.class));
        service.timer.cancel();
    }

    @Test
    public void synchDataStoresThePendingNotificationOnce() throws Exception {
        // As bookservice leaves it: with an id set the loop pauses 7 s a round instead of spinning.
        Constants.sessionid = new DBHelper(app).getsessioid();
        Robolectric.buildService(SynchData.class).create().startCommand(0, 1);
        SynchData.title = "Gurpurab";
        SynchData.detail = "Kirtan at six";
        Backend.waitFor(() -> SynchData.title.isEmpty() && SynchData.detail.isEmpty());

        List<NotificationDomain> stored = new DBHelper(app).get_notification(null, null);
        assertEquals(1, stored.size());
        assertEquals("Gurpurab", stored.get(0).getnTitle());
        assertEquals("Kirtan at six", stored.get(0).getnDetail());
    }

    private boolean stopped(Class<?> service) {
        Intent stop = shadowOf(app).getNextStoppedService();
        return stop != null && stop.getComponent().getClassName().equals(service.getName());
    }
}
