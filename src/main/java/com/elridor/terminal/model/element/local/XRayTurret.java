/*
 * A board element with a fixed facing orientation. No movable may enter it from any side, but it
 * may always be left. The public constructor requires an orientation, and that orientation is the
 * only serialized state. readObject defaults it to NORTH when the stream lacks the key. The
 * no-argument constructor leaves it null.
 */
package com.elridor.terminal.model.element.local;

import com.elridor.terminal.model.board.HelpEntryKey;
import com.elridor.terminal.model.board.Orientation;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class XRayTurret extends AbstractLocalBoardElement {

  private static final long serialVersionUID = 8949280988200019728L;
  private static final String KEY_ORIENTATION = "orientation";

  private Orientation orientation;

  public XRayTurret() {
  }

  public XRayTurret(final Orientation orientation) {
    // Rejecting null here means every turret built through this constructor has a facing
    // direction.
    if (orientation == null) {
      throw new IllegalArgumentException("The X-ray turret needs to have a facing direction.");
    }
    this.orientation = orientation;
  }

  public Orientation getOrientation() {
    return orientation;
  }

  @Override
  public boolean isAccessible(Orientation entryOrientation) {
    // Entry is refused for every orientation, including null.
    return false;
  }

  @Override
  public boolean isLeavable(Orientation leaveOrientation) {
    return true;
  }

  @Override
  protected void writeObject(final ObjectOutputStream out) throws IOException {
    final ObjectOutputStream.PutField putFields = out.putFields();
    putFields.put(KEY_ORIENTATION, orientation);
    out.writeFields();
  }

  @Override
  protected void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
    ObjectInputStream.GetField getFields = in.readFields();
    // A stream without the orientation key yields NORTH, not null.
    orientation = (Orientation) getFields.get(KEY_ORIENTATION, Orientation.NORTH);
  }

  @Override
  public HelpEntryKey getHelpEntryKey() {
    return HelpEntryKey.XRAY_TOWER;
  }
}
