package dto

/** AddressGroupDto under the name this package's importers use (tron.model.AddressGroupDto). */
typealias AddressGroupDto = tron.model.AddressGroupDto
