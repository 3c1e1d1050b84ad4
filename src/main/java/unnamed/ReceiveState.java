package unnamed;

/** What the ZMODEM receiver expects in the next data subpacket. */
public enum ReceiveState {
    NOTHING, FILENAME, DATA
}
