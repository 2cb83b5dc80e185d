package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad request (Google's ads are not served here): it carries nothing.
 */
public class AdRequest {

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
