package com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plugin jars built here are scanned, ordered by what they need and loaded in their own class loaders. */
class PluginRegistryTest {
    @TempDir
    static File classes;
    @TempDir
    File folder;
    private static byte[] pluginClass;

    @BeforeAll
    static void compilePlugin() throws Exception {
        File source = new File(classes, "Hello.java");
        Files.writeString(source.toPath(), "package sample; public class Hello extends com.Plugin {}");
        ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"),
                "-d", classes.getPath(), source.getPath());
        pluginClass = Files.readAllBytes(new File(classes, "sample/Hello.class").toPath());
        XStreamFacade.registerAnnotations(PluginDescriptor.class, PluginDependency.class, VersionRange.class,
                PluginVersion.class, PluginLibraryDescriptor.class);
    }

    /** A jar whose first entry is its descriptor (the descriptor suffix is blank, so the first entry is read). */
    private void jar(String name, String id, String more) throws Exception {
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(new File(folder, name)))) {
            out.putNextEntry(new ZipEntry("plugin.xml"));
            out.write(("<Plugin><pluginId>" + id + "</pluginId><pluginName>" + id
                    + "</pluginName><className>sample.Hello</className>" + more + "</Plugin>").getBytes());
            out.putNextEntry(new ZipEntry("sample/Hello.class"));
            out.write(pluginClass);
        }
    }

    private Registry3<Plugin> scan(List<String> loaded) {
        Registry3<Plugin> registry = new Registry3<Plugin>(folder.getPath()) {
        };
        registry.createSourceLoader(plugins -> plugins.forEach(plugin -> loaded.add(plugin.getId())));
        registry.reload();
        return registry;
    }

    private static FileEntry<Plugin> entry(Registry3<Plugin> registry, String id) {
        return registry.getDescriptors().stream().filter(e -> e.getKind().getPluginId().equals(id)).findFirst().get();
    }

    @Test
    void aScannedJarsPluginIsLoadedInItsOwnClassLoader() throws Exception {
        jar("hello.jar", "hello", "");
        List<String> loaded = new ArrayList<>();
        Registry3<Plugin> registry = scan(loaded);
        Plugin plugin = registry.getPlugin("hello");
        assertEquals("sample.Hello", plugin.getClass().getName());
        assertNotSame(getClass().getClassLoader(), plugin.getClass().getClassLoader());
        assertEquals(List.of("hello"), loaded);
        assertEquals(LoadState.loaded, entry(registry, "hello").getStatus());
    }

    @Test
    void aJarLoadedByARegistryWithNoFolderIsLoaded() throws Exception {
        jar("hello.jar", "hello", "");
        Registry3<Plugin> registry = new Registry3<Plugin>() {
        };
        registry.loadFromFile(new File(folder, "hello.jar"));
        assertEquals(LoadState.loaded, entry(registry, "hello").getStatus());
    }

    @Test
    void aPluginComesAfterWhatItNeedsAndFailsWithoutIt() throws Exception {
        String needsBase = "<dependencies><PluginDependency pluginId=\"base\"/></dependencies>";
        jar("a.jar", "user", needsBase);
        jar("b.jar", "base", "");
        jar("c.jar", "orphan", "<dependencies><PluginDependency pluginId=\"none\"/></dependencies>");
        List<String> loaded = new ArrayList<>();
        Registry3<Plugin> registry = scan(loaded);
        assertEquals(List.of("base", "user"), loaded);
        assertEquals(LoadState.failed, entry(registry, "orphan").getStatus());
        assertNull(registry.getPlugin("orphan"));
    }

    @Test
    void twoJarsOfOnePluginForTheSameVersionsConflict() throws Exception {
        String range = "<requirement><min major=\"1\" minor=\"0\"/><max major=\"1\" minor=\"9\"/></requirement>";
        jar("one.jar", "twin", range);
        jar("two.jar", "twin", range);
        jar("three.jar", "later", "");
        List<String> loaded = new ArrayList<>();
        Registry3<Plugin> registry = scan(loaded);
        assertEquals(List.of("later"), loaded);
        registry.getDescriptors().stream().filter(e -> e.getKind().getPluginId().equals("twin"))
                .forEach(e -> assertEquals(LoadState.failed, e.getStatus()));
    }
}
