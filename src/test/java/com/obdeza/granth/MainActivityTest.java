/*
 * Checks the home screen. On setup it starts three services in a fixed order, each of three
 * language images opens the book list with its language, and the music image opens the album
 * screen.
 */
package com.obdeza.granth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obdeza.granth.fregment.AlbumFragment;
import com.obdeza.granth.services.Data_Service;
import com.obdeza.granth.services.SynchData;
import com.obdeza.granth.services.bookservice;
import com.obdeza.granth.utilities.GlobalVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeOpensEachScreenAndStartsTheServices() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowApplication app = shadowOf(activity.getApplication());
        // getNextStartedService returns started services one at a time in start order, so these
        // three lines also check the order.
        assertEquals(Data_Service.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(SynchData.class.getName(), app.getNextStartedService().getComponent().getClassName());
        assertEquals(bookservice.class.getName(), app.getNextStartedService().getComponent().getClassName());

        int[] images = {R.id.img_hindi, R.id.img_english, R.id.img_punjabi};
        String[] langs = {GlobalVariable.HINDI, GlobalVariable.ENGLISH, GlobalVariable.PUNJABI};
        // images and langs are parallel arrays: image i must send langs[i] as the lang extra, so
        // img_english sends ENGLISH.
        for (int i = 0; i < images.length; i++) {
            View image = activity.findViewById(images[i]);
            assertEquals(View.VISIBLE, image.getVisibility());
            image.performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(BookListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(langs[i], next.getStringExtra("lang"));
        }
        activity.findViewById(R.id.img_music).performClick();
        // Though named a fragment, AlbumFragment is started as an activity.
        assertEquals(AlbumFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
