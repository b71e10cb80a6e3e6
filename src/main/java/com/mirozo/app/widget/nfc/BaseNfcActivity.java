/*
 * Base of the NFC reading screens. Subclasses assign mNfcAdapter in onCreate; while the screen is
 * in front, NFC foreground dispatch sends every tag to this activity, where it arrives through
 * onNewIntent (the activity is brought back with SINGLE_TOP instead of being recreated).
 */
package com.mirozo.app.widget.nfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;

import com.mirozo.app.base.BaseActivity;

public class BaseNfcActivity extends BaseActivity {

    protected NfcAdapter mNfcAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The tag is added to this intent by the system, so it must stay mutable from API 31.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }
}
