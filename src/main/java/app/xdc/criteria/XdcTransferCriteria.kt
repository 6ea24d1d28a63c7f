package app.xdc.criteria

/** The XDC send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias XdcTransferCriteria = app.wallet11.XdcTransferCriteriaEntity
