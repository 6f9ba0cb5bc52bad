// Stand-in for the push-notification service (OneSignal 3.x under its shrunk names): the service itself is not rebuilt.
// It keeps the handlers that the app registers at start and hands them the notifications that are delivered to it.
package com.onesignal;

import android.content.Context;

public class v1 {

    public interface z {
        void a(d1 result);
    }

    public interface a0 {
        void a(a1 notification);
    }

    private static z openHandler;
    private static a0 receivedHandler;

    public static Builder s1(Context context) {
        return new Builder();
    }

    // a notification arrives while the app runs
    public static void notificationReceived(a1 notification) {
        if (receivedHandler != null) receivedHandler.a(notification);
    }

    // the user opens a notification
    public static void notificationOpened(d1 result) {
        if (receivedHandler != null) receivedHandler.a(result.a);
        if (openHandler != null) openHandler.a(result);
    }

    public static class Builder {
        private z open;
        private a0 received;

        public Builder b(z handler) {
            open = handler;
            return this;
        }

        public Builder c(a0 handler) {
            received = handler;
            return this;
        }

        public void a() {
            openHandler = open;
            receivedHandler = received;
        }
    }
}
