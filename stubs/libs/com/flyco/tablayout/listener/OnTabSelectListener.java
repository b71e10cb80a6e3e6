// Stand-in for the FlycoTabLayout fork's OnTabSelectListener: a new tab chosen, or the current one tapped again.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    // The fork's addition: follows onTabReselect, the current tab being selected once more.
    void onTabMoreSelect(int position);
}
