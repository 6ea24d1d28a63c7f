/*
 * Holds one static, unbounded, lock-free queue of EngineDO.v_2 objects that any thread can add to
 * or poll.
 */
package app.market.events;

import com.valtatix.sign.engine.model.EngineDO;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class PendingEventQueue {

    public static final ConcurrentLinkedQueue<EngineDO.v_2> pendingEvents =
            new ConcurrentLinkedQueue<>();
}
