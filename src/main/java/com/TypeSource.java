package com;

import java.lang.reflect.Type;
import java.util.Set;

public interface TypeSource extends ObjectSerializer {
	
	Set<Type> getTypes();
}
