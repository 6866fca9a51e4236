/*
 * An empty class implementing ViewListener and MembersInjector with no members.
 */
package app.actions;

import components.MembersInjector;
import hooks.ViewListener;

public final class MarkerComponent implements ViewListener, MembersInjector {
}
