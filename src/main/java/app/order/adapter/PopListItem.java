/*
 * Value type for a popup list entry: a name plus enabled and visible flags. equals, hashCode and
 * toString all use all three fields, so two entries with the same name but different flags are not
 * equal.
 */
package app.order.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class PopListItem {
    public boolean enabled;
    public String name;
    public boolean visible;

    public PopListItem(String name) {
        // Mask 6 sets bits 2 and 4, so the two true arguments are overridden anyway and both flags
        // come out true.
        this(name, true, true, 6);
    }

    // bits 2 and 4 of defaults leave enabled and visible at their default, true
    public PopListItem(String name, boolean enabled, boolean visible, int defaults) {
        // Example: mask 4 with enabled false and visible false gives enabled false, visible true.
        boolean enabledValue = (defaults & 2) != 0 ? true : enabled;
        boolean visibleValue = (defaults & 4) != 0 ? true : visible;
        this.name = name;
        this.enabled = enabledValue;
        this.visible = visibleValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PopListItem) {
            PopListItem popListItem = (PopListItem) obj;
            // areEqual compares names by equals and accepts two nulls as equal.
            return Intrinsics.areEqual(this.name, popListItem.name) && this.enabled == popListItem.enabled && this.visible == popListItem.visible;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // hashCode needs a non-null name, as name.hashCode() throws on null. Example: name "A"
        // (hash 65), enabled true, visible false gives (65*31+1)*31+0 = 62496.
        int hashCode = this.name.hashCode() * 31;
        int enabledBit = this.enabled ? 1 : 0;
        int result = (hashCode + enabledBit) * 31;
        int visibleBit = this.visible ? 1 : 0;
        return result + visibleBit;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PopListItem(name=");
        builder.append(this.name);
        builder.append(", enable=");
        builder.append(this.enabled);
        builder.append(", visible=");
        builder.append(this.visible);
        builder.append(')');
        return builder.toString();
    }
}
