package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The shared helpers' jobs: maps, buffers, timers, URLs, system queries, reflection, ciphers, tasks and pairs. */
class UtilTest {

    @Test
    void biMapFindsKeysByValueAndItsViewsAreReadOnly() {
        BiMap<String, Integer> map = new BiMap<>();
        map.put("a", 1);
        map.put("b", 2);
        assertEquals("b", map.getByValue(2));
        assertEquals("a", map.removeByValue(1));
        assertFalse(map.containsKey("a"));
        assertThrows(UnsupportedOperationException.class, () -> map.forwardView().put("c", 3));
    }

    @Test
    void identityMapTellsEqualKeysApartAndItsViewsFollowIt() {
        IdentityMap<String, Integer> map = new IdentityMap<>();
        String one = new String("k");
        String two = new String("k");
        map.put(one, 1);
        map.put(two, 2);
        assertEquals(2, map.keySet().size());
        assertTrue(map.values().contains(2));
        Iterator<String> keys = map.keySet().iterator();
        keys.next();
        keys.remove();
        assertEquals(1, map.size());
        assertTrue(map.keySet().remove(map.keySet().iterator().next()));
        assertTrue(map.isEmpty());
    }

    @Test
    void softValueMapKeepsLiveValues() {
        SoftValueMap<String, String> map = new SoftValueMap<>();
        String value = "v";
        assertNull(map.put("k", value));
        assertEquals("v", map.put("k", "w"));
        map.put("j", "x");
        assertEquals(2, map.entrySet().size());
        Map.Entry<String, String> entry = map.entrySet().iterator().next();
        entry.setValue("z");
        assertEquals("z", map.get(entry.getKey()));
        assertEquals("z", map.remove(entry.getKey()));
        assertEquals(1, map.size());
    }

    @Test
    @SuppressWarnings("unchecked")
    void softValueMapKeepsANewValueWhenTheOneItReplacedIsCollected() throws Exception {
        SoftValueMap<String, String> map = new SoftValueMap<>();
        Field field = SoftValueMap.class.getDeclaredField("valueRefs");
        field.setAccessible(true);
        Map<String, SoftReference<String>> refs = (Map<String, SoftReference<String>>) field.get(map);
        map.put("k", "v");
        SoftReference<String> old = refs.get("k");
        map.put("k", "w");
        old.enqueue();
        assertEquals("w", map.get("k"));
        old = refs.get("k");
        map.remove("k");
        map.put("k", "x");
        old.enqueue();
        assertEquals("x", map.get("k"));
        old = refs.get("k");
        map.entrySet().iterator().next().setValue("y");
        old.enqueue();
        assertEquals("y", map.get("k"));
    }

    @Test
    void mapUtilsRemovesByValueAndMergesInOrder() {
        Map<String, Integer> map = MapUtils.hashMapOf("a", 1, "b", 2, "c", 1);
        MapUtils.removeByValue(map, 1);
        assertEquals(Map.of("b", 2), map);
        assertEquals(Map.of("b", 3, "d", 4), MapUtils.mergeMaps(map, Map.of("b", 3, "d", 4)));
    }

    @Test
    void collectionUtilsTellsListsWithDifferentElementsApart() {
        assertTrue(CollectionUtils.sameElements(List.of("a", "b"), List.of("b", "a")));
        assertFalse(CollectionUtils.sameElements(List.of("a", "a"), List.of("a", "b")));
    }

    @Test
    void threadDecoderReplacesMalformedBytes() throws Exception {
        String text = ThreadLocalBuffers.getDecoder().decode(ByteBuffer.wrap(new byte[] {'a', (byte) 0xC3, (byte) 0xA9, (byte) 0xFF})).toString();
        assertEquals("a\u00e9\ufffd", text);
        assertTrue(ThreadLocalBuffers.getCharBuffer(64).length >= 64);
    }

