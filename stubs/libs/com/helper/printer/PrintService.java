// Stand-in for the printer SDK's PrintService: the printer status the app reads and sets.
package com.helper.printer;

public class PrintService {
    /** The printer's buffer is full. */
    public static boolean isFUll = false;
    /** Bytes per printed line: 48 for 58 mm paper, 72 for 80 mm. */
    public static int imageWidth = 48;
}
