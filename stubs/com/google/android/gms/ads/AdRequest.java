/*
 * Stand-in for the ads library's AdRequest: the ad service is not rebuilt here, and no registry
 * serves the library. A request carries nothing; no ad ever loads.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
