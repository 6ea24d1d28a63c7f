/*
 * Runnable that writes one session's metadata to files: the user id as JSON into the session's
 * user-data file, the custom keys through the file store, and the rollout assignments as JSON into
 * rollouts-state. The three steps run in that order and each is skipped when it has nothing to
 * write: no user id, an empty key map or an empty assignment list. Write failures are logged and
 * never thrown, so a failed step does not stop the later ones.
 */
package crashlytics.metadata;

import android.util.Log;

import common.IoUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MetadataWriteTask implements Runnable {

    public final UserMetadata metadata;
    public final String sessionId;
    public final Map customKeys;
    public final List rolloutAssignments;

    public MetadataWriteTask(UserMetadata metadata, String sessionId, Map customKeys, List rolloutAssignments) {
        this.metadata = metadata;
        this.sessionId = sessionId;
        this.customKeys = customKeys;
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final void run() {
        UserMetadata userMetadata = this.metadata;
        // Read from the shared UserMetadata at run time, unlike sessionId, which was fixed when
        // the task was built.
        String userId = userMetadata.userId.getReference();
        String sessionId = this.sessionId;

        MetadataFileStore store = userMetadata.fileStore;
        String encodedId = userId;
        if (encodedId != null) {
            // The user id is read again before it is written out.
            String fileUserId = userMetadata.userId.getReference();
            File userFile = store.fileLayout.getSessionFile(sessionId, "user-data");
            BufferedWriter writer = null;
            try {
                JSONObject json = new UserDataJson();
                json.put("userId", fileUserId);
                String jsonString = json.toString();
                // FileOutputStream without append replaces any earlier user-data file for the
                // session.
                writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userFile), MetadataFileStore.charset));
                writer.write(jsonString);
                writer.flush();
            } catch (Exception e) {
                Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
            } finally {
                IoUtils.closeAndLog(writer, "Failed to close user metadata file.");
            }
        }

        Map keys = this.customKeys;
        if (!keys.isEmpty()) {
            MetadataFileStore mfStore = store;
            // Keys go to the same session as the user id.
            mfStore.writeKeys(sessionId, keys, false);
        }

        List assignments = this.rolloutAssignments;
        if (!assignments.isEmpty()) {
            File rolloutsFile = store.fileLayout.getSessionFile(sessionId, "rollouts-state");
            if (assignments.isEmpty()) {
                MetadataFileStore.deleteFile(rolloutsFile);
            } else {
                BufferedWriter writer = null;
                try {
                    String json = MetadataFileStore.serializeRollouts(assignments);
                    writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), MetadataFileStore.charset));
                    writer.write(json);
                    writer.flush();
                } catch (Exception e) {
                    Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                    // Removing the file after a failure leaves no partly written rollouts state
                    // behind.
                    MetadataFileStore.deleteFile(rolloutsFile);
                } finally {
                    IoUtils.closeAndLog(writer, "Failed to close rollouts state file.");
                }
            }
        }
    }
}
