/* Stand-in for AndEngine GLES1 (org.anddev.andengine): keeps state only, nothing is drawn. */
package org.anddev.andengine.entity.scene.background;

public class ParallaxBackground {
	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}
}
