/*
 * Calls the SOAP method get_app_name_list on the same service and namespace as the icon task,
 * again sending ConstantsBanner.PACKAGE_NAME. Each child property of the response becomes one app
 * name string. Failures at the transport or parse stage return null, and an empty response gives a
 * zero-length array.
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

class getAppPackagename_listbanner_name extends AsyncTask<Void, Void, String[]> {

	static StrictMode.ThreadPolicy policy= new StrictMode.ThreadPolicy.Builder().permitAll().build();

	@Override
	protected String[] doInBackground(Void... params) {

		// Without this permit-all policy, StrictMode's thread checks could stop the network call
		// on the calling thread.
		StrictMode.setThreadPolicy(policy);
		String SOAP_ACTIONname = "ns_applistby_apppackagename/get_app_name_list";
		String METHOD_NAMEname = "get_app_name_list";
		String NAMESPACE = "ns_applistby_apppackagename";
		String URL = "http://appservice.example/applist/ws_applist.asmx";
		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAMEname);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		PropertyInfo apppackagename = new PropertyInfo();
		apppackagename.setName("apppackagename");
		apppackagename.setValue(ConstantsBanner.PACKAGE_NAME);
		request.addProperty(apppackagename);

		envelope.setOutputSoapObject(request);

		envelope.dotNet = true;

		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		// Stays null unless the response is read successfully, so every early return below yields
		// null.
		String[] appNames = null;

		try {
			androidHttpTransport.call(SOAP_ACTIONname, envelope);
		} catch (SocketTimeoutException e) {

			return appNames;
		} catch (IOException | XmlPullParserException e) {

			return appNames;
		}
		try {
			SoapObject response = (SoapObject) envelope.getResponse();
			// getPropertyCount is read again on each loop pass; with zero children the loop never
			// runs and an empty array is returned.
			appNames = new String[response.getPropertyCount()];

			for (int i = 0; i < response.getPropertyCount(); i++) {
				appNames[i] = response.getProperty(i).toString();
			}
			return appNames;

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
