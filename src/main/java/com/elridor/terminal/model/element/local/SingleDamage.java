/*
 * A board element that damages a mortal at most once between clean-ups. The first
 * interactWithMortal call deals damage, sets a flag and returns true. Later calls return false and
 * leave the mortal untouched until cleanUp clears the flag. The flag is written and read as a
 * named serialized field, so a saved board keeps whether this element has already dealt its
 * damage.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.game.Mortal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SingleDamage extends AbstractLocalBoardElement {

  private static final String KEY_SUCCESSFUL_INTERACTION = "successfulInteraction";
  private static final long serialVersionUID = -194106189120720445L;
  private boolean successfulInteraction = false;

  @Override
  public boolean isAccessible(Orientation entryOrientation) {
    return true;
  }

  @Override
  public boolean interactWithMortal(Mortal mortal) {
    boolean result;

    // While the flag is set, no damage is dealt, even to a different mortal.
    if (successfulInteraction) {
      // damage was already caused by this SingleDamage element since the last clean up
      result = false;
    } else {
      mortal.receiveDamage();
      successfulInteraction = true;
      result = true;
    }

    return result;
  }

  public boolean hasInteraction() {
    return successfulInteraction;
  }

  @Override
  public void cleanUp() {
    successfulInteraction = false;
  }

  @Override
  protected void writeObject(ObjectOutputStream out) throws IOException {
    ObjectOutputStream.PutField putFields = out.putFields();
    putFields.put(KEY_SUCCESSFUL_INTERACTION, successfulInteraction);
    out.writeFields();
  }

  @Override
  protected void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // If the stream has no value for the key, the flag falls back to false, so the element is
    // ready to deal damage again.
    successfulInteraction = in.readFields().get(KEY_SUCCESSFUL_INTERACTION, false);
  }

  @Override
  public HelpEntryKey getHelpEntryKey() {
    return HelpEntryKey.SINGLE_DAMAGE;
  }

}
