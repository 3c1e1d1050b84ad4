package unnamed;

import java.io.File;

/**
 * The client's folders. It stands in no file; only what the files in the build read stands yet:
 * the folder of the dated copies that {@code ConfigCache} keeps of saved files, with its trailing
 * separator (under the user's home; a program or test may point it elsewhere).
 */
public class Config4 {
	public static String cacheDir = System.getProperty("user.home") + File.separator + ".desktop-client"
			+ File.separator + "cache" + File.separator;
}
