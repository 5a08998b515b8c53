/*
 * Holds a mapper and an upstream source. When wrapping another MappingWrapper it takes that
 * wrapper's upstream directly, so only the outer mapper is kept.
 */
package unnamed;

public final class MappingWrapper implements FlowSource {
    public final i40 mapper;
    public final FlowSource upstream;

    public MappingWrapper(FlowSource source, i40 mapper) {
        source.getClass();
        this.mapper = mapper;
        this.upstream = source instanceof MappingWrapper ? ((MappingWrapper)source).upstream : source;
    }
}
