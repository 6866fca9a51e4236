package app.ui.listeners;

/**
 * Injector of DetailFragmentOfStylishAndNumeric: the fragment component must implement it (the
 * fragment checks this by a cast on attach). The fragment's members are set by the fragment
 * itself, so it declares no injection method.
 */
public interface DetailEntryPoint {
}
