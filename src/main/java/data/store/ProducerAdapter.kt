/*
 * Lets a plain function serve as a DataProducer; produce hands the StoreError to it unchanged.
 */
package data.store

import java.io.IOException
import store.DataProducer
import store.StoreError

class ProducerAdapter<T>(val produceNewData: (StoreError) -> T) : DataProducer<T> {
    @Throws(IOException::class)
    override fun produce(input: StoreError): T = produceNewData(input)
}
