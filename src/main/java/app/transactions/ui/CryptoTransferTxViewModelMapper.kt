/*
 * A TransactionFormatter whose getResources returns the injected repository; TxViewModelMapper
 * takes labels, badges and additionalInfoMapper rows from it for BaseTransaction values.
 */
package app.transactions.ui

import resources.ResourcesRepository

public class CryptoTransferTxViewModelMapper(
    override val resourcesRepository: ResourcesRepository,
    val additionalInfoMapper: TransactionItemMapper
) : TransactionFormatter(resourcesRepository) {

    override fun getResources(): ResourcesRepository = resourcesRepository

}
