/*
 * Listener tied to the main menu: when the event passed to a(e) has c() equal to d.Login and d()
 * equal to a_2.Success, it reapplies the saved language to the menu and refreshes its OpenFeint
 * status; other events are ignored.
 */
package com.elridor.terminal.lite.achievement;

import com.openfeint.api.a_2;
import com.openfeint.api.d;
import com.openfeint.api.e;
import com.openfeint.api.f;
import com.elridor.terminal.lite.LocaleHelper;
import com.elridor.terminal.lite.MainMenu;

public final class LoginAchievementListener extends f {

  private final MainMenu mainMenu;

  public LoginAchievementListener(MainMenu mainMenu) {
    this.mainMenu = mainMenu;
  }

  @Override
  public final void a(e reason) {
    if (d.Login.equals(reason.c())) {
      if (a_2.Success.equals(reason.d())) {
        LocaleHelper.applySavedLanguage(mainMenu);
        mainMenu.refreshOpenFeintStatus();
      }
    }
  }

  @Override
  public final boolean a() {
    return false;
  }

}
