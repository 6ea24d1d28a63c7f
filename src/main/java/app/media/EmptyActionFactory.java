package app.media;

/**
 * A zero-argument action that does nothing and returns the unit value kotlin.Unit.INSTANCE.
 */
public final class EmptyActionFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
