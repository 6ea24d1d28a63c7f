package category

/**
 * The kinds of SimpleDialogScreen under the names app.device.factory.GatewayProvider gives them: the same kinds, in the
 * same order, as types.Category (ROOT is the wrong-PIN lock, LOCKSCREEN to PROFILE the permission requests, NOTIFICATION
 * the success, SearchResult the speed-up warning, KASSA the full-screen loader); the dialog hands its kind over by ordinal.
 */
enum class Category {
    ROOT,
    LOCKSCREEN,
    FEED,
    LOGIN,
    KV,
    PROFILE,
    NOTIFICATION,
    SearchResult,
    KASSA,
}
