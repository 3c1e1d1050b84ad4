/*
 * Mutable record of a track's title, artist, duration and rating, set together by the
 * package-private constructor and changed one at a time through setters. Seven public static
 * rating constants run from 1 to 7. The rating field defaults to RATING_ONE, but the constructor
 * always overwrites it, and setRating stores any int it is given.
 */
package unnamed;

public class TrackInfo2
{
	String title;
	long duration;
	String artist;
	public static int RATING_ONE = 1;
	public static int RATING_TWO = 2;
	public static int RATING_THREE = 3;
	public static int RATING_FOUR = 4;
	public static int RATING_FIVE = 5;
	public static int RATING_SIX = 6;
	public static int RATING_SEVEN = 7;

	int rating = RATING_ONE;

	TrackInfo2(String pTitle, String pArtist, long pDuration, int pRating) {
		this.title = pTitle;
		this.artist = pArtist;
		this.duration = pDuration;
		this.rating = pRating;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getDuration() {
		return this.duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public String getArtist() {
		return this.artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public int getRating() {
		return this.rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}
}
