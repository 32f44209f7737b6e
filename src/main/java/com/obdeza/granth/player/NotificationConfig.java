/*
 * Holds two int notification settings and an Activity class, and writes them to and rebuilds them
 * from a Parcel. The Parcel constructor must read the fields in the same order that writeToParcel
 * writes them.
 */
package com.obdeza.granth.player;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

final class NotificationConfig implements Parcelable {
    private int mNotificationIcon;
    private int mNotificationIconBackground;

    private Class<? extends Activity> mNotificationActivity;

    public NotificationConfig() {
    }

    /**
     * Reads in the same order writeToParcel writes: icon, background, then the Activity class.
     * Reordering either side alone would mix up the two ints.
     */
    private NotificationConfig(Parcel in) {
        mNotificationIcon = in.readInt();
        mNotificationIconBackground = in.readInt();
        //noinspection unchecked
        mNotificationActivity = (Class<? extends Activity>)in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(mNotificationIcon);
        out.writeInt(mNotificationIconBackground);
        // A Class object is Serializable, so it goes into the Parcel this way rather than as a
        // primitive.
        out.writeSerializable(mNotificationActivity);
    }

    /**
     * Android looks up a public static field named exactly CREATOR to rebuild the object from a
     * Parcel.
     */
    public static final Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel in) {
            return new NotificationConfig(in);
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public int getNotificationIcon() {
        return mNotificationIcon;
    }

    public void setNotificationIcon(int notificationIcon) {
        this.mNotificationIcon = notificationIcon;
    }

    public int getNotificationIconBackground() {
        return mNotificationIconBackground;
    }

    public void setNotificationIconBackground(int notificationIconBackground) {
        this.mNotificationIconBackground = notificationIconBackground;
    }

    /**
     * Returns a wider Class<?> type than the setter accepts.
     */
    public Class<?> getNotificationActivity() {
        return mNotificationActivity;
    }

    public void setNotificationActivity(Class<? extends Activity> notificationActivity) {
        this.mNotificationActivity = notificationActivity;
    }
}
