/*
 * Mutable static app-wide settings: a debug switch that starts true, and a tag string.
 */
package app.config4;

public class AppConstants {
    public static boolean debugEnabled = true;
    public static String appTag = "ExampleViewer";
}
