/*
 * Routes debug text according to pref_set_log_mode_key: 2 shows a toast, 3 writes to logcat, and
 * any other value drops it. The typed log helpers format their arguments and pass the text to
 * LogApp. Camera metadata dumps turn every key into a "name<TAB>value" line, expanding arrays
 * recursively, and can be written to files under GCam/log on external storage. TAG is static but
 * assigned only by the constructor, so messages logged before an instance exists carry a null tag.
 */
package com;

import android.app.AppGlobals;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureResult;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.lang.reflect.Array;

import unnamed.CaptureResultMap;

public class Log {

    /**
     * Stays null until a Log is constructed; both the toast text and logcat calls use it as given.
     */
    public static String TAG;
    public static Log instance;

    public Log() {
        instance = this;
        TAG = "ZoranLog";
    }

    public static void LogApp(String s) {
        // The preference is read again on every call, so a change to the log mode takes effect at
        // once; 0 or a missing key logs nothing.
        switch (FixBSG.MenuValue("pref_set_log_mode_key")) {
            case 2: LogShow(TAG, s); break;
            case 3: android.util.Log.i(TAG, s); break;
            default: break;
        }
    }

    public static void LogAppStart(){
        LogApp("Device is : " + Build.DEVICE);
        LogApp("Manufacture is : " + Build.MANUFACTURER);
    }

    public static void LogShow(String tag, String message) {
        try {
            String msg = tag + " | " + message;
            Context sContext = AppGlobals.getInitialApplication().createPackageContext(AppGlobals.getInitialApplication().getPackageName(), Context.CONTEXT_INCLUDE_CODE);
            Context Remote = sContext.getApplicationContext();
            Toast toast = Toast.makeText(Remote, msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }catch (Exception exc){}
    }

    /**
     * Runs only if logcat.txt is absent. It clears logcat, starts a logcat process writing to that
     * file, then redirects System.out and System.err to their own files.
     */
    private static void StartLogging(){
        File debugFile = new File(getDirFile("/logcatSTDOUT"));
        File debugFileErr = new File(getDirFile("/logcatSTDERR"));

        if(!new File(getDirFile("/logcat")).exists()) {
            try {
                Runtime.getRuntime().exec("logcat -c");
                File openCameraLogFile = new File(getDirFile("/logcat"));
                Runtime.getRuntime().exec("logcat -f " + openCameraLogFile);
                FileOutputStream fos = new FileOutputStream(debugFile);
                FileOutputStream fos2 = new FileOutputStream(debugFileErr);
                System.setOut(new PrintStream(fos));
                System.setErr(new PrintStream(fos2));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String dumpCaptureResultToString(CaptureResultMap m) {
        StringBuilder sb = new StringBuilder();

        // Each key name is also sent through LogApp, so with toast mode on, a dump shows one toast
        // per key.
        for (CaptureResult.Key<?> key : m.keys()) {
            logMSG(TAG,"key = " + key.getName());
            sb.append(key.getName()).append("\t").append(metadataValueToString(m.get(key))).append("\n");

        }
        return sb.toString();
    }

    public static String dumpChararisticsToString(CameraCharacteristics m) {
        StringBuilder sb = new StringBuilder();

        for (CameraCharacteristics.Key<?> key : m.getKeys()) {
            logMSG(TAG,"key = " + key.getName());
            sb.append(key.getName()).append("\t").append(metadataValueToString(m.get(key))).append("\n");

        }
        return sb.toString();
    }

    public static File getDataDir() {
        File result = new File(Environment.getExternalStorageDirectory() + "/GCam/log");
        // The result of mkdirs is not checked, so later writes fail in writeToFile if the folder
        // could not be made.
        if (!result.exists()) {
            result.mkdirs();
        }
        return result;
    }

    public static String getDateTimeLong() {
        // Produces date, time with milliseconds, and zone offset in a single sortable string.
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(System.currentTimeMillis());
    }

    public static String getDirFile(String file) {
        // For example, "/logcat" becomes <external storage>/GCam/log/logcat.txt.
        return getDataDir() + file + ".txt";
    }

    public static void logArray(float[] values){
        int length = values.length;
        String[] entries = new String[length];
        for(int i = 0; i<length; i++) {
            entries[i] = "logArray Index: " + values[i];
        }
        // Values 1.5 and 2.0 are logged as "Index: [logArray Index: 1.5, logArray Index: 2.0]".
        logObject(java.util.Arrays.toString(entries), "Index: ");

    }

    public static void logBoolean(String Status, boolean b){
        LogApp(Status + " : " + b);
    }

    public static void logBoolean(boolean b){
        LogApp("Boolean: " + b);
    }

    public static void logFloat(float fl){
        LogApp("logFloat: " + fl);
    }

    public static void logFloat(float s, String str){
        // No separator is added, so the caller's text must end with one if needed.
        LogApp(str + s);
    }

    public static void logInt(int in){
        LogApp("logINT: " + in);
    }

    public static void logInt(String Define,int in){
        LogApp(Define + " : " + in);
    }

    public static void logLong(long in){
        LogApp("logLong: " + in);
    }

    public static void logMSG(String msg){
        LogApp("MSG: " + msg);
    }

    public static void logMSG(String TAG, String msg){
        LogApp(TAG + msg);
    }

    public static void logObject(Object a){
        LogApp("" + a);
    }

    public static void logObject(Object o, String msg){
        LogApp(msg + o);
    }

    public static void logRECT(Rect[] rect){
        // Unlike the other helpers, this ignores the log mode and always writes to logcat under a
        // fixed tag.
        for(Rect rect1 : rect)
        {
            android.util.Log.i("SavitarLog Array", "RECT LEFT: " + rect1.left + "RECT Right: " + rect1.right + "RECT Top: " + rect1.top + "RECT Bottom: " + rect1.bottom);
        }
    }

    public static void logRECToptical(Rect[] rect){
        for(Rect rect1 : rect)
        {
            android.util.Log.i("SavitarLog Optical", "RECT LEFT: " + rect1.left + "RECT Right: " + rect1.right + "RECT Top: " + rect1.top + "RECT Bottom: " + rect1.bottom);
        }
    }

    private static String metadataValueToString(Object value) {
        String valueString;

        if (value == null) {
            valueString = "<null>";

        } else if (value.getClass().isArray()) {
            StringBuilder sb = new StringBuilder();
            sb.append("[ ");
            int length = Array.getLength(value);
            for (int i = 0; i < length; ++i) {
                sb.append(metadataValueToString(Array.get(value, i)));
                if (i != length - 1) {
                    sb.append(", ");
                }
            }
            // An int array {1, 2} becomes "[ 1, 2]" and an empty array becomes "[ ]".
            sb.append(']');
            valueString = sb.toString();

        } else {
            valueString = value.toString();
        }

        return valueString;
    }

    public static void writeToFile(String data, File File){
        try {
            // FileOutputStream truncates, so each write replaces the file's contents; the default
            // charset is used.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(File));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (IOException e) {
            android.util.Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public static void writedumpCaptureResult(CaptureResultMap result){
        // Skipped when the log mode is 0 or missing. Otherwise each call overwrites
        // TotalCaptureResult.txt with the latest result.
        if (FixBSG.MenuValue("pref_set_log_mode_key") == 0) return;
        writeToFile(dumpCaptureResultToString(result), new File(getDirFile("/TotalCaptureResult")));
    }
}
