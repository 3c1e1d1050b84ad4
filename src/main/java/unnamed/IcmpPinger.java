package unnamed;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.pcap4j.core.NotOpenException;
import org.pcap4j.core.PcapHandle;
import org.pcap4j.core.PcapNativeException;
import org.pcap4j.core.PcapNetworkInterface;
import org.pcap4j.core.Pcaps;
import org.pcap4j.packet.EthernetPacket;
import org.pcap4j.packet.IcmpV4CommonPacket;
import org.pcap4j.packet.IcmpV4DestinationUnreachablePacket;
import org.pcap4j.packet.IcmpV4EchoPacket;
import org.pcap4j.packet.IcmpV4EchoReplyPacket;
import org.pcap4j.packet.IcmpV4TimeExceededPacket;
import org.pcap4j.packet.IllegalPacket;
import org.pcap4j.packet.IllegalRawDataException;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.Packet;
import org.pcap4j.packet.namednumber.IcmpV4Type;
import org.pcap4j.util.MacAddress;

// Sends ICMP pings through pcap4j and matches the replies captured
// on the local network devices.
public class IcmpPinger {

  private static final String[] STRINGS;

  static {
    // Two XOR-encoded blocks, each a run of length-prefixed entries;
    // the length of the first entry of each block is given here.
    String[] decoded = new String[16];
    java.util.Arrays.fill(decoded, "");
    int count = 0;
    String data = "";
    int dataLength = ""
        .length();
    char entryLength = '\u0007';
    int key = 39;
    int pos = -1;
    boolean secondBlock = false;
    while (true) {
      pos++;
      char[] chars = data.substring(pos, Math.min(pos + entryLength, data.length())).toCharArray();
      for (int j = 0; j < chars.length; j++) {
        int mask;
        switch (j % 7) {
          case 0:
            mask = 51;
            break;
          case 1:
            mask = 107;
            break;
          case 2:
            mask = 30;
            break;
          case 3:
            mask = 97;
            break;
          case 4:
            mask = 57;
            break;
          case 5:
            mask = 23;
            break;
          default:
            mask = 97;
            break;
        }
        chars[j] = (char) (chars[j] ^ (key ^ mask));
      }
      decoded[count++] = new String(chars).intern();
      pos += entryLength;
      if (pos < dataLength) {
        entryLength = data.charAt(pos);
        continue;
      }
      if (secondBlock) {
        break;
      }
      data = "";
      dataLength = ""
          .length();
      entryLength = '\u000b';
      key = 102;
      pos = -1;
      secondBlock = true;
    }
    STRINGS = decoded;
  }

  public MacAddress localMac;

  public MacAddress gatewayMac;

  public PcapHandle handle;

  String host = STRINGS[0];// Ip or hostname
  int port = 55555;
  String label = "";
  PcapNetworkInterface iface;

  PcapNetworkInterface altIface;

  private final int fixedIdent = -1;
  public int readTimeout = 1;

  public static TaskScheduler scheduler = new TaskScheduler();

  private final int snapLen = 10240;

  LinkedBlockingQueue<Packet> packetQueue = new LinkedBlockingQueue<>();

  Random random = new Random();

  boolean verbose = false;


  short ipId;

  boolean running = true;
  public boolean paused = false;


  boolean rawEthernet = false;
  public boolean logEnabled = true;

  Inet4Address localAddr = null;
  public static ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

  HashMap<String,PeerStatus> pendingByHost;

  HashMap<String,PeerStatus> pendingBySeq;

  HashSet<String> openedNames;

  HashSet<String> failedNames;

  public IcmpPinger(boolean verbose, boolean logEnabled) {
    if (Platform.isWindows()) {
      readTimeout = 1;
    } else if (Platform.isMac()) {
      readTimeout = 0;
    } else if (Platform.isLinux()) {
      readTimeout = 1;
    }
    pendingByHost = new HashMap<>();
    pendingBySeq = new HashMap<>();
    openedNames = new HashSet<>();
    failedNames = new HashSet<>();
    this.verbose = verbose;
    this.logEnabled = logEnabled;
  }

  public void start2() throws Exception {
    scheduler.scheduleTask(new ReloadTask4(this),2000);
  }

