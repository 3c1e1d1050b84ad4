/*
 * Contract for building FadeAnimator2 items from text, an icon with text, or a JComponent, each
 * optionally with an Alignment2 and an int option. Every parameter combination is declared under
 * both createItem and createItem2, and the shown code does not say how the two names differ. Built
 * items are added one at a time, as varargs or from a list, and clearItems empties the collection.
 */
package com;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;

public interface ComponentFactory extends Marker {
    FadeAnimator2 createItem(String text);

    FadeAnimator2 createItem2(Icon icon, String text);

    FadeAnimator2 createItem2(String text, Alignment2 alignment);

    FadeAnimator2 createItem(Icon icon, String text, Alignment2 alignment);

    FadeAnimator2 createItem2(String text, Alignment2 alignment, int option);

    FadeAnimator2 createItem(Icon icon, String text, Alignment2 alignment, int option);

    FadeAnimator2 createItem2(JComponent component);

    FadeAnimator2 createItem2(JComponent component, int option);

    FadeAnimator2 createItem(JComponent component, Alignment2 alignment);

    FadeAnimator2 createItem2(JComponent component, Alignment2 alignment, int option);

    FadeAnimator2 createItem2(String text);

    FadeAnimator2 createItem(Icon icon, String text);

    FadeAnimator2 createItem(String text, Alignment2 alignment);

    FadeAnimator2 createItem2(Icon icon, String text, Alignment2 alignment);

    FadeAnimator2 createItem(String text, Alignment2 alignment, int option);

    FadeAnimator2 createItem2(Icon icon, String text, Alignment2 alignment, int option);

    FadeAnimator2 createItem(JComponent component);

    FadeAnimator2 createItem(JComponent component, int option);

    FadeAnimator2 createItem2(JComponent component, Alignment2 alignment);

    FadeAnimator2 createItem(JComponent component, Alignment2 alignment, int option);

    /**
     * Adds an item already made by one of the create methods.
     */
    void addItem(FadeAnimator2 item);

    void clearItems();

    void addItems(FadeAnimator2... items);

    void addItems(List<FadeAnimator2> items);
}
