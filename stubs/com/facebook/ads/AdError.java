/* Stand-in for the ad service's SDK (not the real one): the error a failed load reports. */
package com.facebook.ads;

public class AdError {
}
