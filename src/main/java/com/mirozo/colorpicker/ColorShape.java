/*
 * Annotation type holding the two shape codes: SQUARE is 0 and CIRCLE is 1.
 */
package com.mirozo.colorpicker;

public @interface ColorShape {

    int SQUARE = 0;
    int CIRCLE = 1;
}
