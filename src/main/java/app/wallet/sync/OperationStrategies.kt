package app.wallet.sync

import app.source.MessageSource
import app.wallet.sync.OpenCryptoOperationUseCase.SyncState
import config.ConfigurationScreen
import history.ConfigurationScreenFactory
import io.reactivex.rxjava3.functions.Function

// The screens a buy (confirm) or an exchange (cancel) action opens once its asset and amount are saved
// in the selected-wallet repository: from a given source, or (skip: a deep link) as the default screen.

class ConfirmStrategy(private val source: ConfigurationScreen) : Function<MySendSaveState, SyncState> {
    override fun apply(state: MySendSaveState): SyncState = SyncState.ScreenSyncState(ConfigurationScreenFactory(source))
}

class SkipConfirmStrategy : Function<MySendSaveState, SyncState> {
    override fun apply(state: MySendSaveState): SyncState = SyncState.ScreenSyncState(ConfigurationScreenFactory())
}

class CancelStrategy(private val source: MessageSource) : Function<MySendSaveState, SyncState> {
    override fun apply(state: MySendSaveState): SyncState = SyncState.ScreenSyncState(app.message.Message(source))
}

class SkipCancelStrategy : Function<MySendSaveState, SyncState> {
    override fun apply(state: MySendSaveState): SyncState = SyncState.ScreenSyncState(app.message.Message(MessageSource.DEFAULT))
}
