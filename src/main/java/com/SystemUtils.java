package com;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.security.AccessController;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.ImageIcon;

public final class SystemUtils
{

	private static VersionComparator versionComparator;
	private static final String osName;
	private static String osFamily;
	private static Cursor blankCursor;

	private static final String[] lookupStrings;

	static
	{
		String[] strings = new String[27];
		java.util.Arrays.fill(strings, "");
		int p = 0;
		String strOut = "";
		int strSize = strOut.length();
		int count = 12;
		int blockIndex = -1;
		int xorKey = 33;
		boolean lastBlock = false;
		while (true)
		{
			blockIndex++;
			char[] subBlock = strOut.substring(blockIndex, Math.min(blockIndex + count, strOut.length())).toCharArray();
			for (int i = 0; i < subBlock.length; i++)
			{
				int mask;
				switch (i % 7)
				{
					case 0:
						mask = 6;
						break;
					case 1:
						mask = 28;
						break;
					case 2:
						mask = 51;
						break;
					case 3:
						mask = 86;
						break;
					case 4:
						mask = 122;
						break;
					case 5:
						mask = 22;
						break;
					default:
						mask = 40;
						break;
				}
				subBlock[i] = (char) (subBlock[i] ^ (xorKey ^ mask));
			}
			strings[p++] = new String(subBlock).intern();
			// each following string is prefixed by its length
			if ((blockIndex += count) < strSize)
			{
				count = strOut.charAt(blockIndex);
				continue;
			}
			if (lastBlock)
			{
				break;
			}
			// the remaining strings come from a second block with another key
			strOut = "";
			strSize = strOut.length();
			count = 5;
			blockIndex = -1;
			xorKey = 124;
			lastBlock = true;
		}
		lookupStrings = strings;
		osName = AccessController.doPrivileged(new PropertyAction());
		String osLower = osName.toLowerCase(Locale.ENGLISH);
		if (osLower.contains(lookupStrings[0xc]))
		{
			osFamily = lookupStrings[0xc];
		}
		else if (osLower.contains(lookupStrings[0x14]) || osLower
				.contains(lookupStrings[0x15]))
		{
			osFamily = lookupStrings[0x14];
		}
		else if (osLower.contains(lookupStrings[0x8]) || osLower
				.contains(lookupStrings[0x2]))
		{
			osFamily = lookupStrings[0x5];
		}
		else if (osLower.contains(lookupStrings[0x19]))
		{
			osFamily = lookupStrings[0xf];
		}
		else
		{
			osFamily = null;
		}
	}

	/**
	 * Puts a string into the system clipboard.
	 * @param str
	 */
	public static void copyToClipboard(String str)
	{
		try
		{
			Toolkit.getDefaultToolkit().getSystemClipboard()
					.setContents(new StringSelection(str), null);
		}
		catch (Throwable e)
		{
			ErrorReporter.report(SystemUtils.class, e);
		}
	}

	/**
	 * Returns the string in the system clipboard.
	 * @return clipboard text
	 */
	public static String getClipboardText()
	{
		String text = null;
		Clipboard clipboard = Toolkit.getDefaultToolkit()
				.getSystemClipboard();
		Transferable contents = clipboard.getContents(null);
		if (contents != null && contents
				.isDataFlavorSupported(DataFlavor.stringFlavor))
		{
			try
			{
				text = (String) contents
						.getTransferData(DataFlavor.stringFlavor);
			}
			catch (UnsupportedFlavorException x)
			{
			}
			catch (IOException x)
			{
			}
		}
		return text;
	}

	/**
	 * Returns the system property the version comparator is built from.
	 * @return system property value
	 */
	public static String getSystemPropertyA()
	{
		return System.getProperty(lookupStrings[3]);
	}

	/**
	 * Returns a version comparator.
	 * @return version comparator
	 */
	public static VersionComparator getVersionChecker()
	{
		if (versionComparator == null)
		{
			String version = getSystemPropertyA();
			versionComparator = new VersionComparator(version);
		}
		return versionComparator;
	}

	/**
	 * Checks the version.
	 * @param strmaj version number
	 * @param vecmaj1
	 *        major
	 * @param vecmin1
	 *        minor
	 * @return True if version is new enough.
	 */
	public static boolean isVersionAtLeast(
			double strmaj,
			int vecmaj1,
			int vecmin1)
	{
		return getVersionChecker().compare(strmaj, vecmaj1, vecmin1) >= 0;
	}

	/**
	 * Checks the version.
	 * @param vecmaj1
	 *        version number
	 * @param vecmin1
	 *        minor
	 *
	 * @return whether the current version is at least the given one
	 */
	public static boolean isVersionAtLeast(double vecmaj1, int vecmin1)
	{
		return getVersionChecker().compare(vecmaj1, 0, vecmin1) >= 0;
	}

