// Stand-in for LoadSir (com.kingja.loadsir), not served here: a state page (its layout) that LoadService swaps in
// over the registered view.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /** The id of this state's layout. */
    protected abstract int onCreateView();

    /** Inflates this state's layout for the given parent (not attached). */
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
