package app.tron

import resources.ResourcesRepository
import app.transactions2.TronGateway

class TronResourceDeps(
    val tronGateway: TronGateway,
    val resourcesRepository: ResourcesRepository
)
