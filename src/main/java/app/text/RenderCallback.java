/*
 * Callback for dispatching a value to a target and receiving indexed text segments.
 */
package app.text;

import java.util.ArrayList;

import app.wrapper.DispatchTarget;

public interface RenderCallback {
  void dispatch(Object value, DispatchTarget target);

  void onSegment(TextSegment start, int index, ArrayList segments, TextSegment end);
}
