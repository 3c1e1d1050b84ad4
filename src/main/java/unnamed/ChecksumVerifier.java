/*
 * Verifier whose verify method ignores all its arguments and always returns false.
 */
package unnamed;

public class ChecksumVerifier
	{
	public ChecksumVerifier() {
	}
	boolean 
	verify(long fileSize, byte [] dataAnalyzeState, String fileName, int yeah)
		{
		return false;
		}
	}
