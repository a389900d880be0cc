/* Stand-in for the ad service's SDK (not the real one): an ad that its listener is told about. */
package com.facebook.ads;

public interface Ad {
}
