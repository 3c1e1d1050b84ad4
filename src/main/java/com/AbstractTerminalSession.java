package com;

import com.google.common.net.HostAndPort;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.JSchException;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicBoolean;

import support.GuardException;
import unnamed.Config4;
import unnamed.ProfileSettings;
import unnamed.RecordingInputStream;
import unnamed.ResultCallback4;
import unnamed.StreamReader2;
import unnamed.Timers;

public abstract class AbstractTerminalSession<T extends Channel> implements CellLabel {
    private InputStream inputStream = null;
    private OutputStream outputStream = null;
    private AppFrame session;
    private T channel;
    private AtomicBoolean connectAttempted = new AtomicBoolean(false);
    private int port = 22;
    private String user;
    private String host;
    private String terminalType;
    private Dimension termSize;
    private Dimension pixelSize;
    private OutputStreamWriter writer;
    InputStreamReader reader;
    boolean connected;
    String charset;
    public ActionTarget3 listener;
    public ProfileSettings options;
    boolean ended;
    RecordingInputStream buffer;
    boolean closing;
    private static int mode;
    private static final String[] STRINGS;

    static {
        setMode(0);
        String[] table = new String[19];
        java.util.Arrays.fill(table, "");
        int count = unpack("", '\u000f', 61, table, 0);
        unpack("", '\u0005', 59, table, count);
        STRINGS = table;
    }

    // Each packed part is preceded by its length; the first part's length is given.
    private static int unpack(String packed, char firstLength, int key, String[] table, int count) {
        int length = packed.length();
        char partLength = firstLength;
        int index = -1;
        while (true) {
            index++;
            table[count++] = decode(packed.substring(index, Math.min(index + partLength, packed.length())), key);
            index += partLength;
            if (index >= length) {
                return count;
            }
            partLength = packed.charAt(index);
        }
    }

