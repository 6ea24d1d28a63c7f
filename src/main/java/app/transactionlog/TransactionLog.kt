package app.transactionlog

/** The transaction log the order-book feature's graph hands on (app.component.FeatureComponent.transactionLog); its members are read nowhere. */
interface TransactionLog
