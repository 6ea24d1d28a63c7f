package feature

/** Marks a class as a feature of the merged component factories (app.encoding.HashTableUtil); it has no members. */
interface Feature