  void openAllDevices() {

    List<PcapNetworkInterface> allDevs = null;
    try {
      allDevs = Pcaps.findAllDevs();
    } catch (PcapNativeException e) {
      Logger2.log(STRINGS[8]);
      e.printStackTrace();
      return;
    }

    for (PcapNetworkInterface pni : allDevs) {

      if (openedNames.contains(pni.getName())) continue;
      if (failedNames.contains(pni.getName())) continue;
      try {
        openDevice(pni);
        openedNames.add(pni.getName());
        Logger2.log(STRINGS[12] + pni.getName() + " " + pni.getDescription());
      } catch (PcapNativeException | NotOpenException e) {
        e.printStackTrace();
        failedNames.add(pni.getName());

        Logger2.log(STRINGS[6] + pni.getName() + " "+pni.getDescription());
        if (e.getMessage().contains(STRINGS[1])) {
          Logger2.log(STRINGS[9] + pni.getName() + " "+pni.getDescription());
        }
        if (e.getMessage().contains(STRINGS[11])) {
          Logger2.log(STRINGS[14] + pni.getName() + " "+pni.getDescription());
        }
        Logger2.log(STRINGS[3] + pni.getName() + " "+pni.getDescription());
        continue;
      }
    }

  }

  void openDevice(PcapNetworkInterface pni) throws PcapNativeException, NotOpenException {

    PcapHandle handle = pni.openLive(snapLen, promiscuousModeFor(pni), readTimeout);

    String filter = STRINGS[13]+host+"";

    PacketSniffer3 listener = new PacketSniffer3(this, pni, handle);

    new CaptureThread(this, handle, listener, pni).start();

  }

  PcapNetworkInterface.PromiscuousMode promiscuousModeFor(PcapNetworkInterface pni) {
    PcapNetworkInterface.PromiscuousMode promiscuous = null;
    if ((pni.getDescription() + "" + pni.getName()).toLowerCase().contains(STRINGS[4])) {
      promiscuous = PcapNetworkInterface.PromiscuousMode.NONPROMISCUOUS;
    } else {
      promiscuous = PcapNetworkInterface.PromiscuousMode.PROMISCUOUS;
    }
    return promiscuous;
  }

  public PeerStatus sendPingTtl(InetAddress addr, int priority, int ttl, Callback call) throws PcapNativeException, NotOpenException {

    PeerStatus ping = null;

    if (gatewayMac==null) {
      throw new NotOpenException(STRINGS[5]);
    }


    if (addr instanceof Inet4Address) {
      Inet4Address addr4 = (Inet4Address) addr;
      Packet packet = PacketBuilder.build(gatewayMac, localMac, localAddr, addr4, priority, ttl);

      ping = new PeerStatus();

      ping.setListener(call);
      ping.setAddress(addr);
      ping.setPriority(priority);

      String key = ping.getPriority()+"";

      pendingBySeq.put(key, ping);
      executor.schedule(new RemoveTask(this,key), 10000,TimeUnit.MILLISECONDS);
      handle.sendPacket(packet);
      ping.setStartTime(System.currentTimeMillis());
    }
    return ping;
  }

  public PeerStatus sendPing(InetAddress addr, int priority, Callback call) throws PcapNativeException, NotOpenException {

    PeerStatus ping = null;

    if (gatewayMac==null) {
      throw new NotOpenException(STRINGS[7]);
    }


    if (addr instanceof Inet4Address) {
      Inet4Address addr4 = (Inet4Address) addr;
      Packet packet = PacketBuilder.build(gatewayMac, localMac, localAddr, addr4, priority);

      ping = new PeerStatus();

      ping.setListener(call);
      ping.setAddress(addr);
      ping.setPriority(priority);

      String key = ping.getAddress().getHostAddress()+""+ping.getPriority();

      pendingByHost.put(key, ping);
      executor.schedule(new EntryRemover(this,key), 10000,TimeUnit.MILLISECONDS);
      handle.sendPacket(packet);
      ping.setStartTime(System.currentTimeMillis());
    }
    return ping;
  }

