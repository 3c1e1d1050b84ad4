/*
 * Adds nothing; getValues and setValues reach ValueHolder's single shared static array.
 */
package unnamed;

public class ValueHolderAlt extends ValueHolder {
}
