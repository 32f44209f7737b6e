/*
 * Loads the session id from DBHelper into Constants.sessionid on a worker thread, where SynchData
 * reads it to decide whether to pause. It then loops, closing the database, until interrupted.
 * Only one worker runs per service instance, and an exception stops the service.
 */
package com.obdeza.granth.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.domains.ShabadDomain;
import com.obdeza.granth.ui.Constants;

import java.util.List;

public class bookservice extends Service {

	public static final String TAKE_MESSAGE = "Take_Message";
	private Thread thread;

	public static int setdata = 0;
	JSONParser jsonParser = new JSONParser();
	DBHelper  db = new DBHelper(this);
	private static final String TAG_SUCCESS = "success";
	public static String title="";
	public static String detail="";
	public static String tag="";
	private String msg;
	public static List<ShabadDomain> nulldata;
	private String ss;
	private int limit = 0;
	private String strdate;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding starts SynchData, not this service, and returns null so no client binds.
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
						// The id is read once, before the loop, so later changes in the database
						// are not picked up here.
						Constants.sessionid=db.getsessionid();
						db.close();
							// The loop has no pause. It ends through an exception or when
							// onDestroy interrupts it.
							while (!Thread.currentThread().isInterrupted()){
							db.close();

								if (!Constants.sessionid.equals("")) {

								}else {

								}

						}

					} catch (Exception e) {
						// Any exception thrown by the DBHelper calls lands here and stops this
						// service.
						stopService(new Intent(bookservice.this,bookservice.class));

					}

				}
			});
			thread.start();
		return START_STICKY;
	}


}
