/*
 * Callback that receives a MainFeedFragment through its single onItem method.
 */
package feed;

import app.mainscreen.MainFeedFragment;

public interface ItemCallback {
    void onItem(MainFeedFragment mainFeedFragment);
}
