/*
 * A board element that turns any movable by one fixed rotation. When a movable enters,
 * interactWithIncoming rotates it and sets a flag. A later interactWithMovable in the same cycle
 * sees that flag and does not rotate a second time. cleanUp clears the flag, so each cycle allows
 * one rotation per path. Only the rotation is serialized; the flag is not written.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Movable;
import com.elridor.terminal.model.board.Orientation;
import com.elridor.terminal.model.board.Rotation;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class Spinner extends AbstractLocalBoardElement {

  private static final String KEY_ROTATION = "rotation";
  private static final long serialVersionUID = -5078937897306923339L;

  /**
   * Set by an incoming interaction and cleared only by cleanUp. It blocks the extra rotation in
   * interactWithMovable.
   */
  private boolean interactingWithMovable;
  private Rotation rotation;

  public Spinner() {
    this.interactingWithMovable = false;
  }

  public Spinner(Rotation rotation) {
    this.rotation = rotation;
  }

  @Override
  public boolean isAccessible(Orientation entryOrientation) {
    return true;
  }

  @Override
  public void interactWithIncoming(Movable incoming, Orientation incomingOrientation, long currentTime) {
    incoming.rotate(rotation);
    interactingWithMovable = true;
  }

  @Override
  public boolean interactWithMovable(Movable incoming, long currentTime) {
    final boolean result;
    // Rotates only when no incoming interaction happened since the last cleanUp, and returns
    // whether it rotated.
    if (!interactingWithMovable) {
      incoming.rotate(rotation);
      result = true;
    } else {
      result = false;
    }
    return result;
  }

  public Rotation getRotation() {
    return rotation;
  }

  @Override
  protected void writeObject(ObjectOutputStream out) throws IOException {
    final ObjectOutputStream.PutField putFields = out.putFields();
    putFields.put(KEY_ROTATION, rotation);
    out.writeFields();
  }

  @Override
  protected void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    ObjectInputStream.GetField getFields = in.readFields();
    // Falls back to Rotation.NONE when the stream carries no rotation under the key.
    rotation = (Rotation) getFields.get(KEY_ROTATION, Rotation.NONE);
  }

  @Override
  public void cleanUp() {
    this.interactingWithMovable = false;
  }

  @Override
  public HelpEntryKey getHelpEntryKey() {
    return HelpEntryKey.SPINNER;
  }
}
