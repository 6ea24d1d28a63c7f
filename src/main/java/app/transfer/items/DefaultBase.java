package app.transfer.items;

/**
 * Fixed variant that always hands null to its parent constructor.
 */
public final class DefaultBase extends ActionEventB {
    protected DefaultBase() {
        super(null);
    }
}
