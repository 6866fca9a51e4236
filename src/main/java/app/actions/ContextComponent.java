package app.actions;

/**
 * The application component's injector for AppController (AppController casts its component to
 * this type once, in ensureInjected). AppController has no injected members.
 */
public interface ContextComponent {
}
