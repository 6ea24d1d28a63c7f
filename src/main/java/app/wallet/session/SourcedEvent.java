package app.wallet.session;

/**
 * Pairs a payload with the RequestSource it came from. Neither field changes after construction.
 */
public abstract class SourcedEvent {
    public final Object value;
    public final RequestSource type;

    public SourcedEvent(Object value, RequestSource type) {
        this.value = value;
        this.type = type;
    }

    public Object getValue() {
        return this.value;
    }

    /** Where the event came from (the name the dapp browser's mapper reads it by). */
    public RequestSource getSource() {
        return this.type;
    }
}
