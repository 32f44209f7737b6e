/*
 * Polls connectivity in the background. Each start command schedules a mytask on the shared Timer,
 * first after 4 s and then every second. When Connection_Manager reports a connection, the task
 * scans running services for SynchData; otherwise it stops SynchData. Binding and destruction both
 * issue a fresh start command for this service.
 */
package com.obdeza.granth.services;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class Data_Service  extends Service {
    TextToSpeech textsp;
    long timeslote = 0;
    Date mydate = new Date();
    Timer timer = new Timer();

    @Override
    public IBinder onBind(Intent intent) {
        startService(new Intent(this,Data_Service.class));
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mytask m = new mytask();
        // The delay is 4000 ms and the period 1000 ms. Each further start command adds another
        // task to the same Timer, so two starts give two checks a second.
        timer.schedule(m, 1000*4, 1000);

        return START_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        startService(new Intent(this,Data_Service.class));
    }

    public boolean myservice(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and the match is made on the fully
        // qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (SynchData.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
    class mytask extends TimerTask {

        @Override
        public void run() {

            if (new Connection_Manager(Data_Service.this).isConnectingToInternet()) {
                 myservice(Data_Service.this);
            }else {
                stopService(new Intent(Data_Service.this, SynchData.class));
            }

        }
    }

}
