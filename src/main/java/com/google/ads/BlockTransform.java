package com.google.ads;

/**
 * One step over a block: reads the input bytes and writes the output bytes, or works on a shared state.
 */
interface BlockTransform {
    /**
     * Fills output from input; the interface itself sets no rule on their lengths.
     */
    void transform(byte[] input, byte[] output);
}
