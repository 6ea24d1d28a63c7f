package dalralix

/**
 * Whether the buy form's data is still loading or ready (app.cylevan.DispatchingHandler kind 4 reads it off
 * CalviLioDataModel; written for the build, the first commit holds no file of it).
 */
enum class LoadStatus { Loading, Ready }

/** The same status under the name CalviLioDataModel declares its last field with. */
typealias ScriptType = LoadStatus
