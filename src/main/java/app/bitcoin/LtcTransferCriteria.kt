package app.bitcoin

/** The first commit names the Litecoin send's criteria (LtcTransferCriteriaEntity) also under this name. */
typealias LtcTransferCriteria = LtcTransferCriteriaEntity
