package app.di2

/** The staking delegations' service of the confirm step (AppComponent.delegationService); nothing reads it yet. */
class DelegationService
