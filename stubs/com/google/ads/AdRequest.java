package com.google.ads;

/**
 * Stand-in for the old AdMob SDK's ad request (not served by any registry).
 */
public class AdRequest {
}
