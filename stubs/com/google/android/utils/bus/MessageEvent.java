// Stand-in for the maker's library event payload: the posted arguments in field a.
package com.google.android.utils.bus;

public class MessageEvent {
    public final Object[] a;

    public MessageEvent(Object... args) {
        a = args;
    }
}