    private static String decode(String part, int key) {
        char[] chars = part.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 75;
                    break;
                case 1:
                    mask = 29;
                    break;
                case 2:
                    mask = 84;
                    break;
                case 3:
                    mask = 86;
                    break;
                case 4:
                    mask = 57;
                    break;
                case 5:
                    mask = 68;
                    break;
                default:
                    mask = 39;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    public AbstractTerminalSession(String host, String user, String terminalType, ProfileSettings options) {
        this(host, 22, user, terminalType, options);
    }

    public AbstractTerminalSession(String host, int port, String user, String terminalType, ProfileSettings options) {
        this.user = STRINGS[11];
        this.host = STRINGS[3];
        this.terminalType = "";
        this.connected = false;
        this.charset = STRINGS[4];
        this.ended = false;
        this.closing = false;
        this.host = host;
        this.port = port;
        this.user = user;
        this.terminalType = terminalType;
        this.options = options;
    }

    @Override
    public void setListener(ActionTarget3 listener) {
        this.listener = listener;
    }

    @Override
    public ActionTarget3 getListener() {
        return this.listener;
    }

    @Override
    public void setEnded(boolean ended) {
        this.ended = ended;
    }

    @Override
    public boolean isEnded() {
        return this.ended;
    }

    public RecordingInputStream getBuffer() {
        return this.buffer;
    }

    public void setBuffer(RecordingInputStream record) {
        this.buffer = record;
    }

    public AbstractTerminalSession() {
        this.user = STRINGS[15];
        this.host = STRINGS[9];
        this.terminalType = "";
        this.connected = false;
        this.charset = STRINGS[17];
        this.ended = false;
        this.closing = false;
    }

    @Override
    public void setSize(Dimension termSize, Dimension pixelSize) {
        this.termSize = termSize;
        this.pixelSize = pixelSize;
        if (this.channel != null) {
            applyPendingSize();
        }
    }

    protected abstract void applySize(T channel, int columns, int rows, int width, int height);

    private void applyPendingSize() {
        if (this.termSize != null) {
            if (this.pixelSize != null) {
                applySize(this.channel, this.termSize.width, this.termSize.height, this.pixelSize.width, this.pixelSize.height);
                this.termSize = null;
                this.pixelSize = null;
            }
        }
    }

    public void disconnect() {
        if (this.closing && this.reader == null) {
            return;
        }
        this.closing = true;
        if (this.session != null) {
            this.session.disconnect();
        }
        if (this.outputStream != null) {
            try {
                this.outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (this.reader != null) {
            try {
                this.reader.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        if (this.buffer != null) {
            try {
                this.buffer.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        this.inputStream = null;
        this.outputStream = null;
    }

    @Override
    public void close() {
        disconnect();
    }

    @Override
    public AppFrame getSession() {
        return this.session;
    }

    protected abstract T createChannel(AppFrame appFrame) throws JSchException;

    protected abstract void configureChannel(T channel);

    public boolean connect(LineInput console, ResultCallback4 screenCallback, ProfileSettings options, AppFrame existingSession, int timeout, String charset) {
        int mode = getMode();
        this.charset = charset;
        boolean hasExistingSession = existingSession != null;
        resolveHost(console);
        try {
            if (existingSession == null) {
                this.session = createSession(console, screenCallback, options, timeout);
            }
            if (existingSession != null || mode != 0) {
                this.session = existingSession;
            }
            this.channel = createChannel(this.session);
            configureChannel(this.channel);
            this.inputStream = this.channel.getInputStream();
            this.buffer = new RecordingInputStream(this.inputStream);
            this.inputStream = this.buffer;
            this.outputStream = this.channel.getOutputStream();
            this.reader = new StreamReader2(this.inputStream, charset);
            this.channel.connect();
            applyPendingSize();
            this.connected = true;
            return true;
        } catch (IOException e) {
            console.printLine(e.getMessage());
            return false;
        } catch (JSchException clientException) {
            console.printLine(clientException.getMessage());
            return false;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        } finally {
            this.connectAttempted.set(true);
        }
    }

    private void resolveHost(LineInput console) {
        int mode = getMode();
        while (true) {
            if (this.host == null && mode == 0) {
                this.host = console.readLine(STRINGS[12], STRINGS[7]);
            }
            if (this.host != null) {
                if (this.host.length() == 0 && mode == 0) {
                    this.host = null;
                    continue;
                }
                try {
                    HostAndPort hostAndPort = HostAndPort.fromString(this.host);
                    this.host = hostAndPort.getHost();
                    this.port = hostAndPort.getPortOrDefault(this.port);
                } catch (IllegalArgumentException e) {
                    console.printLine(e.getMessage());
                    this.host = console.readLine(STRINGS[5], this.host);
                    continue;
                }
                if (this.user == null) {
                }
                return;
            }
        }
    }

    public AppFrame createSession(LineInput console, ResultCallback4 screenCallback, ProfileSettings options, int i) throws Exception {
        AppFrame create;
        int pollFlag = getPollFlag();
        ConnectionManager connectionManager = new ConnectionManager();
        int i2 = pollFlag;
        configureConnection(connectionManager);
        if (options.getType() == ProfileSettings.TYPE_DEFAULT) {
        }
        Config4.flag = 1;
        connectionManager.configure(Config4.defaults);
        this.session = connectionManager.connect(this.user, this.host, this.port, screenCallback, options, i);
        this.session.setListener(this.listener);
        TextValueHolder textValueHolder = new TextValueHolder(console);
        if (this.terminalType != null) {
            this.session.setTerminalType(this.terminalType);
            textValueHolder.setSecondaryValue(this.terminalType);
        }
        this.session.setValueHolder(textValueHolder);
        Properties properties = new Properties();
        properties.put(STRINGS[6], STRINGS[18]);
        properties.put(STRINGS[14], STRINGS[1]);
        configureSession(this.session, properties);
        create = this.session;
        this.session.connect();
        if (GuardException.getState() != 0) {
            i2++;
            setMode(i2);
        }
        return create;
    }

    protected void configureConnection(ConnectionManager configuration) throws JSchException {
    }

    protected void configureSession(AppFrame session, Properties properties) throws JSchException {
        session.applyProperties(properties);
        session.setProperty(STRINGS[0], STRINGS[16]);
        session.setProperty(STRINGS[10], STRINGS[13]);
        session.setProperty(STRINGS[2], "");
    }

    @Override
    public String getHost() {
        if (this.host != null) {
            return this.host;
        }
        return STRINGS[8];
    }

    @Override
    public int read(char[] buffer, int offset, int length) throws IOException {
        return this.reader.read(buffer, offset, length);
    }

    public int readBytes(byte[] buffer, int offset, int length) throws IOException {
        return this.inputStream.read(buffer, offset, length);
    }

    @Override
    public synchronized void writeBytes(byte[] bytes) throws IOException {
        if (this.outputStream != null) {
            this.outputStream.write(bytes);
            this.outputStream.flush();
        }
    }

    @Override
    public synchronized void write(byte[] bytes) throws IOException {
        if (this.outputStream != null) {
            this.outputStream.write(bytes);
        }
    }

    @Override
    public synchronized void flush() throws IOException {
        if (this.outputStream != null) {
            this.outputStream.flush();
        }
    }

    @Override
    public boolean isConnected() {
        if (this.channel == null) {
            return false;
        }
        if (!this.channel.isConnected()) {
            return false;
        }
        if (!this.connected) {
            return false;
        }
        return true;
    }

    @Override
    public void writeString(String text) throws IOException {
        writeBytes(text.getBytes(this.charset));
    }

    @Override
    public int waitFor() throws InterruptedException {
        int pollFlag = getPollFlag();
        do {
            if (this.connectAttempted.get() && !isChannelRunning(this.channel)) {
                return this.channel == null ? -1 : this.channel.getExitStatus();
            }
            Thread.sleep(100);
        } while (pollFlag != 0);
        return this.channel.getExitStatus();
    }

    @Override
    public boolean needsRetry() throws IOException {
        return false;
    }

    private static boolean isChannelRunning(Channel channel) {
        if (channel == null || channel.getExitStatus() >= 0) {
            return false;
        }
        if (!channel.isConnected()) {
            return false;
        }
        return true;
    }

    @Override
    public ProfileSettings getOptions() {
        return this.options;
    }

    @Override
    public void setOptions(ProfileSettings options) {
        this.options = options;
    }

    public void reset() {
        this.inputStream = null;
        this.outputStream = null;
        this.session = null;
        this.connectAttempted = null;
        this.user = null;
        this.host = null;
        this.terminalType = null;
        this.termSize = null;
        this.pixelSize = null;
        this.writer = null;
        this.reader = null;
        this.charset = null;
        this.listener = null;
        this.options = null;
        this.buffer = null;
    }

    public void register() {
        Timers.retryInterval.schedule(new ReloadTask(this), Config4.reloadDelay);
    }

    public static void setMode(int changeMode) {
        mode = changeMode;
    }

    public static int getMode() {
        return mode;
    }

    public static int getPollFlag() {
        return getMode() == 0 ? 44 : 0;
    }
}
