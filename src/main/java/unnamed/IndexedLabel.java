/*
 * Mutable holder that pairs a label string with an integer index; the two public static codes are
 * not read by these methods.
 */
package unnamed;

public class IndexedLabel
{
  String label;
  public static int CODE_FIRST = 1000;
  public static int CODE_SECOND = 1001;
  int index;

  public String getLabel()
  {
    return this.label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public int getIndex() {
    return this.index;
  }

  public void setIndex(int index) {
    this.index = index;
  }
}
