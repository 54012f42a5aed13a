// Stand-in for XPopup (com.lxj.xpopup), not served here: a list popup attached under a view. It shows the caller's
// layout (its RecyclerView has the id "recyclerView") and one item layout per text (id "tv_text"; the app gives no icons);
// a pressed item calls the select listener with its position and text, then the popup closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private final int bindLayoutId, bindItemLayoutId;
    private final String[] data;
    private final OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener selectListener,
                               int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.data = data;
        this.selectListener = selectListener;
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    /** The id named {@code name} in the package the given layout belongs to. */
    private int idIn(int layoutId, String name) {
        return getResources().getIdentifier(name, "id", getResources().getResourcePackageName(layoutId));
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LayoutInflater.from(getContext()).inflate(bindLayoutId, this, true);
        RecyclerView list = findViewById(idIn(bindLayoutId, "recyclerView"));
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(getContext()));
        int textId = idIn(bindItemLayoutId, "tv_text");
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(bindItemLayoutId, parent, false);
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView text = holder.itemView.findViewById(textId);
                text.setText(data[position]);
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getBindingAdapterPosition();
                    if (selectListener != null) selectListener.onSelect(pos, data[pos]);
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data == null ? 0 : data.length;
            }
        });
    }
}
