/*
 * Label centred both ways, with the palette's label foreground, the font size changed by -1
 * through FontSupport, and mouse handling installed by MouseUtils.
 */
package com;

public class StyledLabel extends BaseLabel
{
    private static final String LABEL_TEXT = "".intern();

    public StyledLabel()
    {
        setText(LABEL_TEXT);
        setForeground(Palette.LABEL_FOREGROUND);
        MouseUtils.install(this);
        FontSupport.changeFontSize(this, -1);
        setHorizontalAlignment(CENTER);
        setVerticalAlignment(CENTER);
    }
}
