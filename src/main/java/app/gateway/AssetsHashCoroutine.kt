package app.gateway

import app.bundle.sha512Hex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Корутинная версия assetsHash */
suspend fun AssetsDataGateway.assetsHashCoroutine(): String = withContext(Dispatchers.IO) {
    // The hash changes whenever the stats' string form changes, so it only detects changes that
    // toString reflects.
    val stats = assetsApi.getStats()
    // Хеш строкового представления статистики
    sha512Hex(stats.toString())
}
