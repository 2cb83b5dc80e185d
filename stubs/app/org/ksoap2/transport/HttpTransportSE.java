package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for ksoap2's HttpTransportSE (ksoap2 is not served here): POSTs the envelope to the URL
 * with its SOAPAction and reads the reply into the envelope. java.net honours the JVM's
 * http.proxyHost and http.proxyPort.
 */
public class HttpTransportSE {

	final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException, XmlPullParserException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(envelope.write().getBytes(StandardCharsets.UTF_8));
		}
		// A SOAP Fault comes with status 500; any other error status throws here.
		try (InputStream in = connection.getResponseCode() == 500 ? connection.getErrorStream() : connection.getInputStream()) {
			envelope.parse(in);
		}
	}
}
