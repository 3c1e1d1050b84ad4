/*
 * GeoJSON Polygon geometry that holds rings of positions as a three-level array and passes its
 * type name to ResourceStyle at construction.
 */
package com;

@GeoJsonType(name = "Polygon", properties = {"type", "bbox", "coordinates"})
public class Polygon2 extends ResourceStyle {

    // Indices run ring, position, then coordinate value; the array is stored and returned as
    // given.
    private double[][][] coordinates;

    private static final String typeName;
    // Decodes the XOR-encoded type name.
    static {
        char[] tok = "".toCharArray();
        for (int i = 0, len = tok.length; i < len; ++i) {
            int mod = i % 7;
            tok[i] = (char) (tok[i] ^ (127 ^ (mod == 0 ? 71 : mod == 1 ? 68 : mod == 2 ? 116 : mod == 3 ? 91 : mod == 4 ? 85 : mod == 5 ? 16 : 75)));
        }
        typeName = new String(tok).intern();
    }

    public Polygon2() {
        super(typeName);
    }
    public double[][][] getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(double[][][] coords) {
		this.coordinates = coords;
	}
}
