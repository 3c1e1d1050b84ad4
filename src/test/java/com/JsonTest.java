package com;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;

import com.google.common.collect.ArrayListMultimap;

import org.junit.jupiter.api.Test;

/** Java objects to JSON text and back, through the JSON entry, its writer, reader and codecs. */
class JsonTest {

    enum Size { SMALL, LARGE }

    public static class Item {
        public String name;
        public Item child;
    }

    public static class Bean {
        public int count;
        public Long total;
        public double ratio;
        public float share;
        public char letter = 'a';
        public short small;
        public Size size;
        public Date when;
        public int[] numbers;
        public String[] words;
        public List<Long> longs;
        public Map<String, Integer> counts;
        public Item item;
        public Optional<String> note = Optional.empty();
        public OptionalInt level = OptionalInt.empty();
        public AtomicInteger hits;
        public AtomicLongArray slots;
        private String hidden = "secret";

        @JsonAccess(serialize = false)
        public String getHidden() {
            return hidden;
        }
    }

    @Test
    void beanWithEveryKindOfValueComesBackTheSame() {
        Bean bean = new Bean();
        bean.count = 3;
        bean.total = 40L;
        bean.ratio = 0.25;
        bean.share = 1.5f;
        bean.small = 7;
        bean.size = Size.LARGE;
        bean.when = new Date(86_400_000L);
        bean.numbers = new int[] {1, 2};
        bean.words = new String[] {"x", "y\"z"};
        bean.longs = List.of(5L, 6L);
        bean.counts = Map.of("k", 9);
        bean.item = new Item();
        bean.item.name = "inner";
        bean.note = Optional.of("n");
        bean.level = OptionalInt.of(4);
        bean.hits = new AtomicInteger(11);
        bean.slots = new AtomicLongArray(new long[] {8, 9});

        String json = JsonParser.toJson(bean);
        assertTrue(json.startsWith("{\"count\":3,\"counts\":{\"k\":9},\"hits\":11,\"item\":{\"name\":\"inner\"},"), json);
        assertFalse(json.contains("secret"), json);

        Bean back = JsonParser.parse(json, Bean.class);
        assertEquals(json, JsonParser.toJson(back));
        assertEquals(40L, back.total);
        assertEquals(Size.LARGE, back.size);
        assertEquals(bean.when, back.when);
        assertArrayEquals(new String[] {"x", "y\"z"}, back.words);
        assertEquals(Long.class, back.longs.get(0).getClass());
        assertEquals(Optional.of("n"), back.note);
        assertEquals(9, back.slots.get(1));
    }

    @Test
    void aByteBufferIsWrittenWithItsOwnBytesWhereverTheyAreKept() {
        java.nio.ByteBuffer plain = java.nio.ByteBuffer.wrap(new byte[] {1, 2, 3, 4});
        plain.position(1);
        String json = JsonParser.toJson(plain);
        assertEquals("{\"\":\"AQIDBA==\",\"\":4,\"\":1}", json);
        java.nio.ByteBuffer slice = java.nio.ByteBuffer.wrap(new byte[] {9, 9, 1, 2, 3, 4}).position(2).slice().position(1);
        assertEquals(json, JsonParser.toJson(slice));
        assertEquals(json, JsonParser.toJson(plain.asReadOnlyBuffer()));
        java.nio.ByteBuffer direct = java.nio.ByteBuffer.allocateDirect(4).put(new byte[] {1, 2, 3, 4}).position(1);
        assertEquals(json, JsonParser.toJson(direct));
    }

    @Test
    void untypedTextBecomesJsonObjectsArraysAndNumbers() {
        JsonObject object = JsonObject.parse("{\"a\":[1,2.5,\"s\",null,true],\"b\":{\"c\":12345678901},\"d\":\"\\u0041\\n\"}");
        JsonArray array = object.getArray("a");
        assertEquals(1, array.getInt(0));
        assertEquals(new BigDecimal("2.5"), array.get(1));
        assertEquals(Boolean.TRUE, array.get(4));
        assertEquals(12345678901L, object.getObject("b").getLong("c"));
        assertEquals("A\n", object.getString("d"));
        assertThrows(TableException.class, () -> JsonParser.parse("{\"a\":1"));
        assertThrows(TableException.class, () -> JsonParser.parse("[1] 2"));
        assertThrows(TableException.class, () -> JsonParser.parse("{a:1}"));
    }

    @Test
    void sqlDatesAtAndBeforeTheEpochAreConverted() {
        assertEquals(new java.sql.Date(0), new DateConverter2().apply("0"));
        assertEquals(new java.sql.Date(-86_400_000L), new DateConverter2().apply(-86_400_000L));
        assertThrows(TableException.class, () -> new DateConverter2().apply(Boolean.TRUE));
    }

