/*
 * Single method process, taking a collector and continuation, returning Object.
 */
package unnamed;

public interface ResultProcessor {
    Object process(FlowCollector2 collector, Continuation continuation);
}
