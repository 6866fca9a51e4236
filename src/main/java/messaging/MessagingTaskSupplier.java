/*
 * A deferred action that sends to a captured target through the component's messenger. The
 * captured session options are adjusted with the session's current decorator and the sender's
 * enabled flag. The constructor arguments are fixed when the action is built, but the session
 * state is read only when invoke runs.
 */
package messaging;

import runtime.LambdaBase;

import core.Decorator;
import core.Session;

import state.SessionState;
import state.Target;

import sending.Sender;

import decoration.DecorationBinding;

import functions.Action;

public final class MessagingTaskSupplier extends LambdaBase implements Action {
  public final DecorationBinding $component;
  public final Target $target;
  public final SessionOptions $sessionOptions;
  public final Session $session;
  public final Sender $this_send;

  public MessagingTaskSupplier(DecorationBinding component, Target target, SessionOptions sessionOptions, Session session, Sender sender) {
    super(0);
    $component = component;
    $target = target;
    $sessionOptions = sessionOptions;
    $session = session;
    $this_send = sender;
  }

  @Override
  public final Object invoke() {
    com.google.firebase.messaging.q_2 messenger = (com.google.firebase.messaging.q_2) $component.messenger;

    SessionState sessionState = $session.currentState();

    Decorator decorator;
    // With no current session state, the decorator is passed as null.
    if (sessionState != null) {
      decorator = sessionState.decorator();
    } else {
      decorator = null;
    }

    SessionOptions options = $sessionOptions;
    // The inner copy passes the decorator, and the outer copy passes the sender's enabled flag, so
    // both values go into the options handed to the messenger.
    SessionOptions copied = SessionOptions.copy(
        SessionOptions.copy(options, 0, false, null, decorator, 31),
        0,
        $this_send.isEnabled(),
        null,
        null,
        59);
    return messenger.n($target, copied);
  }
}
