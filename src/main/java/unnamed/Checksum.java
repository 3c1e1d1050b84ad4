package unnamed;

public interface Checksum
{   int getDigestLength();
    long computeHash(byte[] data);
}
