/*
 * Checkmark grades, each tied to a drawable; declaration order ranks them GOLD, SILVER, NONE.
 */
package com.elridor.terminal.lite;

public enum CheckmarkType
{

    GOLD(R.drawable.ls_button_check_gold), SILVER(R.drawable.ls_button_check_silver), NONE(R.drawable.ls_button_check);

    private final int drawableId;

    CheckmarkType(final int theDrawableId)
    {
        drawableId = theDrawableId;
    }

    public final int getDrawableId()
    {
        return drawableId;
    }

    /**
     * Compares declaration positions: GOLD.isBelow(SILVER) is 1 > 0, true; SILVER.isBelow(GOLD) is
     * false.
     */
    public final boolean isBelow(final CheckmarkType theOther)
    {
        return theOther.ordinal() > this.ordinal();
    }
}
