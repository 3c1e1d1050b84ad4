/*
 * Empty subclass; the static array it reaches is ValueHolder's, shared with every other subclass.
 */
package unnamed;

public class ValueHolderDefault extends ValueHolder {
}
