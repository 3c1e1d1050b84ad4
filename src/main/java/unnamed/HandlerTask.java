package unnamed;

import java.io.IOException;

/** Sends a file's data ({@link ZmodemSender#sendData}) on a pool thread while the sender reads answers. */
class HandlerTask implements Runnable {
    private final ZmodemSender sender;
    private final PacketWriter writer;

    HandlerTask(ZmodemSender sender, PacketWriter writer) {
        this.sender = sender;
        this.writer = writer;
    }

    @Override
    public void run() {
        try {
            sender.sendData(writer);
        } catch (IOException e) {
            Logger2.log(e.toString());
        }
    }
}
