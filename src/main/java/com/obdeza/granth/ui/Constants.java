/*
 * Process-wide static state and settings, shared by every class in the app.
 */
package com.obdeza.granth.ui;

import com.obdeza.granth.domains.ShabadDomain;

import java.util.List;

public class Constants {
	public static final boolean DEBUG = true;

	public static String imagepath2 = "//MSGgranthVani//";

	public static int totalshabad=0;
	public static int bookid;
	public static int booktotalshabad;
	public static int countdownloaded=0;
	public static List<ShabadDomain> nulldata;
	/**
	 * Empty means no session. Both services compare it with "", so it must not be null.
	 */
	public static String sessionid = "";

	public static String v2url="http://granth-api.example/shabadapi/";

}
