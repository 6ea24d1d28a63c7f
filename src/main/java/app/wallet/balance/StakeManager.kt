package app.wallet.balance

/** The stakes of the asset selector's graph (AppComponent.createStakeManager); nothing reads one yet. */
class StakeManager
