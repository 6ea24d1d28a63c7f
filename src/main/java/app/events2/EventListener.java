/*
 * A callback that receives an InboxFragment through onEvent.
 */
package app.events2;

import app.inbox.InboxFragment;

public interface EventListener {

    void onEvent(InboxFragment fragment);

}
