/*
 * Callback for health changes, with each method receiving the amount involved.
 */
package com.elridor.terminal.model.game;

public interface MortalListener {

	public void damageReceived(int damage);

	public void healingReceived(int damage);

}
