/*
 * Holds static, process-wide values for the banner and icon feature: image loader settings,
 * parallel string arrays of package names, names, descriptions and images, and load-progress
 * flags. The static initializer fills imageLoader from the ImageLoader singleton when the class
 * first loads. The web-service classes read PACKAGE_NAME as their request argument, so it must be
 * set before they run.
 */
package free.hindi.app.collections.jijasalikistories.addicon;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ConstantsBanner {

	// Prevent instantiation
	private ConstantsBanner() {
	}
	
	

    public static DisplayImageOptions options;
    public static ImageLoader imageLoader;
    public static String[] apppackagtenamelistbennername;
    public static String[] apppackagtenamelistbenner;
    public static String[] imageListbenner ;
    public static String [] appnamelistbanner;
    public static String [] appdesclistbanner;
    public static String [] MENU_ITEMS ;
    public static Context mContext;
    
    /**
     * Starts at 0. The loading flags and the bottom-image flag below start false.
     */
    public static int next=0;
    public static boolean isloadcomplete=false;
    // Global static variables
	public static String PACKAGE_NAME;
	public static String[] IMAGES ;
	
	/**
	 * Key strings for passing image lists, positions and menu items between screens.
	 */
	public static class Extra {
		public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
		public static final String MENU_ITEMS = "com.nostra13.example.universalimageloader.MENU_ITEMS";
	}

	public static class Config {
		public static final boolean DEVELOPER_MODE = false;
	}
	
	/**
	 * Keeps one app name string, empty until setappname is called.
	 */
	public  static class variables {

        public static String APP_NAME = "";

        public static void setappname(String _appname) {
            APP_NAME = _appname;
        }

        public static String getappname() {
            return APP_NAME;
        }

    }
	

	static {
		// Runs once, at class load, before any static field is read.
		imageLoader = ImageLoader.getInstance();
	}
	
	public  static boolean flg_bottom_img=false;
	

}
