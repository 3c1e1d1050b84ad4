/*
 * Supplies one process-wide pinger, built on first request with verbose and logging on and then
 * started, whose ICMP handling runs the parent's reply matching.
 */
package unnamed;

import org.pcap4j.packet.IcmpV4CommonPacket;
import org.pcap4j.packet.IpV4Packet;

public class SharedIcmpPinger extends IcmpPinger {

  public SharedIcmpPinger(boolean verbose, boolean logEnabled) {
    super(verbose,logEnabled);
  }

  static SharedIcmpPinger instance;
  public static synchronized SharedIcmpPinger getInstance() {
    if (instance == null) {
      instance = new SharedIcmpPinger(true, true);
      try {
        // If starting throws, the error is only printed; the instance stays stored and is
        // returned, so later calls never retry the start.
        instance.start2();
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
    return instance;
  }
  @Override
  public void handleIcmp(IcmpV4CommonPacket icmp, IpV4Packet.IpV4Header ipV4Header) {
    super.handleIcmp(icmp, ipV4Header);
    ipV4Header.getSrcAddr().getHostAddress();
  }
}
