/*
 * Tests the banner lookups and the click counter against AppServices, a local SOAP server that the
 * JVM's HTTP proxy settings route the app's requests to. Before each test a fresh server starts,
 * promoting two apps in order for this app's package, and after the test it stops.
 * ConstantsBanner.PACKAGE_NAME is a static field that each test sets to choose whose banner is
 * asked for.
 */
package free.hindi.app.collections.jijasalikistories.addicon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appservice.AppServices;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerCallsTest {

	static final String APP = "free.hindi.app.collections.jijasalikistories";
	AppServices services;

	@Before
	public void startServices() throws Exception {
		services = new AppServices();
		// The ampersand checks that a name survives XML escaping on both trips.
		services.promote(APP, "com.example.first", "First & one");
		services.promote(APP, "com.example.second", "Second");
	}

	@After
	public void stopServices() {
		services.stop();
	}

	@Test
	public void bannerListsComeInOrderWithNamesMatchingPackages() {
		ConstantsBanner.PACKAGE_NAME = APP;
		assertArrayEquals(new String[] {"com.example.first", "com.example.second"},
				new URLsearchBanner().get_app_packagename_listbanner_icon());
		assertArrayEquals(new String[] {"First & one", "Second"}, new URLsearchBanner().get_app_packagename_listbanner_name());
	}

	@Test
	public void aPackageWithNoneGivesEmptyAndFailuresGiveNull() {
		ConstantsBanner.PACKAGE_NAME = "com.example.none";
		assertEquals(0, new URLsearchBanner().get_app_packagename_listbanner_name().length);
		// With no package the server answers with a Fault, and the lookup returns null rather than
		// throwing.
		ConstantsBanner.PACKAGE_NAME = null;
		assertNull(new URLsearchBanner().get_app_packagename_listbanner_icon());
		ConstantsBanner.PACKAGE_NAME = APP;
		// With the server stopped the connection fails, which also gives null.
		services.stop();
		assertNull(new URLsearchBanner().get_app_packagename_listbanner_name());
	}

	@Test
	public void clickCounterCountsTheClick() throws Exception {
		new Request_clickcounter("com.example.first", APP, "icon").execute().get(30, TimeUnit.SECONDS);
		// Drains the main looper so that any completion work posted there runs before the check.
		shadowOf(Looper.getMainLooper()).idle();
		// The key follows AppServices' "from > to : type" form.
		assertEquals(Integer.valueOf(1), services.clicks.get(APP + " > com.example.first : icon"));
	}
}
