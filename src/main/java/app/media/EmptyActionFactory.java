package app.media;

/**
 * A zero-argument action that does nothing and returns the unit value bo.C_2.a.
 */
public final class EmptyActionFactory implements ro.a_2 {
    @Override
    public final Object invoke() {
        return bo.C_2.a;
    }
}
