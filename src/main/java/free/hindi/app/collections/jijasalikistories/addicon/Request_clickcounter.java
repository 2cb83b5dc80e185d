/*
 * Reports one click to a SOAP web service on a background AsyncTask. The constructor stores a
 * target package, the calling app's package and a type string, and doInBackground sends them as a
 * single SOAP 1.1 request. The result is always null, whether the call succeeds, times out or
 * fails, so the task only sends and gives no feedback to its caller.
 */
package free.hindi.app.collections.jijasalikistories.addicon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class Request_clickcounter extends AsyncTask<Void, Void, String> {
	/**
	 * The permit-all policy is installed on the running thread before the network call, turning
	 * off StrictMode's checks there, including the one on network access.
	 */
	@SuppressLint("NewApi")
	final StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	String package_name, AppPackgeName, checkAppOrIcon ;

	public Request_clickcounter(String packagename, String appPkgName,String type) {
		package_name = packagename;
		AppPackgeName = appPkgName;
		checkAppOrIcon = type;
	}

	@Override
	protected String doInBackground(Void... params) {
		StrictMode.setThreadPolicy(policy);
		String SOAP_ACTIONname = "ns_allclickcounter/clickcount_bypackagename";
		String METHOD_NAMEname = "clickcount_bypackagename";
		String NAMESPACE = "ns_allclickcounter";
		String URL = "http://www.appservice.example/ws_allclickcounter.asmx";

		SoapObject request = new SoapObject(NAMESPACE, METHOD_NAMEname);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(

				SoapEnvelope.VER11);
		// Mapping of the arguments: the constructor's second argument is sent as packagefrom, its
		// first as packageto, and its third as type.
		PropertyInfo packagefrom = new PropertyInfo();
		packagefrom.setName("packagefrom");
		packagefrom.setValue(AppPackgeName);
		request.addProperty(packagefrom);
		PropertyInfo packageto = new PropertyInfo();
		packageto.setName("packageto");
		packageto.setValue(package_name);
		request.addProperty(packageto);

		PropertyInfo type= new PropertyInfo();
		type.setName("type");
		type.setValue(checkAppOrIcon);
		request.addProperty(type);

		envelope.setOutputSoapObject(request);
		// ksoap2's dotNet flag formats the envelope for a .NET ASMX service.
		envelope.dotNet = true;
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);

		// Timeouts, other I/O errors and XML parse errors all end the task with null.
		try {
			androidHttpTransport.call(SOAP_ACTIONname, envelope);
		} catch (SocketTimeoutException e) {
			return null;
		} catch (IOException | XmlPullParserException e) {
			return null;
		}
		try {
			// The first response property is read and discarded, and any exception here is
			// ignored.
			SoapObject response = (SoapObject) envelope.getResponse();
			response.getProperty(0).toString();
		} catch (Exception e) {

		}

		return null;
	}

}
