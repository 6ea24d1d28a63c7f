/*
 * Zero-argument Kotlin function that does nothing and returns kotlin.Unit.INSTANCE.
 */
package app.media;

public final class NoOpAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
