package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The dated copies that the client keeps of a saved file, and the copy it reads when the file is broken. */
class SavedFileCopiesTest {

    @Test
    void aBrokenSavedFileIsReadFromItsCopyAndThreeCopiesAreKept(@TempDir Path dir) throws Exception {
        String cache = Config4.cacheDir;
        Config4.cacheDir = dir.resolve("cache") + File.separator;
        String saved = dir.resolve("profile.json").toString();
        JsonObject profile = new JsonObject();
        profile.put("name", "work");
        ConfigCache.writeCacheEntry(saved, "p1", profile);

        Files.writeString(Path.of(saved), "{broken");
        assertFalse(ConfigCache.tryLoad(saved));
        assertEquals("work", ConfigCache.loadWithFallback(saved, "p1").get("name"));

        for (int i = 0; i < 4; i++) {
            Thread.sleep(20);
            ConfigCache.writeCacheEntry(saved, "p1", profile);
        }
        assertEquals(3, new File(Config4.cacheDir + "p1").list().length);
        Config4.cacheDir = cache;
    }

    @Test
    void aSavedProfileTakesANameAndLeavesItsFileWithItsMarksAndACopyUnderThatName(@TempDir Path dir) throws Exception {
        String cache = Config4.cacheDir;
        Config4.cacheDir = dir.resolve("cache") + File.separator;
        ProfileSettings2 profile = new ProfileSettings2();
        profile.setFilePath(dir.resolve("one.json").toString());
        profile.count = 4;
        profile.save();

        assertNotNull(profile.getName());
        assertEquals(1, new File(Config4.cacheDir + profile.getName()).list().length);
        assertEquals(4, JsonObject.parse(Files.readString(dir.resolve("one.json"))).getInt("count"));
        Config4.cacheDir = cache;
    }
}
