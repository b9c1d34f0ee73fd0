/*
 * Appends timestamped, level-tagged lines to IxsanexModule.log in the app's private appdata
 * directory, through one lazily created instance. Every info, warn and error call funnels into a
 * log method that formats the line. Only while isWriteToFile is true does that method hand the
 * line to writeLogToFile, which rotates the file to a .bak once it reaches 10 MB. Debug calls and
 * unknown levels write nothing. Two copy methods place log and backup files on external storage.
 * IxsanexManager must hold the application before any line is written.
 */
package com.ixsanex.sdk.utils;

import android.content.Context;
import android.os.Environment;

import com.ixsanex.sdk.IxsanexManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

    private static Logger instance;

    private static final String LCAT = "IxsanexModule";
    private static final String LOG_PREFIX = "IxsanexModule";

    /**
     * Month-first timestamp in the device's default locale and time zone, put in front of every
     * written line.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    private boolean isWriteToFile = true;

    public static Logger getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new Logger();
        return instance;
    }

    /**
     * Changes the write flag on the single shared instance, so the change affects every caller and
     * not just this one.
     */
    public static Logger getInstance(boolean isWriteToFile) {
        Logger instance = getInstance();
        instance.setWriteToFile(isWriteToFile);
        return instance;
    }

    public void log(String msg) {
        getCurrentDateString();
    }

    private String getCurrentDateString() {
        String currentDateString = (sdf.format(new Date())).toString();
        return currentDateString;
    }

    /**
     * Levels i and ti both write [INFO], w writes [WARN] and e writes [ERROR], always with the
     * fixed IxsanexModule prefix; any other level, such as d from debug, writes nothing.
     */
    public void log(String msg, String lvl) {

        if ("i".equals(lvl)) {
            // logs with the 'i' level
            getCurrentDateString();
            if (isWriteToFile) {
                writeLogToFile(getCurrentDateString() + " [INFO] | " + LOG_PREFIX + " | " + msg);
            }
        } else if ("w".equals(lvl)) {
            // logs with the 'w' level
            getCurrentDateString();
            if (isWriteToFile) {
                writeLogToFile(getCurrentDateString() + " [WARN] | " + LOG_PREFIX + " | " + msg);
            }
        } else if ("e".equals(lvl)) {
            // logs with the 'e' level
            getCurrentDateString();
            if (isWriteToFile) {
                writeLogToFile(getCurrentDateString() + " [ERROR] | " + LOG_PREFIX + " | " + msg);
            }
        } else if ("ti".equals(lvl)) {
            // logs with the 'i' level
            getCurrentDateString();
            if (isWriteToFile) {
                writeLogToFile(getCurrentDateString() + " [INFO] | " + LOG_PREFIX + " | " + msg);
            }
        } else {
            getCurrentDateString();
        }
    }

    public void debug(String msg) {

        log(msg, "d");
    }

    public void info(String msg) {

        log(msg, "i");
    }

    public void warn(String msg) {

        log(msg, "w");
    }

    public void error(String msg) {

        log(msg, "e");
    }

    /**
     * Uses the same level mapping as log(msg, lvl), but the caller's tag replaces the fixed
     * prefix, giving lines shaped like "<time> [WARN] | tag | msg".
     */
    public void log(String tag, String msg, String lvl) {

        if ("i".equals(lvl)) {
            // logs with the 'i' level
            getCurrentDateString();
            if (isWriteToFile) {
                writeLogToFile(getCurrentDateString() + " [INFO] | " + tag + " | " + msg);
            }
        } else if ("w".equals(lvl)) {
            // logs with the 'w' level
            getCurrentDateString();
            if (isWriteToFile) {
                writeLogToFile(getCurrentDateString() + " [WARN] | " + tag + " | " + msg);
            }
        } else if ("e".equals(lvl)) {
            // logs with the 'e' level
            getCurrentDateString();
            if (isWriteToFile) {
                writeLogToFile(getCurrentDateString() + " [ERROR] | " + tag + " | " + msg);
            }
        } else if ("ti".equals(lvl)) {
            // logs with the 'i' level
            getCurrentDateString();
            if (isWriteToFile) {
                writeLogToFile(getCurrentDateString() + " [INFO] | " + tag + " | " + msg);
            }
        } else {
            getCurrentDateString();
        }
    }

    public void debug(String tag, String msg) {

        log(tag, msg, "d");
    }

    public void info(String tag, String msg) {

        log(tag, msg, "i");
    }

    public void warn(String tag, String msg) {

        log(tag, msg, "w");
    }

    public void error(String tag, String msg) {

        log(tag, msg, "e");
    }

    /**
     * Copies IxsanexModule.log from the appdata directory that writeLogToFile uses to
     * IxsanexModule.log.log at the root of external storage via Utils.copy; an IOException is
     * printed and ignored.
     */
    public void moveLogFile() {
        Context context = IxsanexManager.getInstance().getApplication();
        File sdDirectory = Environment.getExternalStorageDirectory();
        File currentDirectory = context.getDir("appdata", Context.MODE_PRIVATE);
        File currentFile = new File(currentDirectory, LCAT + ".log");
        File moveToFile = new File(sdDirectory.getAbsolutePath(), LCAT + ".log" + ".log");
        try {
            Utils.copy(currentFile, moveToFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same copy for the backup that writeLogToFile keeps in appdata, to
     * IxsanexModule.log.bak on external storage, with the same handling of IOException.
     */
    public void moveBakFile() {
        Context context = IxsanexManager.getInstance().getApplication();
        File currentDirectory = context.getDir("appdata", Context.MODE_PRIVATE);
        File currentBakFile = new File(currentDirectory, Utils.stripExtension(LCAT + ".log") + ".bak");
        File toBakFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), LCAT + ".log" + ".bak");
        try {
            Utils.copy(currentBakFile, toBakFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private static void writeLogToFile(String message) {
        Context context = IxsanexManager.getInstance().getApplication();
        File root = context.getDir("appdata", Context.MODE_PRIVATE);

        File file = new File(root, LCAT + ".log");
        // Size in whole megabytes by integer division: 10,485,759 bytes gives 9 and the file
        // stays, while 10,485,760 gives 10 and triggers rotation. A missing file has length 0.
        String size = String.valueOf(file.length() / (1024 * 1024));
        int intsize = Integer.parseInt(size);
        if (intsize >= 10) {
            try {
                String filename = Utils.stripExtension(LCAT + ".log");
                File sdDirectory = Environment.getExternalStorageDirectory();
                File checkOrigFile = new File(root, filename + ".bak");
                // Deletes any earlier backup first, so the rename below can reuse the .bak name
                // and at most one backup is kept. If getCanonicalFile throws, the catch skips the
                // rename and the line is appended to the full log.
                checkOrigFile.getCanonicalFile().delete();

                File currentFile = new File(root, filename + ".bak");
                File moveToFile = new File(sdDirectory.getAbsolutePath(), LCAT + ".log");
                file.renameTo(currentFile);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // After a successful rename the log no longer exists, so a new empty file is created
            // before the line is appended.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try (BufferedWriter buf = new BufferedWriter(new FileWriter(file, true))) {
                // Opens in append mode for each line and closes at once, so each message reaches
                // the file before the call returns; write errors are printed and dropped.
                buf.append(message);
                buf.newLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Below the limit, the file is created on first use and the line is appended the same
            // way.
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try (BufferedWriter buf = new BufferedWriter(new FileWriter(file, true))) {
                buf.append(message);
                buf.newLine();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void setWriteToFile(boolean writeToFile) {
        isWriteToFile = writeToFile;
    }
}
