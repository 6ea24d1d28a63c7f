package responses

/** InputOutputDto under the name this package's importers use (tron.model.InputOutputDto). */
typealias InputOutputDto = tron.model.InputOutputDto
