package com;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

public class ComponentPluginRegistry {
	
	protected static final Map<Class,Class> pluginClasses = new LinkedHashMap<Class,Class>();
	protected static final Map<JComponent, WeakReference<ComponentBinding3>> pluginsByComponent = new WeakHashMap();
	protected static boolean debugMode = true;
	protected static boolean installed = false;
	private static final String[] messages;

	// Decodes the message table from two packed pools.
	static {
		String[] decoded = new String[9];
		java.util.Arrays.fill(decoded, "");
		int count = 0;
		String packed = "";
		int packedLength = packed.length();
		char partLength = '\u000f';
		int position = -1;
		int seed = 85;
		boolean secondPool = false;
		while (true) {
			position++;
			char[] chars = packed.substring(position, Math.min(position + partLength, packed.length())).toCharArray();
			for (int j = 0; j < chars.length; j++) {
				int mask;
				switch (j % 7) {
					case 0:
						mask = 1;
						break;
					case 1:
						mask = 11;
						break;
					case 2:
						mask = 37;
						break;
					case 3:
						mask = 114;
						break;
					case 4:
						mask = 121;
						break;
					case 5:
						mask = 14;
						break;
					default:
						mask = 67;
						break;
				}
				chars[j] = (char) (chars[j] ^ (seed ^ mask));
			}
			decoded[count++] = new String(chars).intern();
			if ((position += partLength) < packedLength) {
				partLength = packed.charAt(position);
				continue;
			}
			if (secondPool) {
				break;
			}
			packed = "";
			packedLength = packed.length();
			partLength = '\n';
			position = -1;
			seed = 40;
			secondPool = true;
		}
		messages = decoded;
	}
	
	public static void install() {
		if (!installed) {
			installed = true;
			registerPlugin(AbstractButton.class, CheckBoxBinding.class);
			registerPlugin(JComboBox.class, ComboBoxBinding.class);
			registerPlugin(JSlider.class, SliderBinding.class);
			registerPlugin(JPasswordField.class, PasswordFieldBinding.class);
			registerPlugin(JTextComponent.class, TextComponentBinding.class);
			registerPlugin(JScrollBar.class, ScrollBarBinding.class);
			registerPlugin(JTabbedPane.class, TabbedPaneBinding.class);
			registerPlugin(JRootPane.class, RootPaneBoundsBinding.class);
		}
	}
	
	public static boolean isDebugMode() {
		return debugMode;
	}
	
	public static void setDebugMode(boolean debugMode) {
		ComponentPluginRegistry.debugMode = debugMode;
	}
	
	public static boolean isPluginInstalled(JComponent component) {
		return hasPluginClass(component.getClass());
	}
	
	public static boolean hasPluginClass(Class<? extends JComponent> componentClass) {
		return findPluginClass(componentClass) != null;
	}
	
	public static <T extends ComponentBinding3> void registerPlugin(Class<? extends JComponent> componentClass, Class<T> pluginClass) {
		pluginClasses.put(componentClass, pluginClass);
	}
	
	protected static Class findPluginClass(Class componentClass) {
		int guard = FlowGuard.mode();
		Iterator iterator = pluginClasses.keySet().iterator();
		while (iterator.hasNext()) {
			Class check = (Class) iterator.next();
			if (ReflectionUtil.isAssignable(check, componentClass)) {
				return pluginClasses.get(check);
			}
			if (guard == 0) {
				break;
			}
		}
		return null;
	}
	
	protected static ComponentBinding3 createPlugin(ComponentBinding2 context) {
		Class<? extends ComponentBinding3> pluginClass = findPluginClass(context.getComponent().getClass());
		ComponentBinding3 plugin = null;
		if (pluginClass != null) {
			try {
				plugin = (ComponentBinding3) ReflectionUtil.newInstance(pluginClass, new Object[]{context});
			} catch (Throwable e) {
				if (debugMode) {
					throw new RuntimeException(messages[6] + pluginClass.getCanonicalName() + "", e);
				}
			}
		}
		return plugin;
	}
	
	public static void installPlugin(ComponentBinding2 context) {
		int guard = FlowGuard.level();
		ComponentBinding3 plugin = createPlugin(context);
		if (plugin != null) {
			attachPlugin(context.getComponent(), plugin);
			if (guard == 0) {
				return;
			}
		}
		if (debugMode) {
			throw new RuntimeException(messages[0] + context.getComponent().getClass().getCanonicalName() + messages[5]);
		}
	}
	
	public static void attachPlugin(JComponent comp, ComponentBinding3 plugin) {
		removePlugin(comp);
		comp.putClientProperty(messages[4], plugin);
		pluginsByComponent.put(comp, new WeakReference(plugin));
	}
	
	public static void uninstallPlugin(JComponent component) {
		int guard = FlowGuard.mode();
		WeakReference<ComponentBinding3> w = pluginsByComponent.get(component);
		ComponentBinding3 p = w != null ? w.get() : null;
		if (p != null) {
			p.updateComponent();
			if (guard != 0) {
				return;
			}
		}
		if (debugMode) {
			throw new RuntimeException(messages[1] + component + messages[2]);
		}
	}
	
	public static void disableAllPlugins() {
		int guard = FlowGuard.mode();
		Iterator iterator = pluginsByComponent.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<JComponent, WeakReference<ComponentBinding3>> entry = (Map.Entry) iterator.next();
			disablePlugin(entry.getKey());
			if (guard == 0) {
				break;
			}
		}
	}
	
	public static void disablePlugin(JComponent component) {
		int guard = FlowGuard.level();
		WeakReference<ComponentBinding3> w = pluginsByComponent.get(component);
		ComponentBinding3 p = w != null ? w.get() : null;
		if (p != null) {
			p.syncToModel(false);
			if (guard == 0) {
				return;
			}
		}
		if (debugMode) {
			throw new RuntimeException(messages[7] + component + messages[3]);
		}
	}
	
	public static void removePlugin(JComponent comp) {
		WeakReference<ComponentBinding3> ref = pluginsByComponent.get(comp);
		ComponentBinding3 binding = ref != null ? ref.get() : null;
		if (binding != null) {
			binding.dispose();
			comp.putClientProperty(messages[8], null);
			pluginsByComponent.remove(comp);
		}
	}
}
