package com;

import java.awt.GraphicsEnvironment;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * This class manages one set of plugins. It finds the plugins (PluginDescriptor
 * instances in JAR files), resolves the dependencies, loads the plugins, and
 * notifies listeners.
 * <p>
 * Notes:
 * <ol>
 * <li>The important methods are {@link #loadFromPath(String)},
 * {@link #loadFromFile(File)}, and {@link #loadFromUrl(URL)}.
 * <li>Optional children can be added using {@link #addChild(Registry3)}. Their
 * plugins are also consulted when checking dependencies.
 * <li>The load methods fire events to listeners when descriptors are found and
 * plugins are loaded.
 * </ol>
 */
public abstract class Registry3<T extends Plugin>
{

	/**
	 * List of events listeners that should be notified when this loader fires
	 * events
	 */
	protected List<Listener<T>> listeners = new ArrayList<Listener<T>>(1);

	/** Lock object for asynchronous control */
	protected final Object lock = new Object();

	/**
	 * List of child loaders whose plugins also satisfy dependencies of plugins
	 * managed by this loader.
	 */
	protected final List<Registry3> childLoaders = new ArrayList<Registry3>();

	/**
	 * The list of current plugin descriptors. Descriptors are metadata about a
	 * plugin.
	 */
	protected List<FileEntry<T>> descriptors;

	/** Descriptors read from files, keyed by the file's canonical key. */
	protected Map<String, FileEntry<T>> descriptorCache = new HashMap<String, FileEntry<T>>();

	/**
	 * List of descriptors found during a scan but not yet added to the descriptor
	 * members list.
	 */
	protected List<FileEntry<T>> foundDescriptors;

	/**
	 * Optional filter used to reject descriptors before their plugins are loaded.
	 */
	protected FileAcceptor<FileEntry<T>> descriptorFilter = null;

	/** Flag indicating the loader is active. */
	protected boolean active = false;

	/** Logging flag. */
	protected boolean logging = true;

	/** List of plugins instances. */
	protected List<T> plugins;

	/** Map of plugins by ID. */
	protected Map<String, T> pluginsById = new HashMap<String, T>();

	/** Map of plugins by class. */
	protected Map<Class<? extends Plugin>, T> pluginsByClass = new HashMap<Class<? extends Plugin>, T>();

	/** List of plugins instantiated by the latest load. */
	protected List<T> sortedPlugins;

	/** Optional file path. */
	protected String path;

	/** Optional flag indicating any scan should include subdirectories. */
	protected boolean recursive;

	/**
	 * Optional file filter (see {@link ExtensionFileFilter}) for scans of the
	 * path.
	 */
	protected FileFilter fileFilter;

	/** Flag indicating a separate class loader should be used for plugins. */
	protected boolean isolated = false;

	private static final String[] STRINGS;

	/* Decodes the string table. */
	static
	{
		String[] table = new String[57];
		java.util.Arrays.fill(table, "");
		int count = 0;
		String packed = "";
		int packedLength = ""
			.length();
		char chunkLength = '\u001f';
		int offset = -1;
		outer: while (true)
		{
			int seed = 42;
			offset++;
			String chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
			int pass = -1;
			while (true)
			{
				char[] chars = chunk.toCharArray();
				for (int index = 0; index < chars.length; index++)
				{
					int key;
					switch (index % 7)
					{
					case 0:
						key = 124;
						break;
					case 1:
						key = 6;
						break;
					case 2:
						key = 106;
						break;
					case 3:
						key = 102;
						break;
					case 4:
						key = 61;
						break;
					case 5:
						key = 44;
						break;
					default:
						key = 76;
						break;
					}
					chars[index] = (char) (chars[index] ^ (seed ^ key));
				}
				String decoded = new String(chars).intern();
				if (pass == 0)
				{
					table[count++] = decoded;
					if ((offset += chunkLength) < packedLength)
						chunkLength = packed.charAt(offset);
					else
						break outer;
				}
				else
				{
					table[count++] = decoded;
					if ((offset += chunkLength) < packedLength)
					{
						chunkLength = packed.charAt(offset);
						continue outer;
					}
					packed = "";
					packedLength = ""
						.length();
					chunkLength = '\u001a';
					offset = -1;
				}
				seed = 74;
				offset++;
				chunk = packed.substring(offset, Math.min(offset + chunkLength, packed.length()));
				pass = 0;
			}
		}
		STRINGS = table;
	}

	/** Constructor with no path. */
	public Registry3()
	{
		this(null);
	}

	/**
	 * Constructor.
	 * 
	 * @param path
	 *          the optional disk path where the loader should search for plugins.
	 */
	public Registry3(String path)
	{
		this(path, true);
	}

	/**
	 * Constructor.
	 * 
	 * @param path
	 *          the optional disk path for the loader to rescan.
	 * @param recursive
	 *          true to recurse.
	 */
	public Registry3(String path, boolean recursive)
	{
		super();
		this.path = path;
		this.recursive = recursive;
		fileFilter = new ExtensionFileFilter(this);
		descriptors = new ArrayList<FileEntry<T>>();
		plugins = new ArrayList<T>(descriptors.size());
	}

	/** Gets the descriptor suffix. */
	protected String getDescriptorSuffix()
	{
		return STRINGS[11];
	}

	/** Gets the icon suffix. */
	protected String getIconSuffix()
	{
		return STRINGS[8];
	}

	/**
	 * Returns a name that a descriptor's plugin name must equal for the plugin to
	 * be loaded, or null for no such restriction. Normally, this method returns
	 * null.
	 */
	protected String getRequiredName()
	{
		return null;
	}

	/** Adds a child loader. */
	public void addChild(Registry3 child)
	{
		if (!childLoaders.contains(child))
		{
			childLoaders.add(child);
			return;
		}
		ErrorReporter.getLogger().warn(
			ReflectionUtil.getSimpleName(child.getClass()) + STRINGS[16]);
	}

	/** Removes a child loader. */
	public void removeChild(Registry3 child)
	{
		childLoaders.remove(child);
	}

	/**
	 * Registers a plugin created by external logic.
	 */
	public void addPlugin(T plugin)
	{
		PluginDescriptor descriptor = plugin.getDescriptor();
		ImageIcon icon = GraphicsEnvironment.isHeadless() ? null : plugin
			.getIcon();
		registerPlugin(plugin, descriptor, icon);
	}

	/**
	 * Adds a plugin instantiated by external code. The plugin is marked loaded,
	 * registered by ID and class, and the plugins-changed event is fired.
	 */
	public void registerPlugin(T plugin, PluginDescriptor descriptor,
		ImageIcon icon)
	{
		String logPiece = "" + descriptor + STRINGS[18];
		ErrorReporter.report(this, logPiece + STRINGS[19], new Object[0]);
		FileEntry<T> fileEntry = new FileEntry<T>(null, null, descriptor, icon);
		fileEntry.setStatus(LoadState.loaded);
		fileEntry.setData(plugin);
		plugin.setRegistry(this);
		plugin.setFileEntry(fileEntry);
		descriptors.add(fileEntry);
		plugins.add(plugin);
		pluginsById.put(plugin.getId(), plugin);
		pluginsByClass.put(plugin.getClass(), plugin);
		ErrorReporter.report(this, logPiece + STRINGS[29], new Object[0]);
		firePluginsChanged(Arrays.asList(plugin));
	}

	/**
	 * Instantly loads a set of plugins contained in the specified jar file URL.
	 */
	public void loadFromUrl(URL url)
	{
		try
		{
			String path = url.toURI().toASCIIString();
			File tempJarFile = File.createTempFile(STRINGS[6],
				STRINGS[12]);
			File file = FileArrays.resolveUri(path, tempJarFile);
			loadFromFile(file);
		}
		catch (URISyntaxException e)
		{
			ErrorReporter.reportError(this, STRINGS[55], e);
		}
		catch (IOException e)
		{
			ErrorReporter.reportError(this, STRINGS[48], e);
		}
	}

	/**
	 * Instantly loads a set of plugins contained in the specified jar file.
	 */
	public void loadFromPath(String filePath)
	{
		File file = new File(filePath);
		loadFromFile(file);
	}

	/**
	 * Instantly loads a set of plugins contained in the specified jar file.
	 * 
	 * @param file
	 *          the jar file.
	 */
	public void loadFromFile(File file)
	{
		synchronized (lock)
		{
			String path = FileArrays.canonicalKey(file);
			ErrorReporter.report(this, STRINGS[33] + path, new Object[0]);
			foundDescriptors = new ArrayList<FileEntry<T>>();
			if (tryAddFile(file))
				loadPlugins();
		}
	}

	/** Re-scans the path and looks for new plugins to load. */
	public void reload()
	{
		reloadDirectory(path, recursive);
	}

	/** Re-scans the path as a recursive or non-recursive search. */
	public void reloadWithFlag(boolean recursive)
	{
		reloadDirectory(path, recursive);
	}

	/** Scans a path for plugins. */
	public void reloadFrom(String directory)
	{
		reloadDirectory(directory, recursive);
	}

	/** Scans a path to load plugins. */
	public void reloadDirectory(String directory, boolean recursive)
	{
		synchronized (lock)
		{
			if (directory == null)
				return;
			fireLoadStarted(directory, recursive);
			foundDescriptors = new ArrayList<FileEntry<T>>();
			if (scanDirectory(directory, recursive))
				loadPlugins();
			fireLoadFinished(directory, recursive);
		}
	}

	/**
	 * Scans a directory for plugin descriptors, with optional recursive scan of
	 * sub-directories.
	 * 
	 * @return true if a directory was given and scanned.
	 */
	protected boolean scanDirectory(String directory, boolean recursive)
	{
		if (directory != null)
		{
			File dir = new File(directory);
			scanFiles(dir, recursive);
			resolveDependencies();
			return true;
		}
		ErrorReporter.report(this, STRINGS[34]);
		return false;
	}

	/**
	 * Scans a directory for serialized plugin descriptors. Each descriptor read
	 * from a file is added to the found descriptors list.
	 */
	protected void scanFiles(File dir, boolean recursive)
	{
		String message = STRINGS[31]
			+ (recursive ? STRINGS[20] : "") + STRINGS[45] + path;
		ErrorReporter.report(this, message, new Object[0]);

		File[] files = dir.listFiles(getFileFilter());
		if (files != null)
		{
			for (File file : files)
				tryAddFile(file);
		}
		if (recursive)
		{
			File[] directories = dir.listFiles(Rules.emptyRule);
			if (directories != null)
			{
				for (File directory : directories)
					scanFiles(directory, recursive);
			}
		}
	}

	/** Tries to add a file as a plugin descriptor. */
	protected boolean tryAddFile(File file)
	{
		FileEntry<T> descriptor = readDescriptor(file);
		if (descriptor != null)
		{
			foundDescriptors.add(descriptor);
			ErrorReporter.report(this, STRINGS[4] + descriptor, new Object[0]);
			return true;
		}
		return false;
	}

	/**
	 * Orders the found descriptors by their dependencies. Note that this must be
	 * called before the descriptor list is used to instantiate plugins.
	 */
	protected void resolveDependencies()
	{
		if (foundDescriptors.size() <= 1)
			return;

		try
		{
			ErrorReporter.report(this, STRINGS[23], new Object[0]);

			int size = foundDescriptors.size();
			List<FileEntry<T>> independents = new ArrayList<FileEntry<T>>(size);
			Map<String, List<FileEntry<T>>> ruleMap = new HashMap<String, List<FileEntry<T>>>();
			for (FileEntry<T> fileEntry : foundDescriptors)
			{
				boolean hasAllDependencies = true;
				PluginDescriptor pluginDescriptor = fileEntry.getKind();
				List<PluginDependency> flowControls = pluginDescriptor.getFlowControls();
				if (flowControls != null)
				{
					for (PluginDependency flowControl : flowControls)
					{
						boolean flowMet = false;
						for (T plugin : plugins)
						{
							if (flowControl.isMet() || flowControl.isMet((Plugin) plugin))
								flowMet = true;
						}
						if (!flowMet)
							hasAllDependencies = false;

						String key = flowControl.getKey();
						List<FileEntry<T>> dependents = ruleMap.get(key);
						if (dependents == null)
						{
							dependents = new ArrayList<FileEntry<T>>(1);
							ruleMap.put(key, dependents);
						}

						dependents.add(fileEntry);
					}
				}
				if (hasAllDependencies)
					independents.add(fileEntry);
			}
			DependencyOrder3 plan = new DependencyOrder3(this, independents, ruleMap);
			List<FileEntry<T>> orderedFoundDescriptors = SecondarySelectionListener
				.reorder(plan);

			for (FileEntry<T> descriptor : foundDescriptors)
			{
				if (!orderedFoundDescriptors.contains(descriptor))
					orderedFoundDescriptors.add(descriptor);
			}
			foundDescriptors = orderedFoundDescriptors;
		}
		catch (Throwable t)
		{
			ErrorReporter.report(this, STRINGS[14], t);
		}
	}

	/**
	 * Reads the descriptor data from an existing jar file in the specified
	 * directory.
	 * 
	 * @param file
	 *          the jar file
	 * @return a descriptor instance
	 */
	protected FileEntry<T> readDescriptor(File file)
	{
		try
		{
			String descriptorSuffix = getDescriptorSuffix();
			String iconSuffix = getIconSuffix();
			ZipFile zipFile = new ZipFile(file);
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements())
			{
				ZipEntry entry = entries.nextElement();
				if (entry.getName().endsWith(descriptorSuffix))
				{
					InputStream inputStream = zipFile.getInputStream(entry);
					PluginDescriptor descriptor = (PluginDescriptor) XStreamFacade
						.readXml(inputStream);
					inputStream.close();

					/* read the icon, if the archive has one */
					ImageIcon icon = null;
					ZipEntry iconEntry = new ZipEntry(
						FileArrays.namePart(entry.getName(), true) + iconSuffix);
					InputStream iconStream = zipFile.getInputStream(iconEntry);
					if (iconStream != null)
					{
						BufferedImage buffer = ImageIO.read(iconStream);
						icon = new ImageIcon(buffer);
						iconStream.close();
					}
					if (!containsDescriptor(file.getParent(), file.getName()))
					{
						FileEntry<T> fileEntry = new FileEntry<T>(file.getParent(),
							file.getName(), descriptor, icon);
						descriptorCache.put(FileArrays.canonicalKey(file), fileEntry);
						zipFile.close();
						return fileEntry;
					}
					break;
				}
			}
			zipFile.close();
		}
		catch (IOException e)
		{
			ErrorReporter.report(this, e);
		}
		return null;
	}

	/**
	 * Finds a descriptor. If the descriptor has been cached, it is not
	 * re-materialized from the file.
	 * 
	 * @return the descriptor, or null if none can be found.
	 */
	public FileEntry<T> findDescriptor(File file)
	{
		if (file == null)
			return null;
		String key = FileArrays.canonicalKey(file);
		if (descriptorCache.containsKey(key))
		{
			FileEntry<T> result = descriptorCache.get(key);
			return result;
		}
		return readDescriptor(file);
	}

	/** Tests for the presence of a descriptor for a given path. */
	protected boolean containsDescriptor(String directory, String name)
	{
		for (FileEntry<T> descriptor : descriptors)
		{
			if (descriptor.getName() != null)
			{
				if (!descriptor.getParentDirectory().equals(directory))
					continue;
				if (descriptor.getName().equals(name))
					return true;
			}
		}
		return false;
	}

	/** Loads all plugins in the plugin member list. */
	protected void loadPlugins()
	{
		if (!foundDescriptors.isEmpty())
			fireDescriptorsChanged(foundDescriptors);
		else
		{
			ErrorReporter.report(this, STRINGS[54], new Object[0]);
			return;
		}

		ErrorReporter.report(this, STRINGS[42], new Object[0]);
		instantiatePlugins();
		sortByDependencies();
		Collections.sort(sortedPlugins, new IndexComparator(this));

		firePluginsChanged(sortedPlugins);
		ErrorReporter.report(this, STRINGS[0], new Object[0]);
	}

	/**
	 * Instantiates plugins from the descriptor list.
	 */
	protected void instantiatePlugins()
	{
		Map<String, Map<PluginLibraryDescriptor, PluginDescriptor>> groups = new HashMap<String, Map<PluginLibraryDescriptor, PluginDescriptor>>();
		sortedPlugins = new ArrayList<T>();
		descriptors.addAll(foundDescriptors);
		String requiredPlugin = getRequiredName();

		for (FileEntry<T> fileEntry : descriptors)
		{
			if (fileEntry.getStatus() != LoadState.detected)
				continue;

			File file = fileEntry.getFile();
			PluginDescriptor descriptor = fileEntry.getKind();
			String logPiece = "" + (path != null ? FileArrays.relativeTo(file, new File(path)) : file)
				+ STRINGS[15] + descriptor + STRINGS[27];
			try
			{
				ErrorReporter.report(this, logPiece + STRINGS[53], new Object[0]);
				fileEntry.setStatus(LoadState.loading);

				if (requiredPlugin != null)
				{
					if (descriptor.getPluginName() == null
						|| !descriptor.getPluginName().equals(requiredPlugin))
					{
						ErrorReporter.reportError(this, logPiece
							+ STRINGS[40] + descriptor.getPluginName() + STRINGS[38]
							+ requiredPlugin + "");
						fileEntry.setStatus(LoadState.failed);
						fileEntry.setStatusMessage(STRINGS[41]);
						fileEntry.setDetailMessage(STRINGS[32] + descriptor.getPluginName()
							+ STRINGS[49] + requiredPlugin + "");
						continue;
					}
				}

				if (hasConflict(fileEntry))
				{
					ErrorReporter.report(this, logPiece + STRINGS[50]);
					fileEntry.setStatus(LoadState.failed);
					fileEntry.setStatusMessage(STRINGS[51]);
					fileEntry.setDetailMessage(STRINGS[46]);
					continue;
				}

				if (hasLoadedDependency(fileEntry, descriptors))
				{
					ErrorReporter.report(this, logPiece + STRINGS[13]);
					fileEntry.setStatus(LoadState.failed);
					fileEntry.setStatusMessage(STRINGS[3]);
					fileEntry.setDetailMessage(STRINGS[24]);
					continue;
				}

				if ((getDescriptorFilter() != null)
					&& !getDescriptorFilter().accept(fileEntry))
				{
					ErrorReporter.report(this, logPiece + STRINGS[26], new Object[0]);
					fileEntry.setStatus(LoadState.failed);
					fileEntry.setStatusMessage(STRINGS[47]);
					fileEntry.setDetailMessage(STRINGS[56]);
					continue;
				}

				/* For all dependencies: */
				List<PluginDependency> flowControls = fileEntry.getKind().getFlowControls();
				if (flowControls != null)
				{
					for (PluginDependency flowControl : flowControls)
					{
						String flowKey = flowControl.getKey();
						boolean flowMet = flowControl.isMet();
						if (!flowMet && !hasPlugin(flowKey))
						{
							boolean foundInChild = false;
							for (Registry3 child : childLoaders)
							{
								if (child.hasPlugin(flowKey))
								{
									foundInChild = true;
									break;
								}
							}
							if (!foundInChild)
							{
								ErrorReporter.reportError(this, logPiece + STRINGS[2] + flowKey);
								fileEntry.setStatus(LoadState.failed);
								fileEntry.setStatusMessage(STRINGS[39]);
								fileEntry.setDetailMessage(STRINGS[5] + flowKey);
								break;
							}
						}
					}
					if (fileEntry.getStatus() == LoadState.failed)
						continue;
				}

				/* For all libraries: */
				List<URL> urls = new ArrayList<URL>(1 + descriptor.getLibraryCount());
				urls.add(file.toURI().toURL());
				if (descriptor.getLibraries() != null)
				{
					for (PluginLibraryDescriptor library : descriptor.getLibraries())
					{
						File libraryFile = new File(fileEntry.getParentDirectory(),
							library.getDescription());
						if (libraryFile.exists())
						{
							urls.add(libraryFile.toURI().toURL());
							Map<PluginLibraryDescriptor, PluginDescriptor> group = groups
								.get(library.getId());
							if (group == null)
							{
								group = new HashMap<PluginLibraryDescriptor, PluginDescriptor>(1);
								groups.put(library.getId(), group);
							}
							group.put(library, descriptor);
						}
						else
						{
							ErrorReporter.reportError(this, logPiece + STRINGS[25]
								+ libraryFile.getAbsolutePath());
							fileEntry.setStatus(LoadState.failed);
							fileEntry.setStatusMessage(STRINGS[22]);
							fileEntry.setDetailMessage(STRINGS[43] + libraryFile.getAbsolutePath());
							break;
						}
					}
					if (fileEntry.getStatus() == LoadState.failed)
						continue;
				}
				/* add them to the plugin class loader and create the */
				/* instance */
				try
				{
					ClassLoader classLoader = getClass().getClassLoader();
					/*
					 * unless isolated, the jars are added to this class's own loader when
					 * it is a URL class loader; otherwise a new class loader with it as
					 * the parent is created for the plugin jars
					 */
					if (isolated || !(classLoader instanceof URLClassLoader))
					{
						classLoader = URLClassLoader
							.newInstance(urls.toArray(new URL[urls.size()]), classLoader);
					}
					else
					{
						Iterator<URL> iter = urls.iterator();
						while (iter.hasNext())
						{
							URL url = iter.next();
							ReflectionUtil.invokeQuietly(classLoader, STRINGS[52], url);
						}
					}
					Class<? extends Plugin> pluginClass = (Class<? extends Plugin>) classLoader
						.loadClass(ClassNameDecoder.mapClassName(descriptor.getClassName()));
					Plugin plugin = (Plugin) ReflectionUtil.newInstance(pluginClass);
					plugin.setRegistry(this);
					plugin.setFileEntry(fileEntry);
					plugins.add((T) plugin);
					pluginsById.put(plugin.getId(), (T) plugin);
					pluginsByClass.put(plugin.getClass(), (T) plugin);
					sortedPlugins.add((T) plugin);

					ErrorReporter.report(this, logPiece + STRINGS[35], new Object[0]);
					fileEntry.setStatus(LoadState.loaded);
					fileEntry.setData((T) plugin);
				}
				catch (Throwable t)
				{
					ErrorReporter.reportError(this, logPiece + STRINGS[36], t);
					fileEntry.setStatus(LoadState.failed);
					fileEntry.setStatusMessage(STRINGS[44]);
					fileEntry.setError(t);
				}

			}
			catch (Throwable t)
			{
				ErrorReporter.reportError(this, logPiece + STRINGS[9], t);
				fileEntry.setStatus(LoadState.failed);
				fileEntry.setStatusMessage(STRINGS[21]);
				fileEntry.setError(t);
			}
		}

		/*
		 * report libraries with the same id used by more than one plugin
		 */
		boolean warningAppeared = false;
		for (Map<PluginLibraryDescriptor, PluginDescriptor> group : groups.values())
		{
			if (group.size() > 1)
			{
				String libraryName = group.keySet().iterator().next().getName();
				StringBuilder sb = new StringBuilder(STRINGS[1]).append(libraryName)
					.append(STRINGS[37]);
				Iterator<Entry<PluginLibraryDescriptor, PluginDescriptor>> entryIter = group
					.entrySet().iterator();
				while (entryIter.hasNext())
				{
					Entry<PluginLibraryDescriptor, PluginDescriptor> entry = entryIter.next();
					PluginDescriptor desc = entry.getValue();
					PluginLibraryDescriptor currLib = entry.getKey();
					sb.append(STRINGS[17]).append(desc.toString()).append(STRINGS[10])
						.append(currLib.getVersion()).append(STRINGS[30]);
				}
				ErrorReporter.report(this, sb.toString());
				warningAppeared = true;
			}
		}
		if (warningAppeared)
		{
			ErrorReporter.report(this, STRINGS[28]);
		}
	}

	/**
	 * Tests for presence elsewhere in the descriptors list of a plugin with the
	 * same ID whose requirement is satisfied by this one's.
	 * 
	 * @return true if any such descriptor is found.
	 */
	public boolean hasConflict(FileEntry<T> fileEntry)
	{
		return conflictsWithAny(fileEntry, descriptors);
	}

	/**
	 * Tests whether a file entry has a conflict with any descriptor in a given
	 * list.
	 * 
	 * @return true if any other descriptor has the same plugin ID and its
	 *         requirement is satisfied by the entry's requirement.
	 */
	public boolean conflictsWithAny(FileEntry<T> fileEntry,
		List<FileEntry<T>> descriptors)
	{
		PluginDescriptor myDescriptor = fileEntry.getKind();
		for (FileEntry<T> loop : descriptors)
		{
			if (loop != fileEntry)
			{
				PluginDescriptor currDescriptor = loop.getKind();
				if (currDescriptor.getPluginId().equals(myDescriptor.getPluginId()))
				{
					if (currDescriptor.getRequirement() != null)
					{
						if (myDescriptor.getRequirement() != null)
						{
							if (currDescriptor.getRequirement().satisfiedBy(
								myDescriptor.getRequirement()))
								return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Tests for an already-loaded descriptor with the same plugin ID whose
	 * requirement overlaps the input one.
	 */
	protected boolean hasLoadedDependency(FileEntry<T> fileEntry,
		List<FileEntry<T>> descriptors)
	{
		PluginDescriptor myDescriptor = fileEntry.getKind();
		for (FileEntry<T> loop : descriptors)
		{
			if (loop != fileEntry)
			{
				PluginDescriptor currDescriptor = loop.getKind();
				if (currDescriptor.getPluginId().equals(myDescriptor.getPluginId()))
				{
					if ((currDescriptor.getRequirement() == null && myDescriptor
						.getRequirement() == null)
						|| currDescriptor.getRequirement().overlaps(
							myDescriptor.getRequirement()))
					{
						if (loop.getStatus() == LoadState.loaded)
							return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Reorders the loaded plugin list according to the insert position of each
	 * plugin.
	 */
	protected void sortByDependencies()
	{
		if (plugins.size() == 0)
			return;
		List<T> statics = new ArrayList<T>(plugins.size());
		List<T> movables = new ArrayList<T>(plugins.size());
		List<T> lasts = new ArrayList<T>(plugins.size());

		for (Iterator<T> iter = plugins.iterator(); iter.hasNext();)
		{
			T plugin = iter.next();
			InsertPosition position = plugin.getInsertPosition();

			if (position.getText().equals(STRINGS[7]))
			{
				switch (position.getType())
				{
				default:
					break;

				case before:
					statics.add(plugin);
					break;

				case any:
					movables.add(plugin);
					break;

				case after:
					lasts.add(plugin);
					break;
				}
			}
			else
				movables.add(plugin);
		}

		if (movables.size() == 0)
		{
			plugins.clear();
			plugins.addAll(statics);
			plugins.addAll(lasts);
			return;
		}

		List<T> sortable = new ArrayList<T>(movables);

		for (Iterator<T> iter = movables.iterator(); iter.hasNext();)
		{
			T plugin = iter.next();
			InsertPosition position = plugin.getInsertPosition();
			String id = position.getText();

			/* a plugin is not placed relative to itself */
			if (plugin.getId().equals(id))
				continue;

			/* locate the referenced plugin, and put in just before, or after */
			int myIndex = sortable.indexOf(plugin);
			for (int count = 0; count < sortable.size(); count++)
			{
				T p = sortable.get(count);
				if (!p.getId().equals(id))
					continue;

				switch (position.getType())
				{
				default:
					break;
				case before:
					sortable.remove(myIndex);
					if (myIndex < count)
						sortable.add(count - 1, plugin);
					else
						sortable.add(count, plugin);
					break;
				case after:
					sortable.remove(myIndex);
					if (myIndex < count)
						sortable.add(count, plugin);
					else
						sortable.add(count + 1, plugin);
					break;
				}
				break;
			}
		}

		plugins.clear();
		plugins.addAll(statics);
		plugins.addAll(sortable);
		plugins.addAll(lasts);
	}

	/**
	 * Returns a copy of the current descriptor list.
	 * 
	 * @return the copied list.
	 */
	public List<FileEntry<T>> getDescriptors()
	{
		return CollectionUtils.copyOf(descriptors);
	}

	/**
	 * Returns a copy of the plugin list.
	 * 
	 * @return the copied list.
	 */
	public List<T> getPlugins()
	{
		return CollectionUtils.copyOf(plugins);
	}

	/** Returns the plugin instance with a given ID. */
	@SuppressWarnings("unchecked")
	public <P extends T> P getPlugin(String pluginId)
	{
		return (P) pluginsById.get(pluginId);
	}

	/** Tests for plugin presence. */
	public boolean hasPlugin(String pluginId)
	{
		return getPlugin(pluginId) != null;
	}

	/** Returns the plugin instance with a given class. */
	@SuppressWarnings("unchecked")
	public <P extends T> P getPluginByClass(Class<P> type)
	{
		return (P) pluginsByClass.get(type);
	}

	/** Gets the descriptor count. */
	public int getDescriptorCount()
	{
		return getDescriptors().size();
	}

	/** Gets the plugins count. */
	public int getPluginCount()
	{
		return getPlugins().size();
	}

	/**
	 * Gets the pending count, which is the difference of the descriptor count and
	 * plugin count.
	 */
	public int getPendingCount()
	{
		return getDescriptors().size() - getPlugins().size();
	}

	/**
	 * Gets the optional path to the folder from which plugins should be scanned.
	 */
	public String getPath()
	{
		return path;
	}

	/**
	 * Sets the optional path to the folder from which plugins should be scanned.
	 */
	public void setPath(String path)
	{
		this.path = path;
	}

	/** Flag that, if true, causes the scan for plugins to be recursive. */
	public boolean getRecursive()
	{
		return recursive;
	}

	/** Sets the flag that causes the scan for plugins to be recursive. */
	public void setRecursive(boolean recursive)
	{
		this.recursive = recursive;
	}

	/**
	 * Gets the optional file filter to selectively scan for plugin descriptors.
	 */
	public FileFilter getFileFilter()
	{
		return fileFilter;
	}

	/**
	 * Sets the optional file filter to selectively scan for plugin descriptors.
	 */
	public void setFileFilter(FileFilter fileFilter)
	{
		this.fileFilter = fileFilter;
	}

	/**
	 * Get the flag indicating that the registry is using an isolated classloader.
	 */
	public boolean getIsolated()
	{
		return isolated;
	}

	/**
	 * Set the flag indicating that the registry is using an isolated classloader.
	 */
	public void setIsolated(boolean isolated)
	{
		this.isolated = isolated;
	}

	/**
	 * Gets the optional filter for plugins becoming active.
	 */
	public FileAcceptor<FileEntry<T>> getDescriptorFilter()
	{
		return descriptorFilter;
	}

	/**
	 * Sets the optional filter for plugins becoming active.
	 */
	public void setDescriptorFilter(FileAcceptor<FileEntry<T>> filter)
	{
		this.descriptorFilter = filter;
	}

	/** Flag indicating the loader is active. */
	public boolean getActive()
	{
		return active;
	}

	/** Sets the flag indicating the loader is active. */
	public void setActive(boolean active)
	{
		this.active = active;
	}

	/** Gets the logging flag. */
	public boolean getLogging()
	{
		return logging;
	}

	/** Sets the logging flag and passes it on to the error reporter. */
	public void setLogging(boolean logging)
	{
		this.logging = logging;
		ErrorReporter.report(this, logging);
	}

	/** Adds a listener of loader events. */
	public void addListener(Listener<T> listener)
	{
		listeners.add(listener);
	} /* addListener() */

	/**
	 * Creates a listener adapter.
	 */
	public ListenerAdapter2<T> createLoader(ValueListener3 clientListener)
	{
		AddedForwarder<T> adapter = new AddedForwarder<T>(this, clientListener);
		addListener(adapter);
		return adapter;
	}

	/**
	 * Creates a listener adapter.
	 */
	public ListenerAdapter2<T> createFilteredLoader(ValueListener3 clientListener)
	{
		RemovedForwarder<T> adapter = new RemovedForwarder<T>(this, clientListener);
		addListener(adapter);
		return adapter;
	}

	/**
	 * Creates a listener adapter.
	 */
	public ListenerAdapter2<T> createTemplateLoader(TemplateLoader<T> clientListener)
	{
		ItemsAddedForwarder<T> adapter = new ItemsAddedForwarder<T>(this, clientListener);
		addListener(adapter);
		return adapter;
	}

	/**
	 * Creates a listener adapter.
	 */
	public ListenerAdapter2<T> createSourceLoader(SourceLoader<T> clientListener)
	{
		ItemsRemovedForwarder<T> adapter = new ItemsRemovedForwarder<T>(this, clientListener);
		addListener(adapter);
		return adapter;
	}

	/** Removes a listener of loader events. */
	public void removeListener(Listener<T> listener)
	{
		listeners.remove(listener);
	}

	/** Signals the listeners that a load has started. */
	public void fireLoadStarted(String directory, boolean recursive)
	{
		for (Listener<T> listener : CollectionUtils.copyOf(listeners))
			listener.setFlag(directory, recursive);
	}

	/** Signals the listeners that a load has ended. */
	public void fireLoadFinished(String directory, boolean recursive)
	{
		for (Listener<T> listener : CollectionUtils.copyOf(listeners))
			listener.setOption(directory, recursive);
	}

	/**
	 * Fires an event to the listeners conveying an updated list of descriptors.
	 */
	public void fireDescriptorsChanged(List<FileEntry<T>> descriptors)
	{
		for (Listener<T> listener : CollectionUtils.copyOf(listeners))
			listener.setItems(CollectionUtils.copyOf(descriptors));
	}

	/**
	 * Fires an event to the listeners conveying an updated list of plugins.
	 */
	public void firePluginsChanged(List<T> plugins)
	{
		for (Listener<T> listener : CollectionUtils.copyOf(listeners))
			listener.setValues(CollectionUtils.copyOf(plugins));
	}
}
