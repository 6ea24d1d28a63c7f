package app.di2

/** The graph of one activity, below the app's root (FlowScope, TransferComponentBuilder hold it). */
class ActivityComponent
