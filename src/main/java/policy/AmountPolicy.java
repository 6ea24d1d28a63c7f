package policy;

/** An entry of a NetworkParams pool (kind 2). */
public interface AmountPolicy {
}
