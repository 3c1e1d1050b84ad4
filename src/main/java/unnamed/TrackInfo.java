/*
 * Mutable description of a track by title, path, start, end, length and ratio. All fields start at
 * null or zero, and the setters store values as given, with no check that ties length or ratio to
 * start and end.
 */
package unnamed;

public class TrackInfo {

	String title;
	long start;
	long end;
	long length;
	float ratio;
	String path;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getStart() {
		return start;
	}

	public void setStart(long start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(long end) {
		this.end = end;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public float getRatio() {
		return ratio;
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
