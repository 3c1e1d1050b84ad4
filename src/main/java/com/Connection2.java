package com;

import java.io.IOException;

public interface Connection2 {

    boolean isConnected();

    void connect() throws IOException;

    void disconnect();

    void reset();
}
