/*
 * Gives a WcUnsupportedDappDialog its presenter for a WalletConnect session proposal, taking
 * dependencies from the app component. Each approve call builds a support-email provider over the
 * component's resources repository, then combines it, the event hub and the proposal into a new
 * WcUnsupportedDappPm.
 */
package app.wallet9;

import app.di2.AppComponent;
import app.di2.ValidationUtils;

import app.wallet.sync.SupportEmailProvider;

import app.walletconnect.unsupported.WcUnsupportedDappDialog;
import app.walletconnect.unsupported.WcUnsupportedDappPm;

import session3.Web3EventHub;

public final class SessionApprover implements ApprovalListener {

    public final com.reown.walletkit.client.Wallet.Model.SessionProposal client;
    public final AppComponent wallet;

    public SessionApprover(AppComponent arcGimbalDriver, com.reown.walletkit.client.Wallet.Model.SessionProposal l2) {
        this.client = l2;
        this.wallet = arcGimbalDriver;
    }

    @Override // app.wallet9.ApprovalListener
    public final void approve(WcUnsupportedDappDialog arcJobCreationListener) {
        AppComponent arcGimbalDriver = this.wallet;
        // Both the support-email provider and its inner EmailProvider share the component's
        // resources repository; the inner provider gets an empty map.
        SupportEmailProvider walletCoroutineScope = new SupportEmailProvider(arcGimbalDriver.resourcesRepository, new app.email.EmailProvider(arcGimbalDriver.resourcesRepository, java.util.Collections.emptyMap()));
        Web3EventHub web3EventHub = arcGimbalDriver.web3EventHub;
        ValidationUtils.checkNonNullReturn(web3EventHub);
        // The dialog's presenter field is overwritten on each call, so approving twice replaces
        // the earlier presenter.
        arcJobCreationListener.presenter = new WcUnsupportedDappPm(this.client, walletCoroutineScope, web3EventHub);
    }
}
