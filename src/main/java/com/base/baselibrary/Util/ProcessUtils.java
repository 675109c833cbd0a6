/*
 * Finds the name of the running process and compares it with the package name to tell the main
 * process apart. getCurrentProcessName tries three sources in turn and moves to the next only when
 * the earlier one gives no name. The first is the running-process list matched on this pid, the
 * second is Application.getProcessName on Android 9 and up, and the last is the process's own
 * command line.
 */
package com.base.baselibrary.Util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Which process the code runs in: the main process is the one named after the package.
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    /**
     * Looked up among the running processes by pid, else asked of the framework, else read from
     * /proc/self/cmdline.
     */
    public static String getCurrentProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list can be null or may not hold this pid; in either case the later sources are
        // tried.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        return readCmdline();
    }

    private static String readCmdline() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            // The command line holds its arguments separated by NUL bytes, and the first one is
            // the process name; a name longer than the 256-byte buffer is cut short.
            byte[] buffer = new byte[256];
            // On an empty file read returns -1, so the loop below never runs and end stays 0.
            int len = in.read(buffer);
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            // No bytes before the first NUL gives null, the same result as a read error.
            return end > 0 ? new String(buffer, 0, end) : null;
        } catch (IOException e) {
            return null;
        }
    }
}
