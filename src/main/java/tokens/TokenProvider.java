/*
 * Declares access to a string token: fetched directly or through a Play services Task, and
 * cleared.
 */
package tokens;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

@KeepForSdk
public interface TokenProvider {
    @KeepForSdk
    void clearToken();

    @KeepForSdk
    String getToken();

    @KeepForSdk
    Task<String> getTokenTask();
}
