package app.assetlist

import app.command.Command
import com.jakewharton.rxrelay3.PublishRelay

/** The asset list's model; its commands go to the screen hosting it. */
class AssetListModel(val host: AssetListHost)

/** The screen hosting an asset list: the commands the list sends it. */
class AssetListHost {
    val commands: PublishRelay<Command> = PublishRelay.create()
}
