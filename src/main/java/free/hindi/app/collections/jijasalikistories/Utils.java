/*
 * Holds static state shared across screens. pos selects both the story asset and its database row.
 */
package free.hindi.app.collections.jijasalikistories;

import java.util.ArrayList;

public class Utils {
	public static  ArrayList<String> packArr =null;
	public static  ArrayList<String> appname =null;
	public static boolean packageisLoad =false;
    public static int pos;
    public static String name;

}
