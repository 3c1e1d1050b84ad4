/*
 * Abstract base for frames: each subclass supplies encode. A shared static int array gets one
 * element at class load if nothing was set before.
 */
package unnamed;

public abstract class FrameBase
{
    public FrameBase()
    {
    }

    public abstract ByteBuffer2 encode();

    public static void setBuffer(int as[])
    {
        buffer = as;
    }

    public static int[] getBuffer()
    {
        return buffer;
    }

    private static int buffer[];

    static 
    {
        if ((getBuffer() == null))
            setBuffer(new int[1]);
    }
}