    @Test
    void anObjectMetAgainIsWrittenAsAReference() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("self", map);
        assertEquals("{\"self\":{\"$ref\":\"@\"}}", JsonParser.toJson(map));
        Item shared = new Item();
        shared.name = "s";
        List<Item> list = new ArrayList<>(List.of(shared, shared));
        assertEquals("[{\"name\":\"s\"},{\"$ref\":\"$[0]\"}]", JsonParser.toJson(list));
        assertEquals("[{\"name\":\"s\"},{\"name\":\"s\"}]", JsonParser.toJson(list, SerializerFeature.DisableCircularReferenceDetect));
    }

    @Test
    void filtersDropRenameAndChangeProperties() {
        Item root = new Item();
        root.name = "root";
        root.child = new Item();
        root.child.name = "leaf";

        JsonWriter writer = new JsonWriter();
        writer.addFilter((PropertyCheck) (object, name, value) -> !"leaf".equals(value));
        writer.addFilter((ValueResolver2) (object, name, value) -> value instanceof String ? ((String) value).toUpperCase() : value);
        writer.writeValue(root);
        assertEquals("{\"child\":{},\"name\":\"ROOT\"}", writer.toString());

        NameMatchFilter depth = new NameMatchFilter();
        depth.setDepth(1);
        writer = new JsonWriter();
        writer.addFilter(depth);
        writer.writeValue(root);
        assertEquals("{\"child\":{},\"name\":\"root\"}", writer.toString());

        ServiceRegistry registry = new ServiceRegistry();
        registry.register(Item.class, (TextFormatter) (object, name, value) -> name.toUpperCase());
        writer = new JsonWriter(new JsonWriter2(), registry);
        writer.writeValue(root);
        assertEquals("{\"CHILD\":{\"NAME\":\"leaf\"},\"NAME\":\"root\"}", writer.toString());

        writer = new JsonWriter();
        writer.addFilter(new AbstractObjectWriter() {
            @Override
            public void writeContent(Object obj) {
                if (obj == root) {
                    writeField("a", 1);
                    writeField("empty", new Item());
                    writeField("b", 2);
                }
            }
        });
        writer.writeValue(root);
        assertTrue(writer.toString().startsWith("{\"a\":1,\"empty\":{},\"b\":2,"), writer.toString());
    }

    @Test
    void geoJsonShapesAndMultimapsComeBack() {
        Point2 point = new Point2();
        point.setCoordinates(new double[] {1.5, -2});
        Point2 pointBack = JsonParser.parse(JsonParser.toJson(point), Point2.class);
        assertArrayEquals(new double[] {1.5, -2}, pointBack.getCoordinates());

        MultiPolygon shape = new MultiPolygon();
        shape.setCoordinates(new double[][][][] {{{{0, 0}, {1, 0}, {1, 1}, {0, 0}}}});
        String json = JsonParser.toJson(shape);
        assertTrue(json.contains("\"coordinates\":[[[[0.0,0.0],[1.0,0.0],[1.0,1.0],[0.0,0.0]]]]"), json);
        MultiPolygon shapeBack = JsonParser.parse(json, MultiPolygon.class);
        assertEquals(1.0, shapeBack.getCoordinates()[0][0][2][1]);

        ArrayListMultimap<String, Integer> multimap = ArrayListMultimap.create();
        multimap.putAll("a", List.of(1, 2));
        String text = JsonParser.toJson(multimap);
        assertEquals("{\"a\":[1,2]}", text);
        assertEquals(multimap, JsonParser.parse(text, ArrayListMultimap.class));
    }

    @Test
    void validatorTellsWellFormedTextFromBroken() {
        assertTrue(CharSource.from("{\"a\":[1,-2.5e3,{\"b\":null}],\"c\":\"\\\"\"}").validate());
        assertEquals(CharSource.Type.Array, CharSource.from(" [true, false] ").getType());
        assertFalse(CharSource.from("{\"a\":}").validate());
        assertFalse(CharSource.from("[1,]").validate());
        assertFalse(CharSource.from("1 2").validate());
    }

    @Test
    void policyLoadsOnlyAllowedClasses() {
        Policy policy = new Policy();
        assertSame(String.class, policy.verifyType("java.lang.String", null));
        assertThrows(TableException.class, () -> policy.verifyType("java.util.Locale", null));
        policy.addAccept("java.util.");
        assertSame(java.util.Locale.class, policy.verifyType("java.util.Locale", null));
        policy.addDeny("java.util.Loc");
        assertThrows(TableException.class, () -> policy.checkType("java.util.Locale", null, Filter.SupportAutoType.mask));
        assertSame(Item.class, policy.checkType(Item.class.getName(), null, Filter.SupportAutoType.mask));
    }

    @Test
    void pathsSelectPropertiesItemsSlicesAndFilteredItems() {
        Object root = JsonParser.parse("{\"store\":{\"book\":[{\"title\":\"A\",\"price\":8},"
                + "{\"title\":\"B\",\"price\":12.5},{\"title\":\"C\",\"price\":20}],\"bike\":{\"price\":19}}}");
        assertEquals("A", Comparison.eval(root, "$.store.book[0].title"));
        assertEquals(List.of("A", "B", "C"), Comparison.eval(root, "$.store.book[*].title"));
        assertEquals("C", Comparison.eval(root, "$.store.book[-1].title"));
        assertEquals(List.of("A", "B"), Comparison.eval(root, "$.store.book[0:2].title"));
        assertEquals(null, Comparison.eval(root, "$.store.book[3:1]"));
        assertEquals(List.of("A", "B", "C"), Comparison.eval(root, "$.store.book[-5:].title"));
        assertEquals(null, Comparison.eval(JsonParser.parse("[1]"), "$[::-1]"));
        assertEquals(List.of("A", "C"), Comparison.eval(root, "$.store.book[0,2].title"));
        ChainLink link = new ChainLink(null, true);
        new IndexedListMapper(new int[] {2, 0}).handle(null, new DeserializerContext("[10,11,12,13]"), link);
        assertEquals(List.of(10, 12), link.value);
        assertEquals(List.of("B", "C"), Comparison.eval(root, "$.store.book[?(@.price > 10)].title"));
        assertEquals(List.of("A", "C"), Comparison.eval(root, "$.store.book[?(@.price < 10 || @.title == 'C')].title"));
        assertEquals(4, ((List<?>) Comparison.eval(root, "$..price")).size());
        assertEquals(3, Comparison.eval(root, "$.store.book.size()"));
        assertEquals(8, Comparison.eval(root, "$..price.min()"));
        assertEquals(20, Comparison.eval(root, "$..price.max()"));
        assertThrows(TableException.class, () -> new Comparison("$.store.book[x]"));

        Comparison path = new Comparison("$.store.book[1]");
        assertTrue(path.remove(root));
        assertEquals(List.of("A", "C"), Comparison.eval(root, "$.store.book[*].title"));
    }

    @Test
    void accessorNamesEncodeAPropertyNameThatStartsWithADigit() {
        SymbolTable table = new SymbolTable("p", Policy.instance, new BeanInfoHolder(Bean.class, null, new TypeCache[0]), 0);
        assertTrue(table.isJavaIdentifier("count1"));
        assertFalse(table.isJavaIdentifier("1count"));
        assertTrue(table.getSetterName(new TypeCache("1count")).endsWith(JsonUtils.encode("1count")));
    }

    @Test
    void codeWriterWritesShortFormsConstantsAndPatchedJumps() {
        ClassWriter classWriter = new ClassWriter();
        assertEquals(classWriter.newUtf8("name"), classWriter.newUtf8("name"));
        int before = classWriter.getPoolSize();
        classWriter.newConstItem(5L);
        assertEquals(before + 2, classWriter.getPoolSize());

        CodeWriter code = new CodeWriter(classWriter, 1, "m", "(I)J", null, null);
        code.visitVarInsn(21, 1);
        JumpPatcher end = new JumpPatcher();
        code.visitJumpInsn(167, end);
        code.visitInsn(0);
        code.visitLabel(end);
        code.visitLdcInsn(5L);
        code.visitInsn(173);
        code.visitMaxs(2, 2);
        OperandStack out = new OperandStack();
        code.putMethod(out);
        byte[] bytes = java.util.Arrays.copyOfRange(out.data, 22, out.length - 4);
        int constant = classWriter.newConstItem(5L).slot;
        assertArrayEquals(new byte[] {27, (byte) 167, 0, 4, 0, 20, 0, (byte) constant, (byte) 173}, bytes);
        assertEquals(4 << 2 | 2, JavaType.getArgumentSize("([I[[JLjava/lang/String;)D"));
        assertEquals("J", JavaType.LONG_TYPE.getDescriptor());
        assertEquals("Ljava/lang/String;", JavaType.fromDescriptor("Ljava/lang/String;").getDescriptor());
        assertEquals("[[I", JavaType.fromDescriptor("[[I").getDescriptor());
    }
}
