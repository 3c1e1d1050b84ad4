package com;

import java.util.List;

public interface ResultsPanel<E extends PathState> {

    void insertItemsThen(List<E> items, E anchor, Runnable callback);
    void applyTextChange(E item, String oldText, String newText, Runnable callback);
    void replaceWith(E item, E oldAnchor, E newAnchor, Runnable callback);

    void applyChange(E item, Runnable callback);

}
