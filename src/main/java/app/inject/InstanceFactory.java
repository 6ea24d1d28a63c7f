package app.inject;

import dagger.internal.Factory;

/**
 * A binding of a value fixed when the component is built (a screen's argument), as the inbox
 * details graph (app.inbox2.SwapFactory) holds it and app.factories.ScreenPresenterProvider reads it.
 */
public final class InstanceFactory<T> implements Factory<T> {
    public final T value;

    private InstanceFactory(T value) {
        this.value = value;
    }

    public static <T> InstanceFactory<T> create(T value) {
        if (value == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory<>(value);
    }

    @Override
    public T get() {
        return value;
    }
}
