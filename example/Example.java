/*
 * Walks through the storage API end to end. One YObject stores dotted keys and a string list in a
 * JSON file, a second YObject on the same path reads them back, and the underlying YFile is then
 * read and deleted.
 */
import java.util.ArrayList;
import java.util.Arrays;

import drateto.object.YFile;
import drateto.object.YObject;

public class Example {

    public static void main(String[] args) {
        YObject.printInfos();

        YObject config = new YObject("target/example/config.json", true);
        config.put("server.host", "localhost");
        config.put("server.port", "8080");
        config.put("name", "Drateto");
        config.putArray("server.users", new ArrayList<>(Arrays.asList("anna", "ben")));

        // No save call is needed first, since each put already writes the file.
        YObject loaded = new YObject("target/example/config.json", true);
        System.out.println("server.host  = " + loaded.get("server.host"));
        System.out.println("server.port  = " + loaded.get("server.port"));
        System.out.println("name         = " + loaded.get("name"));
        System.out.println("server.users = " + loaded.getArray("server.users"));
        // Prints null, since this key was never put.
        System.out.println("missing      = " + loaded.get("server.missing"));

        YFile file = loaded.getYFile();
        System.out.println("file " + file.getName() + " in " + file.getPath());
        System.out.println("content: " + file.read());
        file.delete();
        System.out.println("exists after delete: " + file.exists());
    }
}
