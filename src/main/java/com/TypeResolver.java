package com;

import java.lang.reflect.Type;

public interface TypeResolver extends Callback3 {
	Type resolveType(Object container, String member);
}
