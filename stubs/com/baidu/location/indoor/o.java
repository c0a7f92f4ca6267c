package com.baidu.location.indoor;

/**
 * Plain stand-in for the Baidu location SDK's indoor step counter: counts the steps it is told of
 * and passes each one (distance in metres, heading in degrees) to its listener.
 */
class o {
    /**
     * Told of each step.
     */
    interface a {
        void a(double distance, double heading);
    }

    private final a listener;
    private int steps;

    o(a listener) {
        this.listener = listener;
    }

    /**
     * Records one step.
     */
    void a(double distance, double heading) {
        steps++;
        listener.a(distance, heading);
    }

    /**
     * Steps counted so far.
     */
    int d() {
        return steps;
    }
}
