/*
 * Stores notifications on a worker thread. The loop watches the static title and detail, writes
 * them through DBHelper once both are non-empty, and then clears them so each pair is stored once.
 * It pauses 7 s a pass only while Constants.sessionid is set; an interrupt from onDestroy or any
 * exception ends it.
 */
package com.obdeza.granth.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.ui.Constants;

public class SynchData extends Service {

	public static final String TAKE_MESSAGE = "Take_Message";
	private String msg;
	private Thread thread;

	public static int setdata = 0;
	JSONParser jsonParser = new JSONParser();
	private static final String TAG_SUCCESS = "success";
	public static String title="";
	public static String detail="";
	public static String tag="";

	@Override
	public IBinder onBind(Intent intent) {
		startService(new Intent(this,SynchData.class));
		return null;
	}

	public void onDestroy() {
		super.onDestroy();
		if (thread != null) {
			thread.interrupt();
		}
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
			// One worker a service: a further start command finds it running.
			if (thread != null && thread.isAlive()) {
				return START_STICKY;
			}
			thread = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						while (!Thread.currentThread().isInterrupted()){
							// With an empty session id the loop runs with no pause at all.
							if (!Constants.sessionid.equals("")) {
								Thread.sleep(7000);
								}

							// store a pending notification once both parts are set
							if (!title.equals("") && !detail.equals("")) {
								final DBHelper db=new DBHelper(getApplicationContext());
								db.insert_notification(detail,title);
								db.close();
								title="";
								detail="";
							}
						}
					} catch (Exception e) {
						// An interrupt that arrives during sleep throws here, so this path also
						// follows onDestroy.
						stopService(new Intent(SynchData.this,SynchData.class));
						
					}

				}
			});
			thread.start();
		return START_STICKY;
	}

}
