/*
 * Callbacks through which a club page hears whether each load succeeded.
 */
package com.mirozo.app.event.club;

public interface IClubPageActivity {
    void refreshFinish();

    void refreshError();
}
