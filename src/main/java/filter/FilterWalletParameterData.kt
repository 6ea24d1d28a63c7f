/*
 * Holds the wallet filter as a list of wallet entries, each with its own selected flag, and
 * matches a transaction that belongs to any selected wallet. Each chip carries its wallet's index
 * in parameters as its id. select takes that index and deselects the wallet by building a new
 * list. A non-empty filteredParameters replaces parameters only for getVisibleParameters and the
 * default count.
 */
package filter

import io.noone.androidwallet.R
import app.alerts.model.ExchangeTransactionItem
import app.alerts.model.ExchangeTransactionViewModel
import app.alerts.model.SubtitledTransactionViewModel
import app.alerts.model.TransactionItem
import app.alerts.model.TransactionViewModel
import app.filters.CarouselParameterModel
import resources.ResourcesRepository

/**
 * Passes 0 as the icon, and getIcon is not overridden, so getIcon returns 0.
 */
class FilterWalletParameterData(
    private val parameterName: String,
    var parameters: List<FilterDataList<FilterWalletModel>>
) : FilterParameterData<List<FilterDataList<FilterWalletModel>>, Unit>(parameterName, parameters, 0, FilterParameterType.WALLET) {

    var filteredParameters: List<FilterDataList<FilterWalletModel>> = emptyList()

    override fun isSelected(): Boolean {
        return parameters.any { it.isSelected }
    }

    /**
     * Selections are combined with OR. When no wallet is selected the filtered list is empty, so
     * every transaction fails.
     */
    override fun matches(transaction: TransactionItem): Boolean {
        return parameters
            .filter { it.isSelected }
            .any { filterWallet ->
                val wallet = filterWallet.item
                // Each transaction kind carries its wallet differently: a single walletId, a list
                // of walletIds, or tags searched for the walletId. Any other kind never matches.
                when (transaction) {
                    is TransactionViewModel -> wallet.walletId == transaction.walletId
                    is ExchangeTransactionViewModel -> transaction.walletIds.contains(wallet.walletId)
                    is ExchangeTransactionItem -> transaction.tags.contains(wallet.walletId)
                    is SubtitledTransactionViewModel -> transaction.walletId == wallet.walletId
                    else -> false
                }
            }
    }

    override fun getSelectedCount(): Int {
        return parameters.count { it.isSelected }
    }

    /**
     * Unlike getSelectedCount, counts only the visible list, so while a filtered list is set,
     * selected wallets outside it are not counted.
     */
    override fun getDefaultCount(): Int {
        return getVisibleParameters().count { it.isSelected }
    }

    override fun getName(): String {
        return parameterName
    }

    override fun getChips(resourcesRepository: ResourcesRepository): List<CarouselParameterModel> {
        return parameters
            .mapIndexedNotNull { index: Int, itemData: FilterDataList<FilterWalletModel> ->
                if (itemData.isSelected) {
                    val wallet = itemData.item
                    // A blank description, including one made only of spaces, picks the shorter
                    // template with name and short name. Otherwise the full template also gets the
                    // description.
                    val walletName = if (wallet.description.isBlank()) {
                        String.format(resourcesRepository.getString(R.string.wallet_name_template), wallet.walletName, wallet.shortName)
                    } else {
                        String.format(
                            resourcesRepository.getString(R.string.wallet_name_template_full),
                            wallet.walletName,
                            wallet.shortName,
                            wallet.description
                        )
                    }
                    CarouselParameterModel(index, walletName, type)
                } else {
                    null
                }
            }
    }

    /**
     * Example: with three wallets and only the second selected, getChips gives one chip with id 1,
     * and select(1) clears it and returns true. select(5) or select(-1) returns false and changes
     * nothing. filteredParameters is not updated.
     */
    override fun select(position: Int): Boolean {
        return parameters.getOrNull(position)?.let {
            val list = parameters.toMutableList().apply {
                set(position, FilterDataList.copyWithSelection(it, false))
            }
            parameters = list
            true
        } ?: false
    }

    override fun getSelectedText(resourcesRepository: ResourcesRepository): String {
        return ""
    }

    // Falls back to all parameters while no filtered list is set.
    fun getVisibleParameters(): List<FilterDataList<FilterWalletModel>> {
        return if (filteredParameters.isEmpty()) {
            parameters
        } else {
            filteredParameters
        }
    }

    /**
     * filteredParameters is left out of equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterWalletParameterData

        if (parameterName != other.parameterName) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parameterName.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterWalletParameterData(parameterName=$parameterName, parameters=$parameters)"
    }
}
