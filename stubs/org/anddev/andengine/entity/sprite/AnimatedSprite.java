/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/** Keeps whether it animates and the tile it rests on. */
public class AnimatedSprite extends Sprite {
	private volatile boolean mAnimationRunning;
	private volatile int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}

	@Override
	public float getWidth() {
		return ((TiledTextureRegion) getTextureRegion()).getTileWidth();
	}

	@Override
	public float getHeight() {
		return ((TiledTextureRegion) getTextureRegion()).getTileHeight();
	}

	/**
	 * Only marks the sprite as animating; no tile ever advances, unlike AndEngine, which steps
	 * tiles each frame duration.
	 */
	public void animate(final long pFrameDurationEach) {
		this.mAnimationRunning = true;
	}

	public void stopAnimation() {
		this.mAnimationRunning = false;
	}

	public void stopAnimation(final int pTileIndex) {
		this.mAnimationRunning = false;
		this.mCurrentTileIndex = pTileIndex;
	}

	public boolean isAnimationRunning() {
		return this.mAnimationRunning;
	}

	public int getCurrentTileIndex() {
		return this.mCurrentTileIndex;
	}
}
