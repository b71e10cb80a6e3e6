/*
 * Loads its native library when the class initializes and passes x, y to a static native lookup,
 * so the score depends only on coordinates.
 */
package com.mirozo.cvtarget;

public class TenAnnulusPistolScoreTable {
    static {
        System.loadLibrary("TenAnnulusPistolTarget");
    }

    public float getPistol10mScore(int x, int y){
        return nativeGetPistol10mScore(x, y);
    }

    private static native float nativeGetPistol10mScore(int x, int y);
}
