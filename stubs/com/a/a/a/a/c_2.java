// Stands in for an in-app billing library's BillingProcessor under its shrunk name. There is no store:
// it only reports that it is initialised; nothing is ever owned or bought.
package com.a.a.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Talks to the store's billing service.
 */
public final class c_2 {

    /**
     * Hears the billing service.
     */
    public interface b_2 {

        /** A billing call failed. */
        void a(int errorCode, Throwable error);

        /** The processor is ready. */
        void v_();

        /** Purchases were restored from the store. */
        void u_();
    }

    private b_2 handler;

    private c_2(b_2 handler) {
        this.handler = handler;
    }

    /**
     * A processor for the app's licence key; the handler hears it.
     */
    public static c_2 a(Context context, String licenseKey, b_2 handler) {
        return new c_2(handler);
    }

    /**
     * Connects; the handler hears it is ready later on the main thread, unless released first.
     */
    public void c() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (handler != null) {
                handler.v_();
            }
        });
    }

    /**
     * Disconnects: the handler hears nothing more.
     */
    public void d() {
        handler = null;
    }
}
