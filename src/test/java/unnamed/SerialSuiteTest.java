package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/** The serial-port test suite's steps, on a loopback line of the serial device's stand-in. */
class SerialSuiteTest {

    @Test
    void theReadAndLineSettingStepsPassOnALoopbackLine() throws Exception {
        ServerLink.parseArgs(new String[] {"suite"});
        StreamVerifier.runVerification(false);
        ReadSpeedTest.run();
        SmallBlockSpeedTest.runSmallBlockTest();
        LargeBlockSpeedTest.runLargeBlockTest();
        ServerSelfTest.runSelfTest();
        StreamWriterBench.runWriteTest();
        WriteSpeedTest.run();
        ThreadedLatencyTest.runThreadedLatencyTest();
        TestSequenceRunner.run();
    }

    @Test
    void theSuitesOwnStartStepsPassOnALoopbackLine() throws Exception {
        // the steps that Launcher4 runs besides those above, in its order
        ServerLink.parseArgs(new String[] {"suite"});
        StartupTasks.runScriptA();
        StartupTasks.runScriptB();
        StartupTasks.runWithTempFile();
        SoundBuffer.initialize(19200);
        PreflightCheck.run();
        Diagnostics.run();
        EnvironmentCheck.run();
        ThreadManager.run();
        Session3.start();
        FinalCheck.run();
    }

    @Test
    void theBlockChecksumIsTheByteSum() {
        assertEquals((byte) (0x80 + 0x90 + 0x05), new ByteSumChecksum().computeHash(new byte[] {(byte) 0x80, (byte) 0x90, 0x05}));
    }

    @Test
    void aBlankPortNameIsNoPortAndFailsTheStep() {
        ServerLink.parseArgs(new String[0]);
        assertThrows(AppException2.class, ReadSpeedTest::run);
    }
}
