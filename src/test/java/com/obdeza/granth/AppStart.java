/*
 * Starts the backend and prints its port. Robolectric then creates, starts and resumes
 * MainActivity, and the test prints a flat outline of the visible views on its window.
 */
package com.obdeza.granth;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdeza.granth.stubs.GranthServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: the stubs/ backend with its data, then MainActivity under Robolectric,
 * printing what the screen shows. Not a test (surefire's default names leave it out); run it with
 * -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        GranthServer server = Backend.start();
        System.out.println("stubs/ backend on http://127.0.0.1:" + server.port());
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Skipping a hidden view also skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print with an empty id.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // A view with text prints only its text even when it is also clickable; clickable views
        // without text print their class and id name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "text \"" + ((TextView) view).getText() + "\"");
        } else if (view.isClickable()) {
            System.out.println(indent + "clickable " + view.getClass().getSimpleName() + " " + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed unchanged, so nesting is not shown.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
