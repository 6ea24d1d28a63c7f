package mapping;

/**
 * A one-value mapping step (app.text.FirebaseTokenFetcher maps a camera capture result with it).
 */
public interface ApplyFunction {
    Object apply(Object value);
}
