package ad.my.network;

import java.util.ArrayList;

/**
 * The fetched app lists, shared by the tasks that fill them, the grids that show them and the
 * listeners that open them: links and iconUrls for the exit screen, appLinks and appIcons for
 * Slash's grid, with the last tapped entry of each.
 */
public class AdsState {
    /**
     * Static, so there is one copy per process, read and written by every activity, task and
     * listener of both screens.
     */
    public static ArrayList<String> links = new ArrayList<String>();
    public static ArrayList<String> iconUrls = new ArrayList<String>();
    public static ArrayList<String> appLinks = new ArrayList<String>();
    public static ArrayList<String> appIcons = new ArrayList<String>();

    public static int position;
    public static String url;
    public static int selectedIndex;
    public static String selectedLink;
}
