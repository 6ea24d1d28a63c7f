/*
 * Suspends on the presenter's balanceProvider and returns whatever its await call yields.
 */
package app.cylevan

class ContactSupportActionCollector(private val presenter: SendViewModel) {
    suspend fun collect() = presenter.balanceProvider.await()
}