  public void onPacket(Packet packet) {
    try {
      EthernetPacket eth = (EthernetPacket) packet;

      IpV4Packet ipV4 = null;

      if (rawEthernet) {
        ipV4 = extractIpv4(eth);
      } else {
        if (eth.getPayload() instanceof IpV4Packet) {
          ipV4 = (IpV4Packet) eth.getPayload();
        }
      }

      if (ipV4!=null) {

        IpV4Packet.IpV4Header ipV4Header = ipV4.getHeader();

        IcmpV4CommonPacket icmp = null;
        if (ipV4.getPayload() instanceof IcmpV4CommonPacket) {
          icmp = (IcmpV4CommonPacket) ipV4.getPayload();
        }

        if (icmp != null) {
          handleIcmp(icmp, ipV4Header);
          return;
        }
        Packet payload = eth.getPayload();
        boolean b = payload instanceof IllegalPacket;
      }
    } catch (IllegalRawDataException e) {
      e.printStackTrace();
    }
  }

  public void handleIcmp(IcmpV4CommonPacket icmp, IpV4Packet.IpV4Header ipV4Header) {
    IcmpV4CommonPacket.IcmpV4CommonHeader commonHeader = icmp.getHeader();

    if (commonHeader.getType() == IcmpV4Type.DESTINATION_UNREACHABLE) {
      IcmpV4DestinationUnreachablePacket unreachablePacket = (IcmpV4DestinationUnreachablePacket)icmp.getPayload();

      IcmpV4DestinationUnreachablePacket.IcmpV4DestinationUnreachableHeader header = unreachablePacket.getHeader();

      Inet4Address srcIp = ipV4Header.getSrcAddr();
      int sequenceNumber = header.getUnused();

      String key = srcIp.getHostAddress()+""+sequenceNumber;
      PeerStatus peerBySeq = pendingByHost.get(key);
      if (peerBySeq == null) return;

      long seen = System.currentTimeMillis() - readTimeout;
      if (seen < peerBySeq.getStartTime()) seen = peerBySeq.getStartTime();
      peerBySeq.setLastSeen(seen);
      long limit = peerBySeq.getLastSeen() - peerBySeq.getStartTime();
      peerBySeq.setLimit((int) limit);
      peerBySeq.setPaused(true);
      Callback callback = peerBySeq.getListener();
      if (callback != null) {
        TypedValue typedValuePingResponse = new TypedValue(TypedValue.KIND_ALPHA);
        typedValuePingResponse.setTarget(peerBySeq);
        callback.onResult(typedValuePingResponse);
      }
      peerBySeq.setConnected(true);
      return;
    }
    if (commonHeader.getType() == IcmpV4Type.TIME_EXCEEDED) {
      IcmpV4TimeExceededPacket timePacket = (IcmpV4TimeExceededPacket)icmp.getPayload();

      IcmpV4TimeExceededPacket.IcmpV4TimeExceededHeader header = timePacket.getHeader();

      IcmpV4EchoPacket innerpacket = (IcmpV4EchoPacket) timePacket.getPayload().getPayload().getPayload();
      if (innerpacket==null) return;
      IcmpV4EchoPacket.IcmpV4EchoHeader innerpacketHeader = innerpacket.getHeader();
      String key1 = innerpacketHeader.getSequenceNumberAsInt()+"";

      PeerStatus peerBySeq = pendingBySeq.get(key1);
      if (peerBySeq == null) return;

      long seen = System.currentTimeMillis() - readTimeout;
      if (seen < peerBySeq.getStartTime()) seen = peerBySeq.getStartTime();
      peerBySeq.setLastSeen(seen);
      long limit = peerBySeq.getLastSeen() - peerBySeq.getStartTime();
      peerBySeq.setLimit((int) limit);
      peerBySeq.setPaused(true);
      peerBySeq.setStatusMessage(ipV4Header.getSrcAddr().getHostAddress());
      Callback callback = peerBySeq.getListener();
      if (callback != null) {
        TypedValue typedValuePingResponse = new TypedValue(TypedValue.KIND_GAMMA);
        typedValuePingResponse.setTarget(peerBySeq);
        callback.onResult(typedValuePingResponse);
      }
      peerBySeq.setConnected(true);
      return;
    }

    if (commonHeader.getType() == IcmpV4Type.ECHO_REPLY) {
      IcmpV4EchoReplyPacket pack = (IcmpV4EchoReplyPacket) icmp.getPayload();
      IcmpV4EchoReplyPacket.IcmpV4EchoReplyHeader ipV4EchoReplyHeader = pack.getHeader();

      String key = ipV4Header.getSrcAddr().getHostAddress()+""+ipV4EchoReplyHeader.getSequenceNumberAsInt();
      PeerStatus peerByHost = pendingByHost.get(key);
      String key1 = ipV4EchoReplyHeader.getSequenceNumberAsInt()+"";
      PeerStatus peerBySeq = pendingBySeq.get(key1);
      if (peerByHost == null) peerByHost = peerBySeq;
      if (peerByHost == null) return;

      peerByHost.setStatusMessage(ipV4Header.getSrcAddr().getHostAddress());
      long seen = System.currentTimeMillis() - readTimeout;
      if (seen < peerByHost.getStartTime()) seen = peerByHost.getStartTime();
      peerByHost.setLastSeen(seen);
      long limit = peerByHost.getLastSeen() - peerByHost.getStartTime();
      peerByHost.setLimit((int) limit);
      peerByHost.setPaused(true);
      Callback callback = peerByHost.getListener();
      if (callback != null) {
        TypedValue typedValuePingResponse = new TypedValue(TypedValue.KIND_ALPHA);
        typedValuePingResponse.setTarget(peerByHost);
        callback.onResult(typedValuePingResponse);
      }
      peerByHost.setConnected(true);
      return;
    }
    if (commonHeader.getType() == IcmpV4Type.ECHO) {
    }
  }

