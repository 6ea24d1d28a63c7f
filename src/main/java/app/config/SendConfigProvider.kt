package app.config

import javax.inject.Provider

/** Makes the send use case's [SendConfig] (src/main/kotlin/app/wallet/sync/SyncDependencyProvider, any id but 0). */
class SendConfigProvider : Provider<SendConfig> {
    override fun get(): SendConfig = SendConfig()
}
