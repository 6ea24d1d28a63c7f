package results

import com.google.common.util.concurrent.ListenableFuture

/** A future that runs listeners once done: the served Guava ListenableFuture under the name app.wallet.send2's futures use. */
interface ResultRecord<V : Any> : ListenableFuture<V>
