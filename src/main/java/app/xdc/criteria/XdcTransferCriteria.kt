package app.xdc.criteria

/** The XDC send's criteria (app.wallet11.XdcTransferCriteriaEntity) under the name app.text.CriteriaRouter uses. */
typealias XdcTransferCriteria = app.wallet11.XdcTransferCriteriaEntity
