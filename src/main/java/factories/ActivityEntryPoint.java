package factories;

/**
 * The entry-point type that MainActivity looks its activity component up by
 * (dagger.hilt.EntryPoints.get casts the component to it).
 */
public interface ActivityEntryPoint {
}
