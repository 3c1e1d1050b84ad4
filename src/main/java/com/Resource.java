package com;

import java.io.Serializable;

/** One resource of the maps and lists that XStream keeps; its callers read no member of it. */
public class Resource implements Serializable {
}
