package zalvitec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.security.Permission;

import org.junit.jupiter.api.Test;

import unnamed.DriverFactory;
import unnamed.SerialPortExtended;

/** The parity tester on the serial device's stand-in, whose ports on one line hear each other. */
class SerialParityTesterTest {

    @Test
    void sendsEveryPatternWithItsParityAndStopBits() throws Exception {
        SerialPortExtended receiver = (SerialPortExtended) DriverFactory.getDriver("send").open("test", 0);
        // eight data bits here: the seven sent, then the even parity bit
        receiver.setSerialParams(9600, 8, 1, 0);
        SerialParityTester.main(new String[] {"", "send", "9600", "7", "", ""});
        InputStream in = receiver.getInputStream();
        for (int i = 0; i < 128; i++) {
            int b = in.read();
            assertEquals(i, b & 0x7F);
            assertEquals(Integer.bitCount(i) % 2, b >> 7);
        }
        receiver.close();
    }

    /** The receiver's exit status when the sender sends six data bits with this parity. */
    private static int receive(String line, int senderParity) throws Exception {
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException();
            }
        });
        try {
            Thread receiver = new Thread(() -> {
                try {
                    SerialParityTester.receivePattern(new String[] {line, "9600", "6", "", ""});
                } catch (Exception e) {
                    // the exit, stopped
                }
            });
            receiver.start();
            // the line carries bytes only to ports already open: wait until the receiver reads from its port
            for (int i = 0; i < 1000 && !reading(receiver); i++) {
                Thread.sleep(10);
            }
            assertTrue(reading(receiver), "the receiver never read");
            SerialPortExtended sender = (SerialPortExtended) DriverFactory.getDriver(line).open("test", 0);
            sender.setSerialParams(9600, 6, 1, senderParity);
            for (int i = 0; i < 64; i++) {
                sender.getOutputStream().write(i);
            }
            receiver.join(20000);
            sender.close();
        } finally {
            System.setSecurityManager(previous);
        }
        return status[0];
    }

    /** Whether the thread is in a read of its port. */
    private static boolean reading(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().equals("unnamed.ProbeSession") && frame.getMethodName().equals("receive")) {
                return true;
            }
        }
        return false;
    }

    @Test
    void receivingChecksDataParityAndStopBits() throws Exception {
        // even parity, as the receiver expects: it exits with 0, all patterns right
        assertEquals(0, receive("even", 2));
        // odd parity: every parity bit is wrong, and it exits with 2
        assertEquals(2, receive("odd", 1));
    }
}
