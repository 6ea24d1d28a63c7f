package app.brarenia

import app.assets.AssetEntry
import resources.ResourcesRepository

/**
 * The coin selector's resources (app.di4.ContactDaoFactory kind 1 makes them): a listed coin as the selector shows it
 * (app.fee.FeeStateObserver kind 1 pairs it with the user's matching asset).
 */
class BrareNiaResources(val resourcesRepository: ResourcesRepository) {

    /** The coin of [entry]: its name from its first asset id ("bitcoin-cash" shows as "Bitcoin Cash"), and its ticker. */
    fun load(entry: AssetEntry): BrareNiaDataModel.Coin {
        val id = entry.ids.firstOrNull().orEmpty()
        val name = id.split('-', '_', ' ').filter { it.isNotEmpty() }.joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercaseChar() }
        }
        return BrareNiaDataModel.Coin(name.ifEmpty { entry.symbol }, entry.symbol, id)
    }
}
