/*
 * Holds one drawer entry: which destination it opens, whether it uses the big or small row, and a
 * selected flag. Equality and hashing cover all three fields, so two entries match only when
 * destination, size and selection all agree.
 */
package uk.org.nt.android.app1.ui.adapter;

import java.util.Objects;

public class CNavigationItem {

    private MainNavigationType mainType;
    private NavigationType type;
    private boolean isSelected;

    public CNavigationItem(MainNavigationType mainType, NavigationType type) {
        this.mainType = mainType;
        this.type = type;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CNavigationItem that = (CNavigationItem) o;

        // Enum fields are compared by identity, which is exact for enum constants.
        return isSelected == that.isSelected && type == that.type && mainType == that.mainType;
    }

    public MainNavigationType getMainType() {
        return mainType;
    }

    public NavigationType getType() {
        return type;
    }

    @Override public int hashCode() {
        // Uses the same three fields as equals, so equal items hash alike. Because the fields have
        // setters, an item stored in a hash-based collection must not be changed while it is
        // stored, or lookups will miss it.
        return Objects.hash(type, mainType, isSelected);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMainType(MainNavigationType mainType) {
        this.mainType = mainType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setType(NavigationType type) {
        this.type = type;
    }
}
