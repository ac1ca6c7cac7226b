package com.elridor.terminal.lite.render;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;

/**
 * Holds the state of the licence check: whether an answer is awaited and whether the licence was
 * granted. The answers arrive on the main thread.
 */
public final class LicenseCallback implements LicenseCheckerCallback {

	private final LicenseChecker checker;
	private boolean checkInProgress;
	private boolean licensed;
	private Runnable onLicensed;

	/**
	 * Package-private; instances come from LicenseFactory.
	 */
	LicenseCallback(final LicenseChecker checker) {
		this.checker = checker;
	}

	public boolean isCheckInProgress() {
		return checkInProgress;
	}

	public boolean isLicensed() {
		return licensed;
	}

	/**
	 * Asks for the licence again. onLicensed runs when it is granted; it may be null.
	 */
	public void requestLicenseCheck(final Runnable onLicensed) {
		this.onLicensed = onLicensed;
		checkInProgress = true;
		checker.checkAccess(this);
	}

	/**
	 * The flag is cleared before onLicensed runs, so the callback sees the check as finished;
	 * onLicensed is kept and runs again on a later allow.
	 */
	@Override
	public void allow(final int reason) {
		checkInProgress = false;
		licensed = true;
		if (onLicensed != null) {
			onLicensed.run();
		}
	}

	@Override
	public void dontAllow(final int reason) {
		checkInProgress = false;
		licensed = false;
	}

	@Override
	public void applicationError(final int errorCode) {
		// An error grants nothing.
		checkInProgress = false;
		licensed = false;
	}

	/** Drops the answers still to come; called when the main menu is destroyed. */
	public void destroy() {
		checker.onDestroy();
	}
}
