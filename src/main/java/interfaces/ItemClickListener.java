/*
 * Single-method callback for taps on a style-list row.
 */
package interfaces;

/**
 * Receives the position of a tapped row of a style list (StyledTextAdapter); the stylish-text and
 * numeric-style screens implement it.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
