package unnamed;

/** The bytes that {@link CipherDemo} encrypted. */
class BufferOwner {
    final CipherDemo owner;
    byte[] data;

    BufferOwner(CipherDemo owner) {
        this.owner = owner;
    }
}
