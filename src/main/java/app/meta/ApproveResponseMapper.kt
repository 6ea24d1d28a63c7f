package app.meta

/**
 * The Dagger module of the sync and send dependencies: its provides methods are
 * src/main/kotlin/app/wallet/sync/SyncDependencyProvider's branches; the module holds nothing.
 */
class ApproveResponseMapper
