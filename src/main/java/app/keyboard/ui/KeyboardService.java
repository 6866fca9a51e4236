/*
 * Abstract Service base with no members; subclasses supply all behavior.
 */
package app.keyboard.ui;

import android.app.Service;

public abstract class KeyboardService extends Service {

}
