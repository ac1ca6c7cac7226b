package com.elridor.terminal.lite.dialogs;

/**
 * One help page: a name for the title, a description and an icon resource id.
 */
public final class HelpEntry {
    private final String name;
    private final int iconRes;
    private final String description;

    public HelpEntry(String s, String s1, int i) {
        name = s;
        description = s1;
        iconRes = i;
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
