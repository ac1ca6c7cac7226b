/*
 * Immutable holder for one help page: a display name, a description and a drawable resource id.
 * The constructor takes the description before the icon.
 */
package com.elridor.terminal.lite.dialogs;

public final class HelpEntry {
    private final String name;
    private final int iconRes;
    private final String description;

    public HelpEntry(String name, String description, int iconRes) {
        this.name = name;
        this.description = description;
        this.iconRes = iconRes;
    }

    public final String getName() {
        return name;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final String getDescription() {
        return description;
    }
}
