package app.rpc

/**
 * The node RPC API; Retrofit builds it (app.di4.ContactDaoFactory kind 3). No call of it is made
 * by the app's own code.
 */
interface RpcClient
