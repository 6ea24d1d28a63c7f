package filter

import app.adapter.AdapterItem
import resources.ResourcesRepository

/**
 * The activity filter screen's rows: the title with the number of chosen filters, a row per filter
 * parameter (date, action) with what is chosen in it, then the wallets under their heading, each
 * marked when chosen. A wallet row's index is its place in the wallet filter's shown list.
 */
class FilterActivityMapper(private val resourcesRepository: ResourcesRepository) {

    fun activityFilterBinding(
        count: Int,
        parameters: List<FilterParameterData<*, *>>,
        wallet: FilterWalletParameterData,
    ): List<AdapterItem> {
        val rows = ArrayList<AdapterItem>()
        rows.add(FilterTitleRvModel(if (count > 0) count.toString() else ""))
        parameters.forEach {
            rows.add(FilterParameterRvModel(it.getName(), it.getSelectedText(resourcesRepository), it.getIcon(), it.type))
        }
        rows.add(FilterSubtitleRvModel(wallet.getName()))
        wallet.getVisibleParameters().forEachIndexed { index, row ->
            val model = row.item
            rows.add(
                FilterCryptocurrencyRvModel(
                    index, model.walletName, model.description, model.darkIconUrl, model.lightIconUrl,
                    model.additionalIcon, row.isSelected,
                )
            )
        }
        return rows
    }
}
