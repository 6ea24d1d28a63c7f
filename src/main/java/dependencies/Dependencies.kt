package dependencies

import resources.ResourcesRepository

/**
 * What the send-summary steps (send.flow) read: the string resources. AddressSendSummaryMapper also
 * reads a txAddressResolver here; it joins when app.wallet.sync.TxAddressResolver is built.
 */
class Dependencies(
    val resources: ResourcesRepository,
)
