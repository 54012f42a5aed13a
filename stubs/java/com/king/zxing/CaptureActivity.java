// Stand-in for zxing-lite 1.x's CaptureActivity (com.king.zxing), not usable here: no served version has
// onResultCallback, and scanning needs the camera, a device. This one only shows getLayoutId(); nothing scans
// by itself, onResultCallback is what a scan would call with the decoded text.
package com.king.zxing;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

public abstract class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    public abstract int getLayoutId();

    /** A scan's result; true when the subclass handled it. */
    public boolean onResultCallback(String result) {
        return false;
    }
}
