/*
 * Single-method callback that receives a RecyclerFragment in onEvent.
 */
package app.events7;

import app.assets.rx.RecyclerFragment;

public interface ProfileListener {
    void onEvent(RecyclerFragment recyclerFragment);
}
