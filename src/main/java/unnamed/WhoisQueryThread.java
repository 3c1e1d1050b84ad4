package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

class WhoisQueryThread extends Thread {

    final NamedFlag flag;

    private static final String[] messages;

    static {
        // Decode the message table, which is stored in two packed blocks.
        String[] decoded = new String[4];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 3;
        int position = -1;
        int key = 99;
        boolean secondBlock = false;
        while (true) {
            position++;
            char[] chars = packed.substring(position, Math.min(position + chunkLength, packed.length())).toCharArray();
            for (int n = 0; n < chars.length; n++) {
                int mask;
                switch (n % 7) {
                    case 0:
                        mask = 2;
                        break;
                    case 1:
                        mask = 67;
                        break;
                    case 2:
                        mask = 103;
                        break;
                    case 3:
                        mask = 88;
                        break;
                    case 4:
                        mask = 58;
                        break;
                    case 5:
                        mask = 62;
                        break;
                    default:
                        mask = 74;
                        break;
                }
                chars[n] = (char) (chars[n] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondBlock) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = 13;
            position = -1;
            key = 33;
            secondBlock = true;
        }
        messages = decoded;
    }

    WhoisQueryThread(NamedFlag flag) {
        this.flag = flag;
    }

    @Override
    public void run() {
        Config.connectCount++;
        Config.getBuffer();

        Socket connection = null;

        // Retry until one query completes without an exception.
        while (true) {
            try {
                // Connect to the whois port of the configured host.
                connection = new Socket(Config.host, 43);
                connection.setSoTimeout(5000);

                // Create an input stream to read and an output stream to write.
                InputStream stream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(stream);
                BufferedReader bufferedReader = new BufferedReader(reader);
                OutputStream output = connection.getOutputStream();
                OutputStreamWriter writer = new OutputStreamWriter(output);

                // Send the query for the flag's name.
                writer.write(flag.name + messages[1]);
                writer.flush();

                // Read input stream until all data has finished being received.
                String line = "";
                while ((line = bufferedReader.readLine()) != null) {
                    if (!line.trim().equals("")) {
                        Logger2.info(line);
                    }

                    // Select the flag when a line has the expected prefix.
                    if (line.startsWith(messages[2])) {
                        flag.setSelected(true);
                        Logger2.info(messages[3] + flag.name);
                    }

                }
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger2.info(messages[0] + flag.name + "");
            } finally {
                // Close the connection.
                if (connection != null) {
                    try {
                        connection.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
