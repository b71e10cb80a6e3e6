/*
 * Plain holder for a code's number, type and four corner points.
 */
package com.mirozo.cvtarget.utils;

public class ArucoCode implements Cloneable{
    // left - up, right - up,right - down, left - down
    public int number, type,luX, luY, ruX, ruY, rdX, rdY, ldX, ldY;
}
