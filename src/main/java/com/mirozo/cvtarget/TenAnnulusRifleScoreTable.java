/*
 * Loads its native library when the class initializes and passes x, y to a static native lookup,
 * so the score depends only on coordinates.
 */
package com.mirozo.cvtarget;

public class TenAnnulusRifleScoreTable {
    static {
        System.loadLibrary("TenAnnulusRifleTarget");
    }

    public float getRifle10mScore(int x, int y){
        return nativeGetRifle10mScore(x, y);
    }

    private static native float nativeGetRifle10mScore(int x, int y);
}
