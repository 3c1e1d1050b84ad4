/*
 * GeoJSON MultiPolygon geometry that holds its coordinates as polygons of rings of positions and
 * passes its type name to ResourceStyle at construction.
 */
package com;

@GeoJsonType(name = "MultiPolygon", properties = {"type", "bbox", "coordinates"})
public class MultiPolygon extends ResourceStyle {

    // Indices run polygon, ring, position, then coordinate value; the array is stored and returned
    // as given.
    private double[][][][] coordinates;

    private static final String typeName;
    // Decodes the XOR-encoded type name.
    static {
        char[] tok = "".toCharArray();
        for (int i = 0, len = tok.length; i < len; ++i) {
            int mod = i % 7;
            tok[i] = (char) (tok[i] ^ (48 ^ (mod == 0 ? 26 : mod == 1 ? 38 : mod == 2 ? 122 : mod == 3 ? 24 : mod == 4 ? 25 : mod == 5 ? 94 : 36)));
        }
        typeName = new String(tok).intern();
    }

    public MultiPolygon() {
        super(typeName);
    }
    public double[][][][] getCoordinates() {
		return coordinates;
	}

	public void setCoordinates(double[][][][] coords) {
		this.coordinates = coords;
	}
}
