/*
 * Callback that receives one string result through onResult.
 */
package app.event;

public interface ResultListener {
    void onResult(String result);
}
