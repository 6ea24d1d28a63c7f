package app.media;

/**
 * An action that does nothing and returns the unit value.
 */
public final class NoOpAction implements ro.a_2 {
    @Override
    public final Object invoke() {
        return bo.C_2.a;
    }
}
