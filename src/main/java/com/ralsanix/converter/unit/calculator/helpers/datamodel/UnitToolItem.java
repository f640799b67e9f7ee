/*
 * Value object for a tool tile: a name plus an image value and a background color. Equality and
 * hashing use all three fields.
 */
package com.ralsanix.converter.unit.calculator.helpers.datamodel;

import kotlin.jvm.internal.Intrinsics;

public final class UnitToolItem {
    public final int backgroundColor;
    /**
     * The only mutable field, and it feeds equals and hashCode. Renaming an item already held in a
     * hash-based collection leaves it filed under its old hash.
     */
    public String toolName;
    public final int toolImage;

    public UnitToolItem(String toolName, int toolImage, int backgroundColor) {
        this.toolName = toolName;
        this.toolImage = toolImage;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final String toString() {
        return "UnitToolItem(toolName=" + this.toolName + ", toolImage=" + this.toolImage + ", backgroundColor=" + this.backgroundColor + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references skip the field checks and fall through to true.
        if (this != obj) {
            if (!(obj instanceof UnitToolItem)) {
                return false;
            }
            UnitToolItem unitToolItem = (UnitToolItem) obj;
            if (!Intrinsics.areEqual(this.toolName, unitToolItem.toolName) || this.toolImage != unitToolItem.toolImage || this.backgroundColor != unitToolItem.backgroundColor) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (name*31 + image)*31 + color. A null toolName throws here, even though equals
        // accepts it.
        int hash = (Integer.hashCode(this.toolImage) + this.toolName.hashCode() * 31) * 31;
        return Integer.hashCode(this.backgroundColor) + hash;
    }
}
