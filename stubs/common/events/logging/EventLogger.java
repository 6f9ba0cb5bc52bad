// Stand-in for the analytics logger (common.events.logging.EventLogger): it only writes to the Android log.
package common.events.logging;

import android.app.Application;
import android.util.Log;

public class EventLogger {

    private static final String TAG = "EventLogger";

    public EventLogger(Application application) {
    }

    public void logQuestion(String question) {
        Log.i(TAG, "question: " + question);
    }

    public void logTurnEnd() {
        Log.i(TAG, "turn end");
    }
}
