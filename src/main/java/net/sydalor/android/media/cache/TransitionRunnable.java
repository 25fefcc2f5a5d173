/*
 * Runnable with two jobs, chosen by the constructor that built it. Mode 0 delivers a stored
 * request result to the request's ResultCallback. Mode 1 assigns transition names to two parallel
 * lists of views. The four generic fields hold different types in each mode, so run casts them
 * back according to mode.
 */
package net.sydalor.android.media.cache;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public final class TransitionRunnable implements Runnable {

    /**
     * Set to 0 by the result constructor and to 1 by the view-list constructor. run treats any
     * value other than 0 as the view case.
     */
    public final int mode;
    /**
     * Holds the status code in mode 0 and the number of positions to rename in mode 1.
     */
    public final int count;
    public final Object first;
    public final Serializable second;
    public final Object third;
    public final Object fourth;

    public TransitionRunnable(com.google.android.gms.measurement.internal.e_2 request, int count, Exception exception,
                              byte[] data, Map headers) {
        mode = 0;
        this.first = request;
        this.count = count;
        this.second = exception;
        this.third = data;
        this.fourth = headers;
    }

    public TransitionRunnable(int count, ArrayList firstViews, ArrayList firstNames, ArrayList secondViews,
                              ArrayList secondNames) {
        mode = 1;
        this.count = count;
        this.first = firstViews;
        this.second = firstNames;
        this.third = secondViews;
        this.fourth = secondNames;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.google.android.gms.measurement.internal.e_2 request = (com.google.android.gms.measurement.internal.e_2) this.first;
                Exception exception = (Exception) this.second;
                byte[] data = (byte[]) this.third;
                Map headers = (Map) this.fourth;
                // The callback comes from the request's g member and must implement
                // ResultCallback, or the cast throws ClassCastException.
                Object response = request.g;
                ((ResultCallback) response).onResult(request.e, count, exception, data, headers);
                return;
            default:
                // Each of the four lists must hold at least count entries, or get throws
                // IndexOutOfBoundsException. With count 2, views 0 and 1 of each view list receive
                // names 0 and 1 of their paired name list.
                for (int i = 0; i < count; i++) {
                    // Views in first take names from second, and views in third take names from
                    // fourth, matched by index.
                    ViewCompat.setTransitionName((View) ((ArrayList) this.first).get(i),
                            (String) ((ArrayList) this.second).get(i));
                    ViewCompat.setTransitionName((View) ((ArrayList) this.third).get(i),
                            (String) ((ArrayList) this.fourth).get(i));
                }
                return;
        }
    }

}
