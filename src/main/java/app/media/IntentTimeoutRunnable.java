/*
 * Runnable whose type picks the job. Type 0 refreshes the ellipsis of a
 * TextViewChainTextAndTikerWithEllipsize, and any other value reports an intent that ran too long.
 * A target of the wrong class fails with ClassCastException only when the runnable runs.
 */
package app.media;

import android.util.Log;

import io.noone.ui_components.ui.TextViewChainTextAndTikerWithEllipsize;

import com.google.firebase.messaging.W_2;

public final class IntentTimeoutRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                TextViewChainTextAndTikerWithEllipsize.updateEllipsize((TextViewChainTextAndTikerWithEllipsize) this.target);
                return;
            // Logs a warning naming the action of the intent held in a, then calls
            // trySetResult(null) on b.
            default: {
                W_2.a_2 request = (W_2.a_2) this.target;
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.getAction() + " finishing.");
                request.b.trySetResult(null);
                return;
            }
        }
    }

    public IntentTimeoutRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
