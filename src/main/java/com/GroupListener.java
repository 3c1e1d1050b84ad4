package com;

import java.util.EventListener;

/** Hears the selection of a button group change. */
public interface GroupListener extends EventListener {
    void groupChanged();
}
