package actions;

/**
 * Entry point of the activity component that MainActivity.getDefaultViewModelProviderFactory
 * resolves (the cast checks that the activity's component is in place).
 */
public interface ActivityEntryComponent {
}
