// Stand-in for the ad service (no ad server is reached).
package com.facebook.ads;

public interface Ad {
}
