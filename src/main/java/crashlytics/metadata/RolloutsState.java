package crashlytics.metadata;

/** The rollouts state of the current session (UserMetadata.rolloutsState); its assignments reach MetadataWriteTask as a list. */
public final class RolloutsState {
}
