/* Stand-in for the old AdMob SDK (com.google.ads): an ad service that serves no ad. */
package com.google.ads;

public interface Ad {
}
