/*
 * Line segment from (x1, y1) to (x2, y2) in integer coordinates, which XStream writes as a Line
 * element with the four coordinates as attributes.
 */
package com;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import java.awt.Point;

@XStreamAlias("Line")
public class Line {
	@SuppressWarnings("unused")@XStreamAsAttribute
	public int x1;

	@SuppressWarnings("unused")@XStreamAsAttribute
	public int y1;

    @SuppressWarnings("unused")@XStreamAsAttribute
    public int x2;

    @SuppressWarnings("unused")@XStreamAsAttribute
    public int y2;

    /**
     * An empty line
     */
    public Line() {
    }

    public Line(int aX1, int aY1, int aX2, int aY2) {
    	x1 = aX1;
		y1 = aY1;
		x2 = aX2;
		y2 = aY2;
	}
    
    public Line(Point start, Point end) {
		x1 = start.x;
		y1 = start.y;
		x2 = end.x;
		y2 = end.y;
    }

	/**
	 * Copy constructor; the source line must be non-null, since its fields are read directly.
	 */
	public Line(Line line) {
		x1 = line.x1;
		y1 = line.y1;
		x2 = line.x2;
		y2 = line.y2;
    }

    /**
     * Returns the int coordinate widened to double, while the matching setter takes an int.
     */
    public double getX1() {
        return x1;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public double getY1() {
        return y1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public double getX2() {
        return x2;
    }

    public void setX2(int x2) {
        this.x2 = x2;
    }

    public double getY2() {
        return y2;
    }

    public void setY2(int y2) {
        this.y2 = y2;
    }

	/**
	 * Moves only the start point; the end point stays where it was.
	 */
	public void setStart(Point p) {
		x1 = p.x;
		y1 = p.y;
	}

	public void setEnd(Point p) {
		x2 = p.x;
		y2 = p.y;
	}
}
