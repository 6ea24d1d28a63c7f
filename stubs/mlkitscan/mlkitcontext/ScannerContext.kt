// Stand-in for the barcode scanner library's component context (ML Kit's bundled scanner is not served):
// hands out one instance per component class, made on first request.
package mlkitcontext

import barcodescanner.ScannerRegistry

class ScannerContext private constructor() {
    private val components = HashMap<Class<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T : Any> get(type: Class<T>): T = components.getOrPut(type) {
        when (type) {
            ScannerRegistry::class.java -> ScannerRegistry()
            else -> throw IllegalArgumentException("No component of type ${type.name}")
        }
    } as T

    companion object {
        private val instance = ScannerContext()

        @JvmStatic
        fun getInstance(): ScannerContext = instance
    }
}
