package app.api3;

import operators.ConcatObservable;
import operators.ConcatSingle;

import app.wallet3.DeepLinkAction;

/**
 * Each method handles one deep link action type or observes a stream of them.
 */
public interface StatisticsRepository {
    ConcatSingle showExchange(DeepLinkAction.ShowExchange action);

    ConcatObservable observeDeepLinks();

    ConcatObservable observeUpdates();

    ConcatObservable walletConnect(DeepLinkAction.WalletConnect action);

    ConcatSingle showBuy(DeepLinkAction.ShowBuy action);

    ConcatObservable showTransaction(DeepLinkAction.ShowTransaction action);

    ConcatObservable openLink(DeepLinkAction.OpenLink action);

    ConcatObservable observeWallets();
}
