package factory

/** Makes the node client of the contacts and dapps screens' graphs (held by their members injectors; nothing reads it). */
class NodeClientFactory
