package assets

/** An asset lookup's result (app.rx3.SendResultConsumer): the asset, or why it failed. */
sealed class AssetResult {
    class Success(val value: Any) : AssetResult()
    class Failure(val error: Throwable) : AssetResult()
}
