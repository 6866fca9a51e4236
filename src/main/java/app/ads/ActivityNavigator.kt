package app.ads

/**
 * Implemented by the host activity (MainActivity) so that its fragments can keep it as their
 * callback; they cast it to MainActivity to open the network/purchase-check dialog.
 */
interface ActivityNavigator
