package hooks;

/**
 * The activity-retained object that app.actions.ServiceInjector provides (once, lazily, through
 * FactoryProvider). Nothing in the app reads a member of it.
 */
public final class ThemeResolver {
}
