/*
 * Mutable holder for a sizing policy: a FillAlign mode, two int parameters and an optional
 * Rectangle provider. Each short constructor sets only the fields its mode uses. The fill
 * constructor sets nothing else, the align constructor sets primary and secondary, and the custom
 * constructor sets only the provider. Fields left unset stay at 0 or null. The setters change
 * fields independently, so nothing keeps the mode and the populated fields consistent.
 */
package com;

import java.awt.Rectangle;

public class SizePolicy
{
    public SizePolicy()
    {
        mode = FillAlign.fill;
    }

    public SizePolicy(int i, int j)
    {
        mode = FillAlign.align;
        primary = i;
        secondary = j;
    }

    public SizePolicy(ValueProvider<Rectangle> valueCallback)
    {
        mode = FillAlign.custom;
        customProvider = valueCallback;
    }

    public SizePolicy(FillAlign fillalign, int i, int j, ValueProvider<Rectangle> valueCallback)
    {
        mode = fillalign;
        primary = i;
        secondary = j;
        customProvider = valueCallback;
    }

    public FillAlign getMode()
    {
        return mode;
    }

    public void setMode(FillAlign fillalign)
    {
        mode = fillalign;
    }

    public int getPrimary()
    {
        return primary;
    }

    public void setPrimary(int i)
    {
        primary = i;
    }

    public int getSecondary()
    {
        return secondary;
    }

    public void setSecondary(int i)
    {
        secondary = i;
    }

    public ValueProvider<Rectangle> getCustomProvider()
    {
        return customProvider;
    }

    public void setCustomProvider(ValueProvider<Rectangle> valueCallback)
    {
        customProvider = valueCallback;
    }

    private FillAlign mode;
    private int primary;
    private int secondary;
    private ValueProvider<Rectangle> customProvider;
}
