package unnamed;

/** A path's delay in ms and the share of packets it delivers (1 when none are lost). */
public class Parameters {
	public int delay;
	public float scale;
}
