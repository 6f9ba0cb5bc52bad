// Stand-in for the push service's notification action (see v1).
package com.onesignal;

public class b1 {

    public enum a_2 {
        Opened,
        ActionTaken
    }

    public final a_2 a;
    public final String b;

    public b1(a_2 type, String actionId) {
        a = type;
        b = actionId;
    }
}
