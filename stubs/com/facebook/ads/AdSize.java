/* Stand-in for the ad service's SDK (not the real one): the banner sizes the app asks for. */
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
