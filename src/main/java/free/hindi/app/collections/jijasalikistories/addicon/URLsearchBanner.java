/*
 * Fetches the banner lists synchronously by calling each task's doInBackground directly on the
 * caller's thread.
 */
package free.hindi.app.collections.jijasalikistories.addicon;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class URLsearchBanner {

	static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	
	
	public	URLsearchBanner() {}

	public String [] get_app_packagename_listbanner_icon(){

		// Calling doInBackground directly skips execute, so no worker thread or onPostExecute is
		// involved. The array, or null, comes back to this caller.
		return new getAppPackagename_listbanner_icon().doInBackground();

	}

	public String [] get_app_packagename_listbanner_name() {

		return new getAppPackagename_listbanner_name().doInBackground();

	}
}
