/*
 * Holds one row of the unit-tool list. The constructor roots the holder at the binding's root
 * view. It then attaches a click action to the row's card, and that action receives both this
 * holder and the listener, so a click can be matched to its row.
 */
package com.ralsanix.converter.unit.calculator.helpers.adapters.recyclerView;

import com.google.android.material.card.MaterialCardView;

import app.databinding.UnitToolItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import viewutils.ViewClickHelper;

import listeners.OnUnitToolClickListener;

public final class UnitToolViewHolder extends RecyclerView.ViewHolder {
    public final UnitToolItemBinding binding;

    public UnitToolViewHolder(UnitToolItemBinding unitToolItemBinding, OnUnitToolClickListener onUnitToolClickListener) {
        super(unitToolItemBinding.e);
        this.binding = unitToolItemBinding;
        MaterialCardView itemUnitTool = unitToolItemBinding.cardView;
        // Fails at once if the binding has no card view, before any click handler is attached.
        Intrinsics.checkNotNullExpressionValue(itemUnitTool, "itemUnitTool");
        ViewClickHelper.setOnClick(itemUnitTool, new UnitToolClickAction(this, onUnitToolClickListener));
    }
}
