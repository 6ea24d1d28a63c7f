package crashlytics.metadata;

import org.json.JSONObject;

/** The JSON object of a session's user-data file (MetadataWriteTask puts the user id into it). */
final class UserDataJson extends JSONObject {
}
