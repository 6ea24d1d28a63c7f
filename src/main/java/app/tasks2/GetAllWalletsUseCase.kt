package app.tasks2

/**
 * The wallet loaders that DispatchTask kind 0 reloads together: [cache] holds one loader a key once the
 * first load has filled it (null before).
 */
class GetAllWalletsUseCase {
    var cache: MutableMap<String, Loader>? = null

    /** One cached wallet load; refresh starts it again. */
    fun interface Loader {
        fun refresh()
    }
}
