// Stand-in for the push-notification service (OneSignal 3.x): the service itself is not rebuilt.
// It keeps the handlers that the app registers at start and hands them the notifications that are delivered to it.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    private static NotificationOpenedHandler openHandler;
    private static NotificationReceivedHandler receivedHandler;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    // a notification arrives while the app runs
    public static void notificationReceived(OSNotification notification) {
        if (receivedHandler != null) receivedHandler.notificationReceived(notification);
    }

    // the user opens a notification
    public static void notificationOpened(OSNotificationOpenResult result) {
        if (receivedHandler != null) receivedHandler.notificationReceived(result.notification);
        if (openHandler != null) openHandler.notificationOpened(result);
    }

    public static class Builder {
        private NotificationOpenedHandler open;
        private NotificationReceivedHandler received;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            open = handler;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            received = handler;
            return this;
        }

        public void init() {
            openHandler = open;
            receivedHandler = received;
        }
    }
}
