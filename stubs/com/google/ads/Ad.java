// Stand-in for the AdMob SDK's banner API.
package com.google.ads;

public interface Ad {
}
