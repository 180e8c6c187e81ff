package unnamed;

import android.content.Context;

/** The start-up context handed to the app's settings store. */
public class Event {
    private final Context context;

    public Event(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