  IpV4Packet extractIpv4(EthernetPacket eth) throws IllegalRawDataException {
    // The IPv4 packet starts 8 bytes into the payload; bytes 4-5 hold its length plus 2
    Packet payload = eth.getPayload();

    byte[] rawData = payload.getRawData();

    if (rawData.length <= 8) return null;
    if (rawData[8]!='E') return null;

    int stripType = 2;
    byte[] lengthBytes = new byte[2];
    System.arraycopy(rawData, 4, lengthBytes, 0, 2);
    int lengthInBytes = IcmpPinger.unsignedShort(ByteUtils2.readShort(lengthBytes, 0));

    lengthInBytes = lengthInBytes - stripType;

    byte[] ipV4Packet = new byte[lengthInBytes];

    int offset = rawData.length - 8;

    PacketBuilder.ipIdBytes[2] = rawData[2];
    PacketBuilder.ipIdBytes[3] = rawData[3];

    if (lengthInBytes == rawData.length-8) {
      System.arraycopy(rawData, 8, ipV4Packet, 0, lengthInBytes);
      return IpV4Packet.newPacket(ipV4Packet, 0, ipV4Packet.length);
    } else {
      Logger2.log(STRINGS[15]);
    }

    return null;
  }

  public static String toHex(byte[] an) {

    StringBuffer result = new StringBuffer();

    for (int k = 0; k < an.length; k++) {
      String h = Integer.toHexString(0xFF & an[k]);
      h = h.replaceAll("", " ");

      if (h.length() == 1) {
        h = '0'+h;
      }
      result.append(h+" ");
    }

    return result.toString();
  }

  private void probeHostNow() {

    InetAddress inetAddress = null;
    try {
      inetAddress = InetAddress.getByName(host);
    } catch (UnknownHostException e) {
      // Invalid name
    }
    if (inetAddress == null) {
      Logger2.log(STRINGS[10]);
      return;
    }
    String hostAddress = inetAddress.getHostAddress();

    // Sends a one-byte UDP datagram to the host up to three times, until the gateway MAC is known
    int x = 0;
    while (x < 3) {
      try {
        DatagramSocket datagramSocket = new DatagramSocket();
        DatagramPacket packet = new DatagramPacket(new byte[1],1);
        packet.setAddress(InetAddress.getByName(hostAddress));
        packet.setPort(port);
        datagramSocket.send(packet);
        datagramSocket.close();
        Thread.sleep(500);

        if (gatewayMac != null) return;
      } catch (Exception ex) {
        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
      x++;
    }

  }

  public short getTtl() {
    return ipId;
  }

  public void setTtl(short ipId) {
    this.ipId = ipId;
    if (verbose) {
    }
    else {
      Logger2.log(STRINGS[2]+unsignedShort(ipId));
    }

  }

  // an obfuscator guard: its readers take their normal path while it is unset
  private static boolean notDebug;
  public static boolean isDebug() {
    return !notDebug;
  }
  public static boolean isNotDebug() {
    return notDebug;
  }
  public static int unsignedShort(short s) {
    return s & 0xffff;
  }

  static void probeHost(IcmpPinger host) {
    host.probeHostNow();
  }
}
