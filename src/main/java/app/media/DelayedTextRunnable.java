/*
 * Runnable whose type picks the job. Type 0 refreshes the ellipsis of a
 * TextViewChainSubTextWithEllipsize, and any other value saves L_2's strings to shared preferences
 * as one joined value.
 */
package app.media;

import android.content.SharedPreferences;

import io.noone.ui_components.ui.TextViewChainSubTextWithEllipsize;

import com.google.firebase.messaging.L_2;

public final class DelayedTextRunnable implements Runnable {
    public final int type;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                TextViewChainSubTextWithEllipsize.updateEllipsize((TextViewChainSubTextWithEllipsize) this.target);
                return;
            default: {
                L_2 queue = (L_2) this.target;
                // The lock on d is held through both the join and the commit, so code that also
                // synchronizes on d cannot change it midway.
                synchronized (queue.d) {
                    SharedPreferences.Editor editor = queue.a.edit();
                    String key = queue.b;
                    // joins the queued items, each followed by the separator
                    StringBuilder builder = new StringBuilder();
                    for (String item : queue.d) {
                        builder.append(item);
                        builder.append(queue.c);
                    }
                    // Items x and y with separator ; give x;y; with a trailing separator. commit
                    // writes synchronously, and its boolean result is ignored.
                    editor.putString(key, builder.toString()).commit();
                    return;
                }
            }
        }
    }

    public DelayedTextRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }
}
