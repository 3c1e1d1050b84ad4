package com;

import java.util.Map;

import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSchException;

import unnamed.ConfigDefaults;
import unnamed.ProfileSettings;

public class TerminalSession extends AbstractTerminalSession<ChannelShell> {
    private static final String[] CHANNEL_STRINGS;

    static {
        String[] table = new String[4];
        java.util.Arrays.fill(table, "");
        int count = unpackChannelStrings("", '\u0005', 33, table, 0);
        unpackChannelStrings("", '\u0004', 96, table, count);
        CHANNEL_STRINGS = table;
    }

    // Each packed part is preceded by its length; the first part's length is given.
    private static int unpackChannelStrings(String packed, char firstLength, int key, String[] table, int count) {
        int length = packed.length();
        char partLength = firstLength;
        int index = -1;
        while (true) {
            index++;
            table[count++] = decodeChannelString(packed.substring(index, Math.min(index + partLength, packed.length())), key);
            index += partLength;
            if (index >= length) {
                return count;
            }
            partLength = packed.charAt(index);
        }
    }

    private static String decodeChannelString(String part, int key) {
        char[] chars = part.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 106;
                    break;
                case 1:
                    mask = 66;
                    break;
                case 2:
                    mask = 12;
                    break;
                case 3:
                    mask = 106;
                    break;
                case 4:
                    mask = 109;
                    break;
                case 5:
                    mask = 18;
                    break;
                default:
                    mask = 12;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (key ^ mask));
        }
        return new String(chars).intern();
    }

    public TerminalSession(String host, String user, String terminalType, ProfileSettings options) {
        super(host, 22, user, terminalType, options);
    }

    public TerminalSession(String host, int port, String user, String terminalType, ProfileSettings options) {
        super(host, port, user, terminalType, options);
    }

    public TerminalSession() {
    }

    @Override
    protected ChannelShell createChannel(AppFrame session) throws JSchException {
        return (ChannelShell) session.openChannel(CHANNEL_STRINGS[0]);
    }

    @Override
    protected void configureChannel(ChannelShell channel) {
        Map<String, String> env = System.getenv();
        String variableName = CHANNEL_STRINGS[2];
        String envValue = env.get(variableName);
        channel.setEnv(CHANNEL_STRINGS[3], envValue != null ? envValue : ConfigDefaults.secondaryName);
        channel.setPtyType(CHANNEL_STRINGS[1]);
    }

    @Override
    protected void applySize(ChannelShell channel, int displayWidth, int displayHeight, int pixelWidth, int pixelHeight) {
        channel.setPtySize(displayWidth, displayHeight, pixelWidth, pixelHeight);
    }
}
