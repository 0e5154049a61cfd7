/*
 * Callback contract for highlighting a message: a start, updates carrying a time value, then an
 * end.
 */
package com.example.confide.im.highlight;

public interface HighlightListener {
    /**
     * message start highlight
     */
    void onHighlightStart();

    /**
     * message update highlight
     *
     * @param time highlight time
     */
    void onHighlightUpdate(int time);

    /**
     * message end highlight
     */
    void onHighlightEnd();
}
