package com;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A JSON path, such as {@code $.store.book[0].title}, compiled into steps and evaluated on Java
 * values: maps, lists, arrays and beans. Its steps: {@code .name} and {@code ['a','b']}
 * properties, {@code ..name} at any depth, {@code *} and {@code ..*} wildcards, {@code [n]} and
 * {@code [n,m]} indexes, {@code [a:b:c]} slices (end excluded, negatives from the end),
 * {@code [?(@.p > 1 && @.q == 'x')]} filters, and the functions {@code size()}, {@code length()},
 * {@code min()}, {@code max()}, {@code type()} and {@code keySet()}.
 */
public class Comparison {
    private final String path;
    private final List<NodeHandler> steps = new ArrayList<>();
    private int pos;

    public Comparison(String path) {
        this.path = path;
        compile();
    }

    /** The value at the path in the root; a list of values where the path branches. */
    public static Object eval(Object root, String path) {
        return new Comparison(path).eval(root);
    }

    public Object eval(Object root) {
        Object current = root;
        for (NodeHandler step : steps) {
            current = step.apply(this, root, current);
        }
        return current;
    }

    /** Sets the value at the path; the path must end in a property or an index. */
    public boolean set(Object root, Object value) {
        NodeHandler last = steps.get(steps.size() - 1);
        Object parent = root;
        for (NodeHandler step : steps.subList(0, steps.size() - 1)) {
            parent = step.apply(this, root, parent);
        }
        if (last instanceof FieldIndexer) {
            return ((FieldIndexer) last).testAt(this, parent, value);
        }
        if (parent instanceof Map && last instanceof PropertyAccess) {
            @SuppressWarnings("unchecked")
            Map<Object, Object> map = (Map<Object, Object>) parent;
            map.put(path.substring(path.lastIndexOf('.') + 1), value);
            return true;
        }
        return false;
    }

    /** Removes what the path selects: an indexed item, or the items that a filter matches. */
    public boolean remove(Object root) {
        NodeHandler last = steps.get(steps.size() - 1);
        Object parent = root;
        for (NodeHandler step : steps.subList(0, steps.size() - 1)) {
            parent = step.apply(this, root, parent);
        }
        if (last instanceof FieldIndexer) {
            return ((FieldIndexer) last).testIndex(this, parent);
        } else if (last instanceof ListFilter) {
            return ((ListFilter) last).removeMatching(this, root, parent);
        }
        return false;
    }

    @Override
    public String toString() {
        return path;
    }

    // ---- compiling

    private char ch() {
        return pos < path.length() ? path.charAt(pos) : 0;
    }

    private void compile() {
        if (ch() == '$') {
            pos++;
        }
        while (pos < path.length()) {
            char c = ch();
            if (c == '.') {
                pos++;
                boolean deep = ch() == '.';
                if (deep) {
                    pos++;
                }
                if (ch() == '*') {
                    pos++;
                    steps.add(deep ? CollectionCodec.LIST : CollectionCodec.DEFAULT);
                } else if (deep && ch() == '[') {
                    steps.add(CollectionCodec.LIST);
                } else {
                    String name = readName();
                    if (ch() == '(' && !deep) {
                        steps.add(function(name));
                    } else {
                        steps.add(new PropertyAccess(name, deep));
                    }
                }
            } else if (c == '[') {
                pos++;
                steps.add(bracket());
            } else if (c == ' ') {
                pos++;
            } else {
                steps.add(new PropertyAccess(readName(), false));
            }
        }
    }

    private String readName() {
        int start = pos;
        while (pos < path.length() && ".[( ".indexOf(ch()) < 0) {
            pos++;
        }
        if (pos == start) {
            throw new PathError(path, pos);
        }
        return path.substring(start, pos);
    }

    private NodeHandler function(String name) {
        expect('(');
        expect(')');
        switch (name) {
            case "size":
            case "length":
                return ValueCodec.INSTANCE;
            case "min":
                return MinSelector.INSTANCE;
            case "max":
                return MinimumReducer.INSTANCE;
            case "type":
                return TypeNameResolver.INSTANCE;
            case "keySet":
                return ReadOnlyValue.INSTANCE;
            default:
                throw new PathError(path, pos);
        }
    }

    private void expect(char c) {
        if (ch() != c) {
            throw new PathError(path, pos);
        }
        pos++;
    }

    /** What stands between brackets: a wildcard, names, indexes, a slice or a filter. */
    private NodeHandler bracket() {
        NodeHandler step;
        if (ch() == '*') {
            pos++;
            step = CollectionCodec.DEFAULT;
        } else if (ch() == '?') {
            pos++;
            expect('(');
            step = new ListFilter(predicate());
            skipSpaces();
            expect(')');
        } else if (ch() == '\'' || ch() == '"') {
            List<String> names = new ArrayList<>();
            do {
                skipSpaces();
                names.add(quoted());
                skipSpaces();
            } while (ch() == ',' && pos++ >= 0);
            step = names.size() == 1 ? new PropertyAccess(names.get(0), false) : new ArrayAccessor(names.toArray(new String[0]));
        } else {
            step = indexes();
        }
        skipSpaces();
        expect(']');
        return step;
    }

