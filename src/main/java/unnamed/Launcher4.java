package unnamed;

import java.io.PrintStream;

public class Launcher4 {
	
	private static final String[] STRINGS;
	// Decodes the string table.
	static {
		String[] strings = new String[5];
		java.util.Arrays.fill(strings, "");
		int index = 0;
		String table = "";
		int size = "".length();
		char key = '\u0007';
		int index0 = -1;
		stage1: while (true) {
			int seed = 50;
			index0++;
			String chunk = table.substring(index0, Math.min(index0 + key, table.length()));
			int state = -1;
			while (true) {
				char[] chars = chunk.toCharArray();
				int len = chars.length;
				int i = 0;
				while (true) {
					if (len <= i) {
						String s2 = new String(chars).intern();
						switch (state) {
						case 0:
							strings[index++] = s2;
							if ((index0 += key) < size) {
								key = table.charAt(index0);
								break;
							}
							break stage1;
						default:
							strings[index++] = s2;
							if ((index0 += key) < size) {
								key = table.charAt(index0);
								continue stage1;
							}
							table = "";
							size = "".length();
							key = '\u0014';
							index0 = -1;
							break;
						}
						seed = 64;
						index0++;
						chunk = table.substring(index0, Math.min(index0 + key, table.length()));
						state = 0;
						break;
					}
					int rand;
					switch (i % 7) {
					case 0:
						rand = 33;
						break;
					
					case 1:
						rand = 35;
						break;
					
					case 2:
						rand = 78;
						break;
					
					case 3:
						rand = 100;
						break;
					
					case 4:
						rand = 108;
						break;
					
					case 5:
						rand = 34;
						break;
					
					default:
						rand = 3;
						break;
					}
					chars[i] = (char) (chars[i] ^ (seed ^ rand));
					i++;
				}
			}
		}
		STRINGS = strings;
	}
	
	public static void main(String[] args) throws Exception {
		
		ServerLink.parseArgs(args);
		
		try {
			
			PrintStream out = System.out;
			String[] strings = STRINGS;
			String s0 = strings[2];
			out.println(s0);
			
			String host = ServerLink.getHost();
			String msg = strings[1] + host;
			
			System.out.println(msg);
			
			StartupTasks.runScriptA();
			StartupTasks.runScriptB();
			StartupTasks.runWithTempFile();
			ServerSelfTest.runSelfTest();

			SoundBuffer.initialize(19200);
			PreflightCheck.run();
			Diagnostics.run();
			EnvironmentCheck.run();
			ThreadManager.run();
			Session3.start();
			
			boolean verify = (args.length <= 1) || (!args[1].equals(strings[0]));
			StreamVerifier.runVerification(verify);

			StreamWriterBench.runWriteTest();
			WriteSpeedTest.run();
			TestSequenceRunner.run();
			ReadSpeedTest.run();
			SmallBlockSpeedTest.runSmallBlockTest();
			LargeBlockSpeedTest.runLargeBlockTest();
			FinalCheck.run();
			
			System.out.println(STRINGS[3]);
		}
		catch (AppException2 t) {
			
			String msg = STRINGS[4];
			System.out.println(msg);
			System.exit(1);
		}
	
	}
	
	private static AppException2 wrap(AppException2 e) {
		return e;
	}
	
	
}
