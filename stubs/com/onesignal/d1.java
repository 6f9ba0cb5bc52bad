// Stand-in for the push service's "notification opened" result (see v1).
package com.onesignal;

public class d1 {

    public final a1 a;
    public final b1 b;

    public d1(a1 notification, b1 action) {
        a = notification;
        b = action;
    }
}
