package app.api3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import app.wallet3.DeepLinkAction;

/**
 * Each method handles one deep link action type or observes a stream of them.
 */
public interface StatisticsRepository {
    Single showExchange(DeepLinkAction.ShowExchange action);

    Observable observeDeepLinks();

    Observable observeUpdates();

    Observable walletConnect(DeepLinkAction.WalletConnect action);

    Single showBuy(DeepLinkAction.ShowBuy action);

    Observable showTransaction(DeepLinkAction.ShowTransaction action);

    Observable openLink(DeepLinkAction.OpenLink action);

    Observable observeWallets();
}
