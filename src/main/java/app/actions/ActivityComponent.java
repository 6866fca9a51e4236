package app.actions;

/**
 * The activity component's injector for MainActivity (MainActivityCallback casts the activity's
 * component to this type once, when the context becomes available). MainActivity has no injected
 * members.
 */
public interface ActivityComponent {
}
