/*
 * A TransactionFormatter whose getResources returns the injected repository; TxViewModelMapper
 * takes badges, short labels and additionalInfoMapper rows from it for ExchangeTransaction values.
 */
package app.transactions.ui

import resources.ResourcesRepository

class DexTxViewModelMapper(
    override val resourcesRepository: ResourcesRepository,
    val additionalInfoMapper: TransactionItemMapper
) : TransactionFormatter(resourcesRepository) {

    override fun getResources(): ResourcesRepository {
        return resourcesRepository
    }

}
