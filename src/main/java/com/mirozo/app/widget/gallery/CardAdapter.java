/*
 * Supplies the number of cards and the card view at each position.
 */
package com.mirozo.app.widget.gallery;

import android.view.View;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();
    View getCardViewAt(int position);
}
