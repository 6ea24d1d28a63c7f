package app.scriptpubkey

import app.gateway.DataStoreGateway

/**
 * The presenter that app.datastore2.ScopedProviderFactory builds from the data store (its product 0, which
 * app.di2.ReportMembersInjector hands to the report view); the first commit gives it no members beyond its store.
 */
class ScriptPubKeyProducer(val dataStoreGateway: DataStoreGateway) : app.report.ReportPresenter