    private NodeHandler indexes() {
        int end = path.indexOf(']', pos);
        if (end < 0) {
            throw new PathError(path, pos);
        }
        String text = path.substring(pos, end).trim();
        pos = end;
        try {
            if (text.contains(":")) {
                String[] parts = text.split(":", -1);
                int start = parts[0].isBlank() ? 0 : Integer.parseInt(parts[0].trim());
                int stop = parts[1].isBlank() ? -1 : Integer.parseInt(parts[1].trim()) - 1;
                int step = parts.length > 2 && !parts[2].isBlank() ? Integer.parseInt(parts[2].trim()) : 1;
                return new RangeListFunction(start, stop, step);
            }
            if (text.contains(",")) {
                String[] parts = text.split(",");
                int[] indexes = new int[parts.length];
                for (int i = 0; i < parts.length; i++) {
                    indexes[i] = Integer.parseInt(parts[i].trim());
                }
                return new IndexedListMapper(indexes);
            }
            return new FieldIndexer(Integer.parseInt(text));
        } catch (NumberFormatException e) {
            throw new PathError(path, pos);
        }
    }

    private String quoted() {
        char quote = ch();
        int end = path.indexOf(quote, pos + 1);
        if (end < 0) {
            throw new PathError(path, pos);
        }
        String text = path.substring(pos + 1, end);
        pos = end + 1;
        return text;
    }

    private void skipSpaces() {
        while (ch() == ' ') {
            pos++;
        }
    }

    /** Tests joined by && and ||, each on a property of the item: {@code @.name}, or {@code @.name op value}. */
    private TriPredicate predicate() {
        TriPredicate left = test();
        while (true) {
            skipSpaces();
            if (path.startsWith("&&", pos) || path.startsWith("||", pos)) {
                boolean all = ch() == '&';
                pos += 2;
                left = new CompositePredicate(left, test(), all);
            } else {
                return left;
            }
        }
    }

    private TriPredicate test() {
        skipSpaces();
        expect('@');
        expect('.');
        int start = pos;
        while (pos < path.length() && (Character.isJavaIdentifierPart(ch()))) {
            pos++;
        }
        String name = path.substring(start, pos);
        skipSpaces();
        Comparison2 operator = null;
        for (String[] op : new String[][] {{"==", "EQ"}, {"!=", "NE"}, {">=", "GE"}, {"<=", "LE"}, {">", "GT"}, {"<", "LT"}, {"=", "EQ"}}) {
            if (path.startsWith(op[0], pos)) {
                operator = Comparison2.valueOf(op[1]);
                pos += op[0].length();
                break;
            }
        }
        if (operator == null) {
            return new PropertyPredicate(name, null, null);
        }
        skipSpaces();
        return new PropertyPredicate(name, operator, operand());
    }

    private Object operand() {
        if (ch() == '\'' || ch() == '"') {
            return quoted();
        }
        int start = pos;
        while (pos < path.length() && ") &|".indexOf(ch()) < 0) {
            pos++;
        }
        String text = path.substring(start, pos);
        switch (text) {
            case "null":
                return null;
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            default:
                try {
                    return new BigDecimal(text);
                } catch (NumberFormatException e) {
                    throw new PathError(path, start);
                }
        }
    }

    // ---- evaluating

    /** Orders two values: numbers by value, texts as texts, anything else by its text. */
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    /** The size of a collection, map, array or text; the number of a bean's properties; -1 for null. */
    public Integer evaluate(Object value) {
        if (value == null) {
            return -1;
        } else if (value instanceof Collection) {
            return ((Collection<?>) value).size();
        } else if (value instanceof Map) {
            return ((Map<?, ?>) value).size();
        } else if (value.getClass().isArray()) {
            return Array.getLength(value);
        } else if (value instanceof CharSequence) {
            return ((CharSequence) value).length();
        }
        int count = 0;
        for (Object property : values(value)) {
            count += property == null ? 0 : 1;
        }
        return count;
    }

