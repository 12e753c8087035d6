// Stand-in for Play services' status: the members that StatusCallbacks reads.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    // The status code; zero or less is success.
    public final int a;
    // The resolution, or null when there is none.
    public final PendingIntent c;

    public Status(int a, PendingIntent c) {
        this.a = a;
        this.c = c;
    }
}