	/**
	 * @return true if Java version is at least Java 1.6
	 */
	public static boolean isJava6OrLater()
	{
		return getVersionChecker().compare(1.6, 0, 0) >= 0;
	}

	/**
	 * @return true if Java version is at least Java 1.7
	 */
	public static boolean isJava7OrLater()
	{
		return getVersionChecker().compare(1.7, 0, 0) >= 0;
	}

	/**
	 * @return true if Java version is at least Java 1.8
	 */
	public static boolean isJava8OrLater()
	{
		return getVersionChecker().compare(1.8, 0, 0) >= 0;
	}

	/**
	 * @return system property value
	 */
	public static String getOsNameProperty()
	{
		return System.getProperty(lookupStrings[0]);
	}

	/**
	 * @return system property value
	 */
	public static String getJavaVendor()
	{
		return System.getProperty(lookupStrings[0x11]);
	}

	/**
	 * Returns the detected OS family.
	 * @return the OS family, or null if it was not recognized
	 */
	public static String getOsFamily()
	{
		return osFamily;
	}

	/**
	 * Returns the default icon.
	 * @return icon
	 */
	public static ImageIcon getIcon()
	{
		return getIcon(true);
	}

	/**
	 * Returns an icon.
	 * @param condensed whether to load the variant with the extra name suffix
	 * @return icon
	 */
	public static ImageIcon getIcon(boolean condensed)
	{
		return loadIcon(16, condensed);
	}

	/**
	 * Returns an icon of specific size, or otherwise returns icon of default size.
	 * @param size icon size 16 or 32
	 * @return icon in resources
	 */
	public static ImageIcon getIconOfSize(int size)
	{
		return loadIcon(size, true);
	}

	public static ImageIcon loadIcon(int size, boolean condensed)
	{
		ImageIcon icon = null;
		if (size != 16 && size != 32)
		{
			size = 16;
		}
		String osFamily = getOsFamily();
		String condition = condensed ? lookupStrings[0x4] : "";
		if (osFamily != null)
		{
			icon = new ImageIcon(SystemUtils.class
					.getResource(lookupStrings[0x1] + size + "" + osFamily + condition + lookupStrings[0x13]));
		}
		return icon;
	}

	/**
	 *
	 * @return true if this is a Windows OS (does not discriminate on OS
	 *         version)
	 */
	public static boolean isWindows()
	{
		return osFamily == lookupStrings[0xd];
	}

	/**
	 *
	 * @return true if this is a Mac OS X OS (does not discriminate on OS
	 *         version)
	 */
	public static boolean isMac()
	{
		return osFamily == lookupStrings[0x1a];
	}

	/**
	 *
	 * @return true if this is a Linux OS (does not discriminate on OS
	 *         version)
	 */
	public static boolean isLinux()
	{
		return osFamily == lookupStrings[0x9];
	}

	/**
	 *
	 * @return true if this is a Solaris OS (does not discriminate on OS
	 *         version)
	 */
	public static boolean isSolaris()
	{
		return osFamily == lookupStrings[0x7];
	}

	/**
	 * Returns the processor architecture.
	 * @return architecture
	 */
	public static String getArch2()
	{
		return ManagementFactory.getOperatingSystemMXBean().getArch();
	}

	/**
	 * @return the os name, without discriminating on version
	 */
	public static String getOsName()
	{
		return osName;
	}

	/**
	 * @return a name for the OS family, or null if it is not known
	 */
	public static String getOsFamilyName()
	{
		String family = null;
		if (isWindows())
		{
			family = lookupStrings[0x10];
		}
		else if (isMac())
		{
			family = lookupStrings[0xe];
		}
		else if (isLinux())
		{
			family = lookupStrings[0x12];
		}
		else if (isSolaris())
		{
			family = lookupStrings[0xa];
		}
		return family;
	}

	/**
	 * @return The OS version
	 */
	public static String getOsVersion()
	{
		return ManagementFactory.getOperatingSystemMXBean().getVersion();
	}

	/**
	 * @return number of available processors
	 */
	public static int getProcessorCount()
	{
		return ManagementFactory.getOperatingSystemMXBean()
				.getAvailableProcessors();
	}

	/**
	 * @return one of two values, depending on the property from {@link #getRawOsName()}
	 */
	public static String getBitness()
	{
		String info = getRawOsName();
		return info.contains(lookupStrings[0x18]) ?
				lookupStrings[0xb] :
				lookupStrings[0x16];
	}

	/**
	 * @return system property value
	 */
	public static String getRawOsName()
	{
		return System.getProperty(lookupStrings[0x6]);
	}

