package app.sdk;

/**
 * Key class under which ComponentRegistry stores registered factories.
 */
public final class SdkEntry extends BaseSdkEntry {
}
