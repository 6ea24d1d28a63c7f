package relay

/** The relay client that the swap graph (app.component3.AppComponent.getRelayClient) hands to the send dialog's and the exchange screen's presenters; its callers use no member of it. */
interface RelayClient
