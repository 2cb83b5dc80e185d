/*
 * Calls the SOAP method get_app_package_list with ConstantsBanner.PACKAGE_NAME and turns the
 * response's child properties into a String array of package names. Any network, SOAP fault or
 * parsing failure yields null instead of an array. URLsearchBanner invokes doInBackground
 * directly, so the call blocks whichever thread uses it.
 */
package free.hindi.app.collections.jijasalikistories.addicon;

import android.os.AsyncTask;
import android.os.StrictMode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

class getAppPackagename_listbanner_icon extends AsyncTask<Void, Void, String[]> {
	static StrictMode.ThreadPolicy policy= new StrictMode.ThreadPolicy.Builder().permitAll().build();

	@Override
	protected String[] doInBackground(Void... params) {
		// Lifts StrictMode's checks on the current thread so the blocking SOAP call below can
		// proceed there.
		StrictMode.setThreadPolicy (policy);
		String SOAP_ACTIONname = "ns_applistby_apppackagename/get_app_package_list";

		String METHOD_NAMEname = "get_app_package_list";

		String NAMESPACE = "ns_applistby_apppackagename";

		String URL = "http://appservice.example/applist/ws_applist.asmx";

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAMEname);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(

				SoapEnvelope.VER11);

		PropertyInfo apppackagename = new PropertyInfo();
		apppackagename.setName("apppackagename");
		// PACKAGE_NAME must be set before this runs; it is the request's only argument.
		apppackagename.setValue(ConstantsBanner.PACKAGE_NAME);
		request.addProperty(apppackagename);

		envelope.setOutputSoapObject(request);
		envelope.dotNet = true;
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		String[] packageNames = null;

		try {
			// A timeout or other transport or XML error returns packageNames, which is still null
			// here.
			androidHttpTransport.call(SOAP_ACTIONname, envelope);
		} catch (SocketTimeoutException e) {
			return packageNames;
		} catch (IOException | XmlPullParserException e) {
			return packageNames;
		}
		try {
			SoapObject response = (SoapObject) envelope.getResponse();
			// The array is sized to the response's child count, and each child's string form fills
			// one slot. For example, three children give a length-3 array.
			packageNames = new String[response.getPropertyCount()];
			for (int i = 0; i < response.getPropertyCount(); i++) {
				packageNames[i] = response.getProperty(i).toString();
			}

			return packageNames;
		} catch (SoapFault e) {
			return null;
		} catch (Exception e) {
			return null;
		}

	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);

	}
}
