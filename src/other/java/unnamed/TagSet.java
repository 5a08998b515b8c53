package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * Marker type that joins Set with MappedMarker and adds no members.
 */
public interface TagSet extends Set, Collection, MappedMarker {
}
