/*
 * Supplies the push messaging token and the installation ID as Singles; SingleCreate runs its
 * source once per subscriber, so each subscription starts a new Firebase request.
 */
package app.text;

import providers.PushIdProvider;

import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

public final class ProviderBundle implements PushIdProvider {
    @Override
    public final SingleCreate getMessagingToken() {
        return new SingleCreate<>(new FirebaseTokenFetcher());
    }

    @Override
    public final SingleCreate getInstallationId() {
        return new SingleCreate<>(new ComponentRegistrar2());
    }
}
