/*
 * Reveals a second image over the first by growing one square per grid cell until every square
 * fills its cell. The result is drawn through a clip shape or, in fast mode, cell by cell with
 * matching opacity. onStart must run first: it caches the settings, sizes and zeroes the grid,
 * seeds one corner cell and, in randomize mode, lists every cell coordinate and starts a ticker
 * carrying a PointSpawnAction. Each handle call then grows the started cells, starts new ones in
 * cascade mode, rebuilds the clip and reports completion, while paintItem draws from the grid and
 * clip those two methods leave behind.
 */
package com;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.List;

import support.GuardException;

public class TileSpawner extends AbstractStateful {

   /**
    * Attribute key table, filled once by the static initializer; the getters and setters pick
    * entries from it by index.
    */
   private static final String[] keys;
   /**
    * Grid indexed [column][row]; each value is the side length in pixels of that cell's revealed
    * square, where 0 means not started and cellSize or more means full.
    */
   private int[][] cells;
   private int cellSize;
   private int delay;
   private int step;
   private boolean fast;
   private SelectionMode mode;
   private Direction direction;
   /**
    * Union of the revealed squares, used to clip the second image; rebuilt only while fast is
    * false, and set to null once handle reports completion.
    */
   private Shape clip;
   /**
    * Every grid coordinate as a Point, built only when the resolved mode is randomize.
    */
   private List<Point> points;
   /**
    * Created only in randomize mode; stopped before being replaced in onStart and again when
    * handle finishes.
    */
   private Ticker timer;

   /**
    * These static accessors let other classes in the package read the running state; they return
    * the field references themselves, so a caller holding cells or points sees later changes.
    */
   static int delayOf(TileSpawner spawner){return spawner.delay;}

   static List pointsOf(TileSpawner spawner){return spawner.points;}

   static int[][] cellsOf(TileSpawner spawner){return spawner.cells;}

   static int stepOf(TileSpawner spawner){return spawner.step;}

   static Ticker timerOf(TileSpawner spawner){return spawner.timer;}

   public SelectionMode getMode2() {
      return this.getAttribute(keys[1], SelectionMode.random);
   }

   public void setMode(SelectionMode mode2) {
      this.putAttribute(keys[10], mode2);
   }

   public boolean isFast() {
      return this.getAttribute(keys[7], Boolean.valueOf(true)).booleanValue();
   }

   public void setFast(boolean fast) {
      this.putAttribute(keys[3], Boolean.valueOf(fast));
   }

   public int getCellSize() {
      return this.getAttribute(keys[2], Integer.valueOf(80)).intValue();
   }

   public void setCellSize(int cellSize) {
      this.putAttribute(keys[9], Integer.valueOf(cellSize));
   }

   public int getStep() {
      return this.getAttribute(keys[4], Integer.valueOf(4)).intValue();
   }

   public void setStep(int step) {
      this.putAttribute(keys[6], Integer.valueOf(step));
   }

   public int getDelay() {
      return this.getAttribute(keys[5], Integer.valueOf(5)).intValue();
   }

   public void setDelay(int delay) {
      this.putAttribute(keys[0], Integer.valueOf(delay));
   }

