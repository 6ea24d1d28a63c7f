/*
 * Keeps the current exchange amount, wallet and asset as three optional states; each setter wraps
 * its argument in an Optional and pushes it to the matching holder. Readers either take the first
 * wallet value once through getSelectedWallet, or watch exchange amounts and assets through
 * observeItems and observeRates. clear pushes an empty Optional into all three holders, so later
 * readers see nothing selected.
 */
package app.domain.interactors;

import app.asset4.Asset;
import app.misc.Amounts;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import common.Optional;
import app.rx.ObservableUtil;
import app.state.StateHolder;
import app.wallet10.ExchangeAmount;
import app.wallet10.Wallet;
import app.walletrepo.WalletRepository;

public final class EventChannels implements WalletRepository {
    public final StateHolder<Optional<ExchangeAmount>> exchangeAmounts = Amounts.emptyState(null);

    public final StateHolder<Optional<Wallet>> wallets = Amounts.emptyState(null);

    public final StateHolder<Optional<Asset>> assets = Amounts.emptyState(null);

    @Override
    public final void setExchangeAmount(ExchangeAmount exchangeAmount) {
        // A null argument is wrapped as well, which leaves the same empty Optional that clear
        // pushes.
        Optional optional = new Optional(exchangeAmount);
        exchangeAmounts.accept(optional);
    }

    @Override
    public final void setAsset(Asset asset) {
        Optional optional = new Optional(asset);
        assets.accept(optional);

    }

    @Override
    public final void setWallet(Wallet wallet) {
        Optional optional = new Optional(wallet);
        wallets.accept(optional);
    }

    @Override
    public final Single<Wallet> getSelectedWallet() {
        // An empty Optional (nothing selected) ends in an error rather than a null wallet.
        return wallets.firstOrError().map(optional -> optional.value);
    }

    @Override
    public final void clear() {
        // Each holder gets its own empty Optional instance, in the order exchange amount, wallet,
        // then asset.
        Optional optional = new Optional(null);
        exchangeAmounts.accept(optional);

        Optional optional1 = new Optional(null);
        wallets.accept(optional1);

        Optional optional2 = new Optional(null);
        assets.accept(optional2);

    }

    @Override
    public final ObservableSource observeItems() {
        // Watches the exchange-amount holder, passed as both arguments to ObservableUtil.observe.
        return ObservableUtil.observe(exchangeAmounts, exchangeAmounts);
    }

    @Override
    public final ObservableSource observeRates() {
        // Watches the asset holder, passed as both arguments to ObservableUtil.observe.
        return ObservableUtil.observe(assets, assets);
    }
}
