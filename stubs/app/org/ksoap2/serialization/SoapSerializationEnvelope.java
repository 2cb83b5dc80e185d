package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for ksoap2's SoapSerializationEnvelope (ksoap2 is not served here): writes the SOAP 1.1
 * request from the output SoapObject and reads the reply's body into a SoapObject tree.
 */
public class SoapSerializationEnvelope {

	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public boolean dotNet;
	SoapObject bodyOut;
	Object bodyIn;

	/**
	 * This stub ignores the version, unlike ksoap2, which chooses the envelope namespaces by it.
	 * Here SOAP 1.1 is always written.
	 */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(SoapObject request) {
		bodyOut = request;
	}

	/** The first property of the reply's body element; a Fault in the reply is thrown. */
	public Object getResponse() throws SoapFault {
		if (bodyIn instanceof SoapFault) {
			throw (SoapFault) bodyIn;
		}
		return ((SoapObject) bodyIn).getProperty(0);
	}

	/** With dotNet the parameters stand in the method's namespace, as .asmx services read them. */
	public String write() {
		String method = (dotNet ? "" : "n0:") + bodyOut.name;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><v:Envelope xmlns:v=\""
				+ ENV + "\"><v:Body><" + method + (dotNet ? " xmlns=\"" : " xmlns:n0=\"") + bodyOut.namespace + "\">");
		for (PropertyInfo property : bodyOut.properties) {
			xml.append("<" + property.name + ">");
			if (property.value != null) {
				xml.append(property.value.toString().replace("&", "&amp;").replace("<", "&lt;"));
			}
			xml.append("</" + property.name + ">");
		}
		return xml.append("</" + method + "></v:Body></v:Envelope>").toString();
	}

	public void parse(InputStream in) throws IOException, XmlPullParserException {
		XmlPullParser parser = Xml.newPullParser();
		parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
		parser.setInput(in, null);
		do {
			parser.nextTag();
		} while (!"Body".equals(parser.getName()));
		parser.nextTag();
		boolean fault = ENV.equals(parser.getNamespace()) && "Fault".equals(parser.getName());
		bodyIn = read(parser);
		if (fault) {
			// SOAP 1.1 gives faultcode first, then faultstring.
			bodyIn = new SoapFault(String.valueOf(((SoapObject) bodyIn).getProperty(1)));
		}
	}

	/** An element with child elements, or with no text, becomes a SoapObject; one with text only, its text. */
	static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				PropertyInfo property = new PropertyInfo();
				property.setName(parser.getName());
				property.setValue(read(parser));
				object.addProperty(property);
			} else {
				text.append(parser.getText());
			}
		}
		return object.getPropertyCount() == 0 && text.length() > 0 ? text.toString() : object;
	}
}
