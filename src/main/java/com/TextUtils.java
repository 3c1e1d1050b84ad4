/*
 * Text helpers for an editor grid whose positions are IntPoint2 values with x as column and y as
 * row. They order two positions, extract the text between them, and find word edges around a
 * position. Word edges are found by scanning for any character in a break list. The default list
 * holds space, non-breaking space, tab, both quote marks, dollar, and round, square, curly and
 * angle brackets.
 */
package com;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextUtils {

	private static final Logger logger = LoggerFactory.getLogger(TextUtils.class);

	private static final List<Character> breakChars = new ArrayList<>();
	static {
		breakChars.add(' ');
		breakChars.add('\u00A0');
		breakChars.add('\t');
		breakChars.add('\'');
		breakChars.add('"');
		breakChars.add('$');
		breakChars.add('(');
		breakChars.add(')');
		breakChars.add('[');
		breakChars.add(']');
		breakChars.add('{');
		breakChars.add('}');
		breakChars.add('<');
		breakChars.add('>');
	}

	/**
	 * Returns a copy, so callers can change the result without touching the default list.
	 */
	public static List<Character> getBreakChars(){
		return new ArrayList<>(breakChars);
	}

	/**
	 * Orders by row, then by column on the same row. For example, (5,2) and (3,2) give (3,2)
	 * first. Equal positions come back as (a, b).
	 */
	public static Pair2<IntPoint2,IntPoint2> orderPositions(IntPoint2 a, IntPoint2 b){
		if( a.y == b.y ){
			return Pair2.of(a.x <= b.x ? a : b, a.x > b.x ? a : b);
		}

		return Pair2.of(a.y < b.y ? a : b, a.y > b.y ? a : b);
	}

	public static String extractRangeText(TokenRange range, Editor document){
		return extractTextBetween(range.getStart(), range.getEnd(), document);
	}

	@NotNull
	public static String extractTextBetween(@NotNull IntPoint2 startPos, @NotNull IntPoint2 endPos, @NotNull Editor document){
		Pair2<IntPoint2, IntPoint2> ordered = orderPositions(startPos, endPos);
		// Raises the earlier row to at least minus the line overscan. Ordering runs again because
		// the clamp can move that point past the later one.
		ordered.first.y = Math.max(ordered.first.y, -document.getLineOverscan());

		ordered = orderPositions(ordered.first, ordered.second);
		IntPoint2 startPos_ = ordered.first;
		IntPoint2 endPos_ = ordered.second;
		StringBuilder result = new StringBuilder();
		for(int row = startPos_.y; row<=endPos_.y; row++){
			Element line = document.getLine(row);
			String lineText = line.getText();

			if(row == startPos_.y){
				if(row == endPos_.y){
					// Columns are clamped to the line length, so positions beyond a short line's
					// text take whatever text exists instead of throwing.
					result.append(stripMarkers(lineText.substring(Math.min(lineText.length(),startPos_.x),Math.min(lineText.length(),endPos_.x))));
				}else{
					result.append(stripMarkers(lineText.substring(Math.min(lineText.length(),startPos_.x))));
				}
			}else if(row == endPos_.y){
				result.append(stripMarkers(lineText.substring(0,Math.min(lineText.length(),endPos_.x))));
			}else{
				result.append(stripMarkers(line.getText()));
			}

			// Precedence groups this as (not wrapped and before the last row) or (end column
			// beyond this line). Unwrapped lines get a newline between them, and any row shorter
			// than the end column gets one too.
			if(!line.isWrapped() && row < endPos_.y || endPos_.x > lineText.length()){
				result.append("\n");
			}
		}

		return result.toString();
	}

	private static String stripMarkers(String original){
		// drop every U+E000 marker character
		if(original.indexOf('\ue000') != -1) {
			StringBuilder copy = new StringBuilder();
			for (char chr : original.toCharArray()){
				if(chr != '\ue000'){
					copy.append(chr);
				}
			}

			return copy.toString();
		}

		return original;
	}

	public static IntPoint2 findPrevWordBoundary(IntPoint2 source, Editor document){
		return findPrevWordBoundary(source, document, breakChars);
	}

	/**
	 * If the start character is a break, that position is returned. Otherwise the scan walks left,
	 * wrapping to the last column of the previous row, and stops at a break, at a column beyond
	 * the line's text, or at row minus overscan. It returns the column just right of the stop. For
	 * "foo bar" from column 5, the scan stops at the space in column 3 and returns 4.
	 */
	public static IntPoint2 findPrevWordBoundary(IntPoint2 source, Editor document, @NotNull List<Character> breakChars){
		int col = source.x;
		int row = source.y;

		int exitCol;
		int columns = document.getCharWidth();

		if(breakChars.contains(document.charAt(col, row))){
			return new IntPoint2(col, row);
		}

		String line = document.getLine(row).getText();
		while(col < line.length()){
			if(breakChars.contains(line.charAt(col))) break;

			if(--col < 0){
				if(row <= -document.getLineOverscan()){
					return new IntPoint2(0, row);
				}
				row--;
				col = columns-1;
				line = document.getLine(row).getText();
			}
		}

		exitCol = col + 1;
		// A stop in the last column means the word starts at column 0 of the next row.
		if(exitCol >= columns){
			exitCol = 0;
			row++;
		}

		return new IntPoint2(exitCol, row);
	}

	public static IntPoint2 findNextWordBoundary(IntPoint2 source, Editor document){
		return findNextWordBoundary(source, document, breakChars);
	}

	/**
	 * Mirrors the backward search: the scan walks right, wrapping to column 0 of the next row, and
	 * returns the column just before the break. For "foo bar" from column 1, it stops at the space
	 * in column 3 and returns 2. On the last row it stops at the grid's final cell.
	 */
	public static IntPoint2 findNextWordBoundary(IntPoint2 source, Editor document, @NotNull List<Character> breakChars){
		int col = source.x;
		int row = source.y;

		int maxCol = document.getCharWidth();
		int maxRow = document.getLineCount();
		if(breakChars.contains(document.charAt(col, row))){
			return new IntPoint2(col, row);
		}

		String line = document.getLine(row).getText();
		while(col < line.length()){
			if(breakChars.contains(line.charAt(col))) break;

			if(++col >= maxCol){
				if(row >= maxRow-1){
					return new IntPoint2(maxCol-1, maxRow-1);
				}

				row++;
				col = 0;
				line = document.getLine(row).getText();
			}
		}

		col--;
		if(col < 0){
			row--;
			col = maxCol-1;
		}

		return new IntPoint2(col, row);
	}

}
