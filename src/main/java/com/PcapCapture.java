package com;

import java.awt.Font;

import org.jetbrains.annotations.NotNull;

/**
 * Settings for a rendering component: a TerminalColorMapper renderer, a font, line spacing,
 * Document3 values for border, background, foreground, highlight and shadow, a painter and a
 * CachePolicy model, plus padding, indent, a line limit and many boolean flags.
 */
public interface PcapCapture
{
    TerminalColorMapper getRenderer();
    
    Font getFont();
    
    float getLineSpacing();
    
    /**
     * Only scale factor (1.0), underline (off) and shadow (on) have defaults; implementations must
     * supply every other member.
     */
    default float getScaleFactor() {
        return 1.0f;
    }
    
    default boolean isUnderlined() {
        return false;
    }
    
    Document3 getBorder();
    
    default boolean isShadowed() {
        return true;
    }
    
    Document3 getBackground();
    
    /**
     * Implementations must never return null from this method, getHighlight or getModel.
     */
    @NotNull Document3 getForeground();
    
    @NotNull Document3 getHighlight();
    
    Document3 getShadow();
    
    SearchContext2 getPainter();
    
    boolean isOpaque();
    
    boolean isLocked();
    
    boolean isHovered();
    
    boolean isPressed();
    
    boolean isAnimated();
    
    int getPadding();
    
    boolean isEditable();
    
    boolean isTransparent();
    
    int getIndent();
    
    boolean isCentered();
    
    boolean isWrapping();
    
    boolean isClosed();
    
    int getMaxLines();
    
    boolean isResizable();
    
    boolean isMovable();
    
    @NotNull
    CachePolicy getModel();
    
    boolean isDirty();
}
