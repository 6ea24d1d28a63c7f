package app.service

/** The service gateway that app.domain.DomainUseCase is built with. */
interface ServiceGateway
