package app.ui.screens;

import android.view.View;

// Consumes every long click so no other handler reacts to it.
public final class AlwaysConsumeLongClick implements View.OnLongClickListener {
	/**
	 * Returning true reports the long click as handled, so the view runs no default long-click
	 * behaviour.
	 */
	@Override 
	public final boolean onLongClick(View view) {
		return true;
	}
}
