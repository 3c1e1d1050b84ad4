package com;

import java.util.HashMap;
import java.util.Map;

/**
 * The tickers of the windows being resized step by step ({@code WindowScaleAnimator}), by window;
 * an animation stops its window's ticker when it is done.
 */
final class TickerRegistry {
    private static final Map<Object, Ticker> tickers = new HashMap<>();

    private TickerRegistry() {
    }

    static Map<Object, Ticker> getTickers() {
        return tickers;
    }
}
