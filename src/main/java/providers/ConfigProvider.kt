package providers

import config.ConfigState

/** A push SDK module that carries its settings (the "MessagingPushFCM" entry that app.bits.SharedUtils reads). */
fun interface ConfigProvider {
    fun get(): ConfigState?
}
