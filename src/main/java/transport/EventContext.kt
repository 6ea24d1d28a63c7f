package transport

/** The context an upload's stored events are queried with (app.cardano.TxUtxoMerger's store-query role). */
class EventContext
