/*
 * A subclass of f whose only override, a(), always returns false.
 */
package com.elridor.terminal.lite.achievement;

import com.openfeint.api.f;

public final class OpenFeintDisabledListener extends f {

  @Override
  public final boolean a() {
    return false;
  }

}