    @Test
    void delayedTaskRunsOnceAfterABurstOfRequests() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        AtomicLong ranAt = new AtomicLong();
        AnimationOwner owner = new AnimationOwner(100, TimeUnit.MILLISECONDS, () -> {
            ranAt.set(System.nanoTime());
            runs.incrementAndGet();
        });
        // the scheduler's thread is held through the burst, so a late request cannot let an earlier one run
        CountDownLatch burst = new CountDownLatch(1);
        AnimationOwner.scheduler().execute(() -> {
            try {
                burst.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        long lastRequest = 0;
        for (int i = 0; i < 5; i++) {
            lastRequest = System.nanoTime();
            owner.request();
            Thread.sleep(20);
        }
        burst.countDown();
        for (int i = 0; i < 1000 && runs.get() == 0; i++) {
            Thread.sleep(10);
        }
        // the earlier requests, all due before the last, have run by now and found themselves cancelled
        AnimationOwner.scheduler().submit(() -> { }).get(10, TimeUnit.SECONDS);
        assertEquals(1, runs.get());
        // not before the delay had passed since the last request
        assertTrue(ranAt.get() - lastRequest >= TimeUnit.MILLISECONDS.toNanos(100));
    }

    @Test
    void actionSourceTellsEveryListenerOnTheEventThread() throws Exception {
        ActionEventSource source = new ActionEventSource();
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        source.addActionListener(e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
        source.addActionListener(e -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
        source.fireActionPerformed(new ActionEvent(this, 0, ""));
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(List.of(true, true), onEventThread);
    }

    @Test
    void stopWatchMeasuresSinceItsLastMark() throws Exception {
        StopWatch.resetMillis();
        Thread.sleep(30);
        assertTrue(StopWatch.elapsedMillis() >= 30);
        // the next reading counts from that reading's mark, which is 30 ms or more after the start
        long mark = StopWatch.getLastMillis();
        assertTrue(mark - StopWatch.getStartMillis() >= 30);
        long elapsed = StopWatch.elapsedMillis();
        assertEquals(StopWatch.getLastMillis() - mark, elapsed);
        assertTrue(StopWatch.isSameDay(StopWatch.currentDate(), StopWatch.startOfDay(StopWatch.currentDate())));
    }

    @Test
    void urlsAreNormalizedAndMadeAscii() {
        assertEquals("http://host/c", UrlUtil.normalizeUrl("http://host/a/../c"));
        assertEquals("http://host/%C3%A9t%C3%A9", UrlUtil.toAsciiUrl("http://host/\u00e9t\u00e9"));
        assertEquals("http://user@host:8080/%C3%A9t%C3%A9?q=1#top", UrlUtil.toAsciiUrl("http://user@host:8080/\u00e9t\u00e9?q=1#top"));
    }

    @Test
    void clipboardKeepsTheCopiedText() {
        SystemUtils.copyToClipboard("copied");
        assertEquals("copied", SystemUtils.getClipboardText());
    }

    static class Base {
        private int count;

        private int twice(Integer value) {
            return 2 * value;
        }
    }

    static class Item extends Base {
        final String name;

        Item(String name, int count) {
            this.name = name;
        }
    }

    @Test
    void reflectionMakesObjectsByTheirArgumentsAndReachesInheritedPrivateMembers() throws Exception {
        Item item = ReflectionUtil.newInstance(Item.class, "a", 3);
        assertEquals("a", item.name);
        ReflectionUtil.setField(item, "count", 5);
        assertEquals(5, (int) ReflectionUtil.getField(item, "count"));
        assertEquals(10, (int) ReflectionUtil.invoke2(item, "twice", 5));
        assertThrows(NoSuchMethodException.class, () -> ReflectionUtil.newInstance(Item.class, 1.5));
    }

    @Test
    void xorCipherComesBackWithTheSameKey() {
        String hidden = StringCipher.xor("secret", "k3y");
        assertFalse("secret".equals(hidden));
        assertEquals("secret", StringCipher.xor(hidden, "k3y"));
        assertNull(StringCipher.xor(null, "k3y"));
    }

    @Test
    void builtTaskRunsItsRunnableAndKeepsItsContextAndCallback() {
        AtomicInteger runs = new AtomicInteger();
        ItemLocator context = event -> List.of();
        Callback2 callback = () -> { };
        TaskWrapper task = new TaskBuilder().withTask(runs::incrementAndGet).withCallback(context).withHandler(callback).build();
        task.execute();
        assertEquals(1, runs.get());
        assertTrue(AnnotatedTask.contextOf(task) == context && AnnotatedTask.callbackOf(task) == callback);
        assertNull(AnnotatedTask.contextOf(new TaskWrapper(runs::incrementAndGet)));
    }

    @Test
    void pairsAreEqualByBothValuesAndTheirGettersTakeNull() {
        assertEquals(Pair2.of("a", null), Pair2.of("a", null));
        assertEquals(Pair2.of("a", 1).hashCode(), Pair2.of("a", 1).hashCode());
        assertFalse(Pair2.of("a", 1).equals(Pair2.of("a", 2)));
        assertNull(Pair2.firstOf(null));
        assertEquals(1, (int) Pair2.secondOf(Pair2.of("a", 1)));
    }

    @Test
    void aLineServerHandsEachLineOfEachConnectionToItsListener() throws Exception {
        java.util.concurrent.BlockingQueue<String> lines = new java.util.concurrent.LinkedBlockingQueue<>();
        try (LibraryFolder2 server = new LibraryFolder2(0, lines::add);
                java.net.Socket client = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), server.getPort())) {
            client.getOutputStream().write("one\ntwo\n".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            client.getOutputStream().flush();
            assertEquals("one", lines.poll(5, java.util.concurrent.TimeUnit.SECONDS));
            assertEquals("two", lines.poll(5, java.util.concurrent.TimeUnit.SECONDS));
        }
    }
}
