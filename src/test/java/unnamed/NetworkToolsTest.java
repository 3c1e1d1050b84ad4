package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The network tools' own classes. */
class NetworkToolsTest {

    @Test
    void theSamplerAveragesReadsAndWritesOverItsSeconds() {
        Sampler sampler = new Sampler(2);
        sampler.stop();
        sampler.recordRead(100);
        sampler.recordWrite(40);
        sampler.recalculate();
        // two seconds kept: this one's bytes and an empty one
        assertEquals(50, sampler.getLoad());
        assertEquals(20, sampler.getPeak());
        sampler.recordRead(10);
        sampler.recalculate();
        // the oldest second is dropped each time
        assertEquals(5, sampler.getLoad());
        assertEquals(0, sampler.getPeak());
        assertEquals(110, sampler.bytesRead);
    }

    @Test
    void theThrottledCopierPassesEveryByteAtItsRate() throws Exception {
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        java.io.PipedOutputStream out = new java.io.PipedOutputStream();
        java.io.PipedInputStream in = new java.io.PipedInputStream(out, data.length);
        long start = System.currentTimeMillis();
        Thread copier = new Thread(new ThrottledPipeCopier(new java.io.ByteArrayInputStream(data), 10000, out));
        copier.start();
        byte[] read = in.readAllBytes();
        copier.join();
        // 3000 bytes at 10000 bytes a second take 300 ms
        assertTrue(System.currentTimeMillis() - start >= 290);
        assertTrue(java.util.Arrays.equals(data, read));
    }

    @Test
    void transportDatagramsAreReadBackAsTheyWereWritten() throws Exception {
        byte[] payload = {9, 8, 7, 6, 5};
        DataPacket2 data = new DataPacket2(77, payload, 1, (short) 3, 12345, 5);
        data.setAddress(java.net.InetAddress.getLoopbackAddress());
        data.setPort(4000);
        data.buildPacket(2);
        DataPacket2 read = new DataPacket2(data.getDatagram());
        assertEquals(NetworkSettings.PACKET_TYPE, read.getType());
        assertEquals(12345, read.getSessionId());
        assertEquals(5, read.getPayloadSize());
        assertEquals(77, read.getTag());
        assertEquals(2, read.getOffset());
        org.junit.jupiter.api.Assertions.assertArrayEquals(new byte[] {8, 7, 6}, read.getData());

        AckPacket ack = new AckPacket(new AckPacket(-2, 70000, 42).getDatagram());
        assertEquals(-2, ack.getSessionId());
        assertEquals(70000, ack.getPayloadSize());
        assertEquals(42, ack.getValue());
        assertEquals(ProtocolCodes.ACK, ack.code);

        // an ACK list: the ids taken, then the last three pages' ids and counts
        java.util.HashMap<Integer, PageStats> pages = new java.util.HashMap<>();
        pages.put(8, new PageStats(30));
        pages.put(10, new PageStats(12));
        for (int round = 0; round < 2; round++) {
            EntryListPacket list = new EntryListPacket(new EntryListPacket(0, new java.util.ArrayList<>(List.of(4, 5, 9)),
                    6, pages, 10, 12345, 900).datagram);
            assertEquals(List.of(4, 5, 9), list.getEntries());
            assertEquals(6, list.getRequestId());
            assertEquals(List.of(8, 30, 9, 0, 10, 12), List.of(list.getPing(), list.getLevel(), list.getRank(),
                    list.getScore(), list.getLives(), list.getKills()));
        }

        // a data datagram whose length runs past its end is refused
        byte[] bad = data.getDatagram().getData().clone();
        ByteUtils2.writeShort((short) 100, bad, 16);
        org.junit.jupiter.api.Assertions.assertThrows(IllegalArgumentException.class,
                () -> new DataPacket2(new java.net.DatagramPacket(bad, bad.length)));
    }

    @Test
    void aConnectionIsTimedAndAnUnreachablePortStaysMarkedSo() throws Exception {
        try (java.net.ServerSocket server = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            ResourceEntry open = new ResourceEntry("127.0.0.1", server.getLocalPort());
            new SocketConnector(open).run();
            org.junit.jupiter.api.Assertions.assertTrue(open.isEnabled());
            org.junit.jupiter.api.Assertions.assertTrue(open.getLastModified() >= 0);
        }
        int closedPort;
        try (java.net.ServerSocket gone = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            closedPort = gone.getLocalPort();
        }
        ResourceEntry closed = new ResourceEntry("127.0.0.1", closedPort);
        new SocketConnector(closed).run();
        org.junit.jupiter.api.Assertions.assertFalse(closed.isEnabled());
        assertEquals(-1, closed.getLastModified());
    }

