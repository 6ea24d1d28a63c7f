package modules

/** The module that provides the app's web3 event hub (session3.Web3EventHub) to the wallet-connect graph. */
class EventHubModule
