// Stand-in for the com.ads.control ad and billing library (not served here): no ad ever loads.
package com.ads.control.ads.wrapper;

public class ApAdError {
}
