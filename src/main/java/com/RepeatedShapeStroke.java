/*
 * Strokes a path by placing copies of the given shapes along it at a fixed spacing, each centered
 * on the path and turned to the direction of its segment. The constructor centers each shape on
 * the origin. createStrokedShape walks the flattened path and carries leftover distance from one
 * segment to the next.
 */
package com;

import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

import support.GuardException;

public class RepeatedShapeStroke implements Stroke {
  private Shape[] shapes;
  private float spacing;
  private boolean cycle = true;
  private AffineTransform transform;

  public RepeatedShapeStroke() {
    this(new Shape[] { new Ellipse2D.Float(0, 0, 4, 4) }, 8);
  }

  public RepeatedShapeStroke(Shape shape, float spacing) {
    this(new Shape[] { shape }, spacing);
  }

  public RepeatedShapeStroke(Shape[] shapes, float spacing) {
    transform = new AffineTransform();

    this.spacing = spacing;
    this.shapes = new Shape[shapes.length];

    for (int i = 0; i < this.shapes.length; i++) {
      Rectangle2D bounds = shapes[i].getBounds2D();

      // Centering on the origin lets the later translation put each copy's center on the path.
      transform.setToTranslation(-bounds.getCenterX(), -bounds.getCenterY());
      this.shapes[i] = transform.createTransformedShape(shapes[i]);
    }
  }

  @Override
  public Shape createStrokedShape(Shape shape) {
    GeneralPath result = new GeneralPath();
    // Flatness 1 reduces curves to lines, so only move, line and close segments occur.
    PathIterator it = new FlatteningPathIterator(shape.getPathIterator(null), 1);
    float points[] = new float[6];
    float moveX = 0;
    float moveY = 0;
    float lastX = 0;
    float lastY = 0;
    float thisX = 0;
    float thisY = 0;
    int type = 0;
    float next = 0;
    int currentShape = 0;
    int length = shapes.length;

    while (currentShape < length && !it.isDone()) {
      type = it.currentSegment(points);
      switch (type) {
      case PathIterator.SEG_MOVETO:
        moveX = lastX = points[0];
        moveY = lastY = points[1];
        result.moveTo(moveX, moveY);
        next = 0;
        break;

      case PathIterator.SEG_CLOSE:
        // Closing acts as a line back to the subpath start.
        points[0] = moveX;
        points[1] = moveY;
        // Fall into....

      case PathIterator.SEG_LINETO:
        thisX = points[0];
        thisY = points[1];
        float dx = thisX - lastX;
        float dy = thisY - lastY;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);

        // next is how far along this segment the next copy goes. For example, spacing 8 on a
        // 10-unit segment starting from next 0 places copies at 0 and 8; next then reaches 16, and
        // subtracting 10 leaves 6 for the following segment.
        if (distance >= next) {
          float r = 1.0f / distance;
          float angle = (float) Math.atan2(dy, dx);

          while (currentShape < length && distance >= next) {
            transform.setToTranslation(lastX + next * dx * r, lastY + next * dy * r);
            transform.rotate(angle);
            result.append(transform.createTransformedShape(shapes[currentShape]), false);
            next += spacing;
            currentShape++;

            if (cycle) {
              // With cycle set, the index wraps so the shapes repeat in order until the path ends.
              currentShape = currentShape % length;
            }
          }

          next -= distance;
        } else {
          next -= distance;
        }

        lastX = thisX;
        lastY = thisY;
        break;
      default:
        // other segment types are skipped
      }

      it.next();
    }

    // A nonzero GuardException counter replaces the FlowState state with a new two-element array.
    if (GuardException.getCounter() != 0) {
      FlowState.setState(new int[2]);
    }
    return result;
  }
}
