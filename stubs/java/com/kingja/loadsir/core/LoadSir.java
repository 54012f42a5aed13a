// Stand-in for LoadSir (com.kingja.loadsir), not served here: collects the state pages, then wraps a view.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(List<Callback> callbacks, Class<? extends Callback> defaultCallback) {
        this.callbacks = callbacks;
        this.defaultCallback = defaultCallback;
    }

    /** Puts a LoadLayout in the view's place (same layout params), holding the view and the state pages. */
    public <T> LoadService<T> register(View target, Callback.OnReloadListener onReloadListener) {
        return new LoadService<>(target, callbacks, defaultCallback, onReloadListener);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        public LoadSir build() {
            return new LoadSir(new ArrayList<>(callbacks), defaultCallback);
        }
    }
}
