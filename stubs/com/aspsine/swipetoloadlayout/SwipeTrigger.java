package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for swipetoloadlayout's SwipeTrigger: what SwipeToLoadLayout tells its header and footer
 * views as they are pulled out and put back. yScrolled is how far the view is out, positive for
 * the header and negative for the footer; automatic is true when the code, not a drag, moved it.
 */
public interface SwipeTrigger {
    void onPrepare();

    void onMove(int yScrolled, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
