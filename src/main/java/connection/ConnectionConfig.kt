package connection

/** Where the relay's web socket connects: the url its opening request is built for. */
class ConnectionConfig(val url: String)
