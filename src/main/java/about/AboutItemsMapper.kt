package about

import app.about.items.AboutAction
import app.about.items.AboutAppInfoRvModel
import app.about.items.AboutCopyrightItem
import app.about.items.AboutItemRvModel
import app.about.items.AboutRateItemRvModel
import app.list.LoadingItemModel
import app.support.ListRow
import app.support.SupportLink
import io.noone.androidwallet.R
import layout.OrientationModel
import medialinks.MediaLinkModelsProvider
import resources.ResourcesRepository

/**
 * The About screen's rows for a given app rating: the app version, the rating bar, one row per media or
 * support link (rows without an action open nothing, so they are not listed) and the copyright.
 */
class AboutItemsMapper(
    private val resourcesRepository: ResourcesRepository,
    private val mediaLinkModelsProvider: MediaLinkModelsProvider,
) {
    fun map(rateCount: Int): List<LoadingItemModel> {
        val rows = mediaLinkModelsProvider.links()
            .map { row -> when (row) { is ListRow.ListRowWithAction -> row } }
            .filter { it.action != null }
        val mapped = rows.mapIndexed { index, item ->
            val action = when (val link = item.action!!) {
                is SupportLink.UrlLink -> AboutAction.UrlAction(link.url)
                is SupportLink.SupportChat -> AboutAction.EmailAction(link.type)
            }
            // Position picks the row's corners: TOP, MIDDLE, BOTTOM, or SINGLE for a lone row.
            AboutItemRvModel(item.title, action, OrientationModel.fromPosition(0, index, rows.size - 1), item.count)
        }
        val appInfo = String.format(resourcesRepository.getString(R.string.about_app_info), "1.22.7", "11.07.2025")
        return listOf(AboutAppInfoRvModel(appInfo), AboutRateItemRvModel(rateCount)) + mapped +
            AboutCopyrightItem(resourcesRepository.getString(R.string.about_copyright))
    }
}
