// Stand-in for AgentWeb (com.just.agentweb), not served here: the progress line over the page (when the builder
// asked for one); shown by showIndicator(), hidden when the page's progress reaches 100.
package com.just.agentweb;

import android.view.View;
import android.widget.ProgressBar;

public class IndicatorController {
    private final ProgressBar bar;

    IndicatorController(ProgressBar bar) {
        this.bar = bar;
    }

    public void showIndicator() {
        if (bar == null) return;
        bar.setProgress(0);
        bar.setVisibility(View.VISIBLE);
    }

    void setProgress(int progress) {
        if (bar == null) return;
        bar.setProgress(progress);
        bar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }
}
