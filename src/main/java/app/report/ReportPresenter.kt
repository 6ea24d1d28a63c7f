package app.report

/** The report view's presenter (app.di2.ReportMembersInjector): the one the graph's scoped factory makes, app.scriptpubkey.ScriptPubKeyProducer. */
interface ReportPresenter
