package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Properties;

import m.GuardException;

public class CommandLineReport {
    private static final String[] strings;
    public static void main(String[] args) throws Exception {
        String report = "";
        report = report + strings[55] + System.getProperty(strings[7]) + "\n";
        report = report + strings[8] + System.getProperty(strings[60]) + "\n";
        report = report + strings[53] + System.getProperty(strings[44]) + "\n";
        GuardException[] guards = Controller.getSharedArray();
        report = report + strings[49] + System.getProperty(strings[75]) + "\n";
        report = report + strings[80] + System.getProperty(strings[72]) + "\n";
        report = report + strings[24] + System.getProperty(strings[81]) + "\n";
        report = report + strings[38] + System.getProperty(strings[26]) + "\n";
        report = report + strings[28] + System.getProperty(strings[78]) + "\n";
        report = report + strings[42] + System.getProperty(strings[71]) + "\n";
        report = report + strings[18] + System.getProperty(strings[67]) + "\n";
        report = report + strings[76] + System.getProperty(strings[68]) + "\n";
        report = report + strings[33] + System.getProperty(strings[52]) + "\n";
        report = report + strings[29] + System.getProperty(strings[1]) + "\n";
        report = report + strings[82] + System.getProperty(strings[63]) + "\n";
        report = report + strings[50] + System.getProperty(strings[32]) + "\n";
        report = report + strings[23] + System.getProperty(strings[31]) + "\n";
        report = report + strings[61] + System.getProperty(strings[39]) + "\n";
        report = report + strings[22] + System.getProperty(strings[74]) + "\n";
        report = report + strings[43] + System.getProperty(strings[15]) + "\n";
        report = report + strings[4] + System.getProperty(strings[51]) + "\n";
        File reportFile = new File(strings[37]);
        if (!reportFile.exists()) {
            reportFile.createNewFile();
        }

        OutputStream output = new FileOutputStream(reportFile);
        Properties properties = System.getProperties();

        Iterator names = properties.stringPropertyNames().iterator();
        while (true) {
            if (names.hasNext()) {
                String name = (String) names.next();
                report = report + name + strings[59] + properties.getProperty(name) + "\n";
                System.out.println(name + strings[83] + properties.getProperty(name));
                if (guards == null) {
                    break;
                }
                continue;
            }

            output.write(report.getBytes());
            output.close();
            System.out.println(System.getProperty(strings[35]));
            System.out.println(System.getProperty(strings[57]));
            System.out.println(strings[10] + System.getProperty(strings[17]));
            System.out.println(strings[84] + System.getProperty(strings[58]));
            System.out.println(strings[34] + System.getProperty(strings[16]));
            System.out.println(strings[36] + System.getProperty(strings[48]));
            System.out.println(strings[25] + System.getProperty(strings[14]));
            System.out.println(strings[66] + System.getProperty(strings[45]));
            System.out.println(strings[2] + System.getProperty(strings[73]));
            System.out.println(strings[79] + System.getProperty(strings[56]));
            System.out.println(strings[20] + System.getProperty(strings[64]));
            System.out.println(strings[19] + System.getProperty(strings[41]));
            System.out.println(strings[21] + System.getProperty(strings[3]));
            System.out.println(strings[46] + System.getProperty(strings[35]));
            System.out.println(strings[85] + System.getProperty(strings[0]));
            System.out.println(strings[70] + System.getProperty(strings[57]));
            System.out.println(strings[30] + System.getProperty(strings[9]));
            System.out.println(strings[27] + System.getProperty(strings[65]));
            System.out.println(strings[77] + System.getProperty(strings[6]));
            System.out.println(strings[40] + System.getProperty(strings[5]));
            System.out.println(strings[54] + System.getProperty(strings[69]));
            System.out.println(strings[11] + System.getProperty(strings[12]));
            break;
        }
        InetAddress address = localAddress();
        System.out.println(strings[47] + hostAddress(address));
        System.out.println(strings[13] + hostName(address));
        if(GuardException.getCode() != 0) {
            Controller.setSharedArray(new GuardException[4]);
        }

    }

    public static InetAddress localAddress() {
        try {
            return InetAddress.getLocalHost();
        } catch (UnknownHostException e) {
            System.out.println(strings[62]);
            return null;
        }
    }

    public static String hostAddress(InetAddress address) {
        return null == address?null:address.getHostAddress();
    }

    public static String hostName(InetAddress address) {
        return null == address?null:address.getHostName();
    }

    // Decodes the string table used by this class from two encoded blocks.
    static {
        String[] decoded = new String[86];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\u0007';
        int position = -1;
        int key = 42;
        boolean secondBlock = false;

        while (true) {
            position++;
            char[] chars = data.substring(position, Math.min(position + chunkLength, data.length())).toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 16;
                        break;
                    case 1:
                        mask = 119;
                        break;
                    case 2:
                        mask = 59;
                        break;
                    case 3:
                        mask = 84;
                        break;
                    case 4:
                        mask = 13;
                        break;
                    case 5:
                        mask = 89;
                        break;
                    default:
                        mask = 40;
                }

                chars[index] = (char)(chars[index] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();

            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (secondBlock) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\u000e';
            position = -1;
            key = 13;
            secondBlock = true;
        }
        strings = decoded;
    }

}