   @Override
   public void onStart(ImageSequencePanel source) {
      // Settings are copied into fields once per start, so attribute changes made during a run
      // only take effect at the next onStart.
      this.cellSize = this.getCellSize();
      String guard = TransitionMode.guardToken();
      this.step = this.getStep();
      this.delay = this.getDelay();
      this.fast = this.isFast();
      this.direction = RandomValues.randomize(this.getMode());
      this.mode = RandomValues.randomize(this.getMode2());
      int height = source.getHeight();

      // round the panel size up to whole cells
      int paddedHeight;
      label92: {
         try {
            // A partial last row still gets a whole cell: with height 500 and cellSize 80, 500 %
            // 80 is 20, so paddedHeight is 6 * 80 + 80 = 560 and rows becomes 7. cellSize must be
            // positive, since zero makes the modulo throw ArithmeticException.
            if(height % this.cellSize == 0) {
               paddedHeight = height;
               break label92;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         paddedHeight = height / this.cellSize * this.cellSize + this.cellSize;
      }

      int width = source.getWidth();

      int paddedWidth;
      label93: {
         try {
            // Same rounding for width; an exact multiple such as 800 with cellSize 80 stays 800,
            // giving 10 columns.
            if(width % this.cellSize == 0) {
               paddedWidth = width;
               break label93;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         paddedWidth = width / this.cellSize * this.cellSize + this.cellSize;
      }

      int columns = paddedWidth / this.cellSize;
      int rows = paddedHeight / this.cellSize;
      // The grid is reallocated on every start, so values from a previous run do not carry over.
      this.cells = new int[columns][rows];
      int column = 0;

      boolean seedFirst;
      while(true) {
         if(column < columns) {
            seedFirst = false;
            if(guard == null) {
               break;
            }

            int row = 0;
            while(true) {
               if(row < rows) {
                  try {
                     this.cells[column][row] = 0;
                     ++row;
                     if(guard == null) {
                        break;
                     }

                     if(guard != null) {
                        continue;
                     }
                  } catch (GuardException e) {
                     throw relay(e);
                  }

                  int counter = GuardException.getCounter();
                  ++counter;
                  GuardException.setCounter(counter);
               }

               ++column;
               break;
            }

            if(guard != null) {
               continue;
            }
         }

         // seedFirst becomes true only after all columns are cleared and the direction is right.
         seedFirst = this.direction.equals(Direction.right);
         break;
      }

      // the first growing cell sits in the corner the direction starts from
      seeded: {
         try {
            // Right and down grow from the top-left cell, matching isEdge looking at lower indices
            // for those directions; every other direction seeds the bottom-right cell. A seed of
            // one step marks the cell as started, so handle grows it on its first call.
            if(seedFirst || this.direction.equals(Direction.down)) {
               this.cells[0][0] = this.step;
               if(guard != null) {
                  break seeded;
               }
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            this.cells[columns - 1][rows - 1] = this.step;
         } catch (GuardException e) {
            throw relay(e);
         }
      }

      try {
         // In fast mode no clip is built, because paintItem then draws cells individually.
         if(!this.fast) {
            this.clip = this.toShape(this.cells);
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      // Only randomize mode builds the coordinate list and the ticker; other modes start no ticker
      // here.
      if(this.mode.equals(SelectionMode.randomize)) {
         this.points = new ArrayList<>();
         int pointColumn = 0;

         while(true) {
            if(pointColumn < columns) {
               if(guard == null) {
                  break;
               }

               int pointRow = 0;
               while(true) {
                  if(pointRow < rows) {
                     try {
                        this.points.add(new Point(pointColumn, pointRow));
                        ++pointRow;
                        if(guard == null) {
                           break;
                        }

                        if(guard != null) {
                           continue;
                        }
                     } catch (GuardException e) {
                        throw relay(e);
                     }
                  }

                  ++pointColumn;
                  break;
               }

               if(guard != null) {
                  continue;
               }
            }

            try {
               // A ticker left from an earlier start is stopped first, before the reference to it
               // is lost.
               if(this.timer != null) {
                  this.timer.stop();
               }
            } catch (GuardException e) {
               throw relay(e);
            }

            // The ticker gets an interval argument of 50 and a PointSpawnAction bound to this
            // spawner and the panel; it is started only after the action is attached.
            this.timer = new Ticker(keys[8], 50L);
            this.timer.addAction(new PointSpawnAction(this, source));
            break;
         }

         this.timer.start();
      }

      // Repaints so the seeded grid is drawn before the first handle call.
      source.repaint();
   }

   @Override
   public boolean handle(ImageSequencePanel source) {
      // done is cleared by any cell still below cellSize, including cells that have not started,
      // so handle returns true only when every cell is full.
      boolean done = true;
      String guard = TransitionMode.guardToken();
      // rows is read from the first column, relying on onStart having built a rectangular grid
      // with at least one column.
      int columns = this.cells.length;
      int rows = this.cells[0].length;
      int column = 0;

      boolean skipShape;
      while(true) {
         if(column < columns) {
            skipShape = false;
            if(guard == null) {
               break;
            }

            int row = 0;
            while(row < rows) {
               cell: {
                  grown: {
                     try {
                        // Full cells are skipped without touching done.
                        if(this.cells[column][row] >= this.cellSize) {
                           break cell;
                        }

                        // A started cell grows by step on each call: with step 4 and cellSize 80,
                        // the seed of 4 reaches 80 after 19 calls. A value can pass cellSize by
                        // less than one step when cellSize is not a multiple of step, e.g. 78 + 6
                        // = 84.
                        if(this.cells[column][row] > 0) {
                           this.cells[column][row] += this.step;
                           if(guard != null) {
                              break grown;
                           }
                        }
                     } catch (GuardException e) {
                        throw relay(e);
                     }

                     try {
                        // An unstarted cell only starts here in cascade mode, and only once isEdge
                        // finds a grown neighbour; a neighbour updated earlier in the same scan is
                        // seen with its new value.
                        if(!this.mode.equals(SelectionMode.cascade) || !this.isEdge(column, row, this.cells)) {
                           break grown;
                        }
                     } catch (GuardException e) {
                        throw relay(e);
                     }

                     try {
                        this.cells[column][row] += this.step;
                     } catch (GuardException e) {
                        throw relay(e);
                     }
                  }

                  try {
                     if(done && this.cells[column][row] < this.cellSize) {
                        done = false;
                     }
                  } catch (GuardException e) {
                     throw relay(e);
                  }
               }

               ++row;
               if(guard == null) {
                  break;
               }
            }

            ++column;
            if(guard != null) {
               continue;
            }
         }

         // Fast mode skips rebuilding the clip, leaving progress to the per-cell drawing in
         // paintItem.
         skipShape = this.fast;
         break;
      }

      try {
         if(!skipShape) {
            this.clip = this.toShape(this.cells);
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         // While any cell is unfinished the panel is repainted and false is returned, so the
         // caller keeps calling handle.
         if(!done) {
            source.repaint();
            return false;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         this.clip = null;
         if(this.timer != null) {
            this.timer.stop();
         }
         return true;
      } catch (GuardException e) {
         throw relay(e);
      }
   }

   private Shape toShape(int[][] grid) {
      String guard = TransitionMode.guardToken();
      // Constant 0 selects the even-odd winding rule of GeneralPath.
      GeneralPath path = new GeneralPath(0);
      int column = 0;

      while(column < grid.length) {
         int row = 0;
         while(true) {
            if(row < grid[0].length) {
               try {
                  // Each square is anchored at its cell's top-left pixel and is as wide and tall
                  // as the cell's value: value 40 at column 2, row 1 with cellSize 80 adds the
                  // square from (160, 80) to (200, 120). Cells at 0 add empty rectangles that
                  // enclose nothing.
                  path.append(new Rectangle(column * this.cellSize, row * this.cellSize, grid[column][row], grid[column][row]), false);
                  ++row;
                  if(guard == null) {
                     break;
                  }

                  if(guard != null) {
                     continue;
                  }
               } catch (GuardException e) {
                  throw relay(e);
               }
            }

            ++column;
            break;
         }

         if(guard == null) {
            return path;
         }
      }

      return path;
   }

   // Whether a cell up to five steps back along the growth direction has grown far enough for this one to start.
   private boolean isEdge(int column, int row, int[][] grid) {
      backwards: {
         try {
            // Right and down look at lower indices (left and above); other directions look at
            // higher indices. Both axes are checked at distances 1 to 5, and a neighbour d cells
            // away counts once it exceeds d sixths of cellSize: with cellSize 80 that is above
            // 13.3 at distance 1 and above 66.7 at distance 5. The first match returns true, and
            // each bounds test keeps its index inside the grid.
            if(this.direction.equals(Direction.right) || this.direction.equals(Direction.down)) {
               break backwards;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(column < grid.length - 1 && grid[column + 1][row] > this.cellSize / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(row < grid[0].length - 1 && grid[column][row + 1] > this.cellSize / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(column < grid.length - 2 && grid[column + 2][row] > this.cellSize * 2.0F / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(row < grid[0].length - 2 && grid[column][row + 2] > this.cellSize * 2.0F / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(column < grid.length - 3 && grid[column + 3][row] > this.cellSize * 3.0F / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(row < grid[0].length - 3 && grid[column][row + 3] > this.cellSize * 3.0F / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(column < grid.length - 4 && grid[column + 4][row] > this.cellSize * 4.0F / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(row < grid[0].length - 4 && grid[column][row + 4] > this.cellSize * 4.0F / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(column < grid.length - 5 && grid[column + 5][row] > this.cellSize * 5.0F / 6.0F) {
               return true;
            }
         } catch (GuardException e) {
            throw relay(e);
         }

         try {
            if(row < grid[0].length - 5 && grid[column][row + 5] > this.cellSize * 5.0F / 6.0F) {
               return true;
            }
            // No neighbour ahead qualified, so the cell stays unstarted for now.
            return false;
         } catch (GuardException e) {
            throw relay(e);
         }
      }

      try {
         if(column > 0 && grid[column - 1][row] > this.cellSize / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         if(row > 0 && grid[column][row - 1] > this.cellSize / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         if(column > 1 && grid[column - 2][row] > this.cellSize * 2.0F / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         if(row > 1 && grid[column][row - 2] > this.cellSize * 2.0F / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         if(column > 2 && grid[column - 3][row] > this.cellSize * 3.0F / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         if(row > 2 && grid[column][row - 3] > this.cellSize * 3.0F / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         if(column > 3 && grid[column - 4][row] > this.cellSize * 4.0F / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         if(row > 3 && grid[column][row - 4] > this.cellSize * 4.0F / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         if(column > 4 && grid[column - 5][row] > this.cellSize * 5.0F / 6.0F) {
            return true;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         // No neighbour behind qualified within five cells, so the cell waits.
         if(row <= 4 || !(grid[column][row - 5] > this.cellSize * 5.0F / 6.0F)) {
            return false;
         }
      } catch (GuardException e) {
         throw relay(e);
      }

      try {
         return true;
      } catch (GuardException e) {
         throw relay(e);
      }
   }

   @Override
   public void paintItem(Graphics2D graphics, ImageSequencePanel source) {
      String guard = TransitionMode.guardToken();
      int width = source.getWidth();
      int height = source.getHeight();
      // The first image covers the whole panel first, so cells not yet revealed show it.
      graphics.drawImage(source.getImage(), 0, 0, width, height, null);

      painted: {
         if(this.fast) {
            // fade each cell in with an alpha matching its growth
            int columnCount = this.cells.length;
            int rowCount = this.cells[0].length;
            int column = 0;

            while(column < columnCount) {
               if(guard == null) {
                  break painted;
               }

               int row = 0;
               while(row < rowCount) {
                  int value = this.cells[column][row];
                  if(value > 0) {
                     int left = column * this.cellSize;
                     int top = row * this.cellSize;
                     // Cells in the padded last row or column are cut to the panel: with width 790
                     // and cellSize 80, column 9 starts at 720 and is drawn 70 wide.
                     int cellWidth = Math.min(width - left, this.cellSize);
                     int cellHeight = Math.min(height - top, this.cellSize);
                     int right = left + cellWidth;
                     int bottom = top + cellHeight;
                     Float alpha;
                     boolean translucent;

                     try {
                        // Opacity is the cell's growth fraction, e.g. 40 of 80 gives 0.5; full
                        // cells are flagged as not translucent.
                        alpha = (float)value / this.cellSize;
                        translucent = value < this.cellSize;
                     } catch (GuardException e) {
                        throw relay(e);
                     }

                     Composite previous = AlphaPainter.applyAlpha(graphics, alpha, translucent);
                     boolean restore;

                     try {
                        // Source and destination rectangles are the same, so each cell copies the
                        // same pixel rectangle of the second image to the same place on the panel.
                        graphics.drawImage(source.getSecondaryImage(), left, top, right, bottom, left, top, right, bottom, null);
                        restore = value < this.cellSize;
                     } catch (GuardException e) {
                        throw relay(e);
                     }

                     // The restore flag repeats the translucent test, pairing each restore with
                     // the alpha call made for the same cell.
                     AlphaPainter.restoreAlpha(graphics, previous, restore);
                  }

                  ++row;
                  if(guard == null) {
                     break;
                  }
               }

               ++column;
               if(guard == null) {
                  break;
               }
            }

            if(guard != null) {
               break painted;
            }
         }

         // Non-fast path: the second image, scaled to the panel, is drawn only inside the clip,
         // and the previous clip is put back afterwards.
         Shape previousClip = AlphaPainter.applyClip(graphics, this.clip);
         graphics.drawImage(source.getSecondaryImage(), 0, 0, width, height, null);
         AlphaPainter.restoreClip(graphics, previousClip);
      }

      try {
         if(GuardException.getCounter() != 0) {
            TransitionMode.setGuardToken("");
         }
      } catch (GuardException e) {
         throw relay(e);
      }
   }

   /**
    * Returns its argument unchanged, so each catch can write throw relay(e) and rethrow the same
    * exception.
    */
   private static GuardException relay(GuardException guardException){
      return guardException;
   }


   // Decodes the attribute keys.
   static{
      // Eleven slots cover the highest index used by the accessors above, 10.
      String[] decoded = new String[11];
      java.util.Arrays.fill(decoded, "");
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\f';
      int index = -1;
      outer:
      while (true) {
         int seed = 53;
         ++index;
         // Each chunk's length comes from the character just before it in the packed text, and
         // every character is XORed with the seed combined with a mask picked by its position
         // modulo 7.
         String chunk = packed.substring(index, Math.min(index + chunkLength, packed.length()));
         int stage = -1;
         while (true) {
            char[] chars = chunk.toCharArray();
            for (int pos = 0; pos < chars.length; pos++) {
               int mask;
               switch (pos % 7) {
                  case 0:
                     mask = 86;
                     break;
                  case 1:
                     mask = 110;
                     break;
                  case 2:
                     mask = 45;
                     break;
                  case 3:
                     mask = 93;
                     break;
                  case 4:
                     mask = 21;
                     break;
                  case 5:
                     mask = 83;
                     break;
                  default:
                     mask = 77;
                     break;
               }
               chars[pos] = (char) (chars[pos] ^ (seed ^ mask));
            }
            String value = new String(chars).intern();
            if (stage == 0) {
               decoded[count++] = value;
               if ((index += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(index);
               } else {
                  keys = decoded;
                  break outer;
               }
            } else {
               decoded[count++] = value;
               if ((index += chunkLength) < packedLength) {
                  chunkLength = packed.charAt(index);
                  continue outer;
               }
               // When the first source is used up, the loop moves to a second source with seed 33,
               // and the table is published to keys once that one is used up too.
               packed = "";
               packedLength = "".length();
               chunkLength = '\n';
               index = -1;
            }
            seed = 33;
            ++index;
            chunk = packed.substring(index, Math.min(index + chunkLength, packed.length()));
            stage = 0;
         }
      }
   }

}
