/*
 * Keeps a JSON tree that is stored in a file through YFile, with values addressed by dot-separated
 * paths such as "db.user". The constructor parses the file once, and later reads come only from
 * memory, so changes made to the file afterwards are not seen. Each put changes the in-memory tree
 * and then rewrites the whole file.
 */
package drateto.object;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YObject {

    private YFile yFile;
    private JSONObject obj;

    public YObject(String file, boolean console) {
        this.yFile = new YFile(file, console);
        try {
            // A newly created file is empty, and JSONObject rejects empty text with JSONException,
            // so the catch starts the tree empty.
            obj = new JSONObject(yFile.read());
        } catch (JSONException e) {
            obj = new JSONObject();
        }
    }

    public static void printInfos() {
        String info =
                "-------------Infos-------------\n" +
                        "Framework:                Drateto\n" +
                        "Version:                    0.2\n" +
                        "Release Date:              2021\n" +
                        "-----------Developer-----------\n" +
                        "Jane Example                   \n" +
                        "example_dev#0000               \n" +
                        "-------------------------------\n";

        System.out.println(info);
    }

    public void put(String key, String value) {
        // The dot is a regex metacharacter, so it is escaped to split on literal dots.
        String[] keys = key.split("\\.");
        JSONObject next = obj;
        // Every segment except the last is walked, and missing objects are created on the way. For
        // example, put("db.user","x") on {} gives {"db":{"user":"x"}}. If an existing segment
        // holds a non-object value, getJSONObject throws JSONException.
        for (int i = 0; i < keys.length - 1; i++) {
            if (next.has(keys[i])) {
                next = next.getJSONObject(keys[i]);
            } else {
                JSONObject child = new JSONObject();
                next.put(keys[i], child);
                next = child;
            }
        }
        next.put(keys[keys.length - 1], value);
        writeToFile();
    }

    /**
     * Uses the same path walk as put, but stores a new JSONArray built from the strings in values.
     * Any earlier value under the last key is replaced.
     */
    public void putArray(String key, ArrayList<String> values) {
        String[] keys = key.split("\\.");
        JSONObject next = obj;
        for (int i = 0; i < keys.length - 1; i++) {
            if (next.has(keys[i])) {
                next = next.getJSONObject(keys[i]);
            } else {
                JSONObject child = new JSONObject();
                next.put(keys[i], child);
                next = child;
            }
        }
        JSONArray arr = new JSONArray();
        for (String str : values) {
            arr.put(str);
        }
        next.put(keys[keys.length - 1], arr);
        writeToFile();
    }

    /**
     * Returns null when any intermediate segment or the final key is missing. getString throws
     * JSONException if the value stored there is not a string.
     */
    public String get(String key) {
        String[] keys = key.split("\\.");
        JSONObject next = obj;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!next.has(keys[i])) {
                return null;
            }
            next = next.getJSONObject(keys[i]);
        }
        return next.has(keys[keys.length - 1]) ? next.getString(keys[keys.length - 1]) : null;
    }

    public ArrayList<String> getArray(String key) {
        String[] keys = key.split("\\.");
        JSONObject next = obj;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!next.has(keys[i])) {
                return null;
            }
            next = next.getJSONObject(keys[i]);
        }
        // The elements are copied into a new ArrayList, so changing the result does not change the
        // tree.
        if (next.has(keys[keys.length - 1])) {
            JSONArray jsonArray = next.getJSONArray(keys[keys.length - 1]);
            ArrayList<String> array = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                array.add(jsonArray.getString(i));
            }
            return array;
        }
        return null;
    }

    public void writeToFile() {
        // The whole tree is written as compact JSON, overwriting the previous file content.
        yFile.write(obj.toString());
    }

    /**
     * This returns the live tree itself. Changes made through it are saved only when writeToFile
     * is called, or when a later put writes the file.
     */
    public JSONObject getObject() {
        return obj;
    }

    public YFile getYFile() {
        return yFile;
    }

}
