// Stand-in for LoadSir (com.kingja.loadsir), not served here: the FrameLayout put in the registered view's place;
// it holds that view and shows one state page over it, or the view itself for SuccessCallback.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final View target;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadLayout(Context context, View target, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.target = target;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        addView(target, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    View viewOf(Class<? extends Callback> callbackClass) {
        View view = views.get(callbackClass);
        if (view != null) return view;
        for (Callback callback : callbacks) {
            if (callback.getClass() == callbackClass) {
                view = callback.createView(getContext(), this);
                // Each tap on a state page goes straight to the reload listener in this stub,
                // while LoadSir first asks the Callback's onReloadEvent and skips the listener
                // when that returns true.
                view.setOnClickListener(v -> {
                    if (onReloadListener != null) onReloadListener.onReload(v);
                });
                view.setVisibility(GONE);
                addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                views.put(callbackClass, view);
                return view;
            }
        }
        throw new IllegalArgumentException("No callback added for " + callbackClass.getName());
    }

    void show(Class<? extends Callback> callbackClass) {
        View shown = callbackClass == SuccessCallback.class ? target : viewOf(callbackClass);
        target.setVisibility(shown == target ? VISIBLE : INVISIBLE);
        for (View view : views.values()) {
            view.setVisibility(view == shown ? VISIBLE : GONE);
        }
        current = callbackClass;
    }

    Class<? extends Callback> current() {
        return current;
    }
}
