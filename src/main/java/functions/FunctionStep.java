package functions;

/** A step of an Rx chain over untyped values (the first commit's paged fetchers of the Cardano client, called from its concatMap). */
public interface FunctionStep {
    Object apply(Object t);
}
