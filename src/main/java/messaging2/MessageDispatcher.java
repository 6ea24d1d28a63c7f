/*
 * Contract for registering a listener along with the executor it is given, and for dispatching one
 * message.
 */
package messaging2;

import com.google.firebase.messaging.r_2;

import java.util.concurrent.Executor;

public interface MessageDispatcher {
    void addListener(Executor executor, MessageListener listener);
    void dispatch(r_2 message);
}
