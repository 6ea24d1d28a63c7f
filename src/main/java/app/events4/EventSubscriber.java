package app.events4;

/**
 * A subscriber that EventDispatcher keeps in its listeners map (the first commit calls no member of it).
 */
public interface EventSubscriber {
}
