/*
 * Single-method listener that receives the SkipBackupFragment to act on.
 */
package app.events.listener;

import app.di9.SkipBackupFragment;

public interface ResultListener {
    void onUpdate(SkipBackupFragment fragment);
}
