/*
 * Keeps one file path ready for use by creating its parent directories and an empty file when
 * constructed, and again before any read or write if the file has vanished. read returns the whole
 * content and write replaces it. The console flag decides whether create and delete print status
 * messages. I/O errors are printed as stack traces and are not thrown to the caller.
 */
package drateto.object;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

public class YFile {

    private File file;
    private boolean console;

    /**
     * Calling create here means the file and its directories exist as soon as the constructor
     * returns.
     */
    public YFile(String file, boolean console) {
        this.file = new File(file);
        this.console = console;
        create();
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

    /**
     * Lines are joined with no separator, so a file holding "a" and "b" on two lines reads as
     * "ab". Null is returned if the file cannot be opened.
     */
    public String read() {
        if (!file.exists()) {
            create();
        }
        try {
            Scanner myReader = new Scanner(file);
            String data = "";
            while (myReader.hasNextLine()) {
                data += myReader.nextLine();
            }
            myReader.close();
            return data;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void write(String data) {
        if (!file.exists()) {
            create();
        }
        try {
            // FileWriter is opened without the append flag, so each call truncates the file and
            // replaces its whole content.
            FileWriter fw = new FileWriter(file.getAbsolutePath());
            fw.write(data);
            fw.flush();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return file.getName();
    }

    /**
     * For an absolute path like C:\data\cfg.json, the backslashes become slashes and everything
     * from the last slash on is cut, giving C:/data.
     */
    public String getPath() {
        String path = file.getAbsolutePath().replace("\\", "/");
        return path.substring(0, path.lastIndexOf('/'));
    }

    public void create() {
        // The directories are made first because createNewFile fails when the parent directory is
        // missing.
        File directory = new File(getPath());
        if (!directory.exists()) {
            directory.mkdirs();
        }
        if (!file.exists()) {
            try {
                writeConsole("Creating File: " + file.getAbsolutePath());
                file.createNewFile();
            } catch (IOException error) {
                error.printStackTrace();
            }
        }
    }

    public void delete() {
        if (file.exists()) {
            writeConsole("Deleting File: " + file.getAbsolutePath());
            file.delete();
        }
    }

    public boolean exists() {
        return file.exists();
    }

    public void setConsoleEnabled(boolean on) {
        this.console = on;
    }

    public boolean isConsoleEnabled() {
        return console;
    }

    public File getFile() {
        return file;
    }

    private void writeConsole(String message) {
        if (console) {
            System.out.println(message);
        }
    }

}
