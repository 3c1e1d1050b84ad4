/*
 * Holds a mutable name and maximum width tied to one socket connection; the width starts at 80
 * until setMaxWidth changes it.
 */
package unnamed;

class ConfigEntry4 {
    String name;

    int maxWidth;

    final SocketConnection owner;

    ConfigEntry4(SocketConnection object) {
        this.owner = object;
        this.maxWidth = 80;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String xlabel) {
        this.name = xlabel;
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    public void setMaxWidth(int xmax) {
        this.maxWidth = xmax;
    }
}
