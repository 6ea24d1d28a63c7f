package app.di

/**
 * The graph a members-injector was made from (injection.ComponentInjector, injection2.ModelInjectorImpl hold one);
 * no member of it is read.
 */
interface Injector