    /** The values directly under a map, a collection, an array or a bean. */
    public Collection<Object> values(Object value) {
        List<Object> result = new ArrayList<>();
        if (value instanceof Map) {
            result.addAll(((Map<?, ?>) value).values());
        } else if (value instanceof Collection) {
            result.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                result.add(Array.get(value, i));
            }
        } else if (value != null && !isScalar(value)) {
            for (String name : resolve(value)) {
                result.add(getPropertyValue(value, name, 0));
            }
        }
        return result;
    }

    /** The names of the properties of a map or a bean. */
    public Set<String> resolve(Object value) {
        Set<String> names = new LinkedHashSet<>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                names.add(String.valueOf(key));
            }
        } else if (value != null && !isScalar(value)) {
            for (Method method : value.getClass().getMethods()) {
                String name = getterName(method);
                if (name != null) {
                    names.add(name);
                }
            }
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    names.add(field.getName());
                }
            }
        }
        return names;
    }

    private static boolean isScalar(Object value) {
        return value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum || value.getClass().getName().startsWith("java.");
    }

    private static String getterName(Method method) {
        String name = method.getName();
        if (Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 0 || method.getDeclaringClass() == Object.class) {
            return null;
        }
        if (name.startsWith("get") && name.length() > 3) {
            return Character.toLowerCase(name.charAt(3)) + name.substring(4);
        } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
            return Character.toLowerCase(name.charAt(2)) + name.substring(3);
        }
        return null;
    }

    /**
     * The named property of a map or a bean; of each item of a collection, gathered in a list
     * (a property that is itself a collection adds all its items).
     */
    public Object getPropertyValue(Object value, String name, long hash) {
        if (value == null) {
            return null;
        } else if (value instanceof Map) {
            return ((Map<?, ?>) value).get(name);
        } else if (value instanceof Collection) {
            List<Object> found = new JsonArray();
            for (Object item : (Collection<?>) value) {
                Object property = getPropertyValue(item, name, hash);
                if (property instanceof Collection) {
                    found.addAll((Collection<?>) property);
                } else if (property != null) {
                    found.add(property);
                }
            }
            return found;
        } else if (isScalar(value)) {
            return null;
        }
        try {
            for (Method method : value.getClass().getMethods()) {
                if (name.equals(getterName(method))) {
                    return method.invoke(value);
                }
            }
            Field field = value.getClass().getField(name);
            return Modifier.isStatic(field.getModifiers()) ? null : field.get(value);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new PathError(path, name, e);
        }
    }

    /** The item at the index of a list, an array or a collection (negatives from the end); null beyond. */
    public Object get(Object value, int index) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            return map.containsKey(index) ? map.get(index) : map.get(String.valueOf(index));
        }
        List<Object> items = value instanceof List ? null : new ArrayList<>(values(value));
        List<?> list = items == null ? (List<?>) value : items;
        int at = index < 0 ? list.size() + index : index;
        return at >= 0 && at < list.size() ? list.get(at) : null;
    }

    /** Every value under the value, at any depth, in the list; strict leaves out maps and collections. */
    public void collect(Object value, List<Object> results) {
        collect(value, results, false);
    }

    public void collectStrict(Object value, List<Object> results) {
        collect(value, results, true);
    }

    private void collect(Object value, List<Object> results, boolean strict) {
        for (Object item : values(value)) {
            boolean container = item instanceof Map || item instanceof Collection || item != null && !isScalar(item);
            if (!strict || !container) {
                results.add(item);
            }
            if (container) {
                collect(item, results, strict);
            }
        }
    }

    /** Every value of the named property at any depth under the value, in the list. */
    void collectNamed(Object value, String name, List<Object> results) {
        if (value instanceof Map && ((Map<?, ?>) value).containsKey(name)
                || !(value instanceof Map) && !(value instanceof Collection) && value != null && !isScalar(value)
                && resolve(value).contains(name)) {
            results.add(getPropertyValue(value, name, 0));
        }
        if (!(value instanceof CharSequence)) {
            for (Object item : values(value)) {
                if (item != null && !isScalar(item)) {
                    collectNamed(item, name, results);
                }
            }
        }
    }

    /** Sets the item at the index of a list or an array (negatives from the end). */
    @SuppressWarnings("unchecked")
    public boolean testAt(Comparison path, Object value, int index, Object item) {
        if (value instanceof List) {
            List<Object> list = (List<Object>) value;
            list.set(index < 0 ? list.size() + index : index, item);
            return true;
        } else if (value != null && value.getClass().isArray()) {
            Array.set(value, index < 0 ? Array.getLength(value) + index : index, item);
            return true;
        }
        return false;
    }

    /** Removes the item at the index of a list (negatives from the end); whether there was one. */
    public boolean testIndex(Comparison path, Object value, int index) {
        if (value instanceof List) {
            List<?> list = (List<?>) value;
            int at = index < 0 ? list.size() + index : index;
            if (at >= 0 && at < list.size()) {
                list.remove(at);
                return true;
            }
        }
        return false;
    }

    /** A path that cannot be compiled or evaluated. */
    static final class PathError extends TableException {
        PathError(String path, int position) {
            super("invalid path " + path + " at " + position);
        }

        PathError(String path, String name, Throwable cause) {
            super("can not read " + name + " for path " + path, cause);
        }
    }
}
