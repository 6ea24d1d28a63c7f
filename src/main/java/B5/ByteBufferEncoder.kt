package B5

/**
 * The Dagger module of the inbox's notification graph, under the name its factories import
 * (app.factories.NotificationInteractorProvider, ScreenPresenterProvider). The factories take it
 * and read nothing from it, so it holds no members.
 */
class ByteBufferEncoder
