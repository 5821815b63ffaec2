// Stand-in for the AdColony SDK's ad, which can't be had here.
package com.jirbo.adcolony;

public class AdColonyAd {
}
