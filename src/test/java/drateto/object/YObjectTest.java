/*
 * Tests YObject on a JSON file under a temporary folder. It covers dotted keys nesting into
 * objects, saving at once, string lists, reloading by a second instance, null for absent keys, and
 * an empty object for empty or unparsable content.
 */
package drateto.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class YObjectTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String path() {
        return tmp.getRoot() + "/conf/data.json";
    }

    @Test
    public void putNestsDottedKeysAndWritesAtOnce() {
        YObject object = new YObject(path(), false);
        object.put("server.port", "8080");
        // Reading through a separate YFile shows that the first put already saved compact JSON,
        // with server as a nested object.
        assertEquals("{\"server\":{\"port\":\"8080\"}}", new YFile(path(), false).read());
        object.put("server.host", "localhost");
        assertEquals("8080", object.get("server.port"));
        assertEquals("localhost", object.get("server.host"));
    }

    @Test
    public void putArrayThenGetArray() {
        YObject object = new YObject(path(), false);
        ArrayList<String> names = new ArrayList<>(Arrays.asList("a", "b"));
        object.putArray("users.names", names);
        assertEquals(names, object.getArray("users.names"));
    }

    @Test
    public void newObjectLoadsSavedFile() {
        YObject first = new YObject(path(), false);
        first.put("a.b.c", "deep");
        // A fresh instance on the same path must see the earlier put, because it loads the file
        // when built.
        YObject second = new YObject(path(), false);
        assertEquals("deep", second.get("a.b.c"));
    }

    @Test
    public void missingLeafOrParentGivesNull() {
        YObject object = new YObject(path(), false);
        object.put("server.port", "8080");
        assertNull(object.get("server.host"));
        // Null comes back both when the leaf is missing and when its parent object is.
        assertNull(object.get("client.port"));
        assertNull(object.getArray("server.list"));
        assertNull(object.getArray("client.list"));
    }

    @Test
    public void emptyOrInvalidFileGivesEmptyObjectThenPutReplacesIt() {
        assertEquals(0, new YObject(path(), false).getObject().length());
        // Content that is not JSON also loads as an empty object, and the next put overwrites it
        // entirely.
        new YFile(path(), false).write("not json");
        YObject object = new YObject(path(), false);
        assertEquals(0, object.getObject().length());
        object.put("k", "v");
        assertEquals("{\"k\":\"v\"}", object.getYFile().read());
    }
}
