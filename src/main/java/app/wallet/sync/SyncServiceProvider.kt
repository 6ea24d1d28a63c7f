package app.wallet.sync

import exchange.preview.TitleOnly
import javax.inject.Provider

/** The title row of a buy selector's list (app.di4.ScreenProvider's title-only lists): the [title] given, in a new row on each get. */
class SyncServiceProvider(private val title: Provider<String>) : Provider<TitleOnly> {
    override fun get(): TitleOnly = TitleOnly(title.get())
}
