/*
 * Function0 that builds a DappConnectViewModel for one session proposal. The four constructor
 * values are captured once and bundled into a new DappConectData on every invoke. The view model
 * gets the CoreComponent from App.AppComponentHolder, so each call returns a separate view model
 * built from the same inputs.
 */
package app.walletconnect2;

import app.di2.CoreComponent;
import app.wallet.session.Dapp;
import app.wallet.session.DappConectData;
import app.wallet.session.RequestSource;

import dappconnect.DappConnectEvent;
import dappconnect.DappConnectViewModel;

import io.noone.androidwallet.App;

import kotlin.jvm.functions.Function0;

import app.request.RequestPayload;

import com.jakewharton.rxrelay3.PublishRelay;

public final class WalletKitClientFactory implements Function0 {

    public final com.reown.walletkit.client.Wallet.Model.SessionProposal walletKitClient;
    public final Dapp repository;
    public final RequestSource handler;
    public final RequestPayload provider;

    public WalletKitClientFactory(com.reown.walletkit.client.Wallet.Model.SessionProposal walletKitClient, Dapp repository, RequestSource handler, RequestPayload provider) {
        this.walletKitClient = walletKitClient;
        this.repository = repository;
        this.handler = handler;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {

        PublishRelay<DappConnectEvent> events = DappConnectScreen.events;
        DappConectData connectData = new DappConectData(walletKitClient, repository, handler, provider);

        CoreComponent current = App.appComponent;
        // Read at invoke time, not at construction.
        CoreComponent component = App.AppComponentHolder.getAppComponent();

        return new DappConnectViewModel(component, connectData);
    }
}
