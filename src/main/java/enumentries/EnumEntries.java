package enumentries;

import java.util.List;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * List of the entries declared in an enum class.
 */
public interface EnumEntries<E extends Enum<E>> extends List<E>, KMappedMarker {
}
