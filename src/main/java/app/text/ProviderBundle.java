package app.text;

import providers.PushIdProvider;

import reactive.single.CreateSingle;

/**
 * Each call returns a new, cold CreateSingle, and the underlying request runs only when it is
 * subscribed.
 */
public final class ProviderBundle implements PushIdProvider {
    @Override
    public final CreateSingle getMessagingToken() {
        return new CreateSingle<>(new FirebaseTokenFetcher());
    }

    @Override
    public final CreateSingle getInstallationId() {
        return new CreateSingle<>(new ComponentRegistrar2());
    }
}
