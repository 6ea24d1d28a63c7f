/*
 * Backup screen controls: clear state, build an Intent, report flags.
 */
package backup;

import android.content.Intent;

public interface BackupUiController {
    void clearState();

    Boolean isEnabled();

    Intent createIntent();

    Boolean isLocked();
}
