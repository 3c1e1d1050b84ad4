package unnamed;

import org.pcap4j.core.PacketListener;
import org.pcap4j.packet.EthernetPacket;
import org.pcap4j.packet.IllegalPacket;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.Packet;
import org.pcap4j.packet.TcpPacket;

class TcpPacketListener implements PacketListener {

    final PcapServer owner;

    TcpPacketListener(PcapServer owner) {
        this.owner = owner;
    }

    @Override
    public void gotPacket(Packet packet) {
        try {
            if (packet instanceof EthernetPacket) {
                EthernetPacket ethernetPacket = (EthernetPacket) packet;
                EthernetPacket.EthernetHeader ethernetHeader = ethernetPacket.getHeader();

                if (ethernetPacket.getPayload() instanceof IpV4Packet) {
                    IpV4Packet ipV4Packet = (IpV4Packet) ethernetPacket.getPayload();
                    IpV4Packet.IpV4Header ipV4Header = ipV4Packet.getHeader();

                    if (ipV4Packet.getPayload() instanceof TcpPacket) {
                        TcpPacket tcpPacket = (TcpPacket) ipV4Packet.getPayload();

                        TcpPacket.TcpHeader tcpHeader = tcpPacket.getHeader();
                        ConnectionState connection = null;
                        // Look up the connection by source endpoint
                        connection = owner.packetBuffer.getConnection(ipV4Header.getSrcAddr().getHostAddress(), tcpHeader.getSrcPort().valueAsInt());

                        if (ipV4Header.getDstAddr().getHostAddress().equals(strings[0]) && tcpHeader.getDstPort().value().shortValue() == owner.port && tcpHeader.getSyn() && connection == null) {
                            tcpHeader.getSequenceNumber();
                            connection = new ConnectionState();
                            connection.setPort(tcpHeader.getSrcPort().valueAsInt());

                            connection.setAddress(ipV4Header.getSrcAddr());
                            owner.packetBuffer.register(connection);
                        }

                        if (connection != null) {
                            connection.handlePacket(packet, ethernetHeader, ipV4Header, tcpPacket, true);
                        }

                        // Look up the connection by destination endpoint
                        connection = owner.packetBuffer.getConnection(ipV4Header.getDstAddr().getHostAddress(), tcpHeader.getDstPort().valueAsInt());
                        if (connection == null) {
                            return;
                        }

                        connection.handlePacket(packet, ethernetHeader, ipV4Header, tcpPacket, false);

                    } else if (ethernetPacket.getPayload() instanceof IllegalPacket) {
                        System.out.println(strings[1]);
                        return;
                    }
                }
            }
        } catch (Exception X) {
            X.printStackTrace();
        }
    }

    private static final String[] strings;

    // Decodes the string table
    static {
        String[] decoded = new String[2];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u000e';
        int pos = -1;
        while (true) {
            pos++;
            char[] chars = packed.substring(pos, Math.min(pos + chunkLength, packed.length())).toCharArray();
            for (int k = 0; k < chars.length; k++) {
                int key;
                switch (k % 7) {
                    case 0:
                        key = 22;
                        break;
                    case 1:
                        key = 74;
                        break;
                    case 2:
                        key = 75;
                        break;
                    case 3:
                        key = 23;
                        break;
                    case 4:
                        key = 60;
                        break;
                    case 5:
                        key = 35;
                        break;
                    default:
                        key = 16;
                        break;
                }
                chars[k] = (char) (chars[k] ^ (8 ^ key));
            }
            decoded[index++] = new String(chars).intern();
            if ((pos += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(pos);
        }
        strings = decoded;
    }
}