    @Test
    void theProbeGetsThePeersMeasureOfTheDelayAndLoss() throws Exception {
        ProbePeer peer = new ProbePeer(0);
        new Thread(peer).start();
        try {
            // the peer measures the path back to itself, where every probe comes back
            Parameters result = new UdpProbe("", peer.getPort()).probe("", 88, 400, 40, 1);
            assertEquals(1.0f, result.scale);
            assertTrue(result.delay >= 0 && result.delay < 100);
        } finally {
            peer.close();
        }
    }

    @Test
    void probesThatDoNotComeBackCountAsLostAndTheOthersByTheirRoundTrip() throws Exception {
        try (java.net.DatagramSocket peer = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress())) {
            // a peer that holds every probe 30 ms and sends back only the even ones; it counts what it gets
            java.util.concurrent.atomic.AtomicInteger received = new java.util.concurrent.atomic.AtomicInteger();
            java.util.concurrent.atomic.AtomicInteger evens = new java.util.concurrent.atomic.AtomicInteger();
            Thread echo = new Thread(() -> {
                byte[] buffer = new byte[64];
                while (!peer.isClosed()) {
                    java.net.DatagramPacket packet = new java.net.DatagramPacket(buffer, buffer.length);
                    try {
                        peer.receive(packet);
                        received.incrementAndGet();
                        if (IntBytes.readInt(buffer, 4) % 2 == 0) {
                            evens.incrementAndGet();
                            Thread.sleep(30);
                            peer.send(new java.net.DatagramPacket(buffer, packet.getLength(), packet.getSocketAddress()));
                        }
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            echo.setDaemon(true);
            echo.start();
            Parameters result = new UdpProbe("", peer.getLocalPort()).measure(400, 10, 1);
            // the probe stops sending at its deadline, so the share is of the probes that were sent, lost and back
            assertTrue(received.get() >= 2, "probes received " + received.get());
            assertEquals((float) evens.get() / received.get(), result.scale, 1e-6f);
            assertTrue(result.delay >= 30 && result.delay < 200, "delay " + result.delay);
        }
    }

    @Test
    void thePingerLearnsItsAddressesFromItsProbeAndSendsNumberedEchoes() throws Exception {
        // as root, with libpcap: the pinger's probe goes to its host, here this machine (its name is blank)
        org.pcap4j.core.PcapHandle wire = org.pcap4j.core.Pcaps.getDevByName("lo")
                .openLive(10240, org.pcap4j.core.PcapNetworkInterface.PromiscuousMode.PROMISCUOUS, 10);
        java.util.List<Integer> echoes = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread capture = new Thread(() -> {
            try {
                wire.loop(-1, (org.pcap4j.core.PacketListener) packet -> {
                    org.pcap4j.packet.IcmpV4EchoPacket echo = packet.get(org.pcap4j.packet.IcmpV4EchoPacket.class);
                    if (echo != null) {
                        echoes.add(echo.getHeader().getSequenceNumberAsInt());
                    }
                });
            } catch (Exception e) {
                // closed
            }
        });
        capture.setDaemon(true);
        capture.start();
        try {
            IcmpPinger pinger = SharedIcmpPinger.getInstance();
            for (int i = 0; i < 100 && pinger.gatewayMac == null; i++) {
                Thread.sleep(100);
            }
            assertEquals(java.net.InetAddress.getLoopbackAddress(), pinger.localAddr);
            assertEquals("lo", pinger.iface.getName());
            pinger.sendPing(java.net.InetAddress.getLoopbackAddress(), 4242, null);
            for (int i = 0; i < 50 && !echoes.contains(4242); i++) {
                Thread.sleep(50);
            }
            assertTrue(echoes.contains(4242));
        } finally {
            wire.breakLoop();
            wire.close();
        }
    }

    @Test
    void anEchoReplyGivesItsPingTheRoundTripAndTellsTheCallback() throws Exception {
        IcmpPinger pinger = new IcmpPinger(false, false);
        java.net.Inet4Address peer = (java.net.Inet4Address) java.net.InetAddress.getByName("127.0.0.2");
        List<TypedValue> heard = new java.util.ArrayList<>();
        PeerStatus ping = new PeerStatus();
        ping.setListener(heard::add);
        ping.setAddress(peer);
        ping.setPriority(7);
        ping.setStartTime(System.currentTimeMillis() - 40);
        pinger.pendingByHost.put(peer.getHostAddress() + 7, ping);
        org.pcap4j.packet.IcmpV4EchoReplyPacket.Builder reply = new org.pcap4j.packet.IcmpV4EchoReplyPacket.Builder()
                .identifier((short) 1).sequenceNumber((short) 7);
        org.pcap4j.packet.Packet frame = ipv4Frame("127.0.0.2", "127.0.0.1", org.pcap4j.packet.namednumber.IpNumber.ICMPV4,
                new org.pcap4j.packet.IcmpV4CommonPacket.Builder()
                        .type(org.pcap4j.packet.namednumber.IcmpV4Type.ECHO_REPLY)
                        .code(org.pcap4j.packet.namednumber.IcmpV4Code.NO_CODE)
                        .payloadBuilder(reply)
                        .correctChecksumAtBuild(true));
        pinger.onPacket(frame);
        assertEquals(1, heard.size());
        assertEquals(TypedValue.KIND_ALPHA, heard.get(0).getIndex());
        assertTrue(ping.getLimit() >= 39, "round trip " + ping.getLimit());
        assertTrue(ping.isConnected());
        assertEquals("127.0.0.2", ping.getStatusMessage());
    }

    @Test
    void xmodemSendsAFileInCrcAndInByteSumMode(@org.junit.jupiter.api.io.TempDir java.nio.file.Path dir) throws Exception {
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        java.nio.file.Path sent = java.nio.file.Files.write(dir.resolve("sent"), data);
        for (boolean crc : new boolean[] {true, false}) {
            java.io.PipedOutputStream toReceiver = new java.io.PipedOutputStream();
            java.io.PipedOutputStream toSender = new java.io.PipedOutputStream();
            Archiver sender = new Archiver(new java.io.PipedInputStream(toSender, 4096), toReceiver);
            Archiver receiver = new Archiver(new java.io.PipedInputStream(toReceiver, 4096), toSender);
            java.nio.file.Path received = dir.resolve("received" + crc);
            Thread receiving = new Thread(() -> {
                try {
                    receiver.receiveFile(received, crc);
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            });
            receiving.start();
            sender.sendFile(sent, false);
            receiving.join(10000);
            byte[] got = java.nio.file.Files.readAllBytes(received);
            // three 128-byte blocks; the rest of the last one is padded with SUB (26)
            assertEquals(384, got.length);
            assertEquals(java.util.Arrays.toString(data), java.util.Arrays.toString(java.util.Arrays.copyOf(got, 300)));
            byte[] padding = new byte[84];
            java.util.Arrays.fill(padding, (byte) 26);
            assertEquals(java.util.Arrays.toString(padding), java.util.Arrays.toString(java.util.Arrays.copyOfRange(got, 300, 384)));
        }
    }

    @Test
    void aWhoisQueryReadsTheServersAnswerAndMarksItsName() throws Exception {
        WhoisServer server = new WhoisServer(43, java.util.Map.of("example.org", "Domain Name: EXAMPLE.ORG|Registrar: Test"));
        new Thread(server).start();
        try {
            Config.host = "localhost";
            NamedFlag flag = new NamedFlag("example.org");
            Thread query = new WhoisQueryThread(flag);
            query.start();
            query.join(10000);
            assertTrue(!query.isAlive() && flag.selected);
            assertEquals(List.of("example.org"), server.queries);
            assertEquals(1, Config.connectCount);
        } finally {
            server.close();
        }
    }

    /** A proxy that picks the method and answers the sign-in as told, then echoes a byte. */
    private static Thread fakeProxy(java.net.ServerSocket server, int method, int signIn) {
        Thread proxy = new Thread(() -> {
            try (java.net.Socket s = server.accept()) {
                java.io.DataInputStream in = new java.io.DataInputStream(s.getInputStream());
                in.readFully(new byte[in.readUnsignedShort() & 0xff]);
                s.getOutputStream().write(new byte[] { 5, (byte) method });
                if (method == 2) {
                    in.readUnsignedByte();
                    in.readFully(new byte[in.readUnsignedByte()]);
                    in.readFully(new byte[in.readUnsignedByte()]);
                    s.getOutputStream().write(new byte[] { 1, (byte) signIn });
                }
                s.getOutputStream().write(in.read());
            } catch (java.io.IOException e) {
                // the client gave up
            }
        });
        proxy.start();
        return proxy;
    }

    @Test
    void theSocks5ProxyTakesTheMethodItsProxyPicksAndFailsOnARefusal() throws Exception {
        try (java.net.ServerSocket server = new java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress())) {
            ConnectionSocket proxy = new ConnectionSocket(server.getInetAddress(), server.getLocalPort());
            proxy.setHandler(2, new Credentials("ann", "secret"));

            Thread accepting = fakeProxy(server, 2, 0);
            proxy.connect();
            proxy.outputStream.write(42);
            proxy.outputStream.flush();
            assertEquals(42, proxy.inputStream.read());
            proxy.abort();
            accepting.join();

            int[][] refusals = { { 255, 0, 262144 }, { 2, 1, 327680 }, { 7, 0, 393216 } };
            for (int[] refusal : refusals) {
                accepting = fakeProxy(server, refusal[0], refusal[1]);
                ErrorCodeException e = org.junit.jupiter.api.Assertions.assertThrows(ErrorCodeException.class, proxy::connect);
                assertEquals(refusal[2], e.getCode());
                proxy.abort();
                accepting.join();
            }
        }
    }

    /** An Ethernet frame of an IPv4 packet between the addresses, carrying what the builder makes. */
    private static org.pcap4j.packet.Packet ipv4Frame(String from, String to, org.pcap4j.packet.namednumber.IpNumber protocol,
            org.pcap4j.packet.Packet.Builder payload) throws Exception {
        return new org.pcap4j.packet.EthernetPacket.Builder()
                .dstAddr(org.pcap4j.util.MacAddress.ETHER_BROADCAST_ADDRESS)
                .srcAddr(org.pcap4j.util.MacAddress.ETHER_BROADCAST_ADDRESS)
                .type(org.pcap4j.packet.namednumber.EtherType.IPV4)
                .payloadBuilder(new org.pcap4j.packet.IpV4Packet.Builder()
                        .version(org.pcap4j.packet.namednumber.IpVersion.IPV4)
                        .tos(org.pcap4j.packet.IpV4Rfc791Tos.newInstance((byte) 0))
                        .ttl((byte) 64)
                        .protocol(protocol)
                        .srcAddr((java.net.Inet4Address) java.net.InetAddress.getByName(from))
                        .dstAddr((java.net.Inet4Address) java.net.InetAddress.getByName(to))
                        .payloadBuilder(payload)
                        .correctChecksumAtBuild(true)
                        .correctLengthAtBuild(true))
                .paddingAtBuild(true)
                .build();
    }

    private static org.pcap4j.packet.Packet tcpFrame(String from, int fromPort, String to, int toPort, String data) throws Exception {
        return ipv4Frame(from, to, org.pcap4j.packet.namednumber.IpNumber.TCP, new org.pcap4j.packet.TcpPacket.Builder()
                .srcPort(new org.pcap4j.packet.namednumber.TcpPort((short) fromPort, ""))
                .dstPort(new org.pcap4j.packet.namednumber.TcpPort((short) toPort, ""))
                .ack(true).fin(data.isEmpty()).window((short) 100)
                .payloadBuilder(new org.pcap4j.packet.UnknownPacket.Builder().rawData(data.getBytes())));
    }

    @Test
    void theCaptureCountsAFollowedConnectionsBytesEachWayUntilItsFin() throws Exception {
        PcapServer server = new PcapServer(8022);
        ConnectionState followed = new ConnectionState();
        followed.setAddress(java.net.InetAddress.getByName("127.0.0.2"));
        followed.setPort(40000);
        followed.open = true;
        server.packetBuffer.register(followed);
        TcpPacketListener listener = new TcpPacketListener(server);
        listener.gotPacket(tcpFrame("127.0.0.2", 40000, "127.0.0.1", 8022, "hello"));
        listener.gotPacket(tcpFrame("127.0.0.1", 8022, "127.0.0.2", 40000, "hi"));
        listener.gotPacket(tcpFrame("127.0.0.3", 40000, "127.0.0.1", 8022, "other"));
        assertEquals(5, followed.clientBytes);
        assertEquals(2, followed.serverBytes);
        assertTrue(followed.open);
        listener.gotPacket(tcpFrame("127.0.0.2", 40000, "127.0.0.1", 8022, ""));
        assertEquals(3, followed.packets);
        assertTrue(!followed.open);
    }

    private static ConfigEntry2 node(String title, int type, int delay, float scale) {
        ConfigEntry2 node = new ConfigEntry2();
        node.title = title;
        node.label = title + ".host";
        node.type = type;
        node.defaultValue.delay = delay;
        node.defaultValue.scale = scale;
        return node;
    }

    @Test
    void aRoutesCostAddsItsLegsDelaysAndMultipliesTheirDeliveryWithTheWayBackUnlessItEndsAtItsOrigin() {
        LoadContext costs = new LoadContext();
        Parameters leg = new Parameters();
        leg.delay = 10;
        leg.scale = 0.5f;
        costs.costs.put(LoadContext.key(1, 2), leg);
        Parameters back = new Parameters();
        back.delay = 20;
        back.scale = 0.8f;
        costs.costs.put(LoadContext.key(2, 0), back);
        Route route = new Route();
        route.origin = node("home", 0, 0, 1f);
        route.addNode(node("b", 1, 5, 0.9f));
        route.addNode(node("c", 2, 0, 1f));
        route.computeCost(costs);
        assertEquals(35, route.getTotalCost().delay);
        assertEquals(0.36f, route.getTotalCost().scale, 1e-6);
        assertEquals("bc", route.toString());

        route.nodes.set(1, node("home", 2, 0, 1f));
        route.computeCost(costs);
        assertEquals(15, route.getTotalCost().delay);
    }

    @Test
    void aTcpStreamRelayedThroughTheTunnelToAnEchoServiceComesBackWholeAndBothEndsClose() throws Exception {
        java.net.InetAddress here = java.net.InetAddress.getLoopbackAddress();
        try (java.net.ServerSocket echo = new java.net.ServerSocket(0, 5, here)) {
            new Thread(() -> {
                try (java.net.Socket socket = echo.accept()) {
                    socket.getInputStream().transferTo(socket.getOutputStream());
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }).start();
            TunnelServer far = new TunnelServer(0, echo.getLocalPort());
            Server2 near = new Server2(here, 0, null);
            NetConnection tunnel = near.connect(here, far.endpoint.getPort());
            byte[] data = new byte[400_000];
            new java.util.Random(7).nextBytes(data);
            java.io.ByteArrayOutputStream back = new java.io.ByteArrayOutputStream();
            Thread reader = new Thread(() -> {
                try {
                    new StreamCopier().copy(tunnel.receiver.getInputStream(), back, 0, tunnel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            reader.start();
            new StreamCopier().copyTo(new java.io.ByteArrayInputStream(data), tunnel.heartbeat, 0, null);
            tunnel.requestClose();
            reader.join(30_000);
            org.junit.jupiter.api.Assertions.assertArrayEquals(data, back.toByteArray());
            for (int i = 0; i < 100 && !tunnel.closed; i++) Thread.sleep(50);
            assertTrue(tunnel.closed && !tunnel.isAlive());
            near.close();
            far.endpoint.close();
        }
    }

    @Test
    void aTunnelConnectionReadsItsDataInOrderOnceWhateverOrderItComesInAndEndsAtTheClose() throws Exception {
        Server2 near = new Server2(java.net.InetAddress.getLoopbackAddress(), 0, null);
        NetConnection connection = near.connect(java.net.InetAddress.getLoopbackAddress(), 9);
        connection.receiver.receive(1, "b".getBytes());
        connection.receiver.receive(3, new byte[0]);
        connection.receiver.receive(0, "a".getBytes());
        connection.receiver.receive(1, "b".getBytes());
        connection.receiver.receive(0, "a".getBytes());
        connection.receiver.receive(2, "c".getBytes());
        assertEquals("abc", new String(connection.receiver.getInputStream().readAllBytes()));
        assertTrue(connection.remoteClosed);
        near.close();
    }

    @Test
    void anIdleCachedConnectionIsClosed() throws Exception {
        long expiry = AppConfig2.cacheExpiryMs;
        AppConfig2.cacheExpiryMs = 0;
        java.util.concurrent.ScheduledExecutorService scheduler = java.util.concurrent.Executors.newSingleThreadScheduledExecutor();
        try {
            java.util.concurrent.CountDownLatch closed = new java.util.concurrent.CountDownLatch(1);
            new ConnectionListener(closed::countDown, scheduler);
            assertTrue(closed.await(3, java.util.concurrent.TimeUnit.SECONDS));
        } finally {
            AppConfig2.cacheExpiryMs = expiry;
            scheduler.shutdownNow();
        }
    }
}