	/**
	 * Detects if Caps Lock is on.
	 * @return True if Caps Lock key is on.
	 */
	public static boolean isCapsLockOn()
	{
		return Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK);
	}

	/**
	 * Detects if Num Lock is on.
	 * @return True if Num Lock key is on.
	 */
	public static boolean isNumLockOn()
	{
		return Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_NUM_LOCK);
	}

	/**
	 * Detects if Scroll Lock is on.
	 * @return True if Scroll Lock key is on.
	 */
	public static boolean isScrollLockOn()
	{
		return Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_SCROLL_LOCK);
	}

	/**
	 * Returns the configuration of the default screen device.
	 * @return graphics config
	 */
	public static GraphicsConfiguration getDefaultGraphicsConfig()
	{
		return getGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
	}

	private static GraphicsEnvironment getGraphicsEnvironment()
	{
		return GraphicsEnvironment.getLocalGraphicsEnvironment();
	}

	/**
	 * Returns screen devices, the default one first.
	 * @return list of screen devices
	 */
	public static List<GraphicsDevice> getScreenDevices()
	{
		GraphicsEnvironment graphicsEnvironment = getGraphicsEnvironment();
		GraphicsDevice[] devices = graphicsEnvironment.getScreenDevices();
		GraphicsDevice defaultScreenDevice = graphicsEnvironment.getDefaultScreenDevice();
		int[] debug = DisplayGuard.load();
		List<GraphicsDevice> screenDevices = new ArrayList<GraphicsDevice>();
		for (GraphicsDevice device : devices)
		{
			if (device.getType() == GraphicsDevice.TYPE_RASTER_SCREEN)
			{
				if (device == defaultScreenDevice)
				{
					screenDevices.add(0, device); // move to start of list
					if (debug != null)
					{
						screenDevices.add(device);
					}
				}
				else
				{
					screenDevices.add(device);
				}
			}

			if (debug != null)
			{
				break;
			}
		}
		return screenDevices;
	}

	/**
	 * Returns the usable area of a screen.
	 * @param config
	 *        graphics config
	 * @param insets
	 *        true to reduce bounds by taskbar insets
	 * @return rectangle of usable desktop area
	 */
	public static Rectangle getScreenBounds(
			GraphicsConfiguration config,
			boolean insets)
	{
		Rectangle bounds = null;
		if (config != null)
		{
			Rectangle sDevice = config.getBounds();
			if (insets)
			{
				Insets screenInsets = Toolkit.getDefaultToolkit()
						.getScreenInsets(config);
				bounds = new Rectangle(screenInsets.left, screenInsets.top, sDevice.width - screenInsets.left - screenInsets.right, sDevice.height - screenInsets.top - screenInsets.bottom);
			}
			else
			{
				bounds = new Rectangle(0, 0, sDevice.width, sDevice.height);
			}
		}
		else
		{
			bounds = GraphicsEnvironment.getLocalGraphicsEnvironment()
					.getMaximumWindowBounds();
		}
		return bounds;
	}

	/**
	 * Returns the screen device that shows the largest part of a rectangle.
	 * @param rect rectangle
	 * @return screen device
	 */
	public static GraphicsDevice getDeviceForRectangle(Rectangle rect)
	{
		GraphicsDevice device = null;
		int maxArea = 0;
		int[] debug = DisplayGuard.load();
		for (GraphicsDevice graphicsDevice : getScreenDevices())
		{
			GraphicsConfiguration config = graphicsDevice
					.getDefaultConfiguration();
			Rectangle bounds = config.getBounds();
			if (debug != null)
			{
				break;
			}
			if (rect.intersects(bounds))
			{
				Rectangle intr = rect.intersection(bounds);
				int interscArea = (intr.width * intr.height);
				if (maxArea < interscArea)
				{
					maxArea = interscArea;
					device = graphicsDevice;
				}
			}
			if (debug != null)
			{
				break;
			}
		}

		if (device == null)
		{
			device = GraphicsEnvironment.getLocalGraphicsEnvironment()
					.getDefaultScreenDevice();
		}
		return device;
	}

	/**
	 * Returns an invisible cursor
	 * @return blank cursor
	 */
	public static Cursor getBlankCursor()
	{
		if (blankCursor == null)
		{
			Dimension bestSize = Toolkit.getDefaultToolkit().getBestCursorSize(16, 16);
			BufferedImage image = ImageFactory.create(bestSize.width, bestSize.height, BufferedImage.TYPE_INT_ARGB_PRE);
			blankCursor = Toolkit.getDefaultToolkit().createCustomCursor(image, new Point(0, 0), lookupStrings[0x17]);
		}
		return blankCursor;
	}
}
