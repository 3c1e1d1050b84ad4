/*
 * Checked I/O exception for gradient errors, with or without a message.
 */
package com;

import java.io.IOException;

final class GradientException extends IOException 
{
    private static final long serialVersionUID = -1L;

    GradientException()
    {
    }

    GradientException(String s)
    {
        super(s);
    }
}
