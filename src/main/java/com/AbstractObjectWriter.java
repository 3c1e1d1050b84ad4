package com;

/**
 * Base for writers that emit an object's fields through the current {@link JsonWriter}.
 * <p>
 * Subclasses implement {@link #writeContent(Object)} and call {@link #writeField(String, Object)}
 * for each field. The context and the pending separator are kept per thread, so a nested write
 * restores the outer context when it is done.
 * </p>
 */
public abstract class AbstractObjectWriter implements Converter2 {
  private final static Character COMMA = ',';
  private final static ThreadLocal<JsonWriter> currentWriter = new ThreadLocal<>();
  private final static ThreadLocal<Character> pendingSeparator = new ThreadLocal<>();

  public abstract void writeContent(Object obj);

  /**
   * Writes the content of an object into the given context.
   * @param writer context that receives the fields
   * @param obj the object to write
   * @param separator separator to put before the first field
   * @return the separator to use next
   */
  final char writeValue(JsonWriter writer, Object obj, char separator) {
    JsonWriter parent = currentWriter.get();
    Character parentSeparator = pendingSeparator.get();
    currentWriter.set(writer);
    pendingSeparator.set(separator);
    writeContent(obj);
    currentWriter.set(parent);
    separator = pendingSeparator.get().charValue();
    pendingSeparator.set(parentSeparator);
    return separator;
  }

  /** Adds a field to the current context; a value not yet in its history is removed from it again. */
  protected final void writeField(String fieldName, Object fieldValue) {
    JsonWriter currentSC = currentWriter.get();
    char separator = pendingSeparator.get().charValue();
    boolean inHistory = currentSC.history.containsKey(fieldValue);
        
    currentSC.appendField(separator, fieldName, fieldValue);

    if (!inHistory)
      currentSC.history.remove(fieldValue);

    if (separator != ',')
      pendingSeparator.set(COMMA);
  }
}
