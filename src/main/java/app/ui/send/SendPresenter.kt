package app.ui.send

import relay.RelayClient

/** The send dialog's presenter (SendModel.presenter), over its data source and the relay client, as app.model5.DefaultModelInstaller builds it. */
class SendPresenter(
    val dataSource: SendDataSource,
    val relayClient: RelayClient,
)
