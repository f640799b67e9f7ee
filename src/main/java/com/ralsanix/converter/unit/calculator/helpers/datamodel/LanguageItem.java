/*
 * Value object for one language choice. It pairs a language code and display name with a flag
 * value and a mutable selection mark. Equality, hashing and the string form all use the same four
 * fields, including isSelected.
 */
package com.ralsanix.converter.unit.calculator.helpers.datamodel;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {
    public final int countryFlag;
    public final String languageCode;
    public final String languageName;
    /**
     * Mutable, yet part of equals and hashCode, so toggling it changes the item's hash. An item
     * stored in a hash-based set or map must be removed before it is toggled and added again
     * afterwards.
     */
    public boolean isSelected = false;

    public LanguageItem(int countryFlag, String languageCode, String languageName) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.countryFlag = countryFlag;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as ((code*31 + name)*31 + flag)*31 + selected. A null languageCode
        // or languageName throws here, although equals tolerates nulls through
        // Intrinsics.areEqual.
        int hashCode = this.languageCode.hashCode();
        int combined = (hashCode * 31 + this.languageName.hashCode()) * 31;
        int flagHash = Integer.hashCode(this.countryFlag);
        int selectedHash = this.isSelected ? 1 : 0;
        return ((combined + flagHash) * 31) + selectedHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem languageItem = (LanguageItem) obj;
        if (!Intrinsics.areEqual(this.languageCode, languageItem.languageCode) || !Intrinsics.areEqual(this.languageName, languageItem.languageName) || this.countryFlag != languageItem.countryFlag || this.isSelected != languageItem.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        boolean selected = this.isSelected;
        return "LanguageItem(languageCode=" + this.languageCode + ", languageName=" + this.languageName + ", countryFlag=" + this.countryFlag + ", isSelected=" + selected
                + ")";
    }
}
