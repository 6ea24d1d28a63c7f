/*
 * Subclasses TransactionFormatter unchanged, handing the repository straight to its constructor.
 */
package app.transactions.ui

import app.resources.ResourcesRepository

class BasicTransactionFormatter(resourcesRepository: ResourcesRepository): TransactionFormatter(resourcesRepository)
