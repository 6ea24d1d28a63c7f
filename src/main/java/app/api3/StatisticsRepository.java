/*
 * One raw RxJava Single per deep-link target; the targets that need data take the matching
 * DeepLinkAction case, the others take nothing.
 */
package app.api3;

import io.reactivex.rxjava3.core.Single;

import app.wallet3.DeepLinkAction;

public interface StatisticsRepository {
    Single openExchange(DeepLinkAction.ShowExchange action);

    Single openCurrencyAlerts();

    Single openBalanceAlerts();

    Single openWalletConnect(DeepLinkAction.WalletConnect action);

    Single openBuy(DeepLinkAction.ShowBuy action);

    Single openTransaction(DeepLinkAction.ShowTransaction action);

    Single openLink(DeepLinkAction.OpenLink action);

    Single openSetAsset();
}
