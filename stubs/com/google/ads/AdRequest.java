/* Stand-in for the old AdMob SDK (com.google.ads): an ad service that serves no ad. */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}
}
