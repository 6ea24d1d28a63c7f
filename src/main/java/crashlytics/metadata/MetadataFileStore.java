/*
 * writeKeys serialises a key map to JSON and writes it in UTF-8 to the per-session file that
 * fileLayout names. A failed write deletes that file through deleteFile, so no half-written JSON
 * stays behind. serializeRollouts only builds the JSON text and leaves the writing to its caller.
 */
package crashlytics.metadata;

import android.util.Log;

import common.IoUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import persistence.FileStoreProvider;

/** Writes a session's metadata files (user data, keys, rollouts) into the crash reporter's file layout. */
public final class MetadataFileStore {
    public static final Charset charset = Charset.forName("UTF-8");
    public final FileStoreProvider fileLayout;

    public MetadataFileStore(FileStoreProvider fileLayout) {
        this.fileLayout = fileLayout;
    }

    /** Writes the keys as one JSON object into the session's keys (or internal-keys) file; a failed write removes the file. */
    public void writeKeys(String sessionId, Map keys, boolean isInternal) {
        // The same session gets two separate files, "internal-keys" and "keys", chosen by
        // isInternal.
        File keysFile = fileLayout.getSessionFile(sessionId, isInternal ? "internal-keys" : "keys");
        BufferedWriter writer = null;
        try {
            // A failure in JSON building, opening, writing or flushing all lands in the catch
            // below, which deletes the file.
            String json = new JSONObject(keys).toString();
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(keysFile), charset));
            writer.write(json);
            writer.flush();
        } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
            deleteFile(keysFile);
        } finally {
            // The writer is closed even after a failure; it is still null when the failure came
            // before the writer was opened.
            IoUtils.closeAndLog(writer, "Failed to close key/value metadata file.");
        }
    }

    public static void deleteFile(File file) {
        // A missing file, or one that could not be deleted, is passed over without a log line.
        if (file.exists() && file.delete()) {
            Log.i("FirebaseCrashlytics", "Deleted corrupt file: " + file.getAbsolutePath());
        }
    }

    /** The rollout assignments as {"rolloutsState": [...]}. */
    public static String serializeRollouts(List assignments) throws Exception {
        JSONArray array = new JSONArray();
        for (Object assignment : assignments) {
            // JSONObject.wrap turns maps, collections and bean-like objects into nested JSON
            // values before they go into the array.
            array.put(JSONObject.wrap(assignment));
        }
        JSONObject json = new JSONObject();
        json.put("rolloutsState", array);
        return json.toString();
    }
}
