package app.domain

import app.data.DataSource
import app.service.ServiceGateway

/** A use case over the filter data source and the service gateway; built by app.tron.ProviderFactory. */
class DomainUseCase(
    val dataSource: DataSource,
    val serviceGateway: ServiceGateway
)
