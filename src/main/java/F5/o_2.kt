package F5

/** ListenableFuture under the name this package's users give it. */
typealias o_2<V> = com.google.common.util.concurrent.ListenableFuture<V>
