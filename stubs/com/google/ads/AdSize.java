package com.google.ads;

/**
 * Stand-in for the old AdMob SDK's ad size (not served by any registry): BANNER is the banner size.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
