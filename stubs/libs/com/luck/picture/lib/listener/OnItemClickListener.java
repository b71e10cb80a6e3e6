// Stand-in for PictureSelector 2.x OnItemClickListener: a tap on a thumbnail of a media grid.
package com.luck.picture.lib.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
