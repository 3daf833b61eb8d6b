/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/** A line of text in the menu, as wide as the font measures it and one font size high. */
public class TextMenuItem extends Entity implements IMenuItem {
	private final int mID;
	private final float mWidth;
	private final float mHeight;

	public TextMenuItem(final int pID, final Font pFont, final String pText) {
		this.mID = pID;
		this.mWidth = pFont.measureText(pText);
		this.mHeight = pFont.getSize();
	}

	@Override
	public int getID() {
		return this.mID;
	}

	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		return pX >= getX() && pX < getX() + this.mWidth && pY >= getY() && pY < getY() + this.mHeight;
	}
}
