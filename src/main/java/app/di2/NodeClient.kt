package app.di2

/** The chains' node client of the transfer and confirm graphs (AppComponent.nodeClientFactory); nothing reads it yet. */
class NodeClient
