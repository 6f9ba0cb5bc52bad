// Stand-in for the push service's "notification opened" result (see OneSignal).
package com.onesignal;

public class OSNotificationOpenResult {

    public final OSNotification notification;
    public final OSNotificationAction action;

    public OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }
}
