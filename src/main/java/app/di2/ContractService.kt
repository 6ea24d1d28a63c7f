package app.di2

/** The contract calls' service of the confirm step (AppComponent.contractService); nothing reads it yet. */
class ContractService
