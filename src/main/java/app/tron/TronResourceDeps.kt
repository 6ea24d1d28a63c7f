/*
 * Groups the Tron gateway and resources repository used by the preview classes.
 */
package app.tron

import app.resources.ResourcesRepository
import app.transactions2.TronGateway

class TronResourceDeps(
    val tronGateway: TronGateway,
    val resourcesRepository: ResourcesRepository
)
