package listeners;

/**
 * Told of an error a step hit (app.text.FirebaseTokenFetcher listens and ignores it).
 */
public interface ErrorListener {
    void onError(Exception exc);
}
