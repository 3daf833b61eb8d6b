/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

/** Colours its item when selected; everything else is the item's own. */
public class ColorMenuItemDecorator implements IMenuItem {
	private final IMenuItem mMenuItem;

	/**
	 * Ignores the six colours, which the real decorator applies to its item on select and
	 * unselect.
	 */
	public ColorMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedRed, final float pSelectedGreen,
			final float pSelectedBlue, final float pUnselectedRed, final float pUnselectedGreen,
			final float pUnselectedBlue) {
		this.mMenuItem = pMenuItem;
	}

	@Override
	public int getID() {
		return this.mMenuItem.getID();
	}

	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		this.mMenuItem.setBlendFunction(pSourceBlendFunction, pDestinationBlendFunction);
	}

	@Override
	public float getWidth() {
		return this.mMenuItem.getWidth();
	}

	@Override
	public float getHeight() {
		return this.mMenuItem.getHeight();
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mMenuItem.setPosition(pX, pY);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return this.mMenuItem.contains(pX, pY);
	}
}
