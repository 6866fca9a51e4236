package app.callback;

import app.input.InputAttributes;

/**
 * Callback that receives an [InputAttributes] instance.
 */
public interface InputAttributesCallback {

	public void onInputAttributes(InputAttributes attrs);
}
