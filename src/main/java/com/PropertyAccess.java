package com;

import java.util.ArrayList;
import java.util.List;

/** A step of a JSON path to a named property: of the current value, or, deep, of every value under it. */
class PropertyAccess implements NodeHandler {
    private final String name;
    private final long hash;
    private final boolean deep;

    PropertyAccess(String name, boolean deep) {
        this.name = name;
        this.hash = JsonUtils.hash64(name);
        this.deep = deep;
    }

    @Override
    public Object apply(Comparison path, Object root, Object value) {
        if (!deep) {
            return path.getPropertyValue(value, name, hash);
        }
        List<Object> found = new ArrayList<>();
        path.collectNamed(value, name, found);
        return found;
    }

    @Override
    public void handle(Comparison path, DeserializerContext parser, ChainLink link) {
        link.value = apply(path, null, parser.parse());
    }
}
