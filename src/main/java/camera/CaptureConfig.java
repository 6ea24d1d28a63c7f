package camera;

/**
 * A capture request's settings; {@link Defaults} holds the ones a request starts with
 * (app.text.FirebaseTokenFetcher reads the default flags).
 */
public final class CaptureConfig {
    private CaptureConfig() {
    }

    public static final class Defaults {
        /** No flag set: a plain still capture. */
        public static final int flags = 0;

        private Defaults() {
        }
    }
}
