/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegion {
	private int mWidth;
	private int mHeight;

	/**
	 * Texture and position are dropped here, while AndEngine's region keeps both.
	 */
	public TextureRegion(final Texture pTexture, final int pTexturePositionX, final int pTexturePositionY,
			final int pWidth, final int pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public void setWidth(final int pWidth) {
		this.mWidth = pWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}

	public void setHeight(final int pHeight) {
		this.mHeight = pHeight;
	}
}
