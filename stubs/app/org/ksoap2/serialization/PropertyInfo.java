package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's PropertyInfo (ksoap2 is not served here): a named value of a SoapObject.
 */
public class PropertyInfo {

	public String name;
	public Object value;

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
